package unnamed

/**
 * PUSH KEY 발급 요청 리스너
 */
class RegisterPushKeyCallback(private val pushRegistrar: PushRegistrar) : TransferListener {
    override fun onStart2(task: TaskBase) {
        PushRegistrar.onRequestPushKey(pushRegistrar)
    }

    override fun onProgress(task: TaskBase?, progress: Long, bytesPerSec: Long) {
    }

    override fun onCheck(task: TaskBase?): Boolean {
        // The result comes from an encoded numeric check
        return StringDecoder.decode(byteArrayOf(-104), 401706077, 1338294765, -466043247, 1394242162, false).toInt() > 0
    }

    override fun onFinish2(task: TaskBase) {
        PushRegistrar.onRequestPushKeyFinish(pushRegistrar)
    }
}
