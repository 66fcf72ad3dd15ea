package testenv;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;
import com.heytap.yoli.commoninterface.app.database.AppDatabase;

/**
 * A test's phone, driven as a user drives it: the app's server answers from the test's data, the
 * user has agreed to the privacy statement, the media store holds the test's videos (storage
 * granted), and pages are opened, tapped (views, toolbar menu items) and followed as the app starts them. close() closes the
 * pages it opened (App keeps its activity stack for the process).
 */
public class Phone {

    private final List<ActivityController<?>> pages = new ArrayList<>();

    /** Writes a tiny video file of that size at path under dir, last modified at the given second. */
    public static void video(File dir, String path, int bytes, long modifiedSecond) throws IOException {
        File file = new File(dir, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        file.setLastModified(modifiedSecond * 1000);
    }

    /** The app's server answers from data; the user agreed to privacy; the media store holds media's videos. */
    public void setUp(File data, File media, boolean agreed) throws Exception {
        ShadowChoreographer.setPaused(true);
        // a page that the manifest does not declare can't be started, as on a device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // the app's database outlives a test: the tab bar would first show the tabs an earlier
        // test's server gave
        forgetTabs();
        AppServer.start(data);
        if (media != null) {
            DeviceMediaStore.scan(media);
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (agreed) {
            privacy.startup.PrivacyStartup.agreePrivacy(false, false);
        }
        run(2000);
    }

    /** The app's database outlives a test: the tabs an earlier test's server gave are dropped. */
    public static void forgetTabs() {
        try {
            Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance().getTabInfoDao().deleteAll()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper run for ms of the app's clock, with short real pauses for background work. */
    public static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** Starts the page that intent names, as Android does, and lets it run. */
    public Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> page = Robolectric.buildActivity(cls, intent);
        pages.add(page);
        Activity activity = page.setup().get();
        run(1500);
        return activity;
    }

    /** Starts the page that from (or the app) started last; null when it started none. */
    public Activity next(Activity from) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return started == null ? null : open(started);
    }

    /** Touches the view with that id name once, as a finger does (down, then up), where no click listener is. */
    public void touch(Activity page, String idName) throws InterruptedException {
        View view = page.findViewById(page.getResources().getIdentifier(idName, "id", page.getPackageName()));
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(1000);
    }

    /** Leaves page (back): it closes and the page under it comes to the front again. */
    public void back(Activity page) throws InterruptedException {
        for (int i = pages.size() - 1; i > 0; i--) {
            if (pages.get(i).get() == page) {
                pages.remove(i).pause().stop().destroy();
                pages.get(i - 1).pause().resume();
                run(1500);
                return;
            }
        }
        throw new AssertionError(page.getClass().getSimpleName() + " has no page under it");
    }

    /**
     * Taps the visible view with that id name, else the one that shows that text (or its tappable
     * parent), in the dialog over the page if one shows, else on the page.
     */
    public void tap(Activity page, String idOrText) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == page
                ? dialog.getWindow().getDecorView() : page.getWindow().getDecorView();
        int id = page.getResources().getIdentifier(idOrText, "id", page.getPackageName());
        View view = id == 0 ? null : visible(root, id);
        if (view == null) {
            view = withText(root, idOrText);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
        }
        if (view == null && id != 0 && menuWith(root, id) != null) {
            menuWith(root, id).performIdentifierAction(id, 0);
        } else if (view == null) {
            throw new AssertionError(idOrText + " is not on " + page.getClass().getSimpleName());
        } else {
            view.performClick();
        }
        run(1500);
    }

    /** The toolbar menu (its overflow included) whose item with that id shows and takes a tap, else null. */
    private static Menu menuWith(View view, int id) {
        if (view instanceof Toolbar) {
            MenuItem item = ((Toolbar) view).getMenu().findItem(id);
            if (item != null && item.isVisible() && item.isEnabled()) {
                return ((Toolbar) view).getMenu();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu menu = menuWith(((ViewGroup) view).getChildAt(i), id);
                if (menu != null) {
                    return menu;
                }
            }
        }
        return null;
    }

    /** The texts of the visible views with that id name, in screen order. */
    public static List<String> texts(Activity page, String idName) {
        List<String> texts = new ArrayList<>();
        collect(page.getWindow().getDecorView(), page.getResources().getIdentifier(idName, "id", page.getPackageName()), texts);
        return texts;
    }

    /** The first visible view (depth first) that shows the text, else null. */
    public static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** Closes the pages this phone opened, last first. */
    public void close() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        pages.clear();
    }
}
