/*
 * Listener for registerDevice's library call. Success and error both call startSilentSetup on the
 * owner, so the silent setup follows device registration whatever its outcome.
 */
package unnamed;

import com.belnovex.android.NetworkUtility;

import org.json.JSONObject;

public class RegisterFallbackListener implements NetworkUtility.ObjectListener {
    private final PushHelper owner;

    public RegisterFallbackListener(PushHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String s, String s1, JSONObject jsonObject) {
        this.owner.startSilentSetup();
    }

    @Override
    public void onError(String s, String s1) {
        this.owner.startSilentSetup();
    }
}
