package com.quarira.transkey;

import android.content.Intent;

/**
 * End of an input on the secure keypad. The Intent carries the encrypted input
 * (mTK_cipherData, mTK_dataLength, mTK_secureKey, ...), never the typed text.
 */
public interface ITransKeyActionListener {
    void cancel(Intent data);

    void done(Intent data);
}
