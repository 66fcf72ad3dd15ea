package com.heytap.yoli.plugin.detailfeed.push.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.player.PlayerInit;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.plugin.detailfeed.R;
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.MultiTypeCombinedDetailFeedViewModel;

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

/** The push detail route opens the combined detail page: its fragment sits in the page's container, and the page holds the handed video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiTypeCombinedDetailFeedActivityTest {

    @Test
    public void pushRouteShowsTheHandedVideo() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        YoliAdManager.get().initSdk(app, AdConfigImpl.INSTANCE);
        // the list players' strategies, registered when the main screen's lists first play
        ListPlayDispatcher.getInstance();
        UnifiedVideoArticleEntity video = new UnifiedVideoArticleEntity();
        ARouter.getInstance().build("/push/multi_type_combined_detail").withSerializable("video_info", video).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiTypeCombinedDetailFeedActivity.class.getName(), started.getComponent().getClassName());

        MultiTypeCombinedDetailFeedActivity page = Robolectric.buildActivity(MultiTypeCombinedDetailFeedActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment detail = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
        assertTrue(detail instanceof MultiTypeCombinedDetailFeedFragment);
        assertTrue(detail.isResumed());
        assertEquals(video.getId(), ((UnifiedVideoArticleEntity) new ViewModelProvider(page).get(MultiTypeCombinedDetailFeedViewModel.class).getVideoInfo()).getId());
    }
}
