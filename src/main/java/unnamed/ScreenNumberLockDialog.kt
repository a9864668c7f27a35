/*
 * Shows a PIN-entry dialog whose pages come from a LockPagerAdapter, takes entries through
 * onMessage, and asks the server to validate the number once two entries pass a local check.
 * setupViews finds the pager and navigation bar and creates the adapter, and bindData then
 * attaches that adapter to the pager. onMessage routes message 3000 into handleAction, which
 * stores the first entry and later checks the second one against it. requestValidScreenNumber
 * sends a CmdValidScreenNumber with a fresh nonce, and its listener accepts the reply only when
 * the returned nonce key equals the nonce field at that moment. Outcomes reach the
 * DialogResultListener as codes 2001, 2002 or 2003.
 */
package unnamed

import android.content.Context
import android.view.View
import com.bralazo.mobilepop.R
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdValidScreenNumber
import com.bralazo.mobilepop.common.ui.view.FlickControlViewPager
import com.bralazo.mobilepop.common.ui.view.NavigationView
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResValidScreenNumber

/**
 * Holds the pager and its adapter, both null until setupViews runs, and the nonce of the latest
 * validation request. The names text, callback, context and lockManager are used here but are not
 * declared in this class.
 */
class ScreenNumberLockDialog(context: Context, listener: DialogResultListener) : BaseDialog2(context, listener), MessageHandler {
    /**
     * Set in setupViews from one of two view ids. Each use below first reports null through the
     * dispatcher and then dereferences with !!, so a null pager still ends in an exception even if
     * that dispatcher call returns.
     */
    var viewPager: FlickControlViewPager? = null
    /**
     * Created in setupViews with this dialog as its second constructor argument. handleAction
     * raises its fail count and re-attaches it after a failed match.
     */
    private var pagerAdapter: LockPagerAdapter? = null
    /**
     * Overwritten by requestValidScreenNumber before each request. onStart2 reads it when the
     * reply arrives, so only a reply to the most recent request can match.
     */
    var nonce: String = StringDecoder.decodeBytesThird(-193282414, -1499414038, ByteArray(0), false)

