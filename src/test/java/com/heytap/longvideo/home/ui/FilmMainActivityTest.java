package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.heytap.player.PlayerInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** A film page group opened on its own page shows the film home for the channel its extras name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmMainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
    }

    @Test
    public void showsTheFilmHomeOfTheNamedChannel() {
        Intent intent = new Intent(app, FilmMainActivity.class)
                .putExtra("channelId", "42").putExtra("channel_name", "Kids");
        ActivityController<FilmMainActivity> controller = Robolectric.buildActivity(FilmMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        Fragment home = controller.get().getSupportFragmentManager().findFragmentByTag("FilmMainFragment");
        assertTrue(home instanceof FilmMainFragment);
        assertTrue(home.getView() != null && home.getView().isAttachedToWindow());
        assertEquals("42", home.requireArguments().getString("channelId"));
        controller.pause().stop().destroy();
    }
}
