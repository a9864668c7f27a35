/*
 * Drives push-token registration as a small state machine around the BelnoVex SDK. init fetches
 * the Firebase Messaging token asynchronously, and onTokenComplete saves it in UserSettings before
 * calling setupListener, which hands listener to the SDK manager. Every SDK reply reaches
 * handleResult, which reads state to pick the next step. In state 1 it checks the reply code
 * before requestRegisterPushKey. In states 2 to 5 it walks through setupWithDeviceId,
 * attachListenerStep and attachListenerWithFlag, then resets to 0. Most SDK, task and string calls
 * go through dispatcher objects by index, and their argument counts and slots come from decoded
 * integers.
 */
package unnamed

import android.content.Context
import com.belnovex.android.BelnoVexManager
import com.belnovex.android.NetworkUtility
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRegisterPushKey
import org.json.JSONObject

/**
 * Used as one shared object through companion instance, since the constructor is private. init
 * must run first: every step reads the lateinit context, which throws
 * UninitializedPropertyAccessException before it is set.
 */
class PushRegistrar private constructor() {

    /**
     * Set by init to whatever Context ContextCallDispatcher returns for the caller's context; all
     * manager lookups and the push key lookup use this stored value.
     */
    lateinit var context: Context

    @JvmField
    var state = 0

    // Receives every BelnoVex SDK response and advances the registration state
    val listener: NetworkUtility.ObjectListener = object : NetworkUtility.ObjectListener {
        // The JSON body is dropped; only code and message reach handleResult.
        override fun onComplete(code: String, message: String, jsonObject: JSONObject) {
            handleResult(code, message)
        }

        // Failures take the same path as completions, so outside state 1 an error still moves the
        // chain to its next step.
        override fun onError(code: String, message: String) {
            handleResult(code, message)
        }
    }

