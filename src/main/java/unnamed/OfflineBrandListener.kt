/*
 * Callback interface through which a chosen OfflineBrand is passed on.
 */
package unnamed

import com.bralazo.mobilepop.common.manager.datamanager.command.response.OfflineBrand

interface OfflineBrandListener {

    fun onBrandSelected(brand: OfflineBrand)

}
