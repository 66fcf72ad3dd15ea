package com.heytap.longvideo.cybebex;

import static com.heytap.yoli.tellaTo.ui.FromTheStart.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.cybebex.utils.CybeBexUtilsKt;
import com.heytap.longvideo.yolicampaign.R;
import com.heytap.yoli.tellaTo.ui.FromTheStart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The VIP task notification, tapped: its link opens the full-screen VIP task page, which shows the
 * data's app tasks, its recommendations and its rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class CybeBexActivityTest {

    private FromTheStart start;

    @After
    public void closePages() {
        start.close();
    }

    @Test
    public void tappedTaskNotificationOpensThePageWithTheDatasTasks() throws Exception {
        start = new FromTheStart("drama-tasks");
        Application app = RuntimeEnvironment.getApplication();
        TaskNotificationManager.showNotification("领视频会员", "试玩应用领会员", "video_vip", "去完成",
                CybeBexUtilsKt.buildFullScreenDeeplink("video_vip"), "t1", "example.weather", "a1", "p1",
                TaskNotificationManager.NOTIFY_ID);
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(TaskNotificationManager.NOTIFY_ID);
        new VipTaskReceiver().onReceive(app, shadowOf(shown.contentIntent).getSavedIntent());
        Activity page = start.next(null);
        assertEquals(CybeBexActivity.class, page.getClass());
        assertTrue(waitFor(page, "天气通"));
        assertTrue(waitFor(page, "记账本"));
        RecyclerView tasks = page.findViewById(R.id.rv_task);
        assertTrue(waitFor(page, "长河落日", () -> tasks.scrollToPosition(2)));
        assertTrue(waitFor(page, "小城故事"));
    }
}
