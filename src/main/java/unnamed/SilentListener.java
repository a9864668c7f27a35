/*
 * Listener for startSilentSetup's library call; both callbacks are empty, so whatever the silent
 * setup reports ends the chain there.
 */
package unnamed;

import com.belnovex.android.NetworkUtility;

import org.json.JSONObject;

public class SilentListener implements NetworkUtility.ObjectListener {
    private final PushHelper owner;

    public SilentListener(PushHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(String s, String s1, JSONObject jsonObject) {

    }

    @Override
    public void onError(String s, String s1) {

    }
}
