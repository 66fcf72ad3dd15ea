package com.heytap.minors.player.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import com.heytap.player.PlayerInit;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The minors film route opens the minors player page: its player fragment, with the player view and its controller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinorsModeFilmActivityTest {

    @Test
    public void minorsPlayerRouteShowsThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // the app's start-up (MainNet1Task) sets up the player before any page plays
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/minors_mode/minors_player").withString("linkValue", "film-1").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        MinorsModeFilmActivity page = Robolectric.buildActivity(MinorsModeFilmActivity.class, entry).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment player = page.getSupportFragmentManager().findFragmentByTag("FilmDetailMainFragment");
        assertTrue(player.isResumed());
        int controller = page.getResources().getIdentifier("controller_layout", "id", page.getPackageName());
        assertTrue(player.getView().findViewById(controller) instanceof com.heytap.minors.player.ui.view.MinorsPlayerControllerUI);
    }
}
