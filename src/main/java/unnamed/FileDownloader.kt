package unnamed

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil
import android.os.Build

/**
 * WebView 의 파일 내려받기 (mobilepop://download?type=file&url=..&internal=..)
 * - DownloadManager 로 내려받고, 끝나면 DownloadCallback 으로 결과를 알림
 * - internal 이면 앱 전용 폴더, 아니면 공용 다운로드 폴더에 저장
 */
class FileDownloader private constructor(private val context: Context) {

    private var callback: DownloadCallback? = null

    fun setCallback(callback: DownloadCallback) {
        this.callback = callback
    }

    /**
     * @param uri 내려받기 링크 (url: 파일 주소, name: 저장할 파일 이름)
     * @param isInternal 앱 전용 폴더에 저장할지 여부
     * @param requestCode 결과와 함께 돌려줄 요청 코드
     */
    fun start(uri: Uri, isInternal: Boolean, requestCode: Int) {
        val url = uri.getQueryParameter("url")
        if (url.isNullOrEmpty() || !URLUtil.isValidUrl(url)) {
            callback?.onDownloadFinished(requestCode, false)
            return
        }
        val fileName = uri.getQueryParameter("name")?.substringAfterLast('/')
            ?.takeIf { it.isNotEmpty() && it != "." && it != ".." }
            ?: URLUtil.guessFileName(url, null, null)
        val request = DownloadManager.Request(Uri.parse(url)).apply {
            setTitle(fileName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            if (isInternal) {
                setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
            } else {
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            }
        }
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadId = manager.enqueue(request)

        // 내려받기가 끝나면 결과를 알리고 수신을 해제
        val receiver = object : BroadcastReceiver() {
            @SuppressLint("Range")
            override fun onReceive(receiverContext: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
                context.unregisterReceiver(this)
                var success = false
                manager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        success = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
                    }
                }
                callback?.onDownloadFinished(requestCode, success)
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: FileDownloader? = null

        @JvmStatic
        fun getInstance(context: Context): FileDownloader =
            instance ?: FileDownloader(context.applicationContext).also { instance = it }
    }
}
