package com.bralazo.mobilepop.component.mycard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popserver.PopState;

/** The tutorial over the main screen of the first start: its pages, the push-agreement pop-up, and once only. */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theFirstStartShowsTheTutorialWhoseAgreementReachesTheServerAndNotAgain() throws Exception {
        host = new AppHost();
        host.launch(1500);
        host.confirm();
        TutorialActivity tutorial = (TutorialActivity) host.runFor(4000);
        assertTrue(host.texts().toString(), host.texts().contains(tutorial.getString(R.string.popup_push_agreement_title)));

        host.dialog().findViewById(R.id.tv_two_button_positive).performClick();
        host.runFor(1000);
        PopState.Device device = host.server.state.devices.values().iterator().next();
        assertTrue(device.eventPushAgreed);

        ViewPager pages = tutorial.findViewById(R.id.vp_tutorial);
        pages.setCurrentItem(2);
        LinearLayout indicator = tutorial.findViewById(R.id.ll_tutorial);
        assertEquals(R.drawable.home_banner_indicator_sel, shadowOf(((ImageView) indicator.getChildAt(2)).getDrawable()).getCreatedFromResId());
        tutorial.findViewById(R.id.tv_tutorial_start).performClick();
        assertTrue(String.valueOf(host.runFor(500)), host.current instanceof MainActivity);

        host.launch(1500);
        host.confirm();
        assertTrue(String.valueOf(host.runFor(4000)), host.current instanceof MainActivity);
    }
}
