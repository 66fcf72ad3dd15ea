package router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.campaign.CampaignEntrance;
import com.heytap.yoli.commoninterface.shortcut.provide.connector.IShortcutService;
import com.heytap.yoli.dranemex.DraneMexActivity;
import com.heytap.yoli.shortcut.webservice.ShortcutServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ARouterInitializerTest {

    @Test
    public void afterInitRoutesReachTheirServicesAndPages() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);

        assertTrue(ServiceRouter.getService(IShortcutService.class) instanceof ShortcutServiceImpl);
        assertTrue(ARouter.getInstance().navigation(IShortcutService.class) instanceof ShortcutServiceImpl);

        ARouter.getInstance().build("/YoliDraneMex/quick_app_page").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DraneMexActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The router's set-up builds each module's start callback through the providers index (the campaign module's among them). */
    @Test
    public void initBuildsTheModulesStartCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        assertNotNull(CampaignEntrance.Companion.getInstance());
    }
}
