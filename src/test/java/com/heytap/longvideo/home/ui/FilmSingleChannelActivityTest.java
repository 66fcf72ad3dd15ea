package com.heytap.longvideo.home.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.heytap.player.PlayerInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The single channel page closes when its link names no channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmSingleChannelActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
    }

    @Test
    public void closesWithoutALink() {
        Intent intent = new Intent(app, FilmSingleChannelActivity.class).putExtra("title", "Kids");
        assertTrue(Robolectric.buildActivity(FilmSingleChannelActivity.class, intent).setup().get().isFinishing());
    }
}
