/*
 * Runs the same history screen as EltetecHistoryActivity under its own activity class; both
 * overrides only delegate to the parent.
 */
package com.eltetec.offerwall.ui.history;

import android.os.Bundle;

/**
 * 이용 내역 화면이다.
 */
public class EltetecHistoryLandScapeActivity extends EltetecHistoryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
