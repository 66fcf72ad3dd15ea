package minors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.heytap.longvideo.protocols.minors.IMinorsService;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.MinorsFilterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The minors service, as callers look it up, reports the stored age band as its 1-based position,
 * and asks for verification on the minors filter page only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinorsServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void minorsServiceGivesTheStoredAgeBand() {
        IMinorsService minors = ServiceRouter.getService(IMinorsService.class);
        assertTrue(minors instanceof MinorsService);
        MinorsModeStore.INSTANCE.setAge("12 to 16");
        assertEquals(3, minors.getMinorsStatus());
        MinorsModeStore.INSTANCE.setAge(""); // the store outlives the test: other pages start with no age
    }

    @Test
    public void minorsFilterPageNeedsVerifyOtherPagesDoNot() {
        IMinorsService minors = ServiceRouter.getService(IMinorsService.class);
        assertTrue(minors.needsMinorsVerify(Robolectric.buildActivity(MinorsFilterActivity.class).get()));
        assertFalse(minors.needsMinorsVerify(Robolectric.buildActivity(Activity.class).get()));
    }
}
