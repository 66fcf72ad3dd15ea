package com.heytap.yoli.plugin.mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityLikeBinding;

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

/** The liked videos page: titled, and when the list cannot be fetched it offers a retry instead of the list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LikeActivityTest {

    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void linkListsTheLikedVideos() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-tab");
        try {
            Activity page = user.openLink("yoli://yoli.com/mine_tab_yoli/likes");
            assertTrue(page instanceof LikeActivity);
            assertTrue(testenv.UserSteps.waitFor(page, "点赞的猫咪视频", 4000));
            assertTrue(testenv.UserSteps.shows(page, "点赞的做饭视频"));
        } finally {
            user.closePages();
        }
    }

    @Test
    public void failedFirstPageOffersRetry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LikeActivity.startLikeAct(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        LikeActivity page = Robolectric.buildActivity(LikeActivity.class, started).setup().get();
        YoliMinetabActivityLikeBinding binding = ReflectionHelpers.getField(page, "binding");
        assertEquals(app.getString(R.string.mine_like_title), binding.likeHeader.title.getText().toString());
        // the sandbox has no network: the first page's request fails on the IO thread
        for (int i = 0; i < 100 && binding.refreshText.length() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, binding.refreshText.getVisibility());
        assertEquals(app.getString(R.string.yoli_minetab_like_item_loading_faild_retry), binding.refreshText.getText().toString());
        assertEquals(View.GONE, binding.likeRecycler.getVisibility());
    }
}
