package com.heytap.yoli.plugin.detailfeed.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.player.PlayerInit;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.common.ui.DetailFeedPlayPageView;
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedVideoViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pangle.AdConfigImpl;
import router.ARouterInitializer;

/** The detail feed route opens the short-video detail page: its first page is the video fragment, whose play page shows the handed video as its first player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailFeedActivityTest {

    @Test
    public void routeShowsThePlayPage() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        YoliAdManager.get().initSdk(app, AdConfigImpl.INSTANCE);
        ListPlayDispatcher.getInstance();
        UnifiedVideoArticleEntity video = new UnifiedVideoArticleEntity();
        ARouter.getInstance().build("/detail_feed_video_yoli/mix_video").withSerializable("root_video", video).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailFeedActivity.class.getName(), started.getComponent().getClassName());

        DetailFeedActivity page = Robolectric.buildActivity(DetailFeedActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        DetailFeedFragment feed = (DetailFeedFragment) page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(feed.isResumed());
        DetailFeedPlayPageView playPage = feed.requireView().findViewById(R.id.detail_feed_play_page);
        assertEquals(View.VISIBLE, playPage.getVisibility());
        // the handed video is the play page's first item, laid out in the list as a short-video player
        assertSame(video, playPage.getPlayPageAdapter().getItem(0));
        assertTrue(playPage.getRecyclerView().findViewHolderForAdapterPosition(0) instanceof DetailFeedVideoViewHolder);
    }
}
