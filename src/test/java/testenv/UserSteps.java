package testenv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * What a user does in a test that runs a job from the start: the app's server answers from the
 * test's data, the privacy statement is agreed, pages open as the app starts them, views are
 * tapped by their text. The pages a test opened are closed again by {@link #closePages()}.
 */
public final class UserSteps {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The app's server answers from DATA; the user agreed to the privacy statement. */
    public UserSteps(String data) throws InterruptedException {
        // the app asks for every frame while in front: frames come as the clock moves
        ShadowChoreographer.setPaused(true);
        // a page that the manifest does not declare can't be started, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // the account app is installed: its settings page (the account stand-in's) resolves
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(),
                        com.platform.usercenter.account.ams.AccountSettingsActivity.class));
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // ARouter starts context-less navigations from the application it was first set up with
        // (once per process): this test's application, as in a process of its own
        org.robolectric.util.ReflectionHelpers.setStaticField(
                org.robolectric.util.ReflectionHelpers.loadClass(UserSteps.class.getClassLoader(),
                        "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        testenv.Phone.forgetTabs();
        AppServer.start(new File(data));
        privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        idle(2000);
    }

    /** Lets the main looper run for MS of the app's clock, with real time for network answers. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    public <T extends Activity> T open(Class<T> page, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(page, intent);
        opened.add(controller);
        T shown = controller.setup().get();
        idle(1000);
        return shown;
    }

    /** The page the app started last from FROM (or from the application), opened as Android would. */
    public Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                && intent.getComponent().getClassName().equals(from.getClass().getName())) {
            // the page on top takes the new intent itself
            for (ActivityController<?> page : opened) {
                if (page.get() == from) {
                    page.newIntent(intent);
                }
            }
            idle(1000);
            return from;
        }
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The main screen, as the start hands over to it, with its "我的" tab tapped. */
    public Activity openMineTab() throws Exception {
        Activity main = open(com.heytap.yoli.maintabact.MainTabActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.heytap.yoli.maintabact.MainTabActivity.class));
        if (!waitFor(main, "我的", 4000)) {
            throw new AssertionError("no 我的 tab");
        }
        tap(main, "我的");
        return main;
    }

    /**
     * Signs in as a user does: the "我的" tab's account card asks the account app, which signs its
     * account in; answers the main screen once the card shows that account.
     */
    public Activity signIn() throws Exception {
        Activity main = openMineTab();
        tap(main, main.getString(main.getResources().getIdentifier("yoli_mine_log_in", "string", main.getPackageName())));
        // the user signs in on the account app's sign-in page
        for (int t = 0; t < 10000 && com.platform.usercenter.account.ams.AcAccountManager.signedInAccount() == null; t += 200) {
            idle(200);
        }
        com.platform.usercenter.account.ams.AcAccountManager.Account account =
                com.platform.usercenter.account.ams.AcAccountManager.signedInAccount();
        if (account == null || !waitFor(main, account.userName, 10000)) {
            throw new AssertionError("not signed in");
        }
        // the card shows the account before the app's sign-in with its server ends, which the taps behind sign-in need
        long end = System.currentTimeMillis() + 10000;
        for (long t = 0; (t < 10000 || System.currentTimeMillis() < end)
                && !com.heytap.login.LoginManager.Companion.getInstance().isServerLogin(); t += 200) {
            idle(200);
        }
        if (!com.heytap.login.LoginManager.Companion.getInstance().isServerLogin()) {
            throw new AssertionError("not signed in with the server");
        }
        return main;
    }

    /** Taps the view that shows ENTRY on PAGE and answers the page the app opens for it. */
    public Activity openFrom(Activity page, String entry) throws Exception {
        tap(page, entry);
        return next(page);
    }

    /**
     * Opens LINK as a push or a link does on a device (the push splash with the link as its data)
     * and follows the pages the app starts from it; answers the last one.
     */
    public Activity openLink(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link));
        Activity page = open(com.heytap.yoli.splash.SplashMcsActivity.class, view);
        for (Activity next = next(page); next != null; next = next(page)) {
            page = next;
        }
        return page;
    }

    /** Waits up to MS of the app's clock, and at least as long in real time, for TEXT to show on PAGE. */
    public static boolean waitFor(Activity page, String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; (t < ms || System.currentTimeMillis() < end) && !shows(page, text); t += 200) {
            idle(200);
        }
        return shows(page, text);
    }

    /** Waits as waitFor does for TEXT to leave PAGE. */
    public static boolean waitForNo(Activity page, String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; (t < ms || System.currentTimeMillis() < end) && shows(page, text); t += 200) {
            idle(200);
        }
        return !shows(page, text);
    }

    /** Waits as waitFor does for a toast that shows TEXT; whether one has. */
    public static boolean waitForToast(String text, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; (t < ms || System.currentTimeMillis() < end) && !org.robolectric.shadows.ShadowToast.showedToast(text); t += 200) {
            idle(200);
        }
        return org.robolectric.shadows.ShadowToast.showedToast(text);
    }

    public static boolean shows(Activity page, String text) {
        return withText(page.getWindow().getDecorView(), text) != null;
    }

    /** Taps the view that shows TEXT (or its nearest clickable parent). */
    public static void tap(Activity page, String text) throws InterruptedException {
        View view = withText(page.getWindow().getDecorView(), text);
        if (view == null) {
            view = scrollTo(page.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("not on screen: " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void tap(View view) throws InterruptedException {
        // the app's click throttles count in real time (1.5 s at most): a user's taps are slower
        Thread.sleep(1600);
        view.performClick();
        idle(1000);
    }

    /** The value that the list row titled TITLE shows at its end (its jump_value), scrolled to as a user would; null if none shows. */
    public static CharSequence rowValue(Activity page, String title) throws InterruptedException {
        View view = withText(page.getWindow().getDecorView(), title);
        view = view != null ? view : scrollTo(page.getWindow().getDecorView(), title);
        while (view != null && !(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        TextView value = view == null ? null : view.findViewById(com.heytap.yoli.R.id.jump_value);
        return value == null || !value.isShown() ? null : value.getText();
    }

    /** Scrolls the lists on the page, as a user would, until TEXT shows. */
    public static View scrollTo(View root, String text) throws InterruptedException {
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int i = 0; i < count; i++) {
                list.scrollToPosition(i);
                idle(200);
                View found = withText(list, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectLists(View view, List<androidx.recyclerview.widget.RecyclerView> lists) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            lists.add((androidx.recyclerview.widget.RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group instanceof androidx.viewpager.widget.ViewPager && group.getChildAt(i).getLeft()
                        != ((androidx.viewpager.widget.ViewPager) group).getCurrentItem() * group.getWidth()) {
                    continue; // a pager's page beside its current one
                }
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Closes the pages this test opened (App keeps its activity stack for the process). */
    public void closePages() {
        for (ActivityController<?> page : opened) {
            try {
                page.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a page the app closed itself
            }
        }
        opened.clear();
    }
}
