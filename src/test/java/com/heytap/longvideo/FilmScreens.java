package com.heytap.longvideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.MultiInstanceInvalidationService;

import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.service.ServiceRouter;
import appserver.AppServer;

/**
 * The film pages as a user reaches them in the film jobs' tests: the main tab screen over a test's
 * own server data, taps on what the screen shows, and the pages that the app starts in turn, as
 * Android would start them. Network answers come in real time, so the looper runs in short steps
 * with real sleeps between them.
 */
public final class FilmScreens {

    private final List<ActivityController<?>> pages = new ArrayList<>();
    private boolean stopped;
    private long tapped;

    private FilmScreens() {
    }

    /**
     * Serves src/test/resources/appdata/DATA, agrees to the privacy statement (the network start
     * tasks run only then) and starts the app from its launcher activity, as the icon does, up to
     * the main tab screen that the splash hands over to.
     */
    public static FilmScreens start(String data) {
        ShadowChoreographer.setPaused(true);
        // a page that the manifest does not declare can't be started, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // the account app is installed: its settings page (the account stand-in's) resolves
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName(
                RuntimeEnvironment.getApplication(), com.platform.usercenter.account.ams.AccountSettingsActivity.class));
        testenv.Phone.forgetTabs();
        AppServer.start(new File("src/test/resources/appdata/" + data));
        privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        FilmScreens screens = new FilmScreens();
        screens.run(2000);
        Application app = RuntimeEnvironment.getApplication();
        // Android binds a service that the manifest declares; Robolectric binds none unless told: the
        // comment database's invalidation service (room-runtime's)
        Intent invalidation = new Intent(app, MultiInstanceInvalidationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(invalidation, invalidation.getComponent(),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(invalidation));
        screens.launch();
        return screens;
    }

    /**
     * Closes the app's pages and starts it again from its icon, as a user who comes back does. The
     * film tab takes the search box's style that the app stored from its server's tab list when the
     * tab is built, and a first start may build it before that list is back.
     */
    public void startAgain() {
        close();
        stopped = false;
        launch();
    }

    private void launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        launch.setComponent(new ComponentName(app, app.getPackageManager().resolveActivity(launch, 0).activityInfo.name));
        open(launch);
        for (int i = 0; i < 10 && !(top() instanceof com.heytap.yoli.maintabact.MainTabActivity); i++) {
            run(500);
        }
    }

    /** Signs in as a user does: the "我的" tab's account card asks the account app, which signs its account in. */
    public void signIn() {
        tap("我的");
        Activity main = top();
        tap(main.getString(main.getResources().getIdentifier("yoli_mine_log_in", "string", main.getPackageName())));
        for (int t = 0; t < 10000 && com.platform.usercenter.account.ams.AcAccountManager.signedInAccount() == null; t += 400) {
            run(400);
        }
        if (!waitFor(com.platform.usercenter.account.ams.AcAccountManager.signedInAccount().userName, 10000)) {
            throw new AssertionError("not signed in");
        }
        // the card shows the account before the app's sign-in with its server ends, which the taps behind sign-in need
        if (!until(10000, () -> com.heytap.login.LoginManager.Companion.getInstance().isServerLogin())) {
            throw new AssertionError("not signed in with the server");
        }
    }

    /** Opens a page from the intent that starts it (a link, a notification, another app). */
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> page = Robolectric.buildActivity(cls, intent);
            pages.add(page);
            page.setup();
            run(1000);
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The page in front. */
    public Activity top() {
        return pages.get(pages.size() - 1).get();
    }

    /** Lets the app run for about ms, then starts the pages that it started meanwhile. */
    public void run(long ms) {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(60);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (pages.isEmpty()) {
            return;
        }
        Intent next = shadowOf(top()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (next != null && next.getComponent() != null) {
            open(next);
        }
    }

    /**
     * Sends the app to the background as the home key does: the pages under the top one stopped
     * when it covered them, then the top one pauses and stops.
     */
    public void home() {
        for (ActivityController<?> page : pages) {
            try {
                page.pause().stop();
            } catch (RuntimeException alreadyGone) {
                // a page that finished itself is already destroyed
            }
        }
        stopped = true;
        run(2000);
    }

    /** Presses back on the page in front, then runs; a page that finishes is closed. */
    public void back() {
        ActivityController<?> page = pages.get(pages.size() - 1);
        page.get().onBackPressed();
        run(1500);
        if (page.get().isFinishing()) {
            page.pause().stop().destroy();
            pages.remove(page);
        }
    }

    /** Runs until the screen shows the text, for at most ms of the app's clock and of real time; true when it does. */
    public boolean waitFor(String text, long ms) {
        return until(ms, () -> find(text) != null);
    }

    /** Runs until the page in front is a page of that class, as waitFor does; true when it is. */
    public boolean waitForPage(Class<? extends Activity> page, long ms) {
        return until(ms, () -> page.isInstance(top()));
    }

    /** Runs until a toast has shown the text, as waitFor does; true when one has. */
    public boolean waitForToast(String text, long ms) {
        return until(ms, () -> org.robolectric.shadows.ShadowToast.showedToast(text));
    }

    /**
     * Runs until the condition holds, for at most ms of the app's clock and at least as long in real
     * time, which a busy machine needs for the server's answers; whether it held.
     */
    public boolean until(long ms, java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; (t < ms || System.currentTimeMillis() < end) && !condition.getAsBoolean(); t += 400) {
            run(400);
        }
        return condition.getAsBoolean();
    }

    /** True when a visible view of the page in front (or of its dialog) shows the text. */
    public boolean shows(String text) {
        return find(text) != null;
    }

    /**
     * Taps the text as a finger reaches it (its nearest view that takes a tap), then runs. The app's tap
     * throttles read the wall clock (1.5 s at most), which moves slower here than the app's clock: a user's
     * taps, and these, are at least 1.6 s of real time apart.
     */
    public void tap(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text);
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                view = v;
                break;
            }
        }
        try {
            Thread.sleep(Math.max(0, tapped + 1600 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        tapped = System.currentTimeMillis();
        view.performClick();
        run(1500);
    }

    /** The first visible view that shows the text: in the front dialog, else on the page. */
    public View find(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View found = withText(dialog.getWindow().getDecorView(), text);
            if (found != null) {
                return found;
            }
        }
        return pages.isEmpty() ? null : withText(top().getWindow().getDecorView(), text);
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

    /**
     * Closes the pages, the last opened first, as leaving them would: the app keeps its activity
     * stack, and the main tab service the screen's tabs, for the process, and the JVM stands for
     * one process across test classes.
     */
    public void close() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            ActivityController<?> page = pages.get(i);
            try {
                (stopped ? page : page.pause().stop()).destroy();
            } catch (RuntimeException alreadyGone) {
                // a page that finished itself is already destroyed
            }
        }
        pages.clear();
        ServiceRouter.getService(IMainTabService.class).setTabs(Collections.emptyList());
    }
}
