/*
 * Shows a one-button message dialog whose title, message and button label are gathered by the
 * nested Builder and copied into private fields before the dialog is shown. onCreate inflates the
 * layout, looks up the three views and fills each from its field. A null field falls back to a
 * string resource or a decoded string. Tapping the button dismisses the dialog and then reports
 * result code 1001 to the listener, if there is one.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bralazo.mobilepop.R

class MessageDialog
    /**
     * Private, so instances come only from Builder.create, which sets the fields below before show
     * runs onCreate.
     */
    private constructor(context: Context, listener: DialogResultListener?) : BaseTranslucentDialog(context, listener) {

    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var okButton: Button

    // Read only once, in onCreate, so changing them after the dialog is created does not update
    // the views.
    private var title: String? = null
    private var message: CharSequence? = null
    private var buttonText: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 레이아웃 구성
        val layoutRes = run {
            // Picks one of two layouts by comparing a decoded value with a fixed constant; each
            // view id below is chosen the same way.
            if (StringDecoder.decodeSplitKey(1287570753, byteArrayOf(), 1543044209, false).toInt() <= 2131492982) R.layout.dialog_one_button else R.layout.dialog_online_payment
        }
        setContentView(layoutRes)

        titleView = run {
            val id = run {
                if (StringDecoder.decodeWithFourKeys(-1725562760, byteArrayOf(), -972808036, 211727185, 1716436703, false).toInt() <= 2131297845) R.id.tv_one_button_title else R.id.tv_online_payment_charge_type
            }
            findViewById(id)
        }

        messageView = run {
            val id = run {
                if (StringDecoder.decodeWithFourKeys(1268010409, byteArrayOf(), 59532620, 1009079878, 376216679, false).toInt() > 2131297842) R.id.tv_one_button_message else R.id.tv_offline_payment_use_gs_point
            }
            findViewById(id)
        }

        okButton = run {
            val id = run {
                if (StringDecoder.decodeWithLeadingKeys(1676265293, 1017021971, byteArrayOf(), false).toInt() > 2131296661) R.id.bt_one_button_ok else R.id.bt_offline_payment_mobile_input
            }
            findViewById(id)
        }

        // 초기값 설정
        titleView.text = title ?: context.getString(
            run {
                // A null title falls back to one of two string resources, picked by another
                // decoded comparison.
                if (StringDecoder.decodeBytesFirst(byteArrayOf(), 1897326654, 1404904447, 1276411711, 280904629, false).toInt() > 2131820572) R.string.alert else R.string.action_settings
            }
        )
        // A null message falls back to a decoded string rather than a resource.
        messageView.text = message ?: StringDecoder.decodeBytesWithThreeKeys(ByteArray(0), 163099558, 2142573547, -1026031791, false)
        okButton.text = buttonText ?: context.getString(R.string.common_ok)

        okButton.setOnClickListener { onOkClicked(it) }
    }



    override fun setupViews() {
    }

    override fun bindData() {
    }

    private fun onOkClicked(v: View) {

        // Dismisses before notifying, so the listener always receives a dialog that is already
        // dismissed.
        this.dismiss()

        // 1001 is the only result code this dialog reports; with a null listener no callback is
        // made.
        listener?.onDialogResult(this, 1001)
    }


    // Holds settings until create copies them into a new MessageDialog; each setter returns this
    // for chaining.
    class Builder(private val context: Context) {

        private var title: String? = null
        private var message: CharSequence? = null
        private var buttonText: String? = null
        private var listener: DialogResultListener? = null
        private var cancelable = true


        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setTitleRes(resId : Int): Builder {
            // Non-positive ids are ignored and earlier values stay in place, e.g.
            // setTitle("A").setTitleRes(0) keeps "A".
            if(resId > 0) {
                this.title = context.getString(resId)
            }
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * Stored as a CharSequence, so the Spanned styling reaches messageView unchanged.
         */
        fun setSpannedMessage(message: Spanned): Builder {
            this.message = message
            return this
        }

        fun setMessageRes(resId : Int): Builder {
            if(resId > 0) {
                this.message = context.getString(resId)
            }
            return this
        }

        fun setButtonText(buttonText: String?): Builder {
            this.buttonText = buttonText
            return this
        }

        fun setButtonTextRes(resId : Int): Builder {
            if(resId > 0) {
                this.buttonText = context.getString(resId)
            }
            return this
        }

        fun setListener(listener: DialogResultListener?): Builder {
            this.listener = listener
            return this
        }


        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun create() : MessageDialog  {
            return MessageDialog(context, listener).also {
                it.title = title
                it.message = message
                it.buttonText = buttonText
                it.setCancelable(cancelable)
            }
        }


        /**
         * Builds a new dialog on every call, so calling show twice opens two separate dialogs.
         */
        fun show(): MessageDialog {
            return create().also {
                it.show()
            }
        }
    }

}
