package appsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.provider.Settings;

import com.heytap.browser.tools.SystemFeature;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.commoninterface.videoguide.provide.connector.IAppSettingsService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The app settings service, as the legal checker pages switch it: it keeps the online-video switch in the system settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsServiceTest {

    private IAppSettingsService settings;
    private ContentResolver resolver;

    private Object checked;
    private Object coosVersion;

    /** The switch lives only on the maker's OS 13 and later (version code 26 and up): this device is one. */
    @Before
    public void makersOs() {
        checked = ReflectionHelpers.getStaticField(SystemFeature.class, "sysInfoChecked");
        coosVersion = ReflectionHelpers.getStaticField(SystemFeature.class, "coosVersionCode");
        ReflectionHelpers.setStaticField(SystemFeature.class, "sysInfoChecked", true);
        ReflectionHelpers.setStaticField(SystemFeature.class, "coosVersionCode", 30);
    }

    @After
    public void restoreOs() {
        ReflectionHelpers.setStaticField(SystemFeature.class, "sysInfoChecked", checked);
        ReflectionHelpers.setStaticField(SystemFeature.class, "coosVersionCode", coosVersion);
        forgetCachedSwitch();
    }

    /** ARouter keeps the provider for the JVM: it reads the settings afresh in each test. */
    private void forgetCachedSwitch() {
        if (settings != null) {
            ReflectionHelpers.setField(settings, "switchState", null);
            ReflectionHelpers.setField(settings, "launcherStatus", null);
        }
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        resolver = app.getContentResolver();
        settings = ServiceRouter.getService(IAppSettingsService.class);
        forgetCachedSwitch();
    }

    private void settle() {
        shadowOf(AppExecutors.backgroundThreadLooper()).idle();
    }

    @Test
    public void closeThenOpenIsStoredAndRead() {
        settings.closeSwitch();
        settle();
        assertEquals(0, Settings.System.getInt(resolver, AppSettingsService.KEY_COM_HEYTAP_YOLI, -1));
        assertFalse(settings.isSwitchEnabled());

        settings.openSwitch();
        settle();
        assertEquals(1, Settings.System.getInt(resolver, AppSettingsService.KEY_COM_HEYTAP_YOLI, -1));
        assertEquals(1, Settings.System.getInt(resolver, AppSettingsService.KEY_YOLI_LAUNCHER_STATUS, -1));
        assertTrue(settings.isSwitchEnabled());
    }

    /** Never set, the switch counts as on and is written on. */
    @Test
    public void unsetSwitchDefaultsOn() {
        assertTrue(settings.isSwitchEnabled());
        settle();
        assertEquals(1, Settings.System.getInt(resolver, AppSettingsService.KEY_COM_HEYTAP_YOLI, -1));
    }
}
