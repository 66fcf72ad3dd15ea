package com.heytap.yoli.plugin.searchvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.yoli.component.jump.deeplink.CommonDeeplink;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.maintabact.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import appserver.AppServer;

/**
 * The way a search and find test walks the app as its user does: the main tab screen on the
 * test's data once the privacy statement is agreed, the taps and links that start a page, the
 * page the app starts, and what a page shows. The pages a test opened are closed after it (App
 * keeps its activity stack for the process).
 */
public final class SearchScreens {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The main tab screen, the app's server answering from src/test/resources/appdata/DATA. */
    public MainTabActivity mainTab(String data) throws Exception {
        ShadowChoreographer.setPaused(true);
        // a page that the manifest does not declare can't be started, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        testenv.Phone.forgetTabs();
        AppServer.start(new File("src/test/resources/appdata/" + data));
        privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        run(10);
        MainTabActivity main = (MainTabActivity) open(new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class));
        for (int i = 0; i < 20 && main.findViewById(com.heytap.yoli.R.id.search) == null; i++) {
            run(1);
        }
        return main;
    }

    /** Follows a link from the page as the app's own links do, and returns the page it starts. */
    public Activity link(Activity from, String url) throws Exception {
        JumpHelper.jump(url, (android.content.Context) from, new CommonDeeplink.Builder[0]);
        return next(from);
    }

    /** Taps the view that shows the text (or its nearest tappable parent). */
    public static void tap(Activity page, String text) throws Exception {
        View view = withText(page.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            throw new AssertionError(page.getClass().getSimpleName() + " shows no " + text);
        }
        view.performClick();
        run(5);
    }

    /** The page that the app started from the given one, created and shown as Android would. */
    public Activity next(Activity from) throws Exception {
        // a link may go through the router's interceptors on its own threads first
        Intent next = null;
        for (int i = 0; i < 30 && next == null; i++) {
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                run(1);
            }
        }
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no page");
        }
        return open(next);
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent);
        opened.add(controller);
        controller.setup();
        run(5);
        return controller.get();
    }

    /** Whether the page shows the text, waiting a while for the app's server to answer. */
    public static boolean shows(Activity page, String text) throws Exception {
        return until(() -> withText(page.getWindow().getDecorView(), text) != null);
    }

    /** Whether the page shows no such text, waiting a while for a pending answer to replace it. */
    public static boolean showsNo(Activity page, String text) throws Exception {
        return until(() -> withText(page.getWindow().getDecorView(), text) == null);
    }

    /**
     * Runs until the condition holds, for 30 steps and at least 6 s of real time, which a busy
     * machine's server answers take; whether it held.
     */
    public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 6000;
        for (int i = 0; (i < 30 || System.currentTimeMillis() < end) && !condition.getAsBoolean(); i++) {
            run(1);
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper run for steps of 200 ms of the app's clock, with real time for the server. */
    public static void run(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes the pages the test opened, newest first, as leaving them would. */
    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }
}
