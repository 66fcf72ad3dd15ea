package frameworkservice;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.protocols.framework.IFrameworkService;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The film framework's config service, as the channel page syncs the server clock: the time it gives goes on from the server's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrameworkConfigProviderTest {

    private IFrameworkService config;

    /** ARouter keeps the provider for the JVM: forget this test's server time. */
    @After
    public void forgetServerTime() {
        if (config != null) {
            ReflectionHelpers.setField(config, "serverTime", 0L);
            ReflectionHelpers.setField(config, "syncedAt", 0L);
        }
    }

    @Test
    public void serverClockRunsOnFromSync() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        config = (IFrameworkService) ARouter.getInstance().build("/framework/service/config").navigation();

        long server = 1_700_000_000_000L;
        config.setServerTime(server);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertEquals(server + 5_000L, config.getCurrentTime());

        // a bad server time keeps the last sync
        config.setServerTime(0);
        assertEquals(server + 5_000L, config.getCurrentTime());
    }
}
