package com.oplus.localvideo.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oplus.sysvideoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The local videos route opens the page holding the local channel with its back button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideosListActivityTest {

    @Test
    public void routeOpensTheLocalChannel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/local_video/local_video_index").navigation(app);
        LocalVideosListActivity page = Robolectric.buildActivity(LocalVideosListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        LocalVideoChannelPageFragment channel = (LocalVideoChannelPageFragment) page.getSupportFragmentManager().findFragmentById(R.id.activity_large_video);
        assertTrue(channel.requireArguments().getBoolean("is_show_back"));
    }
}
