package com.oplus.localvideo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.heytap.player.PlayerInit;
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankingTabBean;
import com.heytap.yoli.plugin.searchvideo.R;
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmRankingMainFragment;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The rank list's "more" opens the ranking page on the rank it was tapped on, among the ranks it was handed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideoRankingMainActivityTest {

    private static RankingTabBean.CategoryOneBean rank(String type, String name) {
        RankingTabBean.CategoryOneBean bean = new RankingTabBean.CategoryOneBean();
        bean.setContentType(type);
        bean.setContentTypenName(name);
        bean.setCategoryTwo(Collections.emptyList());
        return bean;
    }

    @Test
    public void opensOnTheTappedRank() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ArrayList<RankingTabBean.CategoryOneBean> ranks = new ArrayList<>();
        ranks.add(rank("movie", "Movies"));
        ranks.add(rank("tv", "Shows"));
        // as LocalVideoRankFragment's "more" builds it
        Intent intent = new Intent(app, LocalVideoRankingMainActivity.class)
                .putExtra("linkValue", "tv").putParcelableArrayListExtra("ranking_main_page_list", ranks);
        LocalVideoRankingMainActivity page = Robolectric.buildActivity(LocalVideoRankingMainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(androidx.transition.R.id.content);
        assertTrue(shown instanceof FilmRankingMainFragment);
        ViewPager pager = shown.requireView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Shows", pager.getAdapter().getPageTitle(1).toString());
    }
}
