package com.heytap.yoli.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.heytap.yoli.R;
import com.heytap.yoli.mine.utils.SettingOperationTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.AppContextHolder;
import router.ARouterInitializer;
import testenv.UserSteps;

/** The settings detail page shows the fragment its key names; the info page shows the self-info list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingDetailsActivityTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void accountKeyOpensTheAccountSettings() throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new SettingOperationTools().openSettingDetails(host, "jump_setting_account_activity");
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingDetailsActivity.class.getName(), started.getComponent().getClassName());

        SettingDetailsActivity page = Robolectric.buildActivity(SettingDetailsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_common_fragment_container)
                instanceof AccountSettingFragment);
        // The list starts below the title bar, not under it, once the bar's height is its top margin.
        View bar = page.findViewById(R.id.app_bar_lay);
        View list = page.findViewById(R.id.fl_common_fragment_container);
        for (int t = 0; t < 3000 && !below(list, bar); t += 200) {
            UserSteps.idle(200);
        }
        assertTrue(below(list, bar));
    }

    private static boolean below(View list, View bar) {
        int[] barAt = new int[2];
        int[] listAt = new int[2];
        bar.getLocationOnScreen(barAt);
        list.getLocationOnScreen(listAt);
        return bar.getHeight() > 0 && listAt[1] >= barAt[1] + bar.getHeight();
    }

    /** The info page shows the self-info list, whose Period, once chosen, shows on its row. */
    @Test
    public void infoPageShowsTheSelfInfoList() throws InterruptedException {
        Intent intent = new Intent(app, InfoDetailsActivity.class).putExtra("title", "My info");
        InfoDetailsActivity page = Robolectric.buildActivity(InfoDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.setting_layout_container)
                instanceof SelfInfoDetailFragment);
        UserSteps.tap(page, "Period");
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, 1, 1);
        assertTrue(UserSteps.waitFor(page, "Last month", 3000));
        assertEquals("Last month", String.valueOf(UserSteps.rowValue(page, "Period")));
    }
}
