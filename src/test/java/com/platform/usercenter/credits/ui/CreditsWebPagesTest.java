package com.platform.usercenter.credits.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.AppContextHolder;

/** The credits instructions page and the translucent credits page load the H5 address they are given, and close without one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreditsWebPagesTest {

    private <T extends Activity> ActivityController<T> open(Class<T> page, String url) {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Intent intent = new Intent(app, page);
        if (url != null) {
            intent.putExtra("url", url);
        }
        return Robolectric.buildActivity(page, intent).setup();
    }

    private static String loaded(Activity page) {
        ViewGroup content = page.findViewById(android.R.id.content);
        return shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void instructionsPageLoadsItsAddress() {
        ActivityController<CreditsInstructionsActivity> page =
                open(CreditsInstructionsActivity.class, "https://credits.example/rules");
        assertEquals("https://credits.example/rules", loaded(page.get()));
        page.destroy();
    }

    @Test
    public void translucentPageLoadsItsAddressAndClosesWithoutOne() {
        ActivityController<TranslucentWebActivity> page =
                open(TranslucentWebActivity.class, "https://credits.example/task");
        assertEquals("https://credits.example/task", loaded(page.get()));
        page.destroy();
        assertTrue(open(TranslucentWebActivity.class, null).get().isFinishing());
    }
}
