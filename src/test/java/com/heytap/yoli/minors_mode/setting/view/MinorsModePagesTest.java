package com.heytap.yoli.minors_mode.setting.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.yoli.minors_mode.R;
import org.junit.After;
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
import app.pref.PrefsHelper;
import minors.MinorsModeStore;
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

    /** The minors store (MMKV) outlives a test: the age, question, answer and password set here go. */
    @After
    public void forgetTheMode() {
        com.heytap.yoli.component.sp.SpManager.getPreferences("minors_mode").edit().clear().commit();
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
     * the time limit and unavailable hours rows open panels that their done closes; the rest reminder's
     * OK shows the time on its row. (Turning the mode on asks for sign-in next.)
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
            // each panel's done closes it
            tapDoneOfPanel(minors, "Time limit", "time_limit_panel", "Done");
            tapDoneOfPanel(minors, "Unavailable hours", "time_deactivation_panel", "OK");
            testenv.UserSteps.tap(minors, "Rest reminder");
            assertEquals("OK", positiveButtonOfLatestDialog().getText().toString());
            testenv.UserSteps.tap(positiveButtonOfLatestDialog());
            assertEquals("30 minutes", String.valueOf(testenv.UserSteps.rowValue(minors, "Rest reminder")));
        } finally {
            user.closePages();
        }
    }

    /**
     * Signed in, from the settings of the "我的" tab: with the child's age and the secret question's
     * answer set, opening asks to confirm, then for a four-digit password twice, and turns the mode on;
     * the page's close asks for that password (a wrong one is refused) and turns the mode off again.
     */
    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void minorsModeTurnsOnWithAPasswordAndOffAgain() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-modes");
        try {
            android.app.Activity main = user.signIn();
            testenv.UserSteps.tap(main.findViewById(R.id.mine_setting));
            android.app.Activity settings = user.next(main);
            android.app.Activity page = user.openFrom(settings, "Minors mode");
            testenv.UserSteps.tap(page, "Child age");
            testenv.UserSteps.tap(positiveButtonOfLatestDialog());
            org.junit.Assert.assertNotNull("the row shows the chosen age", testenv.UserSteps.rowValue(page, "Child age"));
            android.app.Activity secret = user.openFrom(page, "Secret question");
            MinorsSecretSecurityFragment questions = (MinorsSecretSecurityFragment) ((MinorsSecretSecurityActivity) secret)
                    .getSupportFragmentManager().findFragmentById(R.id.preference_fragment_content);
            ((com.garberex.appcompat.preference.COUIInputPreference) questions.findPreference("minors_secret_security_answer"))
                    .getEditText().setText("Hill Street");
            shadowOf(secret).clickMenuItem(R.id.menu_save);
            testenv.UserSteps.tap(page.findViewById(R.id.check_box));
            testenv.UserSteps.tap(page.findViewById(R.id.btn_open));
            testenv.UserSteps.idle(6000); // the confirm button counts down first
            testenv.UserSteps.tap(positiveButtonOfLatestDialog());
            android.app.Activity password = user.next(page);
            type(password, "1234");
            type(password, "1234");
            assertEquals(app.getString(R.string.tip_minors_mode_under_douyin_title), dialogTitle());
            testenv.UserSteps.tap(positiveButtonOfLatestDialog());
            org.junit.Assert.assertTrue(password.isFinishing());
            org.junit.Assert.assertTrue(PrefsHelper.INSTANCE.isMinorsModeState());

            page.finish();
            page = user.openFrom(settings, "Minors mode");
            assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.btn_close).getVisibility());
            testenv.UserSteps.tap(page.findViewById(R.id.btn_close));
            password = user.next(page);
            type(password, "4321");
            assertEquals(app.getString(R.string.minors_mode_wrong_password_count_tip, 4),
                    ((TextView) password.findViewById(R.id.sub_title)).getText().toString());
            type(password, "1234");
            assertEquals(app.getString(R.string.minor_mode_close_tip_message), dialogMessage());
            org.junit.Assert.assertFalse(PrefsHelper.INSTANCE.isMinorsModeState());
        } finally {
            user.closePages();
        }
    }

    /** Opens the panel of the row ROW, checks it shows, taps its DONE and checks it is gone. */
    private static void tapDoneOfPanel(android.app.Activity page, String row, String tag, String done) throws InterruptedException {
        testenv.UserSteps.tap(page, row);
        androidx.fragment.app.FragmentManager fragments = ((MinorsSettingActivity) page).getSupportFragmentManager();
        androidx.fragment.app.DialogFragment panel = (androidx.fragment.app.DialogFragment) fragments.findFragmentByTag(tag);
        org.junit.Assert.assertTrue(row, panel.getDialog().isShowing());
        testenv.UserSteps.tap(testenv.UserSteps.withText(panel.getDialog().getWindow().getDecorView(), done));
        org.junit.Assert.assertNull(row, fragments.findFragmentByTag(tag));
    }

    private static android.widget.Button positiveButtonOfLatestDialog() {
        return ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE);
    }

    private static String dialogTitle() {
        return ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static String dialogMessage() {
        return ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(android.app.Activity page, String digits) throws InterruptedException {
        android.view.ViewGroup keys = page.findViewById(R.id.minors_keyboards);
        for (char digit : digits.toCharArray()) {
            keys.getChildAt(digit - '1').performClick();
            testenv.UserSteps.idle(200);
        }
        testenv.UserSteps.idle(1000);
    }
}
