package com.bralazo.mobilepop.component.more.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** The charge screen (13016), opened from the my-card tab's charge menu: the stand-in's charge page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class ExternalChargeFragmentTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theChargeMenuShowsTheMembersChargePageWhichLeadsBackToTheMyCardTab() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        host.member().cardBalance = 4500;
        host.current.findViewById(R.id.tv_mycard_menu_charge).performClick();
        host.runFor(1000);

        ExternalChargeFragment charge = (ExternalChargeFragment) host.fragments().get(0);
        PageWebView page = Shadow.extract(charge.webView);
        assertTrue(page.page, page.page.contains("POP 잔액 4,500원"));

        page.click("close");
        host.runFor(500);
        assertTrue(host.fragments().toString(), host.fragments().get(0) instanceof MyCardMainFragment);
    }

    @Test
    public void theChargePagesImageInputOffersFilesAndTheCameraAndHandsThePageTheOneTaken() throws Exception {
        host = new AppHost();
        host.startAsMember("kim");
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        host.current.findViewById(R.id.tv_mycard_menu_charge).performClick();
        host.runFor(1000);
        ExternalChargeFragment charge = (ExternalChargeFragment) host.fragments().get(0);

        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");
        assertArrayEquals(new Uri[]{picked}, host.pickImage(charge.webView, new Intent().setData(picked)));
        Uri[] photo = host.pickImage(charge.webView, null);
        assertEquals("the camera's photo file", "file", photo[0].getScheme());
    }
}
