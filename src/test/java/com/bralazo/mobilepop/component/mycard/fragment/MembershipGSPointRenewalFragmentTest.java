package com.bralazo.mobilepop.component.mycard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.activity.MembershipBarcodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;

import popserver.PopState;

/** GS&POINT (14002): the member's points from the stand-in, the membership barcode and its enlarged screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class MembershipGSPointRenewalFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void gsPointShowsThePointsAndTheBarcodeWhichOpensLarge() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        String card = host.member().cardNo;
        PopState.GsPoint points = host.server.state.gsPoint(host.member());
        points.total = 5000;
        points.used = 1200;
        main.changeFragment(14002);
        host.runFor(1500);

        MembershipGSPointRenewalFragment gsPoint = (MembershipGSPointRenewalFragment) host.fragments().get(0);
        assertEquals("3,800", gsPoint.pointTextView.getText().toString());
        TextView barcode = gsPoint.getView().findViewById(R.id.tv_membership_point_barcode);
        assertEquals(card, barcode.getText().toString().replace("-", ""));
        PageWebView page = Shadow.extract(gsPoint.webView);
        assertTrue(page.page, page.page.contains("사용 가능 3,800P"));

        gsPoint.getView().findViewById(R.id.fl_membership_point_barcode).performClick();
        host.runFor(1000);
        assertTrue(String.valueOf(host.current), host.current instanceof MembershipBarcodeActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the screen draws the barcode after a moment
        TextView large = host.current.findViewById(R.id.textview_membership_barcode_popup_barcode_number);
        assertEquals(card, large.getText().toString().replace("-", ""));
        host.current.findViewById(R.id.button_membership_barcode_popup_close).performClick();
        assertTrue(String.valueOf(host.runFor(500)), host.current == main);
    }
}
