/*
 * Callback contract for reporting a created delivery reservation, a selected delivery history
 * entry, and a URL to open.
 */
package unnamed

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistoryInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryReservation

/**
 * 배송 예약/이력 관련 이벤트 콜백 인터페이스.
 */
interface DeliveryListener {
    fun onReservationCreated(reservation: ResDeliveryReservation)

    fun onHistorySelected(history: ResDeliveryHistoryInfo)

    fun openUrl(url: String)
}
