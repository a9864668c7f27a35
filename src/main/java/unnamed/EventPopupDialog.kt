/*
 * Event popup that loads the image at imageUrl into an ImageView and reports taps to the listener
 * as result codes. The base hooks stay empty because the base constructor calls them before this
 * class's properties are assigned. All view work therefore happens in onCreate after
 * setContentView. doNotShow decides whether the description is shown, what the positive button
 * says, and which code that button reports.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.bralazo.mobilepop.R

/**
 * 이벤트 안내 팝업 다이얼로그 (EventPopupDialog)
 *
 * 전달받은 이미지 URL의 이미지를 표시하고, 버튼 선택 결과를 리스너로 전달합니다.
 */
class EventPopupDialog(
    context: Context,
    private val doNotShow: Boolean,
    private val imageUrl: String?,
    listener: DialogResultListener
) : BaseTranslucentDialog(context, listener) {
    companion object {
        /** 팝업 이미지를 클릭했을 때의 응답 코드 */
        const val RESULT_ID_5100 = 5100

        /** '다시 보지 않기' 버튼을 클릭했을 때의 응답 코드 */
        const val RESULT_ID_5101 = 5101

        /** '확인' 버튼을 클릭했을 때의 응답 코드 */
        const val RESULT_ID_5102 = 5102
    }

    override fun setupViews() {
    }

    override fun bindData() {
    }

    /**
     * super.onCreate runs first, and views are looked up only after the layout is set, since the
     * lookups depend on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(if (Integer.parseInt(StringDecoder.decodeString(1268939735, byteArrayOf(), 1312439736, false)) > 2131492977) R.layout.dialog_main_event else R.layout.dialog_loading)

        val iv = findViewById<ImageView>(
            if (Integer.parseInt(StringDecoder.decodeString(436024532, 1244668662, 302583785, byteArrayOf(), false)) <= 2131297008) R.id.iv_main_event_image else R.id.iv_membership_gs_point_card
        )
        val descView = findViewById<TextView>(
            if (Integer.parseInt(StringDecoder.decodeString(524456386, 1005423387, byteArrayOf(), false)) > 2131297787) R.id.tv_main_event_desc else R.id.tv_drawer_mycard_used
        )
        // cancelButton and positiveButton are each resolved from the same pair of ids, using
        // different parsed-value thresholds.
        val cancelButton = findViewById<Button>(
            if (Integer.parseInt(StringDecoder.decodeString(511788380, -1952514784, 322596272, 133787383, byteArrayOf(), false)) > 2131296660) R.id.bt_main_event_positive else R.id.bt_main_event_cancel
        )
        val positiveButton = findViewById<Button>(
            if (Integer.parseInt(StringDecoder.decodeString(816966584, -1929001502, byteArrayOf(), false)) > 2131296659) R.id.bt_main_event_positive else R.id.bt_main_event_cancel
        )

        // The image request is a four-step dispatch chain: a request manager from the context, a
        // load of imageUrl, a placeholder drawable, then delivery into iv.
        val withArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(-89), 1615211430, -1064072790, false)) > 0) 1 else 0)
        withArgs[if (Integer.parseInt(StringDecoder.decodeString(787453945, -1710022528, 1932038305, byteArrayOf(52), 1898705458, false)) > 1) 1 else 0] = context
        val requestManager = ReflectiveCallDispatcher.dispatch(null, ReflectiveCallDispatcher.CALL_GLIDE_WITH, withArgs)
        val loadArgs = arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeString(byteArrayOf(-89), 1615211430, -1064072790, false)) > 0) 1 else 0)
        // imageUrl may be null and is passed as the load argument unchanged.
        loadArgs[if (Integer.parseInt(StringDecoder.decodeString(787453945, -1710022528, 1932038305, byteArrayOf(52), 1898705458, false)) <= 1) 0 else 1] = imageUrl
        val requestBuilder = ReflectiveCallDispatcher.dispatch(requestManager, ReflectiveCallDispatcher.CALL_LOAD, loadArgs)
        // The placeholder drawable is one of two resources, chosen by a parsed-integer comparison.
        val placeholderRes = if (Integer.parseInt(StringDecoder.decodeString(-1758470619, byteArrayOf(), 438357319, -954479175, -1202425241, false)) > 2131231396) R.drawable.img_popup_ending else R.drawable.img_logo_payment_sp
        ReflectiveCallDispatcher.dispatch(
            ReflectiveCallDispatcher.dispatch(requestBuilder, ReflectiveCallDispatcher.CALL_PLACEHOLDER, arrayOf<Any?>(placeholderRes)),
            ReflectiveCallDispatcher.CALL_INTO,
            arrayOf<Any?>(iv)
        )

        // 8 is View.GONE and 0 is View.VISIBLE, so the description is removed from layout when
        // doNotShow is true and shown otherwise.
        ReflectiveCallDispatcher.dispatch(descView, ReflectiveCallDispatcher.CALL_SET_VISIBILITY, arrayOf<Any?>(if (doNotShow) 8 else 0))

        // The text comes from R.string.do_not_show when doNotShow is set and from
        // R.string.common_ok otherwise, matching the result code this button reports.
        ReflectiveCallDispatcher.dispatch(positiveButton, ReflectiveCallDispatcher.CALL_SET_TEXT, arrayOf<Any?>(
            if (doNotShow)
                ReflectiveCallDispatcher.dispatch(context, ReflectiveCallDispatcher.CALL_GET_STRING, arrayOf<Any?>(R.string.do_not_show))
            else
                ReflectiveCallDispatcher.dispatch(context, ReflectiveCallDispatcher.CALL_GET_STRING, arrayOf<Any?>(R.string.common_ok))
        ))

        // Every reporting handler dismisses first and reports afterward, so the listener receives
        // an already dismissed dialog. The base stores listener as nullable, hence the ?. calls.
        iv.setOnClickListener {
            dismiss()

            // 응답 콜백 보고
            listener?.onDialogResult(this@EventPopupDialog, RESULT_ID_5100)
        }
        // Cancel only dismisses and sends no result code.
        cancelButton.setOnClickListener { dismiss() }
        positiveButton.setOnClickListener {
            // With doNotShow true a tap reports 5101; with it false the tap reports 5102.
            dismiss()

            // 다시 보지 않기 여부에 따라 결과 코드 분기
            if (doNotShow) listener?.onDialogResult(this@EventPopupDialog, RESULT_ID_5101)
            else listener?.onDialogResult(this@EventPopupDialog, RESULT_ID_5102)
        }
    }
}
