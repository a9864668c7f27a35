package unnamed

import android.app.Activity
import android.app.Dialog
import com.bralazo.mobilepop.common.util.SecureInputType
import com.bralazo.mobilepop.component.more.view.SecureInputNewView

// 보안 번호(6자리) 입력 다이얼로그: 보안 키패드 화면(SecureInputNewView)을 전체 화면으로 띄운다
class SecureDialog(
    activity: Activity,
    autoDescVisible: Boolean,
    accountId: String,
    type: SecureInputType,
    callback: ResultCallback2
) : Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {

    init {
        setContentView(SecureInputNewView(activity, autoDescVisible, accountId, type, callback))
    }
}
