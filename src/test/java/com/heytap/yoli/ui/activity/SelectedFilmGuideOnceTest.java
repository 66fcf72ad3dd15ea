package com.heytap.yoli.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.heytap.yoli.ui.fragment.SelectedFilmCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The advocacy guide shows once: the selected-film page opened a second time starts on the film card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectedFilmGuideOnceTest {

    @Test
    public void secondOpeningStartsOnTheCard() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Robolectric.buildActivity(SelectedFilmMainActivity.class).setup().pause().stop().destroy();
        SelectedFilmMainActivity again = Robolectric.buildActivity(SelectedFilmMainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(again.getSupportFragmentManager().findFragmentByTag("f0") instanceof SelectedFilmCardFragment);
    }
}
