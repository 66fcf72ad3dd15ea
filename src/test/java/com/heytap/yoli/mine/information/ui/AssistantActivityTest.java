package com.heytap.yoli.mine.information.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibActivityAssistantBinding;
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibFragmentAssistantBinding;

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

/**
 * The assistant row of the message centre opens the assistant page: its message list in place, the
 * header out of edit mode (edit button shown, delete bar hidden), and with no server the no-message hint.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssistantActivityTest {

    @Test
    public void assistantPageShowsItsListOutOfEditMode() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ActivityController<AssistantActivity> controller =
                Robolectric.buildActivity(AssistantActivity.class, new Intent(app, AssistantActivity.class)).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        AssistantActivity page = controller.get();
        AssistantFragment list = (AssistantFragment) page.getSupportFragmentManager().findFragmentById(R.id.container);
        // no server: no message comes, and the list says so
        YoliMineMsglibFragmentAssistantBinding shown = YoliMineMsglibFragmentAssistantBinding.bind(list.requireView());
        // the first page waits for the server and the stored messages together, at most 10 s (real time)
        long end = System.currentTimeMillis() + 15_000;
        while (shown.loadingView.getRoot().getVisibility() != View.GONE && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, shown.loadingView.getRoot().getVisibility());
        assertEquals(View.VISIBLE, shown.noMsgTv.getVisibility());
        ViewGroup content = page.findViewById(android.R.id.content);
        YoliMineMsglibActivityAssistantBinding binding = YoliMineMsglibActivityAssistantBinding.bind(content.getChildAt(0));
        assertEquals(View.VISIBLE, binding.header.editHistory.getVisibility());
        assertEquals(View.GONE, binding.header.cancelHistory.getVisibility());
        assertEquals(View.GONE, binding.delBottom.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void assistantPageWithNoNetworkHidesItsLoadingView() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // no network: the device has no active connection
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<AssistantActivity> controller =
                Robolectric.buildActivity(AssistantActivity.class, new Intent(app, AssistantActivity.class)).setup();
        ShadowLooper.idleMainLooper();
        AssistantFragment list = (AssistantFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        YoliMineMsglibFragmentAssistantBinding shown = YoliMineMsglibFragmentAssistantBinding.bind(list.requireView());
        assertEquals(View.GONE, shown.loadingView.getRoot().getVisibility());
        controller.pause().stop().destroy();
    }
}
