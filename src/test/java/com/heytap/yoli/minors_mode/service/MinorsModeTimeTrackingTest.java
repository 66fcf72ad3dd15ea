package com.heytap.yoli.minors_mode.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.App;
import com.heytap.yoli.component.app.AppStateObserver;
import com.heytap.yoli.commoninterface.app.init.TaskStrategy;
import com.heytap.yoli.init.MainNet1Task;
import com.heytap.yoli.minors_mode.receiver.TimeChangeReceiver;
import com.heytap.yoli.minors_mode.setting.view.MinorsOverlayScreenActivity;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import app.pref.PrefsHelper;
import app.reminder.TimePickerItem;
import minors.MinorsModeStore;
import router.ARouterInitializer;

/**
 * The minors-mode entrance, which the start's network task runs with minors mode on: while the app
 * (App, the manifest's Application) is in front it listens for clock changes, and going to the
 * background stops listening and keeps the time of last use.
 */
@RunWith(RobolectricTestRunner.class)
public class MinorsModeTimeTrackingTest {

    private boolean listensForClockChanges(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.getBroadcastReceiver() instanceof TimeChangeReceiver);
    }

    @After
    public void tearDown() {
        // the app-state observer is a process-wide object: drop the minors-mode listener this test registered
        Object entrance = ARouter.getInstance().build("/minor/service/MinorsModeEntrance").navigation();
        AppStateObserver.unregisterCallbackOnMainThread(ReflectionHelpers.getField(entrance, "foregroundListener"));
        ShadowLooper.idleMainLooper();
    }

    private Application startWithMinorsMode() {
        // the app asks for every frame while in front (its frame-rate monitor)
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter starts context-less navigations from the application it was first set up with
        // (once per process): this test's application, as in a process of its own
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        PrefsHelper.setMinorsModeState(true);
        new MainNet1Task(new TaskStrategy.Builder().build(), app).run();
        ShadowLooper.idleMainLooper();
        return app;
    }

    @Test
    public void aClockTickInUnavailableHoursWithinOneHourOverMidnightOpensTheOverlay() {
        Application app = startWithMinorsMode();
        // from this minute to the minute before it on the next day, both in one hour
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        if (minute == 0) {
            hour = (hour + 23) % 24;
            minute = 59;
        }
        MinorsModeStore.INSTANCE.setModeStartTime(new TimePickerItem(hour, minute));
        MinorsModeStore.INSTANCE.setModeEndTime(new TimePickerItem(hour, minute - 1));
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        ShadowLooper.idleMainLooper();
        boolean overlay = false;
        for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
            overlay |= MinorsOverlayScreenActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(overlay);
        page.pause().stop().destroy();
    }

    @Test
    public void clockChangesAreWatchedOnlyWhileInFront() {
        Application app = startWithMinorsMode();

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(listensForClockChanges(app));

        page.pause().stop();
        ShadowLooper.idleMainLooper();
        assertFalse(listensForClockChanges(app));
        assertTrue(MinorsModeStore.INSTANCE.getLastUseTime() > 0);
        // App keeps its activity stack for the whole process: leave it as it was
        page.destroy();
    }
}
