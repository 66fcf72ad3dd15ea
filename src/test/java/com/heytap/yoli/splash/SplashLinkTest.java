package com.heytap.yoli.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.component.view.NavigationTab;
import com.heytap.yoli.maintabact.MainTabActivity;
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.service.ServiceRouter;
import appserver.AppServer;
import privacy.startup.PrivacyStartup;

/**
 * A link tapped outside the app: Android hands it to the activity whose filter takes the manifest's
 * yoli scheme (SplashMcsActivity), which passes it to the main tab screen, whose router opens the
 * page the link names.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLinkTest {

    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    @Before
    public void agreedAndServed() throws Exception {
        ShadowChoreographer.setPaused(true);
        // four bottom tabs
        AppServer.start(new File("src/test/resources/appdata/links-link"));
        PrivacyStartup.agreePrivacy(false, false);
        run(2000);
    }

    /** App keeps its activity stack, and the main tab service the screen's tabs, for the process: close and clear them. */
    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        ServiceRouter.getService(IMainTabService.class).setTabs(Collections.emptyList());
    }

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Opens the link as Android does for a tapped link, then each page that the app starts in turn. */
    private Activity open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        intent.setComponent(new ComponentName(app, target.activityInfo.name));
        Activity page = null;
        for (int i = 0; i < 5 && intent != null; i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            pages.add(controller);
            page = controller.get();
            run(3000);
            intent = shadowOf(page).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        return page;
    }

    private static String selectedTab(MainTabActivity main) {
        NavigationTab tabs = main.getNavigationTab();
        return String.valueOf(((TextView) tabs.getTabView(tabs.getCurrentTabIndex()).findViewById(R.id.title)).getText());
    }

    @Test
    public void tabLinkOpensTheMainScreenOnThatTab() throws Exception {
        MainTabActivity main = (MainTabActivity) open("yoli://yoli.com/yoli/main/mine");
        assertEquals(4, main.getNavigationTab().getTabCount());
        assertEquals("我的", selectedTab(main));
    }

    @Test
    public void filmAndVideoLinksOpenTheirPagesWithTheirIds() throws Exception {
        Activity film = open("yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film42");
        assertEquals(FilmDetailActivity.class, film.getClass());
        assertEquals("film42", film.getIntent().getStringExtra("linkValue"));
        Activity video = open("yoli://yoli.com/detail_feed_video_yoli/mix_video?docid=v101&source=yoli");
        assertEquals(DetailFeedActivity.class, video.getClass());
        assertEquals("v101", video.getIntent().getStringExtra("docid"));
    }

    @Test
    public void unknownLinkOpensTheMainScreen() throws Exception {
        MainTabActivity main = (MainTabActivity) open("yoli://yoli.com/no/such/page");
        assertEquals(4, main.getNavigationTab().getTabCount());
        assertEquals("短视频", selectedTab(main));
    }
}
