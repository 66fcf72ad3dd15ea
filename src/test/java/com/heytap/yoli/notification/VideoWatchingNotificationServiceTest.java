package com.heytap.yoli.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.heytap.longvideo.FilmScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoWatchingNotificationServiceTest {

    @Test
    public void theStartedServiceShowsTheWatchingPagesNotificationInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Notification notification = new NotificationCompat.Builder(app, "video_watching").setContentTitle("Episode 3").build();
        Notification[] shown = new Notification[1];
        VideoWatchingNotificationManager.VideoWatchingCallback page = new VideoWatchingNotificationManager.VideoWatchingCallback() {
            @Override public Notification createNotification() { return notification; }
            @Override public void onNotificationShown(Notification n) { shown[0] = n; }
            @Override public void onNotificationAction(Context context, String action) { }
            @Override public void startService(Activity lastFocusedActivity) { }
        };
        VideoWatchingNotificationManager.INSTANCE.addCallback(page);
        try {
            VideoWatchingNotificationManager.INSTANCE.startService();
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(VideoWatchingNotificationService.class.getName(), started.getComponent().getClassName());

            VideoWatchingNotificationService service = Robolectric.buildService(VideoWatchingNotificationService.class, started).create().get();
            assertSame(notification, shadowOf(service).getLastForegroundNotification());
            assertSame(notification, shown[0]);
            assertTrue(VideoWatchingNotificationManager.INSTANCE.isShowing());
        } finally {
            VideoWatchingNotificationManager.INSTANCE.removeCallback(page);
        }
    }

    /**
     * A film from the 影视 tab plays its first episode; the home key then sends the app to the
     * background, and the page's callback starts the service with that episode's notification.
     */
    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void aPlayingFilmSentToTheBackgroundShowsItsEpisodesNotification() {
        FilmScreens screens = FilmScreens.start("film-detail");
        try {
            screens.tap("影视");
            assertTrue(screens.waitFor("山海之间", 10000));
            screens.tap("山海之间");
            screens.run(8000);
            screens.home();
            Application app = RuntimeEnvironment.getApplication();
            Intent started = shadowOf(app).getNextStartedService();
            while (started != null && !VideoWatchingNotificationService.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedService();
            }
            assertNotNull(started);
            VideoWatchingNotificationService service = Robolectric.buildService(VideoWatchingNotificationService.class, started).create().get();
            View shown = shadowOf(service).getLastForegroundNotification().contentView.apply(app, new FrameLayout(app));
            assertEquals("第1集", ((TextView) shown.findViewById(com.heytap.longvideo.detail.R.id.tv_content_title)).getText().toString());
        } finally {
            screens.close();
            VideoWatchingNotificationManager.INSTANCE.setNotificationVisible(false);
        }
    }
}
