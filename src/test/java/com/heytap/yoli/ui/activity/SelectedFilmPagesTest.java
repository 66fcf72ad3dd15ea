package com.heytap.yoli.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.data.entity.SelectedFilmCardEntity;
import com.heytap.yoli.selectedfilm.R;
import com.heytap.yoli.ui.fragment.AdvocacyHomeFragment;
import com.heytap.yoli.ui.fragment.SelectedFilmDetailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The selected-film main route opens on the advocacy guide; a card opens the detail page with its film. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectedFilmPagesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void mainRouteOpensOnTheAdvocacyGuide() {
        ARouter.getInstance().build("/selectedfilm/main_activity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        SelectedFilmMainActivity page = Robolectric.buildActivity(SelectedFilmMainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().getFragments().get(0) instanceof AdvocacyHomeFragment);
    }

    @Test
    public void detailRouteShowsTheCardsFilm() {
        SelectedFilmCardEntity film = new SelectedFilmCardEntity(7L, "s7", "", "Night Train", "8.1", 0, "", "", 0L, "", "1999", "", "", "", "", 0, "");
        ARouter.getInstance().build("/selectedfilm/detail_activity").withParcelable("key_selected_film_card_entity", film).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        SelectedFilmDetailActivity page = Robolectric.buildActivity(SelectedFilmDetailActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment detail = page.getSupportFragmentManager().findFragmentById(R.id.selected_film_detail_container_fl);
        assertTrue(detail instanceof SelectedFilmDetailFragment);
        TextView title = detail.requireView().findViewById(R.id.tv_selected_film_detail_movie_title);
        assertEquals("Night Train", title.getText().toString());
    }
}
