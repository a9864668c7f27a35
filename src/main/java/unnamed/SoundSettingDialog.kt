package unnamed

import android.content.Context
import android.widget.Button
import android.widget.TextView
import com.bralazo.mobilepop.R

/**
 * 알림 소리 설정 안내 팝업 (앱 최초 실행 시)
 *
 * 확인을 누르면 알림 소리 설정을 저장하고, 앱 사용에 필요한 권한 확인을 요청한다.
 */
class SoundSettingDialog(@JvmField val context: Context, private val permissionListener: OnCheckPermissionListener?)
    : BaseTranslucentDialog(context, null) {

    /**
     * 팝업을 닫은 뒤 권한 확인을 요청받는 리스너
     */
    interface OnCheckPermissionListener {
        fun onCheckPermission()
    }

    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var okButton: Button

    override fun setupViews() {
        setContentView(R.layout.dialog_one_button)
        setCancelable(false)

        titleView = findViewById(R.id.tv_one_button_title)
        messageView = findViewById(R.id.tv_one_button_message)
        okButton = findViewById(R.id.bt_one_button_ok)

        okButton.setOnClickListener {
            // 알림 소리 설정 저장
            UserSettings.getInstance(context).enableSound()
            dismiss()
            permissionListener?.onCheckPermission()
        }
    }

    override fun bindData() {
        titleView.setText(R.string.alert)
        messageView.setText(R.string.popup_sound_setting_contents)
        okButton.setText(R.string.common_ok)
    }
}
