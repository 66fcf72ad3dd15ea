package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.app.init.TaskStrategy;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.component.constants.ComeFromType;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.init.MainNet1Task;
import com.heytap.yoli.plugin.detailfeed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.pangle.AdConfigImpl;
import app.service.ServiceRouter;
import router.ARouterInitializer;

/** A feed video's content opens the playback detail page, with its detail below the player in the bottom container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackDetailActivityNTest {

    @Test
    public void feedContentOpensThePlaybackDetail() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // the app's start-up task: the player, the ad configuration, the long-video SDK
        new MainNet1Task(new TaskStrategy.Builder().withNeedNetPermission(true).build(), app).run();
        YoliAdManager.get().initSdk(app, AdConfigImpl.INSTANCE);
        // the list players' strategies, registered when the main screen's lists first play
        ListPlayDispatcher.getInstance();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedVideoArticleEntity video = new UnifiedVideoArticleEntity();
        video.setArticleId("gid9");
        ServiceRouter.getService(IAppService.class).showFeedsContent(host, video, ComeFromType.COME_FROM_TYPE_LIST, false, false,
                new SourcePageInfo("7003", "7003", "7001", "-1"));
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PlaybackDetailActivityN.class.getName(), started.getComponent().getClassName());

        ActivityController<PlaybackDetailActivityN> controller = Robolectric.buildActivity(PlaybackDetailActivityN.class, started).setup();
        PlaybackDetailActivityN page = controller.get();
        ShadowLooper.idleMainLooper();
        Fragment bottom = page.getSupportFragmentManager().findFragmentById(R.id.playback_bottom);
        assertTrue(bottom instanceof PlayBackDetailBottomFragment);
        assertTrue(bottom.isResumed());
        assertEquals("7003", ((SourcePageInfo) bottom.getArguments().getSerializable("source_pageinfo")).getPageID());
        // left as the back key leaves it: the page gives back the player it took from the app's shared pool
        page.finish();
        controller.pause();
        ShadowLooper.idleMainLooper();
        controller.stop().destroy();
        ShadowLooper.idleMainLooper();
    }
}
