/*
 * Listener attached to the push-key registration command. Only finishing has an effect, calling
 * registerPushKey again, and onCheck returns the result of comparing a decoded value with zero.
 */
package unnamed;

public class PushKeyCallback implements TransferListener {
    private final PushHelper owner;

    public PushKeyCallback(PushHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onStart2(TaskBase taskBase) {

    }

    @Override
    public boolean onCheck(TaskBase taskBase) {
        return Integer.parseInt(StringDecoder.decodeValue(301762623, 1332295068, new byte[]{10}, -1710542066, false)) > 0;
    }

    @Override
    public void onProgress(TaskBase taskBase, long l, long l1) {

    }

    @Override
    public void onFinish2(TaskBase taskBase) {
        this.owner.registerPushKey();
    }
}
