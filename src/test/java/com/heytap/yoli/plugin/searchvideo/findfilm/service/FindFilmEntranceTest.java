package com.heytap.yoli.plugin.searchvideo.findfilm.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmFindActivity;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmFindMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The find-film entrance, which the router starts with the app: old category and rank links open the find-film page on their own tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FindFilmEntranceTest {

    private String tabOpenedBy(Application app, String link) {
        JumpHelper.jump(link, app, null, true);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FilmFindActivity.class.getName(), started.getComponent().getClassName());
        FilmFindActivity page = Robolectric.buildActivity(FilmFindActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        FilmFindMainFragment list = (FilmFindMainFragment) page.getSupportFragmentManager()
                .findFragmentByTag("FilmCategoryMainFragment");
        return list.getArguments().getString("tabName");
    }

    @Test
    public void oldCategoryAndRankLinksOpenTheirTabs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter keeps the application it was first started with; pages opened without a context go through it
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        assertEquals("tab_filter_type", tabOpenedBy(app, "yoli://yoli.com/yoli/longvideo/videocategory?contentType=tv"));
        assertEquals("tab_rank_type", tabOpenedBy(app, "yoli://yoli.com/yoli/longvideo/rank?contentType=tv"));
    }
}
