package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralazo.mobilepop.AppHost;
import com.bralazo.mobilepop.PageWebView;
import com.bralazo.mobilepop.R;
import com.bralazo.mobilepop.common.data.DeepLinkType;
import com.bralazo.mobilepop.component.main.activity.MainActivity;
import com.bralazo.mobilepop.component.mycard.activity.UsePlaceActivity;
import com.bralazo.mobilepop.component.mycard.fragment.MyCardMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

/** In-app links (INAPP), as a banner, a push or a web page hands them to DeepLinkManager from the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class DeepLinkManagerTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aLinkOpensTheScreenOfItsPath() throws Exception {
        Activity main = host.startAsMember("kim");
        DeepLinkManager.openDeepLink(main, "INAPP", DeepLinkType.USE_OFFLINE.getLinkUrl(), null, null);

        assertTrue(String.valueOf(host.current), host.runFor(2000) instanceof UsePlaceActivity);
        PageWebView page = Shadow.extract(host.current.findViewById(R.id.webview));
        assertTrue(page.page, page.page.contains("GS25"));
    }

    @Test
    public void aLinkToAnUnknownPathOpensMyCard() throws Exception {
        MainActivity main = (MainActivity) host.startAsGuest();
        main.changeFragment(12000);
        host.runFor(1000);
        DeepLinkManager.openDeepLink(main, "INAPP", "/no/such/page", null, null);

        host.runFor(2000);
        assertTrue(host.fragments().toString(), host.fragments().get(0) instanceof MyCardMainFragment);
    }
}
