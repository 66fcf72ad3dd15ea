package com.heytap.yoli.pip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PictureInPictureParams;
import android.content.pm.PackageManager;

import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The PiP service, reached through the router, tracks a page in PiP and closes it when its class is registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipManagerServiceImplTest {

    private Object thread;
    private Object instrumentation;
    private IPipManagerService pip;

    /** The service hooks the app's Instrumentation; the host gets its own back for its teardown. */
    @Before
    public void keepInstrumentation() throws Exception {
        thread = ReflectionHelpers.callStaticMethod(Class.forName("android.app.ActivityThread"), "currentActivityThread");
        instrumentation = ReflectionHelpers.getField(thread, "mInstrumentation");
    }

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(thread, "mInstrumentation", instrumentation);
        // ARouter keeps the service for the rest of the JVM, as for a process: drop the pages this
        // test left in PiP and its device's answer, or a later test's start finds a page in PiP and
        // App hands its launches to that page
        if (pip != null) {
            ReflectionHelpers.<java.util.Map<?, ?>>getField(pip, "activityHelpers").clear();
            ReflectionHelpers.setField(pip, "pipSupported", null);
        }
    }

    @Test
    public void pageInPipIsTrackedAndClosedByClass() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ARouterInitializer.INSTANCE.initRouter(app);
        pip = ServiceRouter.getService(IPipManagerService.class);
        // ARouter keeps a provider across tests: forget the PiP support an earlier test's device
        // answered and bind it to this test's application, as the app's start does.
        ReflectionHelpers.setField(pip, "pipSupported", null);
        pip.init(app);

        Activity player = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        pip.getPipHelper(player);
        assertFalse(pip.isInPipMode());
        player.enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        assertTrue(pip.isInPipMode());
        assertFalse(pip.isActivityInPip(player));
        assertTrue(pip.isActivityInPip(other));

        pip.registerActivityClass(Activity.class);
        assertTrue(player.isFinishing());
        assertFalse(other.isFinishing());
    }
}
