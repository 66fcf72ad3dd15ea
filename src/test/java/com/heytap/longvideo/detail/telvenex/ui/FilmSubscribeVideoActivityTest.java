package com.heytap.longvideo.detail.telvenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.player.PlayerInit;
import com.heytap.longvideo.detail.databinding.FilmDetailSubscribeVideoFragmentLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The subscribe route opens the page of subscribed albums; with no server the list stays hidden behind the error state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmSubscribeVideoActivityTest {

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void subscribeRouteShowsItsFragmentWithTheListHiddenWithoutAServer() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // the app binds its players at start (MainNet1Task); the list's player dispatcher needs them
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build("/catch/longvideo/subscribeview").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        ActivityController<FilmSubscribeVideoActivity> controller = Robolectric.buildActivity(FilmSubscribeVideoActivity.class, entry).setup();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        FilmSubscribeVideoActivity page = controller.get();
        FilmSubscribeVideoFragment fragment = (FilmSubscribeVideoFragment)
                page.getSupportFragmentManager().findFragmentByTag("FilmSubscribeVideoFragment");
        assertTrue(fragment.isResumed());
        FilmDetailSubscribeVideoFragmentLayoutBinding binding = FilmDetailSubscribeVideoFragmentLayoutBinding.bind(fragment.getView());
        assertEquals(View.GONE, binding.refreshLayout.getVisibility());
        // the state view tells why: the request failed, or no network
        boolean failed = shows(fragment.mStateView, app.getString(com.heytap.longvideo.framework.R.string.framework_error_view_message))
                || shows(fragment.mStateView, app.getString(com.heytap.longvideo.framework.R.string.framework_no_network_view_message));
        assertTrue(failed);
        controller.pause().stop().destroy();
    }
}
