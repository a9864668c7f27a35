package com.eltetec.offerwall.ui.contact;

import android.os.Bundle;

/**
 * The inquiry screen opened from a landscape offerwall; EltetecContactActivity picks the
 * landscape layout from the user's view settings.
 */
public class EltetecContactLandScapeActivity extends EltetecContactActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
