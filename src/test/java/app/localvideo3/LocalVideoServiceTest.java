package app.localvideo3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService;
import com.oplus.video.ui.CalneTroPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The local video service, as the film player's terminal interaction asks it: only the system player opened from outside the local list is a supported page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideoServiceTest {

    @Test
    public void onlyOutsideLaunchOfSystemPlayerIsSupported() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ILocalvideoService local = ServiceRouter.getService(ILocalvideoService.class);

        Intent outside = new Intent(app, CalneTroPlayActivity.class);
        Intent fromList = new Intent(app, CalneTroPlayActivity.class).putExtra("com.oplus.video.IS_FROM_LIST", true);
        assertTrue(local.isSupportedActivity(Robolectric.buildActivity(CalneTroPlayActivity.class, outside).get()));
        assertFalse(local.isSupportedActivity(Robolectric.buildActivity(CalneTroPlayActivity.class, fromList).get()));
        assertFalse(local.isSupportedActivity(Robolectric.buildActivity(Activity.class).get()));
    }
}
