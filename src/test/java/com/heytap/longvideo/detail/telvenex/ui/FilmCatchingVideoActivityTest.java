package com.heytap.longvideo.detail.telvenex.ui;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The catching-up albums page holds its list, handed the page's code and title. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmCatchingVideoActivityTest {

    @Test
    public void pageHoldsTheCatchingListWithItsCodeAndTitle() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Intent intent = new Intent(app, FilmCatchingVideoActivity.class).putExtra("code", "c1").putExtra("title", "Watching");
        FilmCatchingVideoActivity page = Robolectric.buildActivity(FilmCatchingVideoActivity.class, intent).setup().get();
        Fragment list = page.getSupportFragmentManager().findFragmentByTag("FilmCatchingVideoFragment");
        assertEquals(FilmCatchingVideoFragment.class, list.getClass());
        assertEquals("c1", list.getArguments().getString("code"));
        assertEquals("Watching", list.getArguments().getString("title"));
    }
}
