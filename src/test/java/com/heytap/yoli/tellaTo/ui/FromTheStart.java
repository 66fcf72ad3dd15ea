package com.heytap.yoli.tellaTo.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.yoli.maintabact.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import appserver.AppServer;

/**
 * The app as a user starts it, for the drama and benefit jobs' tests: the stand-in for the app's
 * server answers from a test's data folder, the user has agreed to the privacy statement, the main
 * tab screen opens and takes taps by text, and the pages the app starts open as Android opens them.
 * {@link #close()} closes them again (App keeps its activity stack for the process, which outlives
 * a test).
 */
public final class FromTheStart {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    public FromTheStart(String data) throws InterruptedException {
        // the app asks for every frame while in front: frames come as the clock moves
        ShadowChoreographer.setPaused(true);
        // a page that the manifest does not declare can't be started, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppContextHolder.init(app);
        // ARouter keeps the context and handler of its first init in this JVM (one process): the
        // app's context-less navigation must start pages from this test's application
        Class<?> router = ReflectionHelpers.loadClass(getClass().getClassLoader(), "com.alibaba.android.arouter.launcher._ARouter");
        ReflectionHelpers.setStaticField(router, "mContext", app);
        ReflectionHelpers.setStaticField(router, "mHandler", new Handler(Looper.getMainLooper()));
        testenv.Phone.forgetTabs();
        AppServer.start(new File("src/test/resources/appdata/" + data));
        privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        // the start tasks fetch the tab list while the splash shows
        run(3000);
    }

    /** The main tab screen, once it shows the data's bottom tabs (it asks for them again as it opens). */
    public MainTabActivity mainTabs(int tabs) throws InterruptedException {
        MainTabActivity main = (MainTabActivity) open(new Intent(app, MainTabActivity.class));
        for (int i = 0; i < 50 && main.getNavigationTab().getTabCount() != tabs; i++) {
            run(200);
        }
        return main;
    }

    /** The page the app started from this one (or from its application context), now open. */
    public Activity next(Activity from) throws InterruptedException {
        Intent next = null;
        // the router may start it from its own thread: wait for it, up to about ten seconds
        for (int i = 0; i < 20 && next == null; i++) {
            run(500);
            next = from == null ? null : shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return next == null ? null : open(next);
    }

    private Activity open(Intent intent) throws InterruptedException {
        Class<? extends Activity> page;
        try {
            page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, intent).setup();
        opened.add(controller);
        run(1000);
        return controller.get();
    }

    public void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run for about ms of the app's clock; network answers arrive in real time. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Runs the page until it shows the text (doing the step between looks), for up to ten seconds of its clock and of real time. */
    public static boolean waitFor(Activity page, String text, Runnable step) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int i = 0; i < 50 || System.currentTimeMillis() < end; i++) {
            if (shown(page.getWindow().getDecorView(), text) != null) {
                return true;
            }
            step.run();
            run(200);
        }
        return false;
    }

    public static boolean waitFor(Activity page, String text) throws InterruptedException {
        return waitFor(page, text, () -> { });
    }

    /** Taps the text as a finger would: the nearest view that takes a tap. */
    public static void tap(Activity page, String text) throws InterruptedException {
        View view = shown(page.getWindow().getDecorView(), text);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("not on screen: " + text);
        }
        view.performClick();
        run(1000);
    }

    /** The visible text view that shows the text, else null. */
    public static View shown(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
