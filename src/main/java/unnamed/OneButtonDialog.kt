/*
 * A one-button translucent dialog built on BaseTranslucentDialog. setupViews inflates a layout,
 * binds the title, message and button views, and makes the button dismiss the dialog and report
 * code 1001 to the listener. The setters fill those views from a String, a Spanned or a resource
 * id, and fall back to a default when given null or an id of zero or less. The views are lateinit,
 * so any setter called before setupViews throws UninitializedPropertyAccessException.
 */
package unnamed

import android.content.Context
import android.text.Spanned
import android.widget.Button
import android.widget.TextView
import com.bralazo.mobilepop.R

class OneButtonDialog(@JvmField val context: Context, listener: DialogResultListener?)
    : BaseTranslucentDialog(context, listener) {

    lateinit var titleView:TextView
    lateinit var messageView:TextView
    lateinit var okButton:Button

    /**
     * Nothing to bind, because the content is set through the setters below.
     */
    override fun bindData() {
    }

    override fun setupViews() {
        // each resource id is picked by comparing a decoded number with a fixed bound
        this.setContentView(
            if( StringDecoder.decodeBytesTwoKeys(byteArrayOf(), 1525253731, -2140319038, false).toInt()
                    <= 2131492982 ) R.layout.dialog_one_button
            else R.layout.dialog_online_payment
        )

        // The property's TextView type fixes the type that findViewById is inferred to return.
        titleView = findViewById(
            if( StringDecoder.decodeKeyBytesThreeKeys(929544472,
                    byteArrayOf(), -392473139, -821567940, -1658297522, false).toInt()
                    > 2131297843 ) R.id.tv_one_button_title
            else R.id.tv_one_button_message
        )
        messageView = findViewById(
            if( StringDecoder.decodeBytesFourKeys(byteArrayOf(), -2119335145, -1258592865,
                    1568985737, 982489674, false).toInt() <= 2131297844 ) R.id.tv_one_button_message
            else R.id.tv_one_button_title
        )

        okButton = findViewById(
            if( StringDecoder.decodeKeyBytesThreeKeys(2008019766,
                    byteArrayOf(), -79245693, -191261383, 713539185, false).toInt()
                    > 2131296661 ) R.id.bt_one_button_ok
            else R.id.bt_offline_payment_mobile_input
        )
        // The dialog is dismissed first and then the listener receives this dialog and code 1001;
        // with a null listener, a click only dismisses.
        okButton.setOnClickListener {
            dismiss()
            listener?.onDialogResult(this, 1001)
        }
    }

    fun setTitleText(text:String?) {
        // A null text shows a string resource picked by the decoded comparison instead.
        titleView.text = text?: context.getString(
            if( StringDecoder.decodeTwoKeysBytesTwoKeys(-652197238, 307150055,
                    byteArrayOf(), -1245696708, 391951014, false).toInt() > 2131820572 ) R.string.alert
            else R.string.action_settings
        )
    }

    fun setTitleText(res:Int) {
        // Android never assigns 0 as a resource id, so setTitleText(0) shows the fallback rather
        // than throwing Resources.NotFoundException.
        titleView.text = if( res > 0 )
            context.getString( res )
        else
            context.getString(
                if( StringDecoder.decodeTwoKeysBytesTwoKeys(-652197238, 307150055,
                        byteArrayOf(), -1245696708, 391951014, false).toInt() <= 2131820574 ) R.string.alert
                else R.string.amount_auth
            )
    }

    fun setMessageText(text: Spanned?) {
        // A non-null Spanned keeps its styling, and null is replaced by decoded text.
        messageView.text = text?: StringDecoder.decodeTwoKeysBytesKey(1492616395, -2042559520,
            ByteArray(0), 570162750, false)
    }

    fun setMessageText(res:Int) {
        messageView.text = if( res > 0 ) context.getString(res)
        else StringDecoder.decodeTwoKeysBytesKey(1492616395, -2042559520, ByteArray(0), 570162750, false)
    }

    fun setMessageText(text:String?) {
        messageView.text = text?: StringDecoder.decodeTwoKeysBytesKey(1492616395, -2042559520,
            ByteArray(0), 570162750, false)
    }

    // the setter names the callers use
    fun setMessage(text: String?) = setMessageText(text)

    fun setMessage(res: Int) = setMessageText(res)

    fun showMessage(text: String?) = setMessageText(text)

    fun setMessageRes(res: Int) = setMessageText(res)

    /**
     * This overrides Dialog.setTitle, and toString drops any spans in a styled title.
     */
    override fun setTitle(title: CharSequence?) = setTitleText(title?.toString())

    fun setTitleRes(res: Int) = setTitleText(res)

    /**
     * The description goes into the message view, since there is no separate description view.
     */
    fun setDescRes(res: Int) = setMessageText(res)

    /**
     * A null text falls back to a resource picked by the decoded comparison.
     */
    fun setButtonText(text: String?) {
        okButton.text = text?: context.getString(
            if( StringDecoder.decodeKeyBytesKey(2027209050,
                    byteArrayOf(), -233103276, false).toInt() > 2131820757 ) R.string.common_ok
            else R.string.common_off
        )
    }

    fun setButtonText(res:Int) {
        // Follows the same id rule as setTitleText(Int), so an id of zero or less uses the
        // fallback.
        okButton.text = if( res > 0 )
            context.getString( res )
        else
            context.getString(
                if( StringDecoder.decodeKeyBytesKey(2027209050,
                        byteArrayOf(), -233103276, false).toInt() <= 2131820759 ) R.string.common_ok
                else R.string.common_on
            )
    }
}
