package com.quarira.transkey.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalleria.license.RSLicenseChecker;
import com.quarira.transkey.KeypadOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The bundled keypad's pattern screen needs a licence (com.dalleria.license); the app ships none. */
@RunWith(RobolectricTestRunner.class)
public class TransKeyPatternActivityTest {

    @Test
    public void thePatternKeypadRefusesForWantOfALicence() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransKeyPatternActivity.class)
                .putExtra(KeypadOptions.EXTRA_LICENSE_KEY, "mobilepop")
                .putExtra("mTK_secureKey", new byte[16]);
        Activity pattern = Robolectric.buildActivity(TransKeyPatternActivity.class, intent).setup().get();

        assertTrue(pattern.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pattern).getResultCode());
        String error = shadowOf(pattern).getResultIntent().getStringExtra("mTK_errorMessage");
        assertTrue(error, error.endsWith(String.valueOf(RSLicenseChecker.ERR_NOT_FOUND)));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(String.valueOf(RSLicenseChecker.ERR_NOT_FOUND)));
    }
}
