package unnamed

import android.content.Context
import android.widget.Toast

/**
 * 파일 내려받기 결과를 사용자에게 알림
 */
class DownloadCallback(private val context: Context) {

    /**
     * @param requestCode 내려받기 요청 코드
     * @param success 저장 성공 여부
     */
    fun onDownloadFinished(requestCode: Int, success: Boolean) {
        Toast.makeText(context, if (success) "파일을 저장했습니다." else "파일을 내려받지 못했습니다.", Toast.LENGTH_SHORT).show()
    }
}
