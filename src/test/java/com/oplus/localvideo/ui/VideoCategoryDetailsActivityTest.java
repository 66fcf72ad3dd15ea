package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.oplus.sysvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;

/** Opening a category starts its page with the category's name, and the page shows that category's video list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCategoryDetailsActivityTest {

    @Test
    public void startOpensTheCategoryList() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCategoryDetailsActivity.start(host, "Camera");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals("Camera", started.getStringExtra(VideoCategoryDetailsActivity.EXTRA_CATEGORY_NAME));

        VideoCategoryDetailsActivity page = Robolectric.buildActivity(VideoCategoryDetailsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment list = page.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(list instanceof VideoCategoryDetailFragment);
    }
}
