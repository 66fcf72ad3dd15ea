package app.telvenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The catch-video service, as a detail page calls it: a catch asked for offline is refused with the network toast. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelveNexServiceImplTest {

    @Test
    public void catchOfflineIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ITelveNexService service = ServiceRouter.getService(ITelveNexService.class);
        service.telveNex(app, new View(app), 1, "sid1", "Night Train", "eos1", "", new Intent(), null);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(2131886678), ShadowToast.getTextOfLatestToast());
        assertFalse(service.getTelveNexResult().getValue());
    }
}
