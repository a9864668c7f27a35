/*
 * Looks up the device's advertising id and passes the result, or a fallback value, to
 * UserSettings.setLocale. execute launches a coroutine in this object's own scope, whose context
 * is built from a MainCoroutineDispatcher and the one job created at construction. That coroutine
 * calls doInBackground, which hands the blocking fetchAdId to a separately obtained dispatcher and
 * suspends until it finishes, then stores the value. cancel passes that same job to
 * LibraryCallDispatcher. Every library call goes through argument arrays whose sizes and slot
 * indices are computed at run time from parsed StringDecoder values.
 */
package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher

class AdvertisingIdTask(@JvmField val context: Context) : CoroutineScope {

    /**
     * The job shared by coroutineContext and cancel. Within this class it is assigned only in
     * init, so every scope context built here carries the same job.
     */
    @JvmField
    var job: Job

    init {
        job = Job()
    }

    // Main dispatcher combined with this task's job.
    override val coroutineContext: CoroutineContext
        get() {
            // The dispatcher comes from LibraryCallDispatcher under configInt183 with a zero- or
            // one-slot array. The cast throws ClassCastException if the result is not a
            // MainCoroutineDispatcher.
            val dispatcher = LibraryCallDispatcher.dispatchLibraryCall(null,
                LibraryCallDispatcher.configInt183,
                arrayOfNulls(if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                        byteArrayOf(-124),
                        1046450398,
                        -1257637292,
                        false)) > 1
                ) 1 else 0)) as MainCoroutineDispatcher
            val jobContext: CoroutineContext = job
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString4(byteArrayOf(-25),
                    2059697102,
                    -298159518,
                    false)) > 0) 1 else 0)
            // The job goes in slot 0 or 1 of an array whose size is also computed. If the chosen
            // index is not below that size, the store throws ArrayIndexOutOfBoundsException.
            args[if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                    byteArrayOf(-124),
                    1046450398,
                    -1257637292,
                    false)) > 1
            ) 1 else 0] = jobContext
            // The dispatcher is the receiver and the job array the arguments under configInt076.
            // Because this is a getter, the context is rebuilt on every access rather than cached.
            return LibraryCallDispatcher.dispatchLibraryCall(dispatcher,
                LibraryCallDispatcher.configInt076,
                args) as CoroutineContext
        }

    // Launches the lookup in this scope and stores the result.
    fun execute() {
        // The body fetches first and stores second, so saveAdId receives whatever doInBackground
        // resumed with, either the real id or the fallback.
        val block: suspend CoroutineScope.() -> Unit = { saveAdId(doInBackground()) }
        // launchMask is 3 or 4 and is placed in the slot after the block; how it is used is up to
        // the receiving call.
        val launchMask = if (Integer.parseInt(StringDecoder.decodeString5(-1189491071,
                byteArrayOf(-124),
                1091315545,
                1614870576,
                111826086,
                false)) > 4
        ) 4 else 3
        // Six slots hold this scope, the block, launchMask and three nulls. Each index is one of
        // two neighbouring positions, chosen by comparing a parsed StringDecoder value with a
        // threshold.
        val args = arrayOfNulls<Any>(6)
        args[if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                byteArrayOf(-124),
                1046450398,
                -1257637292,
                false)) > 1
        ) 1 else 0] = this
        args[if (Integer.parseInt(StringDecoder.decodeString4(byteArrayOf(-25),
                2059697102,
                -298159518,
                false)) > 0) 1 else 0] = null
        args[if (Integer.parseInt(StringDecoder.decodeString5(773125113,
                byteArrayOf(-81),
                -9211752,
                -1418614479,
                209919948,
                false)) > 3
        ) 3 else 2] = null
        args[if (Integer.parseInt(StringDecoder.decodeString5(-1189491071,
                byteArrayOf(-124),
                1091315545,
                1614870576,
                111826086,
                false)) > 4
        ) 4 else 3] = block
        args[if (Integer.parseInt(StringDecoder.decodeString6(-1720907719,
                -1302019500,
                byteArrayOf(103),
                752588529,
                false)) > 5
        ) 5 else 4] = launchMask
        args[if (Integer.parseInt(StringDecoder.decodeOffsetString(1491239686,
                -1245944028,
                -2016054334,
                byteArrayOf(72),
                253034315,
                false)) > 6
        ) 6 else 5] = null
        // The returned Job is cast but not kept, so no caller can wait on this specific launch;
        // cancel works through the shared job instead.
        LibraryCallDispatcher.dispatchLibraryCall(null,
            LibraryCallDispatcher.configInt191,
            args) as Job
    }

    fun cancel() {
        val currentJob = job
        // cancelMask is 0 or 1. Together with the job and two nulls it fills a four- or five-slot
        // array sent under configInt013.
        val cancelMask = if (Integer.parseInt(StringDecoder.decodeString4(byteArrayOf(-25),
                2059697102,
                -298159518,
                false)) > 0) 1 else 0
        val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString6(-1720907719,
                -1302019500,
                byteArrayOf(103),
                752588529,
                false)) > 5
        ) 5 else 4)
        args[if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                byteArrayOf(-124),
                1046450398,
                -1257637292,
                false)) > 1
        ) 1 else 0] = currentJob
        args[if (Integer.parseInt(StringDecoder.decodeString4(byteArrayOf(-25),
                2059697102,
                -298159518,
                false)) > 0) 1 else 0] = null
        args[if (Integer.parseInt(StringDecoder.decodeString5(773125113,
                byteArrayOf(-81),
                -9211752,
                -1418614479,
                209919948,
                false)) > 3
        ) 3 else 2] = cancelMask
        args[if (Integer.parseInt(StringDecoder.decodeString5(-1189491071,
                byteArrayOf(-124),
                1091315545,
                1614870576,
                111826086,
                false)) > 2
        ) 3 else 2] = null
        LibraryCallDispatcher.dispatchLibraryCall(null,
            LibraryCallDispatcher.configInt013,
            args)
    }

    /**
     * Stores whatever fetchAdId produced, including the fallback, through setLocale on the
     * UserSettings instance for this task's context.
     */
    private fun saveAdId(adId: String?) {
        UserSettings.getInstance(context).setLocale(adId)
    }

    // Runs fetchAdId on a background dispatcher, passing the caller's continuation along.
    private suspend fun doInBackground(): String? {
        // The lambda's value becomes the function's result. If LibraryCallDispatcher returns
        // COROUTINE_SUSPENDED, the coroutine waits until the passed continuation is resumed with
        // fetchAdId's value; any other value is returned at once as the id.
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val dispatcher = LibraryCallDispatcher.dispatchLibraryCall(null,
                LibraryCallDispatcher.configInt172,
                arrayOfNulls(if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                        byteArrayOf(-124),
                        1046450398,
                        -1257637292,
                        false)) > 1
                ) 1 else 0)) as CoroutineDispatcher
            // The block runs fetchAdId under the dispatcher from configInt172. Dispatcher, block
            // and continuation fill a three- or four-slot array.
            val block: suspend CoroutineScope.() -> String? = { fetchAdId() }
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString5(-1189491071,
                    byteArrayOf(-124),
                    1091315545,
                    1614870576,
                    111826086,
                    false)) > 4
            ) 4 else 3)
            args[if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                    byteArrayOf(-124),
                    1046450398,
                    -1257637292,
                    false)) > 1
            ) 1 else 0] = dispatcher
            args[if (Integer.parseInt(StringDecoder.decodeString4(byteArrayOf(-25),
                    2059697102,
                    -298159518,
                    false)) > 0) 1 else 0] = block
            args[if (Integer.parseInt(StringDecoder.decodeString5(773125113,
                    byteArrayOf(-81),
                    -9211752,
                    -1418614479,
                    209919948,
                    false)) > 1
            ) 2 else 1] = continuation
            LibraryCallDispatcher.dispatchLibraryCall(null,
                LibraryCallDispatcher.withContextOp,
                args)
        }
    }

    // Returns the advertising id, or the fallback value when it is missing, tracking is limited or the lookup fails.
    private fun fetchAdId(): String? {
        try {
            // getAdvertisingIdInfo blocks on a Play services connection and throws
            // IllegalStateException on the main thread, which nothing here catches. It therefore
            // has to stay behind the dispatcher switch in doInBackground.
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val advertisingId: String? = adInfo.id
            val optOutEnabled = adInfo.isLimitAdTrackingEnabled
            // A null or empty id and a present id each set useFallback from a different parsed
            // StringDecoder comparison, so the id's presence alone does not decide the outcome.
            val useFallback = if (advertisingId == null || advertisingId.isEmpty()) {
                Integer.parseInt(StringDecoder.decodeString4(byteArrayOf(-25),
                        2059697102,
                        -298159518,
                        false)) > 0
            } else {
                Integer.parseInt(StringDecoder.decodeString3(146691369,
                        byteArrayOf(-124),
                        1046450398,
                        -1257637292,
                        false)) > 1
            }
            // The id is returned only when useFallback is false and limit ad tracking is off. For
            // example, a valid id with tracking limited still falls through to the fallback below.
            if (!useFallback && !optOutEnabled) {
                return advertisingId
            }
        } catch (e: IOException) {
            // Each of the three caught failures is reported through a dispatcher call and then
            // reaches the fallback return. Other exceptions, such as IllegalStateException,
            // propagate to the coroutine.
            LibraryCallDispatcher.dispatchLibraryCall(e,
                LibraryCallDispatcher.configInt003,
                arrayOfNulls(if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                        byteArrayOf(-124),
                        1046450398,
                        -1257637292,
                        false)) > 1
                ) 1 else 0))
        } catch (e: GooglePlayServicesNotAvailableException) {
            ApiCallDispatcher.dispatch(e,
                ApiCallDispatcher.notAvailableCode,
                arrayOfNulls(if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                        byteArrayOf(-124),
                        1046450398,
                        -1257637292,
                        false)) > 1
            ) 1 else 0))
        } catch (e: GooglePlayServicesRepairableException) {
            ApiCallDispatcher.dispatch(e,
                ApiCallDispatcher.repairableCode,
                arrayOfNulls(if (Integer.parseInt(StringDecoder.decodeString3(146691369,
                        byteArrayOf(-124),
                        1046450398,
                        -1257637292,
                        false)) > 1
            ) 1 else 0))
        }

        // This is the single fallback result, reached after a caught failure or a rejected id. It
        // is produced by StringDecoder from an empty byte array and fixed arguments.
        return StringDecoder.decodeString9(ByteArray(0),
            1800700712,
            -1326766670,
            463370657,
            1412951941,
            false)
    }

}
