package app.aldatec.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The youth-mode settings service, as the main tab and the long-video interceptor use it: each user's switch, watch time and close-for-today are kept apart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AldaTecSettingProviderTest {

    private IAldaTecSettingService youth;

    @After
    public void clearSettings() {
        if (youth != null) {
            youth.getPreferences().edit().clear().commit();
        }
    }

    @Test
    public void settingsAreKeptPerUser() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        youth = ServiceRouter.getService(IAldaTecSettingService.class);

        youth.saveBooleanSetting("u5", true);
        youth.saveLongSetting("u5", 30 * 60 * 1000L);
        youth.removeSetting("u5");

        assertTrue(youth.getBooleanSetting("u5"));
        assertEquals(30 * 60 * 1000L, youth.getLongSetting("u5"));
        assertTrue(youth.isSettingEnabled("u5"));

        assertFalse(youth.getBooleanSetting("u6"));
        assertEquals(0L, youth.getLongSetting("u6"));
        assertFalse(youth.isSettingEnabled("u6"));

        youth.saveBooleanSetting("u5", false);
        assertFalse(youth.getBooleanSetting("u5"));
    }
}
