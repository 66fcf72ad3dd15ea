package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.player.PlayerInit;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.component.utils.volume.SystemVolumeManager;
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import app.log2.PlaybackUtils;
import app.player3.VolumeControllerProxy;
import player.api.MediaPlayer2;
import router.ARouterInitializer;

/**
 * The player debug route opens the playback test page, its address panel up; play with no address
 * typed keeps the panel up and starts nothing; play with an address hides the panel and hands the
 * address to the page's player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaybackActivityTestPageTest {

    @Test
    public void debugRouteShowsTheAddressPanel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // the app binds its players at start (MainNet1Task)
        PlayerInit.INSTANCE.init(app);
        // the app's lists register the player strategies before this debug page is reached
        ListPlayDispatcher.getInstance();
        ARouter.getInstance().build("/immersedHorizontal/video_test").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        ActivityController<PlaybackActivityTest> controller = Robolectric.buildActivity(PlaybackActivityTest.class, entry).setup();
        ShadowLooper.idleMainLooper();
        PlaybackActivityTest page = controller.get();
        ViewGroup content = page.findViewById(android.R.id.content);
        YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding binding =
                YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding.bind(content.getChildAt(0));
        page.onPlay(binding.playAddress1);
        assertEquals(View.VISIBLE, binding.layoutAddress.getVisibility());
        assertEquals("", binding.playAddressInput.getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void playingATypedAddressHandsItToThePlayer() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        // the app hands the system volume to the players' gestures at start (Main1Task)
        VolumeControllerProxy.INSTANCE.setProxy(SystemVolumeManager.INSTANCE);
        ListPlayDispatcher.getInstance();
        ARouter.getInstance().build("/immersedHorizontal/video_test").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        ActivityController<PlaybackActivityTest> controller = Robolectric.buildActivity(PlaybackActivityTest.class, entry).setup();
        ShadowLooper.idleMainLooper();
        PlaybackActivityTest page = controller.get();
        ViewGroup content = page.findViewById(android.R.id.content);
        YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding binding =
                YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding.bind(content.getChildAt(0));
        String url = "http://video-test.example/video/clip.mp4";
        binding.playAddressInput.setText(url);
        page.onPlay(binding.playAddress1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.layoutAddress.getVisibility());
        assertEquals(View.VISIBLE, binding.playbackExoplayerview.getVisibility());
        MediaPlayer2 player = binding.playbackExoplayerview.getPlayer();
        assertNotNull(player);
        assertEquals(url, ((UnifiedVideoArticleEntity) player.getPlayable()).getVideoUrl());
        assertTrue(PlaybackUtils.isPreparingItem(player, binding.playbackExoplayerview.getPlayable())
                || PlaybackUtils.isPlayingItem(player, binding.playbackExoplayerview.getPlayable()));
        controller.pause().stop().destroy();
    }
}
