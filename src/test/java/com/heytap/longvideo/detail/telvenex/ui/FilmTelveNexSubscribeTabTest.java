package com.heytap.longvideo.detail.telvenex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.FilmScreens;
import com.heytap.longvideo.detail.databinding.FilmDetailTelveNexActivityLayoutBinding;
import com.heytap.yoli.plugin.mine.ui.history.HistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.AppContextHolder;
import appserver.AppServer;
import catchvideoextras.TelveNexExtras;
import router.ARouterInitializer;

/**
 * The catch page, asked for its subscribe tab, opens on that tab with the subscribe list shown; the
 * catch, catching and subscribe pages' links list the data's films, and the catching page with
 * nothing being caught up on shows its empty state; a signed-in user reaches the catch
 * page from the mine tab's catch entry and from the watch history's catch menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilmTelveNexSubscribeTabTest {

    @Test
    public void catchPageOpensOnItsSubscribeTab() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
        ARouter.getInstance().build("/catch/longvideo/catchview")
                .withString(TelveNexExtras.KEY_ENTER_TYPE, "FilmSubscribeTabFragment").navigation(app);
        Intent entry = shadowOf(app).getNextStartedActivity();
        FilmTelveNexActivity page = Robolectric.buildActivity(FilmTelveNexActivity.class, entry).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup content = page.findViewById(android.R.id.content);
        ViewPager pager = FilmDetailTelveNexActivityLayoutBinding.bind(content.getChildAt(0)).viewPager;
        assertEquals(1, pager.getCurrentItem());
        Fragment subscribe = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof FilmSubscribeTabFragment) {
                subscribe = f;
            }
        }
        assertTrue(subscribe.isResumed());
        assertTrue(subscribe.getView() != null);
    }

    /** Opens the link as Android hands a tapped link to the app: the splash, the main screen's router, the page. */
    private static void openLink(FilmScreens screens, String link) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        intent.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name));
        screens.open(intent);
        screens.run(3000);
    }

    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void catchLinksListTheDatasFilms() {
        FilmScreens screens = FilmScreens.start("film-catch");
        try {
            openLink(screens, "yoli://yoli.com/catch/longvideo/catchview");
            assertTrue(screens.waitForPage(FilmTelveNexActivity.class, 5000));
            // the catch tab's films, and the subscribe tab's beside it
            assertTrue(screens.shows("小城往事"));
            assertTrue(screens.shows("星河长路"));
            openLink(screens, "yoli://yoli.com/catch/longvideo/catchingview");
            assertTrue(screens.waitForPage(FilmCatchingVideoActivity.class, 5000));
            assertTrue(screens.shows("雨夜来信"));
            openLink(screens, "yoli://yoli.com/catch/longvideo/subscribeview");
            assertTrue(screens.waitForPage(FilmSubscribeVideoActivity.class, 5000));
            assertTrue(screens.shows("星河长路"));
            // with nothing being caught up on, the catching page shows its empty state
            AppServer.start(new File("src/test/resources/appdata/film-catch-empty"));
            openLink(screens, "yoli://yoli.com/catch/longvideo/catchingview");
            assertTrue(screens.waitForPage(FilmCatchingVideoActivity.class, 5000));
            assertTrue(screens.waitFor(screens.top().getString(com.heytap.longvideo.framework.R.string.framework_empty_view_message), 5000));
            assertFalse(screens.shows("雨夜来信"));
        } finally {
            screens.close();
        }
    }

    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void signedInUserOpensTheCatchPageFromTheMineTabAndTheWatchHistory() {
        FilmScreens screens = FilmScreens.start("film-catch");
        try {
            screens.signIn();
            screens.tap("yoli_minetab_mine_catch_video");
            assertTrue(screens.waitForPage(FilmTelveNexActivity.class, 5000));
            assertTrue(screens.waitFor("小城往事", 5000) && screens.shows("星河长路"));

            openLink(screens, "yoli://yoli.com/mine_tab_yoli/history");
            assertTrue(screens.waitForPage(HistoryActivity.class, 5000));
            // the watch history's catch menu, in its toolbar
            screens.top().findViewById(screens.top().getResources().getIdentifier("catchFilm", "id", screens.top().getPackageName())).performClick();
            screens.run(3000);
            assertTrue(screens.waitForPage(FilmTelveNexActivity.class, 5000));
            assertTrue(screens.waitFor("小城往事", 5000));
        } finally {
            screens.close();
        }
    }
}
