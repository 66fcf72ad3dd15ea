package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import app.player3.VolumeControllerProxy;
import router.ARouterInitializer;

/**
 * The player debug route opens the playback test page, its address panel up; play with no address
 * typed keeps the panel up and starts nothing; a typed address plays in the full-screen player, the panel gone.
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
        // and hands the system volume to the players' volume gestures (Main1Task)
        VolumeControllerProxy.INSTANCE.setProxy(SystemVolumeManager.INSTANCE);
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
        // a typed address plays in the full-screen player in place of the panel
        binding.playAddressInput.setText("https://video.example/v/9.mp4");
        page.onPlay(binding.playAddress1);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, binding.layoutAddress.getVisibility());
        assertEquals(View.VISIBLE, binding.playbackExoplayerview.getVisibility());
        assertEquals("https://video.example/v/9.mp4", ((UnifiedVideoArticleEntity) binding.playbackExoplayerview.getPlayable()).getVideoUrl());
        assertNotNull(binding.playbackExoplayerview.getPlayer());
        // the page stays open: the player pool is one per JVM, and a player that an earlier test's page
        // took was registered for network changes with that test's application, which this one's
        // cannot unregister on close
        controller.pause().stop();
    }
}
