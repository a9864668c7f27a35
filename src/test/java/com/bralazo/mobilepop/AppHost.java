package com.bralazo.mobilepop;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telsarix.v3mobileplus.interfaces.AppInterfaceService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import campaignserver.CampaignServer;
import popserver.PopServer;
import popserver.PopState;
import unnamed.UserSettings;

/**
 * What the device and the installer give the app under Robolectric, for the tests and the start command: the POP
 * server stand-in on the address of pop.server.url, the campaign SDK's server stand-in on belnovex.server.url (if
 * set), the app's signing certificate, the antivirus app (its stand-in
 * service), the runtime permissions the intro asks for, an Android id; and the system's part in starting
 * activities: an activity that the app starts is created and resumed and the one under it paused, and when it
 * finishes the one under it gets its result (if it asked for one) and resumes, as Android would; a service that
 * the app starts is created and started.
 */
public final class AppHost {
    public static final String V3_PACKAGE = "com.telsarix.v3mobileplus";

    public final Application app;
    public final PopServer server;
    public final CampaignServer campaigns;
    public Activity current;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new LinkedHashMap<>();
    /** The activity that started each activity for a result (startActivityForResult), which gets it back. */
    private final Map<Activity, Activity> resultTo = new LinkedHashMap<>();

    public AppHost(String... serverOptions) throws Exception {
        newProcess();
        app = org.robolectric.RuntimeEnvironment.getApplication();
        server = PopServer.start(java.net.URI.create(System.getProperty("pop.server.url", "http://127.0.0.1:18080/")).getPort(), serverOptions);
        String campaignUrl = System.getProperty("belnovex.server.url", "");
        campaigns = campaignUrl.isEmpty() ? null : CampaignServer.start(java.net.URI.create(campaignUrl).getPort());
        installSigningCertificate();
        installAntivirusApp();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.POST_NOTIFICATIONS, android.Manifest.permission.CAMERA);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b6c1d9e8a7b30");
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    /** The app's singletons start empty, as in a new process (Robolectric keeps classes loaded between tests). */
    private static void newProcess() throws Exception {
        for (String name : new String[]{"unnamed.UserSettings", "unnamed.CommandQueueManager", "unnamed.FragmentNavigator",
                "unnamed.DeepLinkManager", "unnamed.MobilePlusManager", "unnamed.CallbackRegistry", "unnamed.ClickThrottle",
                "unnamed.AppPreferences2"}) {
            Class<?> type = Class.forName(name);
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /** Starts the launcher activity from the launcher's intent and follows the activities it opens. */
    public Activity launch(long millis) throws InterruptedException {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        current = start(intent);
        return runFor(millis);
    }

    /**
     * A fresh install's start from the launcher, the first-run sound notice and tutorial answered: the guest's main
     * screen.
     */
    public Activity startAsGuest() throws InterruptedException {
        launch(1500);
        confirm();
        runFor(4000);
        return passTutorial();
    }

    /**
     * The first-run tutorial over the main screen, answered as a user would if it shows: its push-agreement pop-up
     * declined, then its start button. Returns the screen below it.
     */
    public Activity passTutorial() throws InterruptedException {
        if (current instanceof com.bralazo.mobilepop.component.mycard.activity.TutorialActivity) {
            if (dialog() != null) {
                dialog().findViewById(R.id.tv_two_button_cancel).performClick();
            }
            current.findViewById(R.id.tv_tutorial_start).performClick();
            runFor(1000);
        }
        return current;
    }

    /**
     * The app as a member opens it: a fresh install's start, the log-in page's hand-over of the member's auto-login
     * token (as its bridge does, through UserSettings.setPassword) for a member the stand-in makes of this device,
     * then the next start, which logs in by that token. Returns the main screen; the member is the stand-in's user.
     */
    public Activity startAsMember(String name) throws Exception {
        startAsGuest();
        PopState.Device device = server.state.devices.values().iterator().next();
        JSONObject member = new JSONObject(admin("members", "deviceUniqueId=" + device.uniqueId + "&name=" + name));
        UserSettings.getInstance(app).setPassword(member.getString("rememberMeToken"));
        return startAsGuest();
    }

    /** The stand-in's user of the member that {@link #startAsMember} made. */
    public PopState.User member() {
        return server.state.users.get(server.state.devices.values().iterator().next().userId);
    }

    /** Lets the main looper and the app's worker threads run, creating each activity the app starts. */
    public Activity runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(app.getPackageName())) {
                Activity caller = current;
                ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
                current = start(next);
                if (forResult != null && forResult.intent == next && forResult.requestCode >= 0) {
                    resultTo.put(current, caller);
                }
                continue;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null && service.getComponent() != null
                    && service.getComponent().getPackageName().equals(app.getPackageName())) {
                Robolectric.buildService(serviceClass(service), service).create().startCommand(0, 1);
                continue;
            }
            if (current != null && current.isFinishing() && back()) {
                continue;
            }
            Thread.sleep(20);
        }
        return current;
    }

    /**
     * The user leaves the app (the home button) and comes back after millis of the device's clock: the current
     * activity is paused and stopped, then restarted and resumed, as Android does.
     */
    public Activity leaveAndReturn(long millis) throws InterruptedException {
        ActivityController<? extends Activity> controller = controllers.get(current);
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        controller.restart().resume();
        return runFor(1000);
    }

    /** The device turns: the current activity is made again from its saved state, as Android does. */
    public Activity turn() throws InterruptedException {
        ActivityController<? extends Activity> controller = controllers.remove(current);
        current = controller.recreate().get();
        controllers.put(current, controller);
        return runFor(500);
    }

    private Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (controllers.containsKey(current) && !current.isFinishing()) {
                controllers.get(current).pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            Activity activity = controller.setup().get();
            controllers.put(activity, controller);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends android.app.Service> serviceClass(Intent intent) {
        try {
            return (Class<? extends android.app.Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The current activity has finished: it is destroyed and the one under it resumes, as Android would. */
    private boolean back() {
        Activity under = null;
        for (Activity a : controllers.keySet()) {
            if (a != current && !a.isFinishing()) {
                under = a;
            }
        }
        if (under == null || !controllers.containsKey(current)) {
            return false;
        }
        Activity finished = current;
        controllers.remove(current).destroy();
        current = under;
        if (resultTo.remove(finished) == under) {
            shadowOf(under).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        controllers.get(under).resume();
        return true;
    }

    /** An intent that Android hands to the running activity (a singleTask screen, say MainActivity): onNewIntent. */
    public Activity deliver(Intent intent, long millis) throws InterruptedException {
        controllers.get(current).newIntent(intent);
        return runFor(millis);
    }

    /**
     * The page in webView asks for an image (an input of type file, accept "image/*"); the user answers the screen
     * that the current activity opens for it with data: a picked file, or null as a camera app answers. What the page gets.
     */
    public Uri[] pickImage(WebView webView, Intent data) {
        Uri[][] got = {null};
        WebChromeClient.FileChooserParams imageInput = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> got[0] = uris, imageInput);
        shadowOf(current).receiveResult(shadowOf(current).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        return got[0];
    }

    /** Posts a form to the server stand-in's operator page (PopAdmin) and returns its JSON answer. */
    public String admin(String page, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/admin/" + page).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void stop() {
        server.stop();
        if (campaigns != null) {
            campaigns.stop();
        }
    }

    /** The visible fragments of the current activity. */
    public List<Fragment> fragments() {
        List<Fragment> visible = new ArrayList<>();
        if (current instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) current).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible.add(f);
                }
            }
        }
        return visible;
    }

    /** The dialog showing over the current screen (the last shown of those still showing), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Presses the OK button of the showing one-button dialog (the first-run sound notice, say), as a user would. */
    public boolean confirm() {
        View ok = dialog() == null ? null : dialog().findViewById(R.id.bt_one_button_ok);
        if (ok != null) {
            ok.performClick();
        }
        return ok != null;
    }

    /** Presses the secure keypad's keys for the digits, then its done key, as the user types. */
    public void typeSecure(Dialog keypad, String digits) {
        for (char d : (digits + "완").toCharArray()) {
            Button key = keypadKey(keypad.getWindow().getDecorView(), d == '완' ? "완료" : String.valueOf(d));
            assertNotNull("key " + d, key);
            key.performClick();
        }
    }

    private static Button keypadKey(View view, String label) {
        if (view instanceof Button && label.contentEquals(((Button) view).getText()) && view.getTag() instanceof Integer) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = keypadKey(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown on the current screen and its dialog, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private void installSigningCertificate() throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get("stubs/server/app-signing-cert.pem")));
        String body = pem.substring(pem.indexOf("-----BEGIN CERTIFICATE-----") + 27, pem.indexOf("-----END CERTIFICATE-----"));
        byte[] der = Base64.getMimeDecoder().decode(body);
        SigningInfo signing = new SigningInfo();
        shadowOf(signing).setSignatures(new Signature[]{new Signature(der)});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signing;
    }

    private void installAntivirusApp() {
        PackageInfo info = new PackageInfo();
        info.packageName = V3_PACKAGE;
        info.setLongVersionCode(2666);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = V3_PACKAGE;
        info.applicationInfo.enabled = true;
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signing).setSignatures(new Signature[]{new Signature(AppInterfaceService.SIGNATURE)});
        info.signingInfo = signing;
        info.signatures = new Signature[]{new Signature(AppInterfaceService.SIGNATURE)};
        shadowOf(app.getPackageManager()).installPackage(info);
        AppInterfaceService service = Robolectric.setupService(AppInterfaceService.class);
        ComponentName name = new ComponentName(V3_PACKAGE, AppInterfaceService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindService(name, service.onBind(new Intent().setComponent(name)));
    }
}
