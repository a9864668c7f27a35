/*
 * Forwards taps on the cancel button to the cancelPattern method of the activity passed in.
 */
package com.quarira.transkey.pattern;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TransKeyPatternActivity activity;

    CancelClickListener(TransKeyPatternActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	activity.cancelPattern();
    }
}
