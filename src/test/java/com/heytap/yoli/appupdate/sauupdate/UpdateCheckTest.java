package com.heytap.yoli.appupdate.sauupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.garberex.appcompat.preference.COUIPreference;
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService;
import com.heytap.yoli.mine.setting.SettingActivity;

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

import app.service.ServiceRouter;
import appserver.AppServer;
import privacy.startup.PrivacyStartup;

/**
 * The update check: the settings page (here opened by its link) asks the update client when it
 * shows; the client's answer, no update, is the version entry's text.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private final List<ActivityController<? extends Activity>> pages = new ArrayList<>();

    /** App keeps its activity stack, the main tab service the screen's tabs and the update client its page, for the process: close, clear and release them. */
    @After
    public void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        ServiceRouter.getService(IMainTabService.class).setTabs(Collections.emptyList());
        SAUWrap.getInstance().reset();
    }

    private static void run(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 200) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void settingsPageShowsTheCheckAnsweredNoUpdate() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppServer.start(new File("src/test/resources/appdata/links-services"));
        PrivacyStartup.agreePrivacy(false, false);
        run(1000);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(Intent.ACTION_VIEW, Uri.parse("yoli://yoli.com/yoli/settings"))
                .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
        next.setComponent(new ComponentName(app, target.activityInfo.name));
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
        assertEquals(SettingActivity.class, page.getClass());
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) ((FragmentActivity) page)
                .getSupportFragmentManager().getFragments().get(0);
        COUIPreference version = settings.findPreference("setting_version_container");
        assertEquals(app.getString(com.heytap.yoli.R.string.no_new_version), String.valueOf(version.getAssignment()));
    }
}
