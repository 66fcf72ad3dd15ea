package com.heytap.yoli.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.heytap.yoli.App;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.app.init.LaunchChecker;
import com.heytap.yoli.splash.SplashMcsActivity;
import com.heytap.yoli.tellaTo.ui.TellaToHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import appserver.AppServer;

/**
 * The start under the manifest's Application (App): the launcher activity shows the privacy
 * statement on a first launch and, once agreed, hands the launch to the main tab screen; a push
 * splash reaches the open activities through App's activity stack.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Pages this test brought up (shown) or only created; closed after each test. */
    private final List<ActivityController<?>> shown = new ArrayList<>();
    private final List<ActivityController<?>> created = new ArrayList<>();

    @Before
    public void freshProcess() {
        // the app asks for every frame while in front (its frame-rate monitor): frames come as
        // the clock moves, as on a device
        ShadowChoreographer.setPaused(true);
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    /**
     * App keeps its activity stack for the process (a static list), and the JVM stands for one
     * process across test classes: close the pages this test opened, as leaving them would, so a
     * later test's cold start does not find them open.
     */
    @After
    public void closePages() {
        for (ActivityController<?> page : shown) {
            page.pause().stop().destroy();
        }
        for (ActivityController<?> page : created) {
            page.destroy();
        }
    }

    private <T extends Activity> ActivityController<T> shown(ActivityController<T> page) {
        shown.add(page);
        return page;
    }

    /** Starts the manifest's launcher activity as the launcher does, and lets the main looper run. */
    private Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setComponent(new ComponentName(app, launcher.activityInfo.name));
        Activity splash = shown(Robolectric.buildActivity(com.heytap.yoli.splash.SplashActivity.class, launch)).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return splash;
    }

    private static void tap(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static CharSequence statementTitle() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_title)).getText();
    }

    @Test
    public void firstLaunchShowsThePrivacyStatement() {
        Activity splash = launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(splash.getString(R.string.user_privacy_user_notice), statementTitle().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreeingGoesOnToTheMainTabScreenAndASecondStartGoesStraightOn() {
        Activity splash = launch();
        tap(R.id.btn_confirm);
        // the start tasks that wait for the agreement and the network permission may run
        assertTrue(LaunchChecker.isInitialized());
        assertEquals("com.heytap.yoli.maintabact.MainTabActivity", shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity second = launch();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("com.heytap.yoli.maintabact.MainTabActivity", shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disagreeingShowsTheBasicFunctionStatementThenLeaves() {
        Activity splash = launch();
        tap(R.id.txt_exit);
        assertEquals(splash.getString(R.string.user_privacy_base_function), statementTitle().toString());
        tap(R.id.txt_exit);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(LaunchChecker.isInitialized());
    }

    @Test
    public void mainTabScreenShowsTheServersTabsAndFeed() throws Exception {
        // the stand-in for the app's server answers from this test's data: three bottom tabs, one
        // short-video channel with two videos
        AppServer.start(new File("src/test/resources/appdata/maintab"));
        // the user agreed to the privacy statement (the login store and the other network-permission
        // start tasks run only then)
        privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        // the start tasks fetch the tab list while the splash shows
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), com.heytap.yoli.maintabact.MainTabActivity.class);
        com.heytap.yoli.maintabact.MainTabActivity main = shown(Robolectric.buildActivity(com.heytap.yoli.maintabact.MainTabActivity.class, launch)).setup().get();
        for (int i = 0; i < 20 && !shows(main.getWindow().getDecorView(), "湖边散步"); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertEquals(3, main.getNavigationTab().getTabCount());
        assertTrue("the first tab shows the channel's feed", shows(main.getWindow().getDecorView(), "湖边散步"));
    }

    private static boolean shows(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pushSplashShownOverTheLockScreenClosesTheOpenPages() {
        // App's activity stack lists the drama pages, which a push shown over the lock screen closes
        ActivityController<TellaToHomeActivity> home = Robolectric.buildActivity(TellaToHomeActivity.class);
        created.add(home);
        Activity open = home.create().get();
        Intent push = new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://main?showWhenLocked=1"));
        shown(Robolectric.buildActivity(SplashMcsActivity.class, push)).setup();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(open.isFinishing());
    }
}