    /**
     * First SDK step after a token is saved. It sets state to 1 or 0 from a decoded integer, looks
     * up the manager for context and registers listener, so the reply lands in handleResult. With
     * 0, that reply is ignored.
     */
    private fun setupListener() {
        state = if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0
        val managerArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        // The array length above and the slot written here are each picked by comparing a decoded
        // integer.
        managerArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = context
        val manager = LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.managerForContextIndex, managerArgs) as BelnoVexManager?
        val listenerArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        listenerArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) <= 1) 0 else 1] = listener
        LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.setupListenerIndex, listenerArgs)
    }

    /**
     * Reached from state 2 or through onRequestPushKey. It moves state to 3 or 2, then passes the
     * CommonUtils device unique id and listener to the manager's device-id call. If state stays 2,
     * the next reply runs this step again.
     */
    private fun setupWithDeviceId() {
        state = if (Integer.parseInt(StringDecoder.decode(683143596, 150098919, -1900322947, byteArrayOf(), false)) > 2) 3 else 2
        val managerArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        managerArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = context
        val manager = LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.managerForContextIndex, managerArgs) as BelnoVexManager?
        val deviceId = CommonUtils.getDeviceUniqueId(context)
        // Device id and listener go into separate slots of this array, each index chosen by a
        // decoded comparison.
        val deviceArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 2047322644, -224998924, -101334927, false)) <= 3) 2 else 3)
        deviceArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = deviceId
        deviceArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) <= 0) 0 else 1] = listener
        LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.deviceIdCallIndex, deviceArgs)
    }

    /**
     * Runs when a state-1 reply passes the code checks, or again through onRequestPushKeyFinish.
     * If the stored push key is null or empty, nothing is sent and state is left unchanged.
     */
    private fun requestRegisterPushKey() {
        val keyArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        keyArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = context
        val pushKey = LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.pushKeyLookupIndex, keyArgs) as String?
        val token = UserSettings.getInstance(context).nickname!!
        // An empty token stops here when the decoded condition holds. The !! on the line above has
        // already thrown NullPointerException if no nickname was saved.
        if ((ReflectiveCallDispatcher.dispatchCall(token, ReflectiveCallDispatcher.lengthIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as Int) == 0 && Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) {
            return
        }
        if (pushKey != null && (ReflectiveCallDispatcher.dispatchCall(pushKey, ReflectiveCallDispatcher.lengthIndex, arrayOfNulls<Any>(0)) as Int) != 0) {
            // Setting 2 before sending makes the next SDK reply in handleResult run
            // setupWithDeviceId. The command gets setEnabled(false) and then
            // RegisterPushKeyCallback bound to this registrar.
            state = 2
            CmdRegisterPushKey(context, token, pushKey).also { obj: CmdRegisterPushKey -> obj.setEnabled(false) }.attachListener(RegisterPushKeyCallback(this))
        }
    }

    /**
     * Reached from state 3, it sets state to 4 or 5 and attaches listener through the manager's
     * attach call. A 4 makes the next reply run attachListenerWithFlag, while a 5 makes it reset
     * state to 0.
     */
    private fun attachListenerStep() {
        state = if (Integer.parseInt(StringDecoder.decode(-1505486771, 819391021, byteArrayOf(26), false)) <= 5) 4 else 5
        val managerArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        managerArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = context
        val manager = LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.managerForContextIndex, managerArgs) as BelnoVexManager?
        val listenerArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        listenerArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) <= 1) 0 else 1] = listener
        LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.attachListenerIndex, listenerArgs)
    }

    /**
     * Reached from state 4, it sets state to 5 or 6 and passes a Boolean from a decoded comparison
     * plus listener to the manager's flag call. With 5 the next reply resets to 0; with 6
     * handleResult ignores further replies.
     */
    private fun attachListenerWithFlag() {
        state = if (Integer.parseInt(StringDecoder.decode(-1159974631, byteArrayOf(), -460012053, false)) <= 6) 5 else 6
        val managerArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
        managerArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = context
        val manager = LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.managerForContextIndex, managerArgs) as BelnoVexManager?
        val flag = Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0
        val flagArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), 2047322644, -224998924, -101334927, false)) <= 3) 2 else 3)
        flagArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0] = flag
        flagArgs[if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) <= 0) 0 else 1] = listener
        LibraryCallDispatcher.dispatchLibraryCall(manager, LibraryCallDispatcher.flagCallIndex, flagArgs)
    }

    /**
     * Reads state once on entry. Outside state 1, code and message are not looked at: the step for
     * that state runs and the method returns.
     */
    fun handleResult(code: String, message: String) {
        val currentState = state
        if (currentState != 1) {
            if (currentState == 2) {
                setupWithDeviceId()
            } else if (currentState == 3) {
                attachListenerStep()
            } else if (currentState == 4) {
                attachListenerWithFlag()
            } else if (currentState == 5) {
                // After the final reply, state returns to 0, so replies are ignored until
                // setupListener runs again.
                state = 0
            }
            return
        }
        // In state 1 the code is mapped to an Int through codeIndex, and only three values go on.
        // Each must then match a decoded string through matchIndex. Otherwise message is logged
        // and no push key is requested.
        val dispatchCall = ReflectiveCallDispatcher.dispatchCall(code, ReflectiveCallDispatcher.codeIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as Int
        if (dispatchCall == 49586) {
            val expected = StringDecoder.decode(-536680133, 676938971, 878526675, byteArrayOf(), false)
            val matchArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) 1 else 0)
            matchArgs[if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) <= 1) 0 else 1] = expected
            if (!(ReflectiveCallDispatcher.dispatchCall(code, ReflectiveCallDispatcher.matchIndex, matchArgs) as Boolean)) {
                CallerLogger.logError(message)
                return
            }
        } else if (dispatchCall == 49587) {
            val expected = StringDecoder.decode(byteArrayOf(), -1269890381, 356144067, 1059494821, false)
            val matchArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) <= 0) 0 else 1)
            matchArgs[0] = expected
            if (!(ReflectiveCallDispatcher.dispatchCall(code, ReflectiveCallDispatcher.matchIndex, matchArgs) as Boolean)) {
                CallerLogger.logError(message)
                return
            }
        } else if (dispatchCall == 52473) {
            if (!(ReflectiveCallDispatcher.dispatchCall(code, ReflectiveCallDispatcher.matchIndex, arrayOf(StringDecoder.decode(1635849540, -1960717134, byteArrayOf(), false))) as Boolean)) {
                CallerLogger.logError(message)
                return
            }
        } else {
            // Any other mapped value is logged and ends the reply.
            CallerLogger.logError(message)
            return
        }
        // Reached only when the code passed both its value check and its string match.
        requestRegisterPushKey()
    }

    /**
     * Saves the context, gets the FirebaseMessaging instance and asks it for a token. The rest
     * happens later in onTokenComplete, which receives the context passed in here rather than the
     * stored one.
     */
    fun init(context: Context) {
        this.context = ContextCallDispatcher.invokeDispatch(context, ContextCallDispatcher.dispatchCode7, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as Context
        val messaging = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.firebaseInstanceIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as FirebaseMessaging?
        (ApiCallDispatcher.dispatch(messaging, ApiCallDispatcher.getTokenIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) <= 1) 0 else 1)) as Task<String?>).addOnCompleteListener { task: Task<String?> -> onTokenComplete(context, this, task) }
    }

    companion object {
        /**
         * Built lazily on first access and then shared by every caller.
         */
        @JvmStatic
        val instance: PushRegistrar by lazy { PushRegistrar() }

        // The push key is registered: go on with the device id step
        @JvmStatic
        fun onRequestPushKey(registrar: PushRegistrar) = registrar.setupWithDeviceId()

        // The push key request is run again (after a token refresh)
        @JvmStatic
        fun onRequestPushKeyFinish(registrar: PushRegistrar) = registrar.requestRegisterPushKey()

        /**
         * Stops if the token task did not succeed. A non-empty token, or a null or empty one, can
         * also stop it early, depending on decoded integers. Otherwise the token is logged and
         * saved, and setupListener starts the SDK chain.
         */
        private fun onTokenComplete(context: Context, client: PushRegistrar, task: Task<String?>) {
            if (!(LibraryCallDispatcher.dispatchLibraryCall(task, LibraryCallDispatcher.isSuccessfulIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as Boolean)) {
                return
            }
            val str = LibraryCallDispatcher.dispatchLibraryCall(task, LibraryCallDispatcher.taskResultIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as String?
            if (str != null && (ReflectiveCallDispatcher.dispatchCall(str, ReflectiveCallDispatcher.lengthIndex, arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) 1 else 0)) as Int) != 0) {
                if (Integer.parseInt(StringDecoder.decode(-270492809, -397687451, byteArrayOf(93), false)) > 1) {
                    return
                }
            } else if (Integer.parseInt(StringDecoder.decode(byteArrayOf(), -2021567322, -119437564, -780572635, -1059741069, false)) > 0) {
                return
            }
            CallerLogger.logDebug("FCM Token: $str")
            // requestRegisterPushKey later reads this value back as its token, so a null saved
            // here makes its !! throw.
            UserSettings.getInstance(context).nickname = str
            client.setupListener()
        }
    }
}
