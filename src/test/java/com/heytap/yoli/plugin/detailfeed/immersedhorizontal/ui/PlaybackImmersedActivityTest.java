package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.heytap.player.PlayerInit;
import com.heytap.yoli.component.view.guide.PlaybackImmersedStyleguideView;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding;
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.adapter.PlaybackImmersedVideoListAdapter;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** The immersed playback service opens the landscape page for a result, its list starting with the handed video. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackImmersedActivityTest {

    private PlaybackImmersedActivity openPage() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedVideoArticleEntity video = new UnifiedVideoArticleEntity();
        video.setArticleId("gid42");
        ToPlaybackInfoWithUnifiedVideoArticleEntity info = new ToPlaybackInfoWithUnifiedVideoArticleEntity();
        info.mVideoInfo = video;
        info.mVideoListPullMode = 2;
        ServiceRouter.getService(IPlaybackImmersedService.class).jumpToPlaybackImmersedActivity(from, info);

        Intent started = shadowOf(from).getNextStartedActivityForResult().intent;
        PlaybackImmersedActivity page = Robolectric.buildActivity(PlaybackImmersedActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
    }

    private int slideGuides(PlaybackImmersedActivity page) {
        ViewGroup root = (ViewGroup) page.getSupportFragmentManager().findFragmentByTag("PlaybackImmersedFragment").requireView();
        int guides = 0;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof PlaybackImmersedStyleguideView) guides++;
        }
        return guides;
    }

    @Test
    public void theSlideGuideShowsOnTheFirstPageOnly() {
        startApp();
        assertEquals(1, slideGuides(openPage()));
        assertEquals(0, slideGuides(openPage()));
    }

    @Test
    public void serviceOpensPageOnTheHandedVideo() {
        startApp();
        PlaybackImmersedActivity page = openPage();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        RecyclerView list = YoliVideodetailfeedImmersedhorizontalFragmentPlaybackPageBinding.bind(page.getSupportFragmentManager().findFragmentByTag("PlaybackImmersedFragment").requireView()).recyclerView;
        assertEquals("gid42", ((PlaybackImmersedVideoListAdapter) list.getAdapter()).getItem(0).getArticleId());
    }
}
