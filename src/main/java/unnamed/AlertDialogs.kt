/*
 * Shows one-button and two-button dialogs from a Context, taking either a message string or a
 * message resource id, and routes each dialog result code to optional caller callbacks. Every
 * public entry point ends in one of two cores: showAlert builds a MessageDialog, and
 * showDialogTwoButtons builds a TwoButtonDialog. The resource variants first get the message text
 * through ReflectiveCallDispatcher, then pass it to the matching core. Before any dialog is built,
 * each entry point dispatches calls carrying the context or the message together with decoded
 * text. Because wrappers delegate inward, these calls stack: the outer method's calls run first,
 * then those of each method it reaches. Callbacks run through LibraryCallDispatcher, not directly,
 * and the object keeps no state of its own.
 */
package unnamed

import android.content.Context

object AlertDialogs {

    // Runs the callback when the dialog reports result code 1001.
    private fun invokeOnResultCode(onClick: (() -> Unit)?, dialog: BaseTranslucentDialog, resultCode: Int) {
        // Any other result code leaves onClick unrun, and a null onClick makes even code 1001 a
        // no-op because of the safe call.
        when (resultCode) {
            1001 -> onClick?.let {
                // The callback is handed to LibraryCallDispatcher under the configInt026
                // identifier together with an all-null argument array. The array's length is 1
                // when a decoded number exceeds 1, and 0 otherwise. Whether and how the lambda
                // finally runs is decided inside that dispatcher.
                LibraryCallDispatcher.dispatchLibraryCall(
                    it,
                    LibraryCallDispatcher.configInt026,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0),
                )
            }
        }
    }

    // Result codes 1101 and 1102 select which of the two callbacks runs.
    private fun invokeSecondaryResultCode(onPositive: (() -> Unit)?, onNegative: (() -> Unit)?, dialog: BaseTranslucentDialog, resultCode: Int) {
        // A result carrying any code other than 1101 or 1102 runs neither callback.
        when (resultCode) {
            // Code 1102 pairs with onPositive. Swapping the two branches would swap which caller
            // callback runs for each code.
            1102 -> onPositive?.let {
                // Same dispatch as in invokeOnResultCode: the same identifier, and an argument
                // array of the same computed length.
                LibraryCallDispatcher.dispatchLibraryCall(
                    it,
                    LibraryCallDispatcher.configInt026,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0),
                )
            }
            // Code 1101 pairs with onNegative. Several wrappers below leave onNegative at its null
            // default, and then this code does nothing.
            1101 -> onNegative?.let {
                // Identical to the positive branch. The two callbacks reach LibraryCallDispatcher
                // under the same configInt026 identifier and differ only in the lambda passed.
                LibraryCallDispatcher.dispatchLibraryCall(
                    it,
                    LibraryCallDispatcher.configInt026,
                    arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0),
                )
            }
        }
    }

    @JvmStatic @JvmOverloads
    fun showAlert(
        context: Context,
        message: String,
        title: String? = null,
        cancelable: Boolean = Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0,
        buttonText: String? = null,
        onClick: (() -> Unit)? = null,
    ) {
        // First of two calls made before the dialog exists. callIdOpen is dispatched with a null
        // receiver and an argument array holding the context and a decoded text. The array's
        // length and both slot indices come from decoded numbers at run time, so both indices must
        // fall inside the array. If both indices resolve to the same slot, the decoded text
        // overwrites the context.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                // The index is 1 when the decoded number exceeds 1, and 0 otherwise. Every
                // argument array in this object places its first value with this same expression,
                // so they all agree on that slot.
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                // The index is 1 when a different decoded number exceeds 0. Other calls write this
                // test as <= 0 ? 0 : 1, which picks the same index for the same number: 0 gives 0,
                // and 4 gives 1.
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Second call, again callIdOpen, carrying the message and a different decoded text instead
        // of the context. Here the length is 2 when the decoded number exceeds 1, else 1. With
        // length 1, only index 0 is inside the array.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                // First value of the second array. The index rule is the same one that placed the
                // context in the previous call.
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                // Equivalent to the > 0 ? 1 : 0 form used on the context call. A decoded value of
                // 0 gives index 0, and a value of 5 gives index 1.
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )
        // Every option is passed through unchanged, including a null title or buttonText, so how
        // those nulls are handled is up to MessageDialog. The listener forwards each (dialog,
        // resultCode) pair to invokeOnResultCode, so onClick can run only on code 1001. show() is
        // called last, after all setters.
        MessageDialog.Builder(context).setMessage(message).setTitle(title).setCancelable(cancelable).setButtonText(buttonText)
            .setListener { dialog, resultCode ->
                invokeOnResultCode(onClick, dialog, resultCode)
            }.show()
    }

    fun showAlertRes(
        context: Context,
        messageRes: Int,
        title: String? = null,
        cancelable: Boolean = Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0,
        buttonText: String? = null,
        onClick: (() -> Unit)? = null,
    ) {
        // Same callIdOpen call with the context that the string entry points make. It runs before
        // the resource is resolved, so the message text is not available yet.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                // First slot for the context, placed by the shared index rule.
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Turns messageRes into text. callIdResolve is dispatched with the context as receiver and
        // messageRes in the argument array. The array has length 1 only when a decoded number is
        // greater than 0, and its single slot is index 0. The cast to String throws on any other
        // result, including null, and then no dialog is shown.
        val message: String = ReflectiveCallDispatcher.dispatchCall(
            context,
            ReflectiveCallDispatcher.callIdResolve,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0).apply { this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = messageRes },
        ) as String
        // callIdSet is dispatched with the resolved message and a third decoded text, different
        // from the one the string entry points pair with the message. It must come after the
        // resolve call, because it uses that call's result.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdSet,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                // The resolved message goes into the first slot, using the same index rule as the
                // other arrays.
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextC(-1778565753, byteArrayOf(), -2401420, -326224139, false)
            },
        )

        // Delegates to showAlert with every option, so the resolved message also passes through
        // showAlert's own two callIdOpen calls. One showAlertRes call therefore dispatches open,
        // resolve, set, open and open before the dialog appears.
        showAlert(context, message, title, cancelable, buttonText, onClick)
    }

    /**
     * Two-button core with no Java annotations. positiveText and negativeText become the button
     * labels through setConfirmText and setCancelText. Which callback runs is chosen by result
     * code in invokeSecondaryResultCode.
     */
    fun showDialogTwoButtons(
        context: Context,
        message: String,
        title: String? = null,
        cancelable: Boolean = Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
    ) {
        // The length is 3 when the decoded number exceeds 3, else 2. This is the same test written
        // the other way round from the <= 3 ? 2 : 3 form on the next call, so both give the same
        // length for a given number.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 3) 3 else 2).apply {
                // Context goes into the first slot, placed by the shared index rule.
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // The message is dispatched with the same decoded text that showAlert uses for its
        // message. Both calls finish before the Builder is created.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                // Same slot choice as showAlert's message call: 0 when the decoded number is at
                // most 0, otherwise 1.
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )
        // TwoButtonDialog takes its listener in the Builder constructor, not through a setter, so
        // the lambda is fixed before any setter runs. The lambda captures this call's onPositive
        // and onNegative and forwards each result code to invokeSecondaryResultCode.
        TwoButtonDialog.Builder(context) { dialog, resultCode ->
            invokeSecondaryResultCode(onPositive, onNegative, dialog, resultCode)
        }.setMessage(message).setTitle(title).setCancelable(cancelable).setConfirmText(positiveText).setCancelText(negativeText)
            .show()
    }

    /**
     * The two-button counterpart of showAlertRes. It resolves the message, dispatches callIdSet,
     * then delegates to showDialogTwoButtons, which makes its own two callIdOpen calls.
     */
    fun showDialogTwoButtonsRes(
        context: Context,
        messageRes: Int,
        title: String? = null,
        cancelable: Boolean = Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0,
        positiveText: String? = null,
        negativeText: String? = null,
        onPositive: (() -> Unit)? = null,
        onNegative: (() -> Unit)? = null,
    ) {
        // The first call carries only the context, because the message is not resolved yet.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Resolves messageRes against the context in the same way as showAlertRes. If the result
        // is not a String, the cast throws before any dialog code runs.
        val message: String = ReflectiveCallDispatcher.dispatchCall(
            context,
            ReflectiveCallDispatcher.callIdResolve,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0).apply { this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = messageRes },
        ) as String
        // callIdSet with the resolved message. The order of resolve and then set must be kept,
        // since this call uses the resolved value.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdSet,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextC(-1778565753, byteArrayOf(), -2401420, -326224139, false)
            },
        )

        // Forwards all eight arguments in order, so both callbacks and both labels reach the
        // two-button core unchanged.
        showDialogTwoButtons(context, message, title, cancelable, positiveText, negativeText, onPositive, onNegative)
    }

    /**
     * All parameters are non-null and no callback is accepted. onClick stays null, so code 1001
     * has no effect on this path.
     */
    fun showAlertWithText(context: Context, message: String, title: String, cancelable: Boolean, buttonText: String) {
        // First of this wrapper's two calls. They run before showAlert makes its own two calls.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // The message call uses the same decoded text as in showAlert.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Named arguments leave onClick at its null default. The whole call makes four callIdOpen
        // dispatches before the dialog: two here and two inside showAlert.
        showAlert(context, message, title = title, buttonText = buttonText, cancelable = cancelable)
    }

    /**
     * Like showAlertWithText but without a button label, so buttonText reaches MessageDialog as
     * null.
     */
    fun showAlertDefault(context: Context, message: String, title: String, cancelable: Boolean) {
        // The context call comes first, in the same order as in every string entry point.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // The message call comes second, before delegation.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // buttonText and onClick fall back to null. cancelable is the caller's value, not the
        // decoded default.
        showAlert(context, message, title = title, cancelable = cancelable)
    }

    /**
     * No cancelable parameter is taken, so the dialog gets showAlert's default, computed from a
     * decoded number.
     */
    fun showAlertWithCancelFlag(context: Context, message: String, title: String) {
        // Context call. Its array length here is 2 or 1, so the index rule decides whether both
        // values fit.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call made before delegation.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Only the title is passed explicitly. cancelable, buttonText and onClick all come from
        // showAlert's defaults.
        showAlert(context, message, title = title)
    }

    /**
     * There is no title parameter, so title reaches MessageDialog as null.
     */
    fun showAlertTitle(context: Context, message: String) {
        // Context call whose length test uses threshold 3 and yields length 2 or 3.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call whose length test uses threshold 1 and yields length 2 or 1.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Uses only the two required arguments. Every option takes its default, so no callback can
        // run.
        showAlert(context, message)
    }

    /**
     * Resource variant with a button label but no callback. It makes one callIdOpen call with the
     * context and then delegates.
     */
    fun showAlertResWithText(context: Context, messageRes: Int, title: String?, cancelable: Boolean, buttonText: String?) {
        // Only the context is sent here. The message call happens later, inside showAlertRes after
        // resolution.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )

        // Passed by position to match showAlertRes's order. onClick stays null. In total this
        // makes open, then open, resolve and set inside showAlertRes, then two opens inside
        // showAlert.
        showAlertRes(context, messageRes, title, cancelable, buttonText)
    }

    /**
     * Same as showAlertResWithText but without a button label.
     */
    fun showAlertResNoText(context: Context, messageRes: Int, title: String?, cancelable: Boolean) {
        // Context call made ahead of the resolve step.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )

        // cancelable is named explicitly. buttonText and onClick take null defaults.
        showAlertRes(context, messageRes, title, cancelable = cancelable)
    }

    /**
     * No cancelable parameter is taken, so the decoded default applies.
     */
    fun showAlertResWithFlag(context: Context, messageRes: Int, title: String?) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )

        // Passes only messageRes and title. The remaining options use showAlertRes's defaults.
        showAlertRes(context, messageRes, title)
    }

    /**
     * Minimal resource entry: the title is null and cancelable uses the decoded default.
     */
    fun showAlertResOnly(context: Context, messageRes: Int) {
        // Context call, the first of five dispatches before the dialog.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )

        // Delegates with only the required arguments.
        showAlertRes(context, messageRes)
    }

    /**
     * Accepts onPositive but no onNegative. The negative side stays null, so code 1101 does
     * nothing.
     */
    fun showDialogWithButtons(context: Context, message: String, title: String, cancelable: Boolean, positiveText: String, negativeText: String, onPositive: (() -> Unit)?) {
        // Length 3 when the decoded number exceeds 3, otherwise 2.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 3) 3 else 2).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call with the shared decoded text.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Named arguments forward both labels and onPositive. onNegative defaults to null.
        showDialogTwoButtons(context, message, title = title, cancelable = cancelable, positiveText = positiveText, negativeText = negativeText, onPositive = onPositive)
    }

    /**
     * Both labels are given but no callbacks, so neither 1101 nor 1102 runs anything.
     */
    fun showDialogButtonsWithText(context: Context, message: String, title: String, cancelable: Boolean, positiveText: String, negativeText: String) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Both callbacks default to null.
        showDialogTwoButtons(context, message, title = title, cancelable = cancelable, positiveText = positiveText, negativeText = negativeText)
    }

    /**
     * Only positiveText is taken, so setCancelText receives null.
     */
    fun showDialogButtonsFlag(context: Context, message: String, title: String, cancelable: Boolean, positiveText: String) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // negativeText and both callbacks are left at their null defaults.
        showDialogTwoButtons(context, message, title = title, cancelable = cancelable, positiveText = positiveText)
    }

    /**
     * Takes no labels and no callbacks; only the title and cancelable are set.
     */
    fun showDialogCancelable(context: Context, message: String, title: String, cancelable: Boolean) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // The labels and callbacks fall back to null.
        showDialogTwoButtons(context, message, title = title, cancelable = cancelable)
    }

    /**
     * No cancelable parameter is taken, so the decoded default is used.
     */
    fun showDialogWithFlag(context: Context, message: String, title: String) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 3) 3 else 2).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Only the title is forwarded.
        showDialogTwoButtons(context, message, title = title)
    }

    /**
     * Minimal two-button entry: every option takes showDialogTwoButtons's default.
     */
    fun showDialogMessage(context: Context, message: String) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Message call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = message
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] =
                    StringDecoder.decodeTextA(-724502499, 1433720603, byteArrayOf(), false)
            },
        )

        // Only the required arguments are passed.
        showDialogTwoButtons(context, message)
    }

    /**
     * Resource variant with nullable labels and onPositive only, so code 1101 does nothing here.
     */
    fun showDialogResWithButtons(context: Context, messageRes: Int, title: String?, cancelable: Boolean, positiveText: String?, negativeText: String?, onPositive: (() -> Unit)?) {
        // Only the context is sent. The message call happens inside showDialogTwoButtonsRes after
        // resolution.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Named arguments forward onPositive. onNegative defaults to null.
        showDialogTwoButtonsRes(context, messageRes, title, cancelable = cancelable, positiveText = positiveText, negativeText = negativeText, onPositive = onPositive)
    }

    /**
     * Resource variant with labels but no callbacks.
     */
    fun showDialogResWithText(context: Context, messageRes: Int, title: String?, cancelable: Boolean, positiveText: String?, negativeText: String?) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Passed by position in showDialogTwoButtonsRes's order. Both callbacks stay null.
        showDialogTwoButtonsRes(context, messageRes, title, cancelable, positiveText, negativeText)
    }

    /**
     * Only a positive label is taken. The negative label and callbacks default to null.
     */
    fun showDialogResWithSecond(context: Context, messageRes: Int, title: String?, cancelable: Boolean, positiveText: String?) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // The fifth positional argument maps to positiveText.
        showDialogTwoButtonsRes(context, messageRes, title, cancelable, positiveText)
    }

    /**
     * Takes no labels and no callbacks.
     */
    fun showDialogResWithCancel(context: Context, messageRes: Int, title: String?, cancelable: Boolean) {
        // Context call whose length is 2 or 1.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) > 1) 2 else 1).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // The four arguments line up positionally with showDialogTwoButtonsRes's first four
        // parameters.
        showDialogTwoButtonsRes(context, messageRes, title, cancelable)
    }

    /**
     * No cancelable parameter is taken, so showDialogTwoButtonsRes computes it from its decoded
     * default.
     */
    fun showDialogResWithFlag(context: Context, messageRes: Int, title: String?) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) <= 0) 0 else 1] =
                    StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )
        // Passes messageRes and title only.
        showDialogTwoButtonsRes(context, messageRes, title)
    }

    /**
     * Delegates to showDialogTwoButtonsRes, so it builds a two-button dialog, not a MessageDialog.
     */
    fun showAlertResOnlyDefault(context: Context, messageRes: Int) {
        // Context call.
        ReflectiveCallDispatcher.dispatchCall(
            null,
            ReflectiveCallDispatcher.callIdOpen,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeNumberD(638665445, byteArrayOf(0x6a), -394186238, false)) <= 3) 2 else 3).apply {
                this[if (Integer.parseInt(StringDecoder.decodeNumberC(1222087652, -1780598192, byteArrayOf(0x57), -1646869161, false)) > 1) 1 else 0] = context
                this[if (Integer.parseInt(StringDecoder.decodeNumberB(-810724711, -1133686972, -941435029, byteArrayOf(0xc1.toByte()), false)) > 0) 1 else 0] = StringDecoder.decodeTextB(364059285, 435598658, -1642725920, byteArrayOf(), -1392539944, false)
            },
        )

        // With every option defaulted, this makes open, then open, resolve and set in the resource
        // step, then two opens in showDialogTwoButtons, before the TwoButtonDialog is shown.
        showDialogTwoButtonsRes(context, messageRes)
    }
}
