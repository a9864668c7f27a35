package unnamed

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bralazo.mobilepop.R

/**
 * 혜택 안내 팝업 (카드 이용내역의 이번 달 혜택): 아이콘과 제목, 안내 문구, 확인 버튼
 */
class BenefitDialog(context: Context, title: String?, message: String?, iconRes: Int, okListener: View.OnClickListener?)
    : BaseTranslucentDialog(context, null) {

    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var okButton: Button

    init {
        titleView.text = title
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0)
        messageView.text = message
        okButton.setOnClickListener(okListener)
    }

    override fun setupViews() {
        setContentView(R.layout.dialog_one_button)
        titleView = findViewById(R.id.tv_one_button_title)
        messageView = findViewById(R.id.tv_one_button_message)
        okButton = findViewById(R.id.bt_one_button_ok)
    }

    override fun bindData() {
    }
}
