package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.player.PlayerInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The page group channel route opens the film home for the channel it names, outside the main tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmMainActivityTest {

    @Test
    public void routeOpensTheFilmHomeOfTheChannel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/core/longvideo/pagegroupchannel")
                .withString("channel_code", "movie").withString("channel_name", "Movies").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmMainActivity.class.getName(), started.getComponent().getClassName());

        FilmMainActivity page = Robolectric.buildActivity(FilmMainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment home = page.getSupportFragmentManager().findFragmentByTag("FilmMainFragment");
        assertTrue(home instanceof FilmMainFragment);
        assertTrue(home.isResumed());
        assertEquals("movie", home.getArguments().getString("channel_code"));
    }
}
