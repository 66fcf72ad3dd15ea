package com.heytap.yoli.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.selectedfilm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The film new-user guide closes when its cross is tapped, after shrinking away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectedFilmNewUserGuideActivityTest {

    @Test
    public void crossClosesTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Intent intent = new Intent(app, SelectedFilmNewUserGuideActivity.class).putExtra("endX", 100f).putExtra("endY", 40f);
        SelectedFilmNewUserGuideActivity page = Robolectric.buildActivity(SelectedFilmNewUserGuideActivity.class, intent).setup().get();
        page.findViewById(R.id.iv_close).performClick();
        assertFalse(page.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
    }
}