    /**
     * Handles one PIN entry. Action 0 stores the first entry and moves the pager on, and action 1
     * checks a second entry against the stored one and starts server validation if it passes. A
     * null PIN or any other action does nothing.
     */
    private fun handleAction(action: Int, pinNumber: String?) {
        if (pinNumber == null) {
            return
        }
        when (action) {
            0 -> {
                // Action 1 later compares against this stored first entry, and a repeated action 0
                // overwrites it.
                text = pinNumber
                // A null pager is reported to the dispatcher with a decoded property name. The
                // size of the argument array and the slot used are both picked from decoded
                // integers.
                if (viewPager == null) {
                    val propertyName = StringDecoder.decodeBytesSecondWidest(-173406205, byteArrayOf(), -64502957,
                            -1613326809, -1177888041, false)
                    val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297,
                                    byteArrayOf(), -942041883, false)) > 0) 1 else 0)
                    args[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                                    false)) > 1) 1 else 0] = propertyName
                    ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
                }
                // Moves to page 0 or page 1, depending on a decoded integer.
                viewPager!!.currentItem = if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297,
                                byteArrayOf(), -942041883, false)) <= 0) 0 else 1
            }
            1 -> {
                // Without a stored first entry, the second entry is ignored entirely.
                if (text != null) {
                    val searchNumber = text
                    val checkName = StringDecoder.decodeBytesFifth(1339053200, 1161575933, -721201674, -896532247,
                            byteArrayOf(), false)
                    val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondWide(
                                    -2059060044, byteArrayOf(124), -2122083123, -520128297, false)) > 1) 2 else 1)
                    checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139,
                                    byteArrayOf(), false)) > 1) 1 else 0] = searchNumber
                    checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297, byteArrayOf(),
                                    -942041883, false)) > 0) 1 else 0] = checkName
                    // Runs a null check on the stored entry through the dispatcher. The value and
                    // its name go into array slots picked by decoded integers.
                    ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_EXPRESSION_NOT_NULL, checkArgs)
                    // Gets the length of the stored entry. Whether an empty or a non-empty entry
                    // returns early here depends on decoded integers, not on a fixed rule.
                    if ((ReflectiveCallDispatcher.call(searchNumber, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627,
                                                    -594759139, byteArrayOf(), false)) > 1) 1 else 0)) as Int) == 0) {
                        if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297, byteArrayOf(), -942041883,
                                        false)) > 0) {
                            return
                        }
                    } else if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                                    false)) > 1) {
                        return
                    }
                    // Third argument to the PIN check, derived from a decoded integer.
                    val ignoreFlag = Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297, byteArrayOf(),
                            -942041883, false)) > 0
                    // Passes the stored entry, the new entry and the flag. A false result counts a
                    // failure and resets the pages instead of contacting the server.
                    if (!(LibraryCallDispatcher.dispatch(null, LibraryCallDispatcher.VALID_PIN_NUMBER,
                                    arrayOf<Any?>(text, pinNumber, ignoreFlag)) as Boolean)) {
                        if (pagerAdapter == null) {
                            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, arrayOf<Any?>())
                        }
                        pagerAdapter!!.incrementFailCount()
                        if (viewPager == null) {
                            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, arrayOf<Any?>())
                        }
                        if (pagerAdapter == null) {
                            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, arrayOf<Any?>())
                        }
                        // Re-setting the adapter resets the pages after a wrong entry
                        viewPager!!.adapter = pagerAdapter
                        return
                    }
                    // Only entries that pass the local check reach the server. The value sent is
                    // pinNumber, the second entry, not the stored text.
                    requestValidScreenNumber(pinNumber)
                }
            }
        }
    }

    /**
     * Sends the number to the server and handles the reply through a TransferListener. onStart2
     * checks the nonce and the returned number, onCheck and a nonce mismatch report 2003, and
     * onFinish2 calls this method again.
     */
    fun requestValidScreenNumber(screenNumber: String) {
        // Every call overwrites the nonce, including the repeat calls made from onFinish2.
        nonce = CodeUtils.randomString(16)
        val context = context
        val checkName = StringDecoder.decodeBytesFirst(byteArrayOf(), 68464770, -1681148104, false)
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondWide(-2059060044,
                        byteArrayOf(124), -2122083123, -520128297, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                        false)) > 1) 1 else 0] = context
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297, byteArrayOf(), -942041883,
                        false)) > 0) 1 else 0] = checkName
        // Runs a null check on the dialog context through the dispatcher before the context is
        // handed to the command.
        ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_EXPRESSION_NOT_NULL, checkArgs)
        CmdValidScreenNumber(context, screenNumber, nonce)
                .attachListener(object : TransferListener {
                    override fun onProgress(task: TaskBase?, offset: Long, total: Long) {
                    }

                    // Reports 2003 to the listener every time it runs, then returns a flag derived
                    // from a decoded integer.
                    override fun onCheck(task: TaskBase?): Boolean {
                        if (callback != null) {
                            callback!!.onDialogResult(this@ScreenNumberLockDialog, 2003)
                        }
                        return Integer.parseInt(StringDecoder.decodeBytesThirdWide(656293575, 1108341966,
                                byteArrayOf(36), -2023443028, false)) > 1
                    }

                    // Serves as the warning dialog's result handler. Whatever the warning returns,
                    // it installs a brand-new LockPagerAdapter in this dialog's pager, which
                    // restarts entry; res and result are not read.
                    private fun attachAdapter(dlg: ScreenNumberLockDialog, res: BaseTranslucentDialog, result: Int) {
                        if (dlg.viewPager == null) {
                            val propertyName = StringDecoder.decodeBytesSecond(305157554, byteArrayOf(), 822049391,
                                    false)
                            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourth(
                                            -651847659, 1453902465, 1335139517, byteArrayOf(46), false)) > 0) 1 else 0)
                            args[if (Integer.parseInt(StringDecoder.decodeBytesThirdWide(656293575, 1108341966,
                                            byteArrayOf(36), -2023443028, false)) > 1) 1 else 0] = propertyName
                            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
                        }
                        dlg.viewPager!!.adapter = LockPagerAdapter(dlg.context!!, dlg)
                    }

                    override fun onStart2(task: TaskBase?) {
                        val checkName = StringDecoder.decodeBytesThirdWidest(1616419945, -1044889774, byteArrayOf(),
                                -317647803, 475065827, false)
                        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthWide(
                                        638669714, 1210141584, 65264346, byteArrayOf(33), -25569810, false)) > 1) 2 else 1)
                        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdWide(656293575, 1108341966,
                                        byteArrayOf(36), -2023443028, false)) > 1) 1 else 0] = task
                        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFourth(-651847659, 1453902465,
                                        1335139517, byteArrayOf(46), false)) > 0) 1 else 0] = checkName
                        ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_PARAMETER_NOT_NULL, checkArgs)
                        // task is dereferenced with !! after the dispatcher check, so a null task
                        // throws here.
                        val result = task!!.getResult()
                        val castName = StringDecoder.decodeBytesThird(-458151104, -502496360, byteArrayOf(), false)
                        val castArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthWide(
                                        638669714, 1210141584, 65264346, byteArrayOf(33), -25569810, false)) > 3) 3 else 2)
                        castArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdWide(656293575, 1108341966,
                                        byteArrayOf(36), -2023443028, false)) > 1) 1 else 0] = result
                        castArgs[if (Integer.parseInt(StringDecoder.decodeBytesFourth(-651847659, 1453902465,
                                        1335139517, byteArrayOf(46), false)) > 0) 1 else 0] = castName
                        ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_NOT_NULL, castArgs)
                        // A result that is not a ResValidScreenNumber makes this cast throw, and
                        // nothing below is reached.
                        val resValidScreenNumber = result as ResValidScreenNumber
                        // Reads the field now, not the value from when this request was sent, so
                        // after a newer request only the newer nonce can match.
                        val currentNonce = nonce
                        val nonceKey = resValidScreenNumber.nonceKey
                        val nonceArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthWide(
                                        638669714, 1210141584, 65264346, byteArrayOf(33), -25569810, false)) > 1) 2 else 1)
                        nonceArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdWide(656293575, 1108341966,
                                        byteArrayOf(36), -2023443028, false)) > 1) 1 else 0] = currentNonce
                        nonceArgs[if (Integer.parseInt(StringDecoder.decodeBytesFourth(-651847659, 1453902465,
                                        1335139517, byteArrayOf(46), false)) > 0) 1 else 0] = nonceKey
                        // The server must answer with the key matching the nonce sent in the request
                        if (ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.areEqual, nonceArgs) as Boolean) {
                            // A matching key with a non-empty screenNumber counts as success. A
                            // matching key with an empty screenNumber shows the warning instead.
                            val screenNumber = resValidScreenNumber.screenNumber
                            if ((ReflectiveCallDispatcher.call(screenNumber, ReflectiveCallDispatcher.CHAR_SEQUENCE_LENGTH,
                                            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesThirdWide(
                                                            656293575, 1108341966, byteArrayOf(36), -2023443028,
                                                            false)) <= 1) 0 else 1)) as Int) > 0) {
                                // Stores the server's number as the user token before reporting
                                // 2001 and closing, so the token is already set when the listener
                                // runs.
                                lockManager.setUserToken(screenNumber)
                                if (callback != null) {
                                    callback!!.onDialogResult(this@ScreenNumberLockDialog, 2001)
                                }
                                dismiss()
                            } else {
                                // The warning cannot be cancelled, so the user must press its
                                // button, which calls attachAdapter and resets the entry pages.
                                val warningContext = this@ScreenNumberLockDialog.context
                                ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_EXPRESSION_NOT_NULL, arrayOf<Any?>(warningContext,
                                        StringDecoder.decodeBytesFirst(byteArrayOf(), 1703795129, -444092459, false)))
                                val dlg = OneButtonDialog(warningContext, DialogResultListener { dlg, result ->
                                    attachAdapter(this@ScreenNumberLockDialog, dlg, result)
                                })
                                dlg.setCancelable(false)
                                dlg.setTitleRes(R.string.warning_screen_number_title)
                                dlg.setDescRes(R.string.warning_screen_number_desc)
                                dlg.show()
                            }
                        } else {
                            // A nonce mismatch reports 2003 and leaves this dialog open, with the
                            // pages unchanged.
                            if (callback != null) {
                                callback!!.onDialogResult(this@ScreenNumberLockDialog, 2003)
                            }
                        }
                    }

                    // screenNumber here is the enclosing method's parameter, so the same number is
                    // sent again under a new nonce.
                    override fun onFinish2(task: TaskBase?) {
                        val checkName = StringDecoder.decodeBytesFirstWidest(byteArrayOf(), 495905619, 1907291974,
                                -876451163, -577005015, false)
                        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesFourthWide(
                                        638669714, 1210141584, 65264346, byteArrayOf(33), -25569810, false)) <= 3) 2 else 3)
                        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThirdWide(656293575, 1108341966,
                                        byteArrayOf(36), -2023443028, false)) > 1) 1 else 0] = task
                        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesFourth(-651847659, 1453902465,
                                        1335139517, byteArrayOf(46), false)) <= 0) 0 else 1] = checkName
                        ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_PARAMETER_NOT_NULL, checkArgs)
                        requestValidScreenNumber(screenNumber)
                    }
                })
    }

    /**
     * Inflates one of two layouts, finds the pager and navigation bar, and creates the adapter.
     * pagerAdapter stays null until this runs, so this must run before bindData.
     */
    override fun setupViews() {
        // Layout, view and string choices depend on encoded values
        setContentView(if (Integer.parseInt(StringDecoder.decodeBytesSecondWidest(175843191, byteArrayOf(),
                        1166927052, 1632484134, 2096957823, false)) > 2131492993) R.layout.dialog_shop_detail
                else R.layout.dialog_set_lock_screen)
        // The pager's view id is also picked by comparing a decoded integer with a constant.
        viewPager = findViewById<View>(if (Integer.parseInt(StringDecoder.decodeBytesFourth(-1807419031, 1645849484,
                        1266313166, byteArrayOf(), false)) > 2131296286) R.id.APP_UNLOCK_VW_UNLOCK
                else R.id.APP_LOCK_VP_VIEW_PAGER) as FlickControlViewPager?
        if (viewPager == null) {
            val propertyName = StringDecoder.decodeBytesSecondWidest(-173406205, byteArrayOf(), -64502957,
                    -1613326809, -1177888041, false)
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297,
                            byteArrayOf(), -942041883, false)) > 0) 1 else 0)
            args[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                            false)) > 1) 1 else 0] = propertyName
            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
        }
        // Whether swiping between pages is allowed comes from a decoded integer.
        viewPager!!.setPagingEnabled(Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139,
                byteArrayOf(), false)) > 1)
        pagerAdapter = LockPagerAdapter(context!!, this)
        val view = findViewById<View>(if (Integer.parseInt(StringDecoder.decodeBytesFirstWide(byteArrayOf(),
                        90963910, 1404468418, -1552636991, false)) > 2131297305) R.id.navigation_view
                else R.id.navigation_menu_subheader_label)
        val castName = StringDecoder.decodeBytesFourth(-484382604, -1237877034, 982714612, byteArrayOf(), false)
        val castArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondWide(-2059060044,
                        byteArrayOf(124), -2122083123, -520128297, false)) <= 3) 2 else 3)
        castArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                        false)) > 1) 1 else 0] = view
        castArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297, byteArrayOf(), -942041883,
                        false)) > 0) 1 else 0] = castName
        ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_NOT_NULL, castArgs)
        // The found view must be a NavigationView; the dispatcher check runs before this cast.
        val navigationView = view as NavigationView
        // The title resource is picked by a decoded integer and loaded as a string through the
        // dispatcher's GET_STRING call on the context.
        val titleRes = if (Integer.parseInt(StringDecoder.decodeBytesFirst(byteArrayOf(), 140300514, -2141574595,
                        false)) > 2131821019) R.string.lock_pw_wrong_remain_sub_title else R.string.lock_number_setting
        navigationView.setTitleText(ReflectiveCallDispatcher.call(context, ReflectiveCallDispatcher.GET_STRING,
                arrayOf<Any?>(titleRes)) as String)
        navigationView.setNavigationLine(true)
        // INVISIBLE hides the menu button but keeps its layout space, so the title does not shift.
        navigationView.setMenuButtonVisibility(View.INVISIBLE)
        navigationView.setBackButtonVisibility(View.VISIBLE)
    }

    /**
     * Attaches the adapter made in setupViews. Both fields are checked through the dispatcher and
     * then dereferenced with !!.
     */
    override fun bindData() {
        if (viewPager == null) {
            val propertyName = StringDecoder.decodeBytesSecondWidest(-173406205, byteArrayOf(), -64502957,
                    -1613326809, -1177888041, false)
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297,
                            byteArrayOf(), -942041883, false)) > 0) 1 else 0)
            args[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                            false)) > 1) 1 else 0] = propertyName
            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
        }
        if (pagerAdapter == null) {
            val propertyName = StringDecoder.decodeBytesFifth(-844367767, 851901999, -309918674, -459731549,
                    byteArrayOf(), false)
            val args = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297,
                            byteArrayOf(), -942041883, false)) > 0) 1 else 0)
            args[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                            false)) <= 1) 0 else 1] = propertyName
            ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.UNINITIALIZED_PROPERTY, args)
        }
        // Assigning an adapter makes the pager rebuild its pages. handleAction uses the same step
        // after a failed match.
        viewPager!!.adapter = pagerAdapter
    }

    /**
     * Entry point for messages. 3000 carries an action in data1 and a PIN in data2 for
     * handleAction, 3001 reports 2002 and closes, and other codes are ignored.
     */
    override fun onMessage(msg: Int, data1: Int, data2: String?) {
        val checkName = StringDecoder.decodeBytesSecond(1114053835, byteArrayOf(), -1330436235, false)
        val checkArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeBytesSecondWide(-2059060044,
                        byteArrayOf(124), -2122083123, -520128297, false)) > 1) 2 else 1)
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesThird(694535627, -594759139, byteArrayOf(),
                        false)) > 1) 1 else 0] = data2
        checkArgs[if (Integer.parseInt(StringDecoder.decodeBytesSecond(2057467297, byteArrayOf(), -942041883,
                        false)) > 0) 1 else 0] = checkName
        // data2 goes through the dispatcher's parameter check before either message is handled.
        ReflectiveCallDispatcher.call(null, ReflectiveCallDispatcher.CHECK_PARAMETER_NOT_NULL, checkArgs)

        when (msg) {
            3000 -> {
                handleAction(data1, data2)
            }
            3001 -> {
                if (callback != null) {
                    callback!!.onDialogResult(this, 2002)
                }
                // dismiss runs after the callback, so the listener runs while the dialog is still
                // showing.
                dismiss()
            }
        }
    }
}
