package com.heytap.yoli.shortvideohome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator;
import com.heytap.yoli.maintabact.MainTabActivity;

import androidx.room.MultiInstanceInvalidationService;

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

import appserver.AppServer;

/**
 * The short-video jobs' start path, as AppStartTest walks it: the stand-in server answers from a
 * test's data, the user has agreed to the privacy statement, the main tab screen opens on the
 * short-video tab, and the pages that taps start are brought up as Android would. Network answers
 * arrive in real time, so the main looper runs in short steps with real sleeps between them.
 */
public final class ShortVideoStart {

    private final List<ActivityController<?>> pages = new ArrayList<>();
    private Activity top;

    /** Serves src/test/resources/appdata/DATA, agrees privacy and opens the main tab screen. */
    public MainTabActivity open(String data) {
        ShadowChoreographer.setPaused(true);
        // a page that the manifest does not declare can't be started, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // as the start binds it: the comment database's invalidation service that Room's manifest declares
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), MultiInstanceInvalidationService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
                bind.getComponent(), Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(bind));
        // ARouter keeps the context of its first init in this JVM (one process): the app's context-less
        // navigation starts pages from this test's application
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        testenv.Phone.forgetTabs();
        AppServer.start(new File("src/test/resources/appdata/" + data));
        privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        run(2000);
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class, launch);
        pages.add(main);
        top = main.setup().get();
        return (MainTabActivity) top;
    }

    /** The page in front. */
    public Activity top() {
        return top;
    }

    /** Runs the main looper until the page in front shows the text (as until does, up to 10 s). */
    public View waitFor(String text) {
        until(10000, () -> find(top.getWindow().getDecorView(), text) != null);
        return find(top.getWindow().getDecorView(), text);
    }

    /** Taps the view as a finger would (its nearest ancestor that takes taps) and brings up the page it starts. */
    public Activity tap(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
        run(1000);
        return follow();
    }

    /** Taps the text shown on the page in front. */
    public Activity tap(String text) {
        View view = waitFor(text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text);
        }
        return tap(view);
    }

    /** Brings up the page that the app asked to start, if any, as Android would. */
    public Activity follow() {
        Intent next = shadowOf(top).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(page, next);
                pages.add(controller);
                top = controller.setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            run(2000);
        }
        return top;
    }

    /**
     * Runs the main looper until the condition holds, checking it every 200 ms of the app's clock, for
     * up to MS of that clock and at least as long in real time (a busy machine's server answers take
     * it); whether it held.
     */
    public static boolean until(long ms, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; t < ms || System.currentTimeMillis() < end; t += 200) {
            if (condition.getAsBoolean()) {
                return true;
            }
            run(200);
        }
        return condition.getAsBoolean();
    }

    /** Lets the main looper run for MS of the app's clock, with real time for network answers. */
    public static void run(long ms) {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The first shown view (depth first) of the class, else null. */
    public static View find(View view, Class<? extends View> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view (depth first) that is or holds a text view with the text, else null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Leaves the pages this start opened, newest first, as the back key does: App keeps its activity
     * stack for the process; the feed requests' page and refresh counts are the process's too, and a new start counts from zero.
     */
    public void close() {
        ReflectionHelpers.setStaticField(FeedsListRequestParamGenerator.class, "instance", null);
        for (int i = pages.size() - 1; i >= 0; i--) {
            ActivityController<?> page = pages.get(i);
            if (!page.get().isDestroyed()) {
                // as the back key leaves a page: it finishes, pauses, the main looper runs while the
                // page below comes back, then it stops and is destroyed
                page.get().finish();
                page.pause();
                run(200);
                page.stop().destroy();
            }
        }
        pages.clear();
    }
}
