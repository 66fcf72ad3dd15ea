package com.heytap.yoli.tellaTo.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.heytap.config.business.TellaToWebConfigManager;
import com.heytap.yoli.playlet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.AppContextHolder;

/** The short-drama web page loads the drama's link passed in its extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TellaToWebActivityTest {

    @Test
    public void loadsTheDramaLink() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        String link = "https://drama.example.test/play/42";
        Intent open = new Intent(app, TellaToWebActivity.class)
                .putExtra("dramaJumpUrl", link).putExtra("dramaId", "42").putExtra("source", "web2");
        TellaToWebActivity page = Robolectric.buildActivity(TellaToWebActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // The link loads when the ad-block rule arrives, or at the latest when its wait is over.
        shadowOf(Looper.getMainLooper()).idleFor(
                Duration.ofMillis(TellaToWebConfigManager.INSTANCE.getAdBlockJsMaxWaitingTime() + 10));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }
}
