package com.heytap.yoli.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.Gravity;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.room.MultiInstanceInvalidationService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.pref.PrefsHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does what Android does when the app's icon is tapped. Robolectric creates the
 * Application that the manifest names; this starts the launcher activity that the manifest
 * names, lets the main looper run, starts each activity that the app itself starts, taps the
 * views named by -Dstart.tap=a,b (a resource id name, else a text on the screen; id=text types the text
 * into that field) in the screen's windows (the top activity's and the dialogs over it, top-most first), with -Dstart.again=true
 * starts the launcher activity once more (a second start, what the first stored kept), then prints
 * the screen (activity, each window's visible views with their ids and texts, a web view's address) and saves it as
 * target/start.png. A name that no view has may be an item of the screen's toolbar menu (its
 * overflow included); a view that takes no clicks, or has its own touch listener, gets a finger's touch
 * through its window. Windows that ask to be drawn are drawn, at most once a frame. With -Dstart.media=DIR the phone holds DIR's video files in its media store
 * and the user has let the app read storage; -Dstart.view=PATH (a file of DIR) starts the app as a
 * file manager opens that video (ACTION_VIEW of its media item), -Dstart.pick=TYPE as another app
 * asks for a file (ACTION_GET_CONTENT), -Dstart.link=URI as Android hands a tapped link to the app (ACTION_VIEW,
 * category BROWSABLE), each to the activity that the manifest names for it. A page that the app starts
 * is resolved against the manifest as Android does: one the manifest does not declare is refused
 * (ActivityNotFoundException). -Dstart.minors=true starts with minors mode on. A tap name "id=text" types
 * the text into the text field with that id; the name "back" presses the back key.
 * Run it with the README's start command (Maven profile "start").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class StartLauncher {

    /** How long the screen runs after each start or tap, in ms of the app's clock (-Dstart.wait). */
    private static final long WAIT_MS = Long.getLong("start.wait", 3000L);

    @Test
    public void start() throws Exception {
        // Frames come as the clock moves, as on a device: the app asks for every frame while it
        // is in front (its frame-rate monitor), so a looper that advanced the clock to the next
        // frame whenever one was asked for would never be idle.
        ShadowChoreographer.setPaused(true);
        // an activity's context has its display, as on a device (Robolectric gives it one when told)
        System.setProperty("robolectric.createActivityContexts", "true");
        Application app = RuntimeEnvironment.getApplication();
        // a page that the manifest does not declare can't be started, as on a device
        // (ActivityNotFoundException where the app starts it)
        shadowOf(app).checkActivities(true);
        // the account app is installed: its settings page (the account stand-in's) resolves
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(app, com.platform.usercenter.account.ams.AccountSettingsActivity.class));
        if (Boolean.getBoolean("start.minors")) {
            // minors mode on, as the minors settings page's switch sets it
            PrefsHelper.setMinorsModeState(true);
        }
        // Android binds a service that the manifest declares; Robolectric binds none unless told: the
        // comment database's invalidation service (room-runtime's, declared in the manifest)
        Intent invalidation = new Intent(app, MultiInstanceInvalidationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(invalidation, invalidation.getComponent(),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(invalidation));
        String media = System.getProperty("start.media", "");
        if (!media.isEmpty()) {
            testenv.DeviceMediaStore.scan(new File(media));
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String opened = System.getProperty("start.view", "");
        String pick = System.getProperty("start.pick", "");
        String link = System.getProperty("start.link", "");
        if (!link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        } else if (!opened.isEmpty()) {
            intent = testenv.DeviceMediaStore.viewIntent(opened).setPackage(app.getPackageName());
        } else if (!pick.isEmpty()) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(pick).setPackage(app.getPackageName());
        }
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        if (launcher == null) {
            throw new IllegalStateException("the manifest names no activity for " + intent);
        }
        intent.setComponent(new ComponentName(app, launcher.activityInfo.name));
        Activity top = launch(intent);
        String taps = System.getProperty("start.tap", "");
        long tapped = 0;
        for (String name : taps.split(",")) {
            if (name.isEmpty()) {
                continue;
            }
            // the app's tap throttles read the wall clock, which moves slower here: a user's taps
            // are more than their 1.5 s apart
            Thread.sleep(Math.max(0, tapped + 1600 - System.currentTimeMillis()));
            tapped = System.currentTimeMillis();
            if (name.equals("back")) {
                System.out.println("back");
                top = back(top);
                continue;
            }
            if (name.indexOf('=') > 0) {
                // a field's id name and what the user types into it
                String field = name.substring(0, name.indexOf('='));
                View input = field(find(top, app.getResources().getIdentifier(field, "id", app.getPackageName())));
                System.out.println("type " + field + (input instanceof TextView ? "" : ": not on screen"));
                if (input instanceof TextView) {
                    input.requestFocus();
                    ((TextView) input).setText(name.substring(name.indexOf('=') + 1));
                    run();
                }
                continue;
            }
            // a finger waits for a list that slides on its own (a banner's loop) to come to rest
            for (long ms = 0; ms < WAIT_MS && sliding(top.getWindow().getDecorView()); ms += FRAME_MS) {
                frame();
            }
            int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
            View view = id == 0 ? null : find(top, id);
            // where the finger lands: the view with the id, else the text's own view
            View spot = view;
            // a row further down the screen's list is scrolled to, as a finger would, up to a bound
            for (int scrolls = 0; ; scrolls++) {
                for (View window : windows(top)) {
                    if (view == null) {
                        spot = withText(window, name);
                        view = clickable(spot);
                    }
                }
                if (view != null || scrolls == 20 || !scrollDown(top.getWindow().getDecorView())) {
                    break;
                }
                frame();
            }
            // and a row that stands less than half in view of its list or scroll view is brought into view before the finger lands
            Rect inView = new Rect();
            if (spot != null && (!spot.getGlobalVisibleRect(inView) || inView.height() < spot.getHeight() / 2) && inScrollView(spot)) {
                spot.requestRectangleOnScreen(new Rect(0, 0, spot.getWidth(), spot.getHeight()), true);
                frame();
            }
            Menu menu = view == null && id != 0 ? menuWith(top.getWindow().getDecorView(), id) : null;
            System.out.println("tap " + name + (view == null ? menu == null ? ": not on screen" : " (menu)" : ""));
            if (menu != null) {
                menu.performIdentifierAction(id, 0);
                run();
                top = follow(top);
            } else if (view != null && view.isClickable() && !(view instanceof android.widget.AbsListView && view != spot)
                    && (!takesTouches(view) || !spot.getGlobalVisibleRect(new Rect()))) {
                view.performClick();
                run();
                top = follow(top);
            } else if (view != null) {
                // a view that takes no clicks (a picture in a card), a list's row (a dialog's choice) or one that
                // takes touches itself (a player's gestures) gets a finger's down and up at its middle, through its window as a finger's
                // touch comes, so the views around it that take touches see it too
                // (one off the screen, which no finger reaches, gets it itself)
                boolean shown = spot.getGlobalVisibleRect(new Rect());
                View to = shown ? spot.getRootView() : view;
                int[] at = new int[2];
                if (shown) {
                    spot.getLocationInWindow(at);
                }
                float x = at[0] + (shown ? spot : view).getWidth() / 2f;
                float y = at[1] + (shown ? spot : view).getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                to.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                to.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                run();
                top = follow(top);
            }
            top = front(top);
        }
        if (Boolean.getBoolean("start.again")) {
            top = launch(intent);
        }
        print(top);
    }

    /** Whether the view has its own touch listener, which a finger's touch reaches before its click (a player's gestures). */
    private static boolean takesTouches(View view) {
        Object listeners = org.robolectric.util.ReflectionHelpers.getField(view, "mListenerInfo");
        return listeners != null && org.robolectric.util.ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
    }

    /** The screen's windows, top-most first: the dialogs over the top activity, then its own. */
    private static List<View> windows(Activity top) {
        List<View> views = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context context = root.getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == top && root != top.getWindow().getDecorView()) {
                views.add(0, root);
            }
        }
        views.add(top.getWindow().getDecorView());
        return views;
    }

    private static View find(Activity top, int id) {
        for (View window : windows(top)) {
            View view = window.getVisibility() == View.VISIBLE ? window.findViewById(id) : null;
            if (view != null) {
                // of several views with the id (a list's rows), the first that shows on the screen
                View shown = shown(window, id);
                return shown != null ? shown : view;
            }
        }
        return null;
    }

    /** The view to type into: a text field itself, else the first text field inside it (a search bar's). */
    private static View field(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inner = field(((ViewGroup) view).getChildAt(i));
                if (inner instanceof android.widget.EditText) {
                    return inner;
                }
            }
        }
        return view;
    }

    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        pages.add(controller);
        run();
        System.out.println("started " + cls.getName());
        return follow(controller.get());
    }

    /** The frames the screen draws: at most one each FRAME_MS of the app's clock. */
    private static final long FRAME_MS = 50;

    private static Bitmap frame;

    /**
     * Lets the main looper run for WAIT_MS of the app's clock, frame by frame, while real time moves
     * a fifth as fast; a window that an animation or a scroll has marked for drawing is drawn, as the
     * device's screen draws it, at most once a frame (Robolectric's windows have no surface and draw
     * nothing themselves, so what moves as it is drawn, a pager's smooth scroll, would not move).
     */
    private static void run() throws InterruptedException {
        // real time moves too, a little: the app's requests are answered on other threads
        for (long ms = 0; ms < WAIT_MS; ms += FRAME_MS) {
            frame();
        }
    }

    /** Whether a list that shows in the view is scrolling. */
    private static boolean sliding(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()
                && ((androidx.recyclerview.widget.RecyclerView) view).getScrollState() != androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (sliding(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** One frame: the main looper runs FRAME_MS and each window marked for drawing is drawn. */
    private static void frame() throws InterruptedException {
        ShadowLooper.idleMainLooper(FRAME_MS, TimeUnit.MILLISECONDS);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isAttachedToWindow() && window.isDirty() && window.getWidth() > 0 && window.getHeight() > 0) {
                if (frame == null || frame.getWidth() < window.getWidth() || frame.getHeight() < window.getHeight()) {
                    frame = Bitmap.createBitmap(Math.max(window.getWidth(), frame == null ? 0 : frame.getWidth()),
                            Math.max(window.getHeight(), frame == null ? 0 : frame.getHeight()), Bitmap.Config.ARGB_8888);
                }
                window.draw(new Canvas(frame));
            }
        }
        Thread.sleep(FRAME_MS / 5);
    }

    /** The pages started so far, the last in front. */
    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    /**
     * The back key on the page in front; a page that finishes is closed and the one under it comes
     * back to the front (paused and stopped while covered, then restarted and resumed).
     */
    private Activity back(Activity top) throws Exception {
        top.onBackPressed();
        run();
        return front(top);
    }

    /** A page in front that finished (a tap on its Done) closes, and the one under it comes back to the front. */
    private Activity front(Activity top) throws Exception {
        ActivityController<? extends Activity> front = pages.get(pages.size() - 1);
        if (front.get() == top && top.isFinishing() && pages.size() > 1) {
            front.pause().stop().destroy();
            pages.remove(front);
            ActivityController<? extends Activity> under = pages.get(pages.size() - 1);
            under.pause().stop().restart().start().resume();
            run();
            top = under.get();
        }
        return follow(top);
    }

    /** Starts the activities that the app started, as Android would, up to a bound. */
    private Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 10; i++) {
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next == null) {
                return current;
            }
            // the page the manifest names for the intent, as Android resolves it
            ResolveInfo page = current.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY);
            if (page == null || !page.activityInfo.packageName.equals(current.getPackageName())) {
                return current;
            }
            Class<? extends Activity> cls = Class.forName(page.activityInfo.name).asSubclass(Activity.class);
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && cls == current.getClass()) {
                // the page on top takes the new intent itself
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(current, next);
                run();
                continue;
            }
            ActivityController<? extends Activity> started = Robolectric.buildActivity(cls, next).setup();
            pages.add(started);
            current = started.get();
            run();
            System.out.println("started " + cls.getName());
        }
        return current;
    }

    /** Scrolls the first vertical list or scroll view that shows and can scroll further down by most of its height; false if none can. */
    private static boolean scrollDown(View view) {
        if (!view.isShown()) {
            return false;
        }
        if ((view instanceof androidx.recyclerview.widget.RecyclerView || view instanceof android.widget.ScrollView
                || view instanceof androidx.core.widget.NestedScrollView) && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() * 2 / 3);
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (scrollDown(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view stands in a vertical scroll view or list. */
    private static boolean inScrollView(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof android.widget.ScrollView || parent instanceof androidx.core.widget.NestedScrollView
                    || parent instanceof androidx.recyclerview.widget.RecyclerView && ((View) parent).canScrollVertically(1)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view (depth first) that shows the text, else null. */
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

    /** The view or its nearest ancestor that takes a tap, as a finger on the text reaches it. */
    private static View clickable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
        }
        return view;
    }

    private void print(Activity activity) throws Exception {
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        List<View> windows = windows(activity);
        for (View window : windows) {
            dump(window, "  ");
        }
        int w = Math.max(1, root.getWidth());
        int h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // a screen draws frame after frame: a picture's fade-in starts at its first frame and is
        // done a moment later, so the picture is saved from a second frame
        for (View window : windows) {
            window.draw(canvas);
        }
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        bitmap.eraseColor(0);
        for (int i = windows.size() - 1; i >= 0; i--) {
            // each window where its gravity puts it on the screen
            View window = windows.get(i);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            Rect at = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), new Rect(0, 0, w, h), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            window.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("saved " + out.getPath());
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) {
            // Robolectric's web view draws nothing: the address it was handed stands for its page
            line.append(" <").append(shadowOf((WebView) view).getLastLoadedUrl()).append('>');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
