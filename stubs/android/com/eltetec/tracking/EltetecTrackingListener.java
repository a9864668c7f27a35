// Stand-in for the listener of the Eltetec install-attribution SDK (com.eltetec.tracking), which the registry does not serve.
package com.eltetec.tracking;

public interface EltetecTrackingListener {
    void onSuccess();

    void onError(String message);
}
