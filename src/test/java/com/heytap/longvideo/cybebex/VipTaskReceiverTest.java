package com.heytap.longvideo.cybebex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** Swiping the reminder notification of a VIP task away takes away that one, not the task notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipTaskReceiverTest {

    @Test
    public void swipingTheReminderAwayLeavesTheTaskNotification() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        TaskNotificationManager.showNotification("Get VIP", "Open the app", "1", "Open", "yoli://yoli.com/yoli/h5",
                "t1", "com.example.game", "a1", "p1", TaskNotificationManager.NOTIFY_ID);
        TaskNotificationManager.showNotification("Reminder", "Still there", "1", "Open", "yoli://yoli.com/yoli/h5",
                "t1", "com.example.game", "a1", "p1", TaskNotificationManager.DELAYED_NOTIFY_ID);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(manager).getNotification(TaskNotificationManager.DELAYED_NOTIFY_ID);

        new VipTaskReceiver().onReceive(app, shadowOf(reminder.deleteIntent).getSavedIntent());

        assertNull(shadowOf(manager).getNotification(TaskNotificationManager.DELAYED_NOTIFY_ID));
        assertNotNull(shadowOf(manager).getNotification(TaskNotificationManager.NOTIFY_ID));
    }
}
