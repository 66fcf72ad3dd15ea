package com.oplus.dcc.internal.biz.scenetouch.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.heytap.yoli.component.app.PlaceholderActivity;
import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A tapped scene push opens the page its message names and takes its notification away; a push without a message does nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTransferActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent awaitStart() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void tappedPushOpensItsPageAndClearsItsNotification() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(7, new Notification.Builder(app, "dcc").setSmallIcon(android.R.drawable.sym_def_app_icon).build());

        SimpleNotificationMessage message = new SimpleNotificationMessage();
        message.setAppPackageName(app.getPackageName());
        message.setClickActionType(1);
        message.setClickActionActivity(PlaceholderActivity.class.getName());
        message.setNotifyId(7);
        message.setSceneId("s1");
        Intent tap = new Intent(app, PushTransferActivity.class)
                .putExtra("message", 8196)
                .putExtra("messageContent", message.toJson());
        assertTrue(Robolectric.buildActivity(PushTransferActivity.class, tap).create().get().isFinishing());

        Intent opened = awaitStart();
        assertEquals(PlaceholderActivity.class.getName(), opened.getComponent().getClassName());
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(7) != null; i++) {
            Thread.sleep(50);
        }
        assertNull(shadowOf(manager).getNotification(7));
    }

    @Test
    public void pushWithoutMessageOpensNothing() throws Exception {
        Robolectric.buildActivity(PushTransferActivity.class, new Intent(app, PushTransferActivity.class).putExtra("message", 8196)).create();
        assertNull(awaitStart());
    }
}
