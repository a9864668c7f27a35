/*
 * Callbacks for showing or hiding an offline QR view and delivering its result.
 */
package unnamed

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

interface OfflineQrListener {
    fun onShow()
    fun onHide()
    fun onResult(ofType: Int, info: ResOfflineQRInfo?)
}
