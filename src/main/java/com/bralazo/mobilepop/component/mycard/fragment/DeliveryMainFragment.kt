package com.bralazo.mobilepop.component.mycard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdDeliveryHistory
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistory
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryHistoryInfo
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliveryReservation
import com.bralazo.mobilepop.common.ui.fragment.BaseFragment
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.component.mycard.activity.DeliveryManagementActivity
import com.bralazo.mobilepop.component.mycard.view.DeliveryCompleteView
import com.bralazo.mobilepop.component.mycard.view.DeliveryHistoryDetailView
import com.bralazo.mobilepop.component.mycard.view.DeliveryInfoWebView
import com.bralazo.mobilepop.component.mycard.view.DeliveryMainTabView
import com.bralazo.mobilepop.component.mycard.view.DeliverySecondView
import unnamed.DeliveryListener
import unnamed.ResultCallback3
import unnamed.TaskBase
import unnamed.TimeUtils
import unnamed.TransferListener

/**
 * 택배 화면 (FragmentFactory 13018): 예약 탭(DeliveryMainTabView)과 예약 내역 탭.
 * 예약을 마치면 예약 번호와 접수 기한(DeliveryCompleteView)을, 내역에서 고른 예약의 상세와 취소(DeliveryHistoryDetailView)를,
 * 안내와 약관 링크(DeliveryInfoWebView)를 이 화면 위에 연다.
 */
class DeliveryMainFragment : BaseFragment(), DeliveryListener, TransferListener, ResultCallback3, View.OnClickListener,
    NavigationView.NavigationListener {

    lateinit var mainTabView: DeliveryMainTabView
    lateinit var historyTab: View
    lateinit var historyEmptyText: TextView
    lateinit var reservationTabText: TextView
    lateinit var historyTabText: TextView
    lateinit var completeView: DeliveryCompleteView
    lateinit var historyDetailView: DeliveryHistoryDetailView
    lateinit var infoWebView: DeliveryInfoWebView
    private val historyAdapter = HistoryAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delivery_main, container, false)
        navigationView = view.findViewById(R.id.navigation_view)
        navigationView.setTitleText(getString(R.string.delivery_title))
        navigationView.setOnNavigationEventListener(this)

        mainTabView = DeliveryMainTabView(requireActivity(), this)
        view.findViewById<FrameLayout>(R.id.fl_delivery_main_tab).addView(mainTabView)
        historyTab = view.findViewById(R.id.ll_delivery_history_tab)
        historyEmptyText = view.findViewById(R.id.tv_delivery_history_empty)
        view.findViewById<RecyclerView>(R.id.rv_delivery_history).adapter = historyAdapter
        reservationTabText = view.findViewById(R.id.tv_delivery_main_tab_reservation)
        historyTabText = view.findViewById(R.id.tv_delivery_main_tab_history)
        reservationTabText.setOnClickListener(this)
        historyTabText.setOnClickListener(this)

        completeView = view.findViewById(R.id.cv_delivery_main_complete)
        completeView.setHistoryRefreshListener(this)
        historyDetailView = view.findViewById(R.id.cv_delivery_main_history_detail)
        historyDetailView.setHistoryRefreshListener(this)
        infoWebView = view.findViewById(R.id.cv_delivery_main_info_web)
        return view
    }

    override fun onClick(v: View) {
        showTab(v.id == R.id.tv_delivery_main_tab_history)
    }

    private fun showTab(history: Boolean) {
        mainTabView.visibility = if (history) View.GONE else View.VISIBLE
        historyTab.visibility = if (history) View.VISIBLE else View.GONE
        reservationTabText.isSelected = !history
        historyTabText.isSelected = history
        if (history) {
            CmdDeliveryHistory(requireContext()).attachListener(this)
        }
    }

    // 예약을 마쳤다: 예약 번호와 접수 기한
    override fun onReservationCreated(reservation: ResDeliveryReservation) {
        completeView.setDeliveryReservation(reservation.deliveryOrderNo, reservation.validDateTime)
        completeView.visibility = View.VISIBLE
    }

    override fun onHistorySelected(history: ResDeliveryHistoryInfo) {
        historyDetailView.requestHistoryDetail(history)
    }

    override fun openUrl(url: String) {
        infoWebView.setDetailWeb(url)
        infoWebView.visibility = View.VISIBLE
    }

    // 예약 완료 화면을 닫았거나 예약을 취소했다: 내역을 새로 받는다
    override fun onResult() {
        showTab(true)
    }

    // 배송지 관리(DeliveryManagementActivity)에서 고른 주소
    fun onChangeDeliveryResult(resultCode: Int, data: Intent?) {
        data ?: return
        val selectType = data.getIntExtra(DeliveryManagementActivity.KEY_DELIVERY_SELECT_TYPE, 0)
        mainTabView.onChangeDeliveryResult(selectType == DeliverySecondView.SENDER_PICKER_TYPE, data)
    }

    // 위에 연 웹, 상세를 닫고, 예약 중이면 이전 단계로, 아니면 이전 화면으로
    override fun onBackClick() {
        when {
            infoWebView.visibility == View.VISIBLE -> {
                infoWebView.clearWeb()
                infoWebView.visibility = View.GONE
            }
            historyDetailView.visibility == View.VISIBLE -> {
                historyDetailView.clearHistoryDetail()
                historyDetailView.visibility = View.GONE
            }
            mainTabView.visibility == View.VISIBLE && mainTabView.canGoHistory() -> mainTabView.goBackHistory()
            else -> requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onStart2(task: TaskBase) {
        val response = task.getResponse()
        if (response is ResDeliveryHistory) {
            historyAdapter.items = response.deliveryHistoryList ?: emptyList()
            historyAdapter.notifyDataSetChanged()
            historyEmptyText.visibility = if (historyAdapter.items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun onCheck(task: TaskBase?): Boolean = false

    override fun onProgress(task: TaskBase?, current: Long, total: Long) {}

    override fun onFinish2(task: TaskBase) {
        CmdDeliveryHistory(requireContext()).attachListener(this)
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.tv_delivery_history_item_date)
        val statusText: TextView = view.findViewById(R.id.tv_delivery_history_item_status)
        val receiverText: TextView = view.findViewById(R.id.tv_delivery_history_item_receiver)
        val productText: TextView = view.findViewById(R.id.tv_delivery_history_item_product)
    }

    // 예약 내역 한 줄: 예약일, 상태, 받는 분, 물품. 고를 수 있는 예약은 누르면 상세를 연다.
    inner class HistoryAdapter : RecyclerView.Adapter<HistoryViewHolder>() {
        var items: List<ResDeliveryHistoryInfo> = emptyList()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
            HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_history, parent, false))

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            val item = items[position]
            holder.dateText.text = TimeUtils.convertDateTime(item.orderDateTime, outputPattern = getString(R.string.delivery_history_date_pattern))
            holder.statusText.text = item.status
            holder.receiverText.text = item.receiverName
            holder.productText.text = item.productInfo
            holder.itemView.setOnClickListener { if (item.selectable) onHistorySelected(item) }
        }
    }
}
