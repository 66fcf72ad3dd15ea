package com.heytap.yoli.plugin.follow;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/** The followed authors list loads on opening, and hides the list when the first page fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowListActivityTest {

    @Test
    public void failedFirstPageHidesTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        Intent intent = new Intent(app, FollowListActivity.class).putExtra("source_pageinfo", new SourcePageInfo("7003", "7003", "7001", "-1"));
        FollowListActivity page = Robolectric.buildActivity(FollowListActivity.class, intent).setup().get();
        View list = page.findViewById(R.id.smart_refresh_view);
        // the sandbox has no network: the first page's request fails on the network thread
        for (int i = 0; i < 100 && list.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, list.getVisibility());
    }
}
