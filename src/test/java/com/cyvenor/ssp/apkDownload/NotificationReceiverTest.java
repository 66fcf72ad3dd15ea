package com.cyvenor.ssp.apkDownload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.rallerel.imgo.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Swiping an apk download notification away forgets it; a tap or a broadcast without a url does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationReceiverTest {

    private static final String URL = "https://example.com/app.apk";

    @Test
    public void deleteForgetsTheNotificationOnlyForItsUrl() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.setContext(app);
        ApkNotificationCache cache = ApkNotificationCache.getInstance();
        cache.getOrCreateNotification(URL, 7);
        NotificationReceiver receiver = new NotificationReceiver();

        receiver.onReceive(app, new Intent(NotificationReceiver.ACTION_DELETE));
        receiver.onReceive(app, new Intent(NotificationReceiver.ACTION_DELETE).putExtra("notificationURL", "https://example.com/other.apk"));
        assertTrue(cache.hasNotification(URL));

        receiver.onReceive(app, new Intent(NotificationReceiver.ACTION_DELETE).putExtra("notificationURL", URL));
        assertFalse(cache.hasNotification(URL));
    }
}
