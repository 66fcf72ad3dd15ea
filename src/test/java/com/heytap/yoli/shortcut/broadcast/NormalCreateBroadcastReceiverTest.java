package com.heytap.yoli.shortcut.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;

import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.component.sp.SpManager;

import org.junit.After;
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

import app.AppContextHolder;
import app.service.ServiceRouter;
import appserver.AppServer;
import privacy.startup.PrivacyStartup;

/**
 * A desktop shortcut: a film link that asks for one (addToDesktop=1) opens the film page, which asks
 * the launcher to pin the film's shortcut; the launcher's answer reaches NormalCreateBroadcastReceiver,
 * which records it; the shortcut starts the app on that film.
 */
@RunWith(RobolectricTestRunner.class)
public class NormalCreateBroadcastReceiverTest {

    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    /** App keeps its activity stack, and the main tab service the screen's tabs, for the process: close and clear them. */
    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        ServiceRouter.getService(IMainTabService.class).setTabs(Collections.emptyList());
        pages.clear();
    }

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Starts the intent's page, then each page that the app starts in turn. */
    private Activity start(Intent next) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity page = null;
        for (int i = 0; i < 5 && next != null; i++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            pages.add(controller);
            page = controller.get();
            run(3000);
            next = shadowOf(page).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return page;
    }

    private static String storedShortcuts() throws InterruptedException {
        // The receiver records the shortcut off the main thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String json = SpManager.getString("activity_dialog_config", "shortcut_exist_info", "");
            if (json != null && !json.isEmpty()) {
                return json;
            }
            Thread.sleep(100);
        }
        return "";
    }

    @Test
    public void filmLinkPinsTheFilmsShortcutWhichOpensTheFilm() throws Exception {
        ShadowChoreographer.setPaused(true);
        // the film page's detail list
        AppServer.start(new File("src/test/resources/appdata/links-shortcut"));
        PrivacyStartup.agreePrivacy(false, false);
        run(1000);
        Application app = RuntimeEnvironment.getApplication();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "yoli://yoli.com/yoli/longvideo/videodetail?linkValue=film42&title=%E9%95%BF%E6%B2%B3&addToDesktop=1"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        link.setComponent(new ComponentName(app, target.activityInfo.name));
        assertEquals(FilmDetailActivity.class, start(link).getClass());

        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("长河", String.valueOf(pinned.get(0).getShortLabel()));
        String json = storedShortcuts();
        assertTrue(json, json.contains("\"shortcutId\":\"film42\"") && json.contains("\"existState\":true"));

        // the user leaves, then taps the shortcut on the desktop
        closePages();
        Activity film = start(pinned.get(0).getIntent());
        assertEquals(FilmDetailActivity.class, film.getClass());
        assertEquals("film42", film.getIntent().getStringExtra("linkValue"));
    }

    @Test
    public void anAnswerWithoutAnIdRecordsNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        app.sendBroadcast(new Intent("com.heytap.yoli.shortcut.core.normal_create")
                .setClass(app, NormalCreateBroadcastReceiver.class));
        assertEquals("", storedShortcuts());
    }
}
