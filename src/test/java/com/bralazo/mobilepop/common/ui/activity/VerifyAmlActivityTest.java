package com.bralazo.mobilepop.common.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.component.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

/** The identity check pages (VerifyAmlActivity, VerifyTestActivity) and the results their bridges hand the app. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class VerifyAmlActivityTest {
    private AppHost host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theAmlNoticeOfTheCardLeadsToTheCheckPageWhoseResultClosesIt() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        host.admin("cards", "userId=" + host.member().id + "&amlMessage=본인 인증이 필요합니다.");
        host.leaveAndReturn(500);
        assertTrue(host.texts().toString(), host.texts().contains("본인 인증이 필요합니다."));
        host.confirm();
        VerifyAmlActivity verify = (VerifyAmlActivity) host.runFor(1000);
        PageWebView page = Shadow.extract(verify.webView);
        assertTrue(page.page, page.page.contains("kim님"));

        page.click("verify");
        host.runFor(1000);
        assertEquals(null, host.member().amlMessage);
        assertTrue(verify.isFinishing());
        assertTrue(String.valueOf(host.current), host.current == main);
    }

    @Test
    public void theMobileIdAppsAnswerGoesToThePageAndItsCancelShowsTheNotice() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        ResolveInfo mobileId = new ResolveInfo();
        mobileId.activityInfo = new ActivityInfo();
        mobileId.activityInfo.packageName = "kr.go.mobileid";
        mobileId.activityInfo.name = "kr.go.mobileid.VerifyActivity";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("mobileid://verify")).setPackage("kr.go.mobileid"), mobileId);
        host.admin("cards", "userId=" + host.member().id + "&amlMessage=본인 인증이 필요합니다.");
        main.startActivity(new Intent(main, VerifyTestActivity.class)); // as the more tab's test menu does
        VerifyTestActivity verify = (VerifyTestActivity) host.runFor(1000);
        PageWebView page = Shadow.extract(verify.webView);

        page.click("mobileId");
        ShadowActivity.IntentForResult asked = shadowOf(verify).getNextStartedActivityForResult();
        assertEquals("kr.go.mobileid", asked.intent.getPackage());
        shadowOf(verify).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra("result", true).putExtra("data", "{\"name\":\"kim\"}"));
        host.runFor(500);
        String data = Base64.encodeToString("{\"name\":\"kim\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        assertEquals("javascript:onMobileIdResult('" + data + "')", page.getLastLoadedUrl());

        page.click("mobileId");
        shadowOf(verify).receiveResult(shadowOf(verify).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        host.runFor(500);
        assertTrue(host.texts().toString(), host.texts().contains(verify.getString(R.string.verification_cancelled_by_user)));
    }

    @Test
    public void aFilePickedForThePagesImageInputIsHandedToIt() throws Exception {
        host = new AppHost();
        MainActivity main = (MainActivity) host.startAsMember("kim");
        host.admin("cards", "userId=" + host.member().id + "&amlMessage=본인 인증이 필요합니다.");
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A12");

        main.startActivity(new Intent(main, VerifyAmlActivity.class));
        VerifyAmlActivity aml = (VerifyAmlActivity) host.runFor(1000);
        assertArrayEquals(new Uri[]{picked}, host.pickImage(aml.webView, new Intent().setData(picked)));
        main.startActivity(new Intent(main, VerifyTestActivity.class));
        VerifyTestActivity test = (VerifyTestActivity) host.runFor(1000);
        assertArrayEquals(new Uri[]{picked}, host.pickImage(test.webView, new Intent().setData(picked)));
    }
}
