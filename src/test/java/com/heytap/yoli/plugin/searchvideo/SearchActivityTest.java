package com.heytap.yoli.plugin.searchvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.player.PlayerInit;
import com.heytap.yoli.plugin.searchvideo.fragment.SearchHomeFragment;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import app.AppContextHolder;
import router.ARouterInitializer;

/** The search route opens the search home under a search box that shows the dark word it was handed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest {

    @Test
    public void routeOpensTheSearchHomeWithTheDarkWord() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app); // the app's start-up task does this (MainNet1Task)
        ARouter.getInstance().build("/YoliSearch/search")
                .withStringArrayList("dark_word_key", new ArrayList<>(Arrays.asList("rainy day films"))).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());

        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SearchHomeFragment);
        assertEquals("rainy day films", page.getBinding().searchView.getSearchEditText().getHint().toString());
    }
}
