package com.heytap.taskForBenefits.domain.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.heytap.taskForBenefits.domain.entities.networkEntities.TaskCenterTaskItemEntity;
import com.heytap.yoli.component.stat.StatReporter2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.AppContextHolder;

/** Dismissing a benefit notification reports the dismissal with the notification's title and subtitle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskForBenefitReceiverTest {

    @Test
    public void dismissedNotificationIsReportedWithItsTexts() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        TaskCenterTaskItemEntity item = new TaskCenterTaskItemEntity("", "Watch 3 episodes", false, "Episode 2", "",
                "yoli://yoli.com/minors/filter", "", "", 2, "", "", null);
        TaskForBenefitNotificationManager.INSTANCE.showNotification(7, item);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(7);

        List<Map<String, String>> reported = new ArrayList<>();
        StatReporter2.setSink((category, eventId, params) -> {
            if ("23081012".equals(eventId)) {
                reported.add(params);
            }
        });
        new TaskForBenefitReceiver().onReceive(app, shadowOf(shown.deleteIntent).getSavedIntent());
        StatReporter2.setSink(null);

        assertEquals(1, reported.size());
        assertEquals("Watch 3 episodes", reported.get(0).get("pushTitle"));
        assertEquals("Episode 2", reported.get(0).get("pushMsgExtend"));
    }
}
