package com.heytap.yoli.plugin.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.plugin.follow.model.FollowModel;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.AppContextHolder;
import router.ARouterInitializer;

/**
 * The followed authors list: loads on opening (or on coming back online after opening offline), hides the list when the
 * first page fails, and opens a tapped author's home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowListActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private FollowListActivity open() throws Exception {
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        // ARouter starts context-less navigations from the application it was first set up with.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        Intent intent = new Intent(app, FollowListActivity.class).putExtra("source_pageinfo", new SourcePageInfo("7003", "7003", "7001", "-1"));
        return Robolectric.buildActivity(FollowListActivity.class, intent).setup().get();
    }

    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void linkListsTheFollowedAuthors() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-tab");
        try {
            android.app.Activity page = user.openLink("yoli://yoli.com/mine_tab_yoli/follow");
            org.junit.Assert.assertTrue(page instanceof FollowListActivity);
            org.junit.Assert.assertTrue(testenv.UserSteps.waitFor(page, "关注的作者小林", 4000));
            org.junit.Assert.assertTrue(testenv.UserSteps.shows(page, "每天做一道菜"));
            // the title bar holds the page's own title (its label), not the app's name
            androidx.appcompat.widget.Toolbar bar = page.findViewById(com.support.appcompat.R.id.toolbar);
            assertEquals(page.getString(R.string.yoli_minetab_follow_title), bar.getTitle().toString());
        } finally {
            user.closePages();
        }
    }

    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void openedOfflineListsTheAuthorsOnReturnOnline() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-tab");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<FollowListActivity> page = Robolectric.buildActivity(FollowListActivity.class,
                new Intent(app, FollowListActivity.class).putExtra("source_pageinfo", new SourcePageInfo("7003", "7003", "7001", "-1")));
        try {
            page.setup();
            org.junit.Assert.assertTrue("the no-network page",
                    testenv.UserSteps.waitFor(page.get(), app.getString(R.string.st_page_status_view_0710), 4000));
            // the user turns the network on elsewhere and comes back to the page
            page.pause().stop();
            shadowOf(connectivity).setActiveNetworkInfo(online);
            page.restart().start().resume();
            org.junit.Assert.assertTrue("the followed authors, once back online",
                    testenv.UserSteps.waitFor(page.get(), "关注的作者小林", 4000));
        } finally {
            page.pause().stop().destroy();
            user.closePages();
        }
    }

    @Test
    public void failedFirstPageHidesTheList() throws Exception {
        View list = open().findViewById(R.id.smart_refresh_view);
        // the sandbox has no network: the first page's request fails on the network thread
        for (int i = 0; i < 100 && list.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void tappedAuthorOpensItsHomeUnlessRemoved() throws Exception {
        FollowListActivity page = open();
        FollowModel.Publisher author = new FollowModel.Publisher();
        author.setMediaId("m42");
        author.setMediaSource("yoli");
        page.onItemClick(0, author);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("m42", started.getStringExtra("publisher_id"));
        assertEquals("yoli", started.getStringExtra("mediaSource"));

        author.setMediaSourceStatus("0");
        page.onItemClick(0, author);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.yoli_minetab_follow_remove_shelves), ShadowToast.getTextOfLatestToast());
    }
}
