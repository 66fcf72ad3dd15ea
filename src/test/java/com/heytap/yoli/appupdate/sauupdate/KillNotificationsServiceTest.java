package com.heytap.yoli.appupdate.sauupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.maintabact.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/**
 * The update check, started from the main tab, starts KillNotificationsService; when the app's task
 * is swiped away the service releases the update client, so the next check sets it up again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KillNotificationsServiceTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // the update client is one per process: start from a fresh one, as MainTabActivity.onDestroy leaves it
        SAUWrap.getInstance().reset();
    }

    @After
    public void done() {
        SAUWrap.getInstance().reset();
    }

    @Test
    public void swipingTheTaskAwayReleasesTheUpdateClient() {
        // the main tab (not created: only its identity matters to the update client) runs the check
        MainTabActivity mainTab = Robolectric.buildActivity(MainTabActivity.class).get();
        SAUWrap.getInstance().init(mainTab);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(KillNotificationsService.class.getName(), started.getComponent().getClassName());
        // while the client is set up, another check starts nothing
        SAUWrap.getInstance().init(mainTab);
        assertNull(shadowOf(app).getNextStartedService());

        ServiceController<KillNotificationsService> service = Robolectric.buildService(KillNotificationsService.class, started).create().startCommand(0, 1);
        service.get().onTaskRemoved(new Intent());

        // released: the next check sets the client up again and starts the service again
        SAUWrap.getInstance().init(mainTab);
        Intent again = shadowOf(app).getNextStartedService();
        assertNotNull(again);
        assertEquals(KillNotificationsService.class.getName(), again.getComponent().getClassName());
        service.destroy();
    }
}
