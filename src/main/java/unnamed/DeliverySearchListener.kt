/*
 * Handles the result of a delivery-address search task for a DeliverySearchDialog. onStart2 reads
 * the ResDeliverySearch result, fills the dialog's rvAddress list, toggles tvEmpty and sets
 * hasMore. onFinish2 asks the dialog to search again. Logging and view access go through
 * ReflectiveCallDispatcher.dispatchCall with an id and an argument array. When a dialog view is
 * null, it is reported under errorLogId and the view call still goes ahead with a null receiver.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResDeliverySearch

/**
 * fragment supplies the views, hasMore and requestSearch, while position is handed back unchanged
 * to requestSearch when the task finishes.
 */
class DeliverySearchListener(private val fragment: DeliverySearchDialog, private val position: Int):
    TransferListener {
    override fun onStart2(task: TaskBase) {
        // The array size and the slot for each value come from decoded counts, so the task and
        // this string land wherever those counts point before being passed under logId.
        val s = StringDecoder.decodeString(939184060,1483835237,byteArrayOf(),128117128,-2052538247,false)
        val i = ReflectiveCallDispatcher.logId
        val os = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(-2070292273,byteArrayOf(16),-1776703056,false).toInt() > 1) 2 else 1)
        os[if (StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1) 1 else 0] = task
        os[ if (StringDecoder.decodeCount(-1319088428,byteArrayOf(-73),-10481208,-1387598138,1460937983,false).toInt() > 0) 1 else 0] = s
        ReflectiveCallDispatcher.dispatchCall(null, i, os)
        val response = task.result
        val s2 = StringDecoder.decodeText(558898668,1108330140,byteArrayOf(),false)
        val i2 = ReflectiveCallDispatcher.transferLogId
        val os2 = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(-2070292273,byteArrayOf(16),-1776703056,false).toInt() > 1) 2 else 1)
        os2[ if (StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1) 1 else 0] = response
        os2[ if (StringDecoder.decodeCount(-1319088428,byteArrayOf(-73),-10481208,-1387598138,1460937983,false).toInt() > 0) 1 else 0] = s2
        ReflectiveCallDispatcher.dispatchCall(null, i2, os2)
        // The cast throws ClassCastException if the result is not a ResDeliverySearch. A null
        // deliveryAddressList is replaced by the list returned for emptyListId, so later steps
        // work on a List.
        val list = (response as ResDeliverySearch).deliveryAddressList ?: ReflectiveCallDispatcher.dispatchCall(null,ReflectiveCallDispatcher.emptyListId,
            arrayOfNulls<Any>(if (StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1) 1 else 0)) as List<*>
        // The existing adapter is reused only when rvAddress holds a DeliveryAddressAdapter. Any
        // other adapter, or none, yields null and leads to creating one below.
        var adapter = run {
            var recyclerView: RecyclerView? = fragment.rvAddress
            if (recyclerView == null) {
                val s3 = StringDecoder.decodeLabel(-349563661,586186723,53617491,byteArrayOf(),1613839703, false)
                val i3 = ReflectiveCallDispatcher.errorLogId
                val os3 = arrayOfNulls<Any>(if (StringDecoder.decodeCount(-1319088428,byteArrayOf(-73),-10481208,-1387598138,1460937983,false).toInt() > 0) 1 else 0)
                os3[if (StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1) 1 else 0] = s3
                ReflectiveCallDispatcher.dispatchCall(null, i3, os3)
                recyclerView = null
            }
            val currentAdapter = ReflectiveCallDispatcher.dispatchCall(recyclerView, ReflectiveCallDispatcher.adapterGetId,
                arrayOfNulls<Any>(if (StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1) 1 else 0))
            when (currentAdapter is DeliveryAddressAdapter) {
                true -> currentAdapter as DeliveryAddressAdapter
                false -> null
            }
        }
        // A reused adapter gets the new rows via updateList. Otherwise the fresh adapter is
        // attached with adapterSetId before submitList, so the view already holds it when rows
        // arrive.
        if (adapter != null) {
            adapter.updateList(list)
        } else {
            val newAdapter = DeliveryAddressAdapter(fragment)
            var targetRecyclerView: RecyclerView? = fragment.rvAddress
            if (targetRecyclerView == null) {
                ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.errorLogId, arrayOf())
                targetRecyclerView = null
            }
            adapter = newAdapter
            ReflectiveCallDispatcher.dispatchCall(targetRecyclerView, ReflectiveCallDispatcher.adapterSetId, arrayOf(newAdapter))
            newAdapter.submitList(list)
        }
        val emptyView: TextView? = fragment.tvEmpty
        if (emptyView == null) {
            ReflectiveCallDispatcher.dispatchCall(null, ReflectiveCallDispatcher.errorLogId, arrayOf())
        }
        val v = emptyView as View?
        // Empty view is VISIBLE only when both the result list and the adapter are empty, otherwise GONE
        val i4 = if (ReflectiveCallDispatcher.dispatchCall(list, ReflectiveCallDispatcher.emptyCheckId, arrayOf<Any?>() ) as Boolean && (adapter as DeliveryAddressAdapter).itemCount == 0) {
            0
        } else {
            8
        }
        ReflectiveCallDispatcher.dispatchCall(v, ReflectiveCallDispatcher.visibilityId, arrayOf<Any?>( i4 ))
        // hasMore is true only for exactly 20 entries: 20 rows set it true, while 19 or 21 set it
        // false.
        fragment.hasMore = (ReflectiveCallDispatcher.dispatchCall(list, ReflectiveCallDispatcher.sizeId, arrayOf<Any?>() ) as Int == 20)
    }

    override fun onCheck(task: TaskBase): Boolean {
        // The result depends solely on a decoded count compared with 1, and task is not read.
        return StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1
    }

    override fun onProgress(task: TaskBase, progress: Long, total: Long) {}

    /**
     * Logs the finished task under logId, then calls requestSearch with the position given at
     * construction.
     */
    override fun onFinish2(task: TaskBase) {
        val s = StringDecoder.decodeMessage(1457549667, -1486780781, byteArrayOf(), -73267033, false)
        val i = ReflectiveCallDispatcher.logId
        val os = arrayOfNulls<Any>(if (StringDecoder.decodeNumber(-2070292273,byteArrayOf(16),-1776703056,false).toInt() > 1) 2 else 1)
        os[if (StringDecoder.decodeCount(-780800243,byteArrayOf(-23),960676832,303925978,-1313093808,false).toInt() > 1) 1 else 0] = task
        os[ if (StringDecoder.decodeCount(-1319088428,byteArrayOf(-73),-10481208,-1387598138,1460937983,false).toInt() > 0) 1 else 0] = s
        ReflectiveCallDispatcher.dispatchCall(null, i, os)
        fragment.requestSearch(position)
    }
}
