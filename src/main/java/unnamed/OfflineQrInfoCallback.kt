/*
 * Single-method callback that delivers a ResOfflineQRInfo, which may be null, through a parameter
 * named error.
 */
package unnamed

import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResOfflineQRInfo

interface OfflineQrInfoCallback {
    fun onOfflineQrInfo(error: ResOfflineQRInfo?)
}
