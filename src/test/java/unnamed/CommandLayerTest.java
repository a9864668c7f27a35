package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdCheckAppStart;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetDeviceStatus;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdGetPreAuthToken;
import com.bralazo.mobilepop.common.manager.datamanager.command.request.CmdRegistNewDevice;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResCheckAppStart;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResGetPreAuthToken;
import com.bralazo.mobilepop.common.manager.datamanager.command.response.ResRegistNewDevice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import popserver.PopState;

/** The command layer against the POP server stand-in: each result reaches the listener as the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class CommandLayerTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** Runs the command through the queue and returns the callbacks it got on the main thread. */
    private List<String> run(TaskBase command) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        command.attachListener(new TransferListener() {
            public void onStart2(TaskBase task) { calls.add("success"); }
            public boolean onCheck(TaskBase task) { calls.add("error " + task.getErrorDetail() + " " + task.getErrorMessage()); return true; }
            public void onProgress(TaskBase task, long progressed, long image) { }
            public void onFinish2(TaskBase task) { calls.add("retry"); }
        });
        for (int i = 0; i < 500 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return calls;
    }

    @Test
    public void successReachesOnStart2WithTheParsedResponse() throws Exception {
        CmdCheckAppStart command = new CmdCheckAppStart(host.app);
        assertEquals(List.of("success"), run(command));
        assertTrue(command.getResult() instanceof ResCheckAppStart);
    }

    @Test
    public void encryptedParametersArriveDecrypted() throws Exception {
        CmdRegistNewDevice command = new CmdRegistNewDevice(host.app);
        assertEquals(List.of("success"), run(command));
        PopState.Device device = host.server.state.devices.get(CommonUtils.getDeviceUniqueId(host.app));
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), device.osVersion);
        assertFalse(((ResRegistNewDevice) command.getResult()).getAccessToken().isEmpty());
    }

    @Test
    public void serverErrorReachesOnCheckWithItsCodeAndMessage() throws Exception {
        UserSettings.getInstance(host.app).setAccount("not-a-token");
        List<String> calls = run(new CmdGetPreAuthToken(host.app));
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("error 2101 "));
    }

    @Test
    public void unauthorizedRefreshesTheTokenAndRetriesOnce() throws Exception {
        CmdRegistNewDevice register = new CmdRegistNewDevice(host.app);
        run(register);
        UserSettings settings = UserSettings.getInstance(host.app);
        settings.setAccount(((ResRegistNewDevice) register.getResult()).getAccessToken());
        CmdGetPreAuthToken preAuth = new CmdGetPreAuthToken(host.app);
        assertEquals(List.of("success"), run(preAuth));
        settings.setAccount(((ResGetPreAuthToken) preAuth.getResult()).getAccessToken());
        String member = host.admin("members", "deviceUniqueId=" + CommonUtils.getDeviceUniqueId(host.app) + "&name=kim");
        settings.setPassword(member.replaceAll(".*\"rememberMeToken\":\"([0-9a-f]+)\".*", "$1"));
        String expired = settings.getAccount();
        host.admin("tokens/expire", "");

        assertEquals(List.of("retry"), run(new CmdGetDeviceStatus(host.app)));
        assertNotEquals(expired, settings.getAccount());
        assertEquals(List.of("success"), run(new CmdGetDeviceStatus(host.app)));
    }
}
