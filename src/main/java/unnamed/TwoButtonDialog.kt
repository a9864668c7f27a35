/*
 * Shows a dialog with a title, a message and cancel and confirm buttons, reporting the pressed
 * button to a DialogResultListener as code 1101 or 1102. Builder gathers texts, resolving resource
 * ids through LibraryCallDispatcher, and copies them into the dialog's private fields in build;
 * the dialog also has its own resource-id setters. onCreate sets the layout, looks up the four
 * views, wires the click handlers and then writes the stored texts, falling back to default
 * strings for any left null. Because texts are read only in onCreate, they must be set before the
 * dialog is first shown.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.bralazo.mobilepop.R

class TwoButtonDialog(context: Context, listener: DialogResultListener) : BaseTranslucentDialog(context, listener) {
    
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var confirmButton: Button
    private lateinit var cancelButton: Button
    
    private var title: String? = null
    private var message: String? = null
    private var cancelText: String? = null
    private var confirmText: String? = null
    
    /**
     * Fluent builder: every setter returns this, and resource-id overloads skip ids of 0 or below,
     * leaving the previous value in place.
     */
    class Builder(private val context: Context, private val callback: DialogResultListener) {
        private var title: String? = null
        /**
         * Kept as CharSequence so both the String and the Spanned overloads can store it; build
         * turns it into a String.
         */
        private var message: CharSequence? = null
        private var cancelText: String? = null
        private var confirmText: String? = null
        /**
         * Defaults to true, so the dialog stays cancelable unless setCancelable(false) is called.
         */
        private var cancelable: Boolean = true
        
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }
        
        fun setTitle(resId: Int): Builder {
            if (resId > 0) {
                // The argument array's size and the slot for resId both depend on decoded
                // comparisons; the array then becomes the argument list of a GET_STRING call on
                // context.
                val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(1190349736, 2071145583, byteArrayOf(), -965167269, -279921147, false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.decodeString(950826757, 946433773, -1034174056, byteArrayOf(), 2041697129, false).toInt() <= 1) 0 else 1] = resId
                this.title = LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, args) as String?
            }
            return this
        }
        
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }
        
        fun setMessage(message: Spanned?): Builder {
            this.message = message
            return this
        }
        
        fun setMessage(resId: Int): Builder {
            if (resId > 0) {
                val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(1190349736, 2071145583, byteArrayOf(), -965167269, -279921147, false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.decodeString(950826757, 946433773, -1034174056, byteArrayOf(), 2041697129, false).toInt() <= 1) 0 else 1] = resId
                this.message = LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, args) as String?
            }
            return this
        }
        
        fun setCancelText(text: String?): Builder {
            this.cancelText = text
            return this
        }
        
        fun setCancelText(resId: Int): Builder {
            if (resId > 0) {
                val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(1190349736, 2071145583, byteArrayOf(), -965167269, -279921147, false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.decodeString(950826757, 946433773, -1034174056, byteArrayOf(), 2041697129, false).toInt() <= 1) 0 else 1] = resId
                this.cancelText = LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, args) as String?
            }
            return this
        }
        
        fun setConfirmText(text: String?): Builder {
            this.confirmText = text
            return this
        }
        
        fun setConfirmText(resId: Int): Builder {
            if (resId > 0) {
                val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(1190349736, 2071145583, byteArrayOf(), -965167269, -279921147, false).toInt() > 0) 1 else 0)
                args[if (StringDecoder.decodeString(950826757, 946433773, -1034174056, byteArrayOf(), 2041697129, false).toInt() <= 1) 0 else 1] = resId
                this.confirmText = LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, args) as String?
            }
            return this
        }
        
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }
        
        /**
         * Fields are assigned on a fresh dialog before it is shown, so initData in onCreate sees
         * them.
         */
        fun build(): TwoButtonDialog {
            return TwoButtonDialog(context, callback).apply {
                title = this@Builder.title
                val sequence = this@Builder.message
                message = if (sequence != null) {
                    val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(1190349736, 2071145583, byteArrayOf(), -965167269, -279921147, false).toInt() > 0) 1 else 0)
                    args[if (StringDecoder.decodeString(950826757, 946433773, -1034174056, byteArrayOf(), 2041697129, false).toInt() <= 1) 0 else 1] = sequence
                    // A non-null message goes through the STRING_VALUE_OF dispatch and is stored
                    // as String?, so a Spanned message reaches the dialog as a String; a null
                    // message stays null and later falls back in initData.
                    LibraryCallDispatcher.dispatchLibraryCall(null, LibraryCallDispatcher.STRING_VALUE_OF, args) as String?
                } else {
                    null
                }
                cancelText = this@Builder.cancelText
                confirmText = this@Builder.confirmText
                // Inside apply this calls the new dialog's own setCancelable, not the builder's.
                setCancelable(this@Builder.cancelable)
            }
        }
        
        /**
         * Shorthand for build() followed by show(); the dialog is returned so the caller can
         * dismiss it later.
         */
        fun show(): TwoButtonDialog {
            val dialog = build()
            dialog.show()
            return dialog
        }
    }

    // the setter names the callers use
    fun setMessage(text: String?) {
        message = text
    }

    /**
     * Ids of 0 or below are ignored; a valid id is resolved with context.getString directly rather
     * than through the dispatcher.
     */
    fun setMessage(resId: Int) {
        if (resId > 0) message = context.getString(resId)
    }

    /**
     * setMessageRes and setContentsRes both forward to setMessage(Int), so they behave
     * identically.
     */
    fun setMessageRes(resId: Int) = setMessage(resId)

    fun setContentsRes(resId: Int) = setMessage(resId)

    fun setTitleRes(resId: Int) {
        if (resId > 0) title = context.getString(resId)
    }

    fun setTitleResource(resId: Int) = setTitleRes(resId)

    /**
     * setPositiveRes fills confirmText and setNegativeRes fills cancelText; setPositiveText(Int)
     * is only another name for setPositiveRes.
     */
    fun setPositiveRes(resId: Int) {
        if (resId > 0) confirmText = context.getString(resId)
    }

    fun setPositiveText(resId: Int) = setPositiveRes(resId)

    fun setNegativeRes(resId: Int) {
        if (resId > 0) cancelText = context.getString(resId)
    }

    /**
     * Both hooks from BaseTranslucentDialog are left empty; view lookup and text binding happen in
     * onCreate instead.
     */
    override fun setupViews() {}

    override fun bindData() {}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Layout and view ids are picked by comparing decoded values
        val layoutRes = if (StringDecoder.decodeString(byteArrayOf(), 54539253, -920887455, false).toInt() > 2131492996) {
            R.layout.dialog_unlock
        } else {
            R.layout.dialog_two_button
        }
        setContentView(layoutRes)

        val titleRes = if (StringDecoder.decodeString(-548671419, 1775747324, 142954081, byteArrayOf(), 1231832505, false).toInt() > 2131297907) {
            R.id.tv_two_button_title
        } else {
            R.id.tv_two_button_positive
        }
        // Each of the four ids chosen by decoded comparisons must exist in the set layout and fit
        // its field's type, TextView or Button.
        titleView = findViewById(titleRes)
        
        val messageRes = if (StringDecoder.decodeString(1314334915, 1536385650, byteArrayOf(), 49548397, 1802975863, false).toInt() > 2131297905) {
            R.id.tv_two_button_message
        } else {
            R.id.tv_two_button_cancel
        }
        messageView = findViewById(messageRes)
        
        val cancelRes = if (StringDecoder.decodeString(1450968915, 1744173399, byteArrayOf(), false).toInt() > 2131297906) {
            R.id.tv_two_button_message
        } else {
            R.id.tv_two_button_cancel
        }
        cancelButton = findViewById(cancelRes)
        
        val confirmRes = if (StringDecoder.decodeString(byteArrayOf(), 1383575151, -1915701933, false).toInt() <= 2131297906) {
            R.id.tv_two_button_message
        } else {
            R.id.tv_two_button_positive
        }
        confirmButton = findViewById(confirmRes)
        
        // initView needs the four lateinit fields assigned above and initData then fills them, so
        // this order must stay.
        initView()
        initData()
    }
    
    private fun initView() {
        cancelButton.setOnClickListener { onCancelClicked(it) }
        confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * The dialog is dismissed before the listener is told, so the listener receives an already
     * dismissed dialog together with 1102; the cancel path below does the same with 1101.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onDialogResult(this, 1102)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener?.onDialogResult(this, 1101)
    }
    
    private fun initData() {
        // A null title falls back to one of two string resources, picked by comparing a decoded
        // value, and looked up with an argument array built as in the Builder.
        LibraryCallDispatcher.dispatchLibraryCall(titleView, LibraryCallDispatcher.SET_TEXT, arrayOf<Any?>(title ?: run {
            val resId = if (StringDecoder.decodeString(byteArrayOf(), 88744966, 1529968483, 755054996, -575243343, false).toInt() > 2131820574) R.string.amount_auth else R.string.alert
            val args = arrayOfNulls<Any>(if (StringDecoder.decodeString(byteArrayOf(41), 1477182254, -203911008, 258780997, false).toInt() > 0) 1 else 0)
            args[if (StringDecoder.decodeString(667464654, -1387575763, 886961109, 427472342, byteArrayOf(), false).toInt() <= 1) 0 else 1] = resId
            LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, args) as String
        }))

        // A null message falls back to a decoded string rather than a resource.
        LibraryCallDispatcher.dispatchLibraryCall(messageView, LibraryCallDispatcher.SET_TEXT, arrayOf<Any?>(message ?: StringDecoder.decodeString(1845974201, ByteArray(0), -145190429, false)))
        
        // Null button texts fall back to common_cancel and common_ok, looked up with a one-element
        // array holding the id directly.
        LibraryCallDispatcher.dispatchLibraryCall(cancelButton, LibraryCallDispatcher.SET_BUTTON_TEXT, arrayOf<Any?>(cancelText ?: LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, arrayOf<Any?>(R.string.common_cancel)) as String))
        
        LibraryCallDispatcher.dispatchLibraryCall(confirmButton, LibraryCallDispatcher.SET_BUTTON_TEXT, arrayOf<Any?>(confirmText ?: LibraryCallDispatcher.dispatchLibraryCall(context, LibraryCallDispatcher.GET_STRING, arrayOf<Any?>(R.string.common_ok)) as String))
    }
}
