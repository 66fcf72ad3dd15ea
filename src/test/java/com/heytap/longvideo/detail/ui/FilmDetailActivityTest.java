package com.heytap.longvideo.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView;
import com.heytap.player.PlayerInit;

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

/** The film detail route opens the detail of the album it names, with its player and the player's controls; opened again for another album, the same page shows that one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmDetailActivityTest {

    private static Fragment detail(FilmDetailActivity page) {
        return page.getSupportFragmentManager().findFragmentByTag(FilmDetailActivity.MAIN_FRAGMENT_TAG);
    }

    @Test
    public void routeShowsTheNamedAlbum() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/detail/longvideo/videodetail").withString("linkValue", "sid7").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmDetailActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<FilmDetailActivity> controller = Robolectric.buildActivity(FilmDetailActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(detail(controller.get()).isResumed());
        assertEquals("sid7", detail(controller.get()).getArguments().getString("linkValue"));
        // the player holds its controls
        FilmPlayerView player = controller.get().findViewById(R.id.film_player_view);
        assertNotNull(player.controllerUi);

        controller.newIntent(new Intent(app, FilmDetailActivity.class).putExtra("linkValue", "sid8"));
        ShadowLooper.idleMainLooper();
        assertEquals("sid8", detail(controller.get()).getArguments().getString("linkValue"));
    }
}
