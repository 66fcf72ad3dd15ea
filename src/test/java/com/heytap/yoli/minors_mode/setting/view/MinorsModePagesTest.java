package com.heytap.yoli.minors_mode.setting.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.minors_mode.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import app.AppContextHolder;
import router.ARouterInitializer;

/** The minors mode pages: the rest overlay asks for the password to lift the rest; opening the mode needs an age first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MinorsModePagesTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void restOverlayAsksForThePasswordToLiftTheRest() {
        ARouter.getInstance().build("/mine_act_lib_yoli/overlay_screen").withInt("overlay_open_type", 2).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        MinorsOverlayScreenActivity overlay = Robolectric.buildActivity(MinorsOverlayScreenActivity.class, started).setup().get();
        assertEquals(app.getString(R.string.minors_overlay_rest_title),
                ((TextView) overlay.findViewById(R.id.textView2)).getText().toString());

        overlay.findViewById(R.id.bottom_view).performClick();
        Intent ask = shadowOf(overlay).getNextStartedActivity();
        assertEquals(MinorsPasswordActivity.class.getName(), ask.getComponent().getClassName());
        MinorsPasswordActivity password = Robolectric.buildActivity(MinorsPasswordActivity.class, ask).setup().get();
        assertEquals(app.getString(R.string.minors_delete_pwd),
                ((TextView) password.findViewById(R.id.sub_title)).getText().toString());
    }

    /**
     * From the settings of the "我的" tab: opening needs the agreement box, then the child's age;
     * the time limit row opens its panel. (Turning the mode on asks for sign-in next.)
     */
    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void minorsPageFromSettingsChecksWhatOpeningNeeds() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-settings");
        try {
            android.app.Activity main = user.openMineTab();
            testenv.UserSteps.tap(main.findViewById(R.id.mine_setting));
            android.app.Activity minors = user.openFrom(user.next(main), "Minors mode");
            assertEquals(MinorsSettingActivity.class, minors.getClass());
            testenv.UserSteps.tap(minors.findViewById(R.id.btn_open));
            assertEquals(app.getString(R.string.minors_mode_checkbox_check_want_to_open), ShadowToast.getTextOfLatestToast());
            testenv.UserSteps.tap(minors.findViewById(R.id.check_box));
            testenv.UserSteps.tap(minors.findViewById(R.id.btn_open));
            assertEquals(app.getString(R.string.minors_mode_input_age), ShadowToast.getTextOfLatestToast());
            testenv.UserSteps.tap(minors, "Time limit");
            androidx.fragment.app.DialogFragment panel = (androidx.fragment.app.DialogFragment)
                    ((MinorsSettingActivity) minors).getSupportFragmentManager().findFragmentByTag("time_limit_panel");
            org.junit.Assert.assertNotNull(panel);
            // the user closes the panel before leaving: the page's onDestroy dismisses a panel still
            // open after onStop, which throws and keeps the page in App's activity stack
            panel.dismiss();
            testenv.UserSteps.idle(500);
        } finally {
            user.closePages();
        }
    }
}
