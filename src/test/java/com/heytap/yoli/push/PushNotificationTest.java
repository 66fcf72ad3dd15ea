package com.heytap.yoli.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.msp.push.mode.DataMessage;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.push.strategy.PushConfigManager;
import com.heytap.yoli.push.strategy.imp.NotificationStrategy;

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

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.service.ServiceRouter;
import appserver.AppServer;
import privacy.startup.PrivacyStartup;

/**
 * A push message that the push SDK hands to the app's push service shows as a notification; its tap
 * opens the page that the message links to, through the splash; clearing it forgets it as the last push.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    /** App keeps its activity stack, and the main tab service the screen's tabs, for the process: close and clear them. */
    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        ServiceRouter.getService(IMainTabService.class).setTabs(Collections.emptyList());
    }

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Runs until the condition holds, for at most ms of the app's clock and at least as long in real time; whether it held. */
    private static boolean until(long ms, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; (t < ms || System.currentTimeMillis() < end) && !condition.getAsBoolean(); t += 200) {
            run(200);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void pushShowsItsNotificationWhoseTapOpensItsPage() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppServer.start(new File("src/test/resources/appdata/links-push"));
        PrivacyStartup.agreePrivacy(false, false);
        run(1000);
        Application app = RuntimeEnvironment.getApplication();
        // the strategy keeps the notification manager of the process's first Application
        ReflectionHelpers.setStaticField(NotificationStrategy.class, "notificationManager", null);

        DataMessage message = new DataMessage();
        message.setMessageType(4098);
        message.setTaskID("task-8");
        message.setMessageID("7");
        message.setContent("{\"rule\":\"video_rule_app_push\",\"level\":2,\"title\":\"新片上线\",\"content\":\"今晚开播\","
                + "\"deepLinkUrl\":\"yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film42\"}");
        Robolectric.buildService(VideoPushService.class).create().get().processMessage(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("the push showed no notification", until(5000, () -> shadowOf(manager).getNotification("task-8", 0) != null));
        Notification shown = shadowOf(manager).getNotification("task-8", 0);
        assertEquals("新片上线", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("今晚开播", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // the tap
        shown.contentIntent.send();
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity page = null;
        for (int i = 0; i < 5 && next != null; i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            pages.add(controller);
            page = controller.get();
            run(3000);
            next = shadowOf(page).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertEquals(FilmDetailActivity.class, page.getClass());
        assertEquals("film42", page.getIntent().getStringExtra("linkValue"));

        // swiped away: no longer the last push
        SharedPreferences prefs = PushConfigManager.INSTANCE.getPrefs();
        assertEquals("task-8", prefs.getString("app_push.last.global_id", null));
        shown.deleteIntent.send();
        until(4000, () -> prefs.getString("app_push.last.global_id", null) == null);
        assertNull(prefs.getString("app_push.last.global_id", null));
    }
}
