package com.heytap.yoli.livedetail.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.FilmScreens;
import com.heytap.player.PlayerInit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;

/**
 * A live link opens the live detail page for the session and event it names, with its detail fragment shown;
 * the page shows the session that the server gives (its title and seats), or its no-data state for a session
 * that the server lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDetailActivityTest {

    private FilmScreens screens;

    @After
    public void closePages() {
        if (screens != null) {
            screens.close();
        }
    }

    @Test
    @Config(application = Application.class)
    public void liveLinkOpensItsSession() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        PlayerInit.INSTANCE.init(app);
        ARouter.getInstance().build(Uri.parse("yoli://yoli.com/live/detail?sid=s1&eid=e9&openFrom=push")).navigation(app);
        LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("s1", page.getSessionId());
        assertEquals("e9", page.getEventId());
        assertEquals("push", page.getOpenFrom());
        assertTrue(page.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f.isResumed()));
    }

    @Test
    public void liveLinkShowsTheSessionAndItsSeats() {
        openLive("s1");
        assertTrue("the session's title", screens.waitFor("湖畔故事1 首映直播", 10000));
        assertTrue("the first seat", screens.waitFor("主舞台", 5000));
        assertTrue("the second seat", screens.shows("后台"));
    }

    @Test
    public void aSessionTheServerLacksShowsTheNoDataState() {
        Activity page = openLive("s9");
        View noData = page.findViewById(page.getResources().getIdentifier("layout_no_data", "id", page.getPackageName()));
        assertTrue("the no-data state", screens.until(10000, noData::isShown));
        assertFalse("no session's title", screens.shows("湖畔故事1 首映直播"));
    }

    /** Opens the live link from the main screen, as a tapped link reaches the app. */
    private Activity openLive(String sid) {
        screens = FilmScreens.start("live-detail");
        Activity home = screens.top();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://yoli.com/live/detail?sid=" + sid + "&eid=e9"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(home.getPackageName());
        link.setComponent(new ComponentName(home, home.getPackageManager().resolveActivity(link, 0).activityInfo.name));
        screens.open(link);
        assertTrue("the live page", screens.waitForPage(LiveDetailActivity.class, 10000));
        return screens.top();
    }
}
