package com.heytap.yoli.youth_mode.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.heytap.yoli.commoninterface.youthmode.constants.MinorsModeConstants;
import com.heytap.yoli.plugin.mine.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.AppContextHolder;
import app.service.ServiceRouter;
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService;
import router.ARouterInitializer;

/** Youth mode pages: the info page offers to close the mode while it is on; the password page asks for the PIN again (both blocked by layout faults; see report). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YouthModePagesTest {

    private Application app;

    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouterInitializer.INSTANCE.initRouter(app);
    }

    @Test
    public void infoPageOffersCloseWhileTheModeIsOn() {
        Intent on = new Intent(app, AldaTecActivity.class).putExtra(MinorsModeConstants.OPEN_STATE_KEY, 1);
        AldaTecActivity page = Robolectric.buildActivity(AldaTecActivity.class, on).setup().get();
        assertEquals(View.VISIBLE, page.mBinding.btnClose.getVisibility());
        assertEquals(View.GONE, page.mBinding.btnOpen.getVisibility());
    }

    @Test
    public void setPasswordPageAsksForTheEnteredPinAgain() {
        Intent set = new Intent(app, SetPwdActivity.class)
                .putExtra(SetPwdActivity.Companion.getExtraMode(), SetPwdActivity.Companion.getModeSet());
        SetPwdActivity page = Robolectric.buildActivity(SetPwdActivity.class, set).setup().get();
        ViewGroup keys = page.findViewById(R.id.keyboards);
        for (int digit : new int[] {1, 2, 3, 4}) {
            keys.getChildAt(digit - 1).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("1234", again.getStringExtra(SetPwdActivity.Companion.getExtraPassword()));
    }

    /**
     * From the link: opening needs the agreement box; the PIN is asked twice (a second PIN that
     * differs starts over) and the server's answer to the PIN opens the mode.
     */
    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void linkOpensYouthModeWithThePinTheServerAccepts() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-youth");
        try {
            Activity info = user.openLink("yoli://yoli.com/aldaTec/info");
            assertEquals(AldaTecActivity.class, info.getClass());
            testenv.UserSteps.tap(info.findViewById(R.id.btn_open));
            assertEquals(info.getString(2131888898), ShadowToast.getTextOfLatestToast());
            testenv.UserSteps.tap(info.findViewById(R.id.checkBox));
            testenv.UserSteps.tap(info.findViewById(R.id.btn_open));
            testenv.UserSteps.idle(6000); // the confirm button counts down first
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Activity pin = user.next(info);
            assertEquals(SetPwdActivity.class, pin.getClass());
            type(pin, "1234");
            user.next(pin);
            // a second PIN that differs: the page says so and asks for the PIN from the start; nothing opens yet
            type(pin, "4321");
            user.next(pin);
            assertEquals(pin.getString(R.string.password_input_error_retry),
                    ((TextView) pin.findViewById(R.id.textView)).getText().toString());
            org.junit.Assert.assertNotEquals(info.getString(R.string.teen_mode_open_success), ShadowToast.getTextOfLatestToast());
            for (String entered : new String[] {"1234", "1234"}) {
                type(pin, entered);
                user.next(pin);
            }
            org.junit.Assert.assertTrue(testenv.UserSteps.waitForToast(info.getString(R.string.teen_mode_open_success), 10000));
        } finally {
            user.closePages();
        }
    }

    /**
     * Signed in: the mode that the server's answer opens is kept for the account and the app starts
     * again from its launcher; the PIN check that the info page's close opens offers the forget-PIN
     * page, which shows the account's phone, has the server send a code to it and counts down until another.
     */
    @Test
    @Config(application = com.heytap.yoli.App.class)
    public void signedInYouthModeIsKeptAndTheForgetPinCodeGoesToTheAccount() throws Exception {
        testenv.UserSteps user = new testenv.UserSteps("src/test/resources/appdata/mine-modes");
        try {
            user.signIn();
            Activity info = user.openLink("yoli://yoli.com/aldaTec/info");
            testenv.UserSteps.tap(info.findViewById(R.id.checkBox));
            testenv.UserSteps.tap(info.findViewById(R.id.btn_open));
            testenv.UserSteps.idle(6000); // the confirm button counts down first
            ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                    .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            Activity pin = user.next(info);
            type(pin, "1234");
            user.next(pin);
            type(pin, "1234");
            org.junit.Assert.assertTrue(testenv.UserSteps.waitForToast(info.getString(R.string.teen_mode_open_success), 10000));
            org.junit.Assert.assertTrue(ServiceRouter.getService(IAldaTecSettingService.class).getYouthStatus());
            assertEquals(com.heytap.yoli.splash.SplashActivity.class, user.next(pin).getClass());

            Intent on = new Intent(app, AldaTecActivity.class).putExtra(MinorsModeConstants.OPEN_STATE_KEY, 1);
            Activity page = user.open(AldaTecActivity.class, on);
            testenv.UserSteps.tap(page.findViewById(R.id.btn_close));
            Activity check = user.next(page);
            testenv.UserSteps.tap(check.findViewById(R.id.forget_pwd));
            Activity forget = user.next(check);
            assertEquals(ForgetPwdActivity.class, forget.getClass());
            // the account's phone, masked (as the account app or the server's sign-in gives it)
            String phone = ((TextView) forget.findViewById(R.id.tv_phone_num)).getText().toString();
            org.junit.Assert.assertTrue(phone, phone.matches("1[0-9]{2}[*]{4}[0-9]{4}"));
            TextView send = forget.findViewById(R.id.tv_get_variety_code_btn);
            testenv.UserSteps.tap(send);
            // the server took the request: the button counts down the seconds until another code
            org.junit.Assert.assertTrue(send.getText().toString(), send.getText().toString().matches("[0-9]+s"));
            org.junit.Assert.assertFalse(send.isClickable());
            // a wrong code: its sixth digit has the server check it, which refuses it; the page
            // says so and stays, and so does the mode; the enter button checks it again
            android.widget.EditText code = (android.widget.EditText)
                    ((ViewGroup) forget.findViewById(R.id.ed_variety_code_num)).getChildAt(0);
            int shown = ShadowToast.shownToastCount();
            code.setText("000000");
            toastAfter(shown);
            assertEquals(forget.getString(R.string.yoli_mine_verify_fail), ShadowToast.getTextOfLatestToast());
            shown = ShadowToast.shownToastCount();
            testenv.UserSteps.tap(forget.findViewById(R.id.btn_enter));
            toastAfter(shown);
            assertEquals(forget.getString(R.string.yoli_mine_verify_fail), ShadowToast.getTextOfLatestToast());
            org.junit.Assert.assertFalse(forget.isFinishing());
            org.junit.Assert.assertTrue(ServiceRouter.getService(IAldaTecSettingService.class).getYouthStatus());
        } finally {
            user.closePages();
        }
    }

    /** Waits for the page's answer: a toast after the SHOWN ones. */
    private static void toastAfter(int shown) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (int t = 0; (t < 10000 || System.currentTimeMillis() < end) && ShadowToast.shownToastCount() == shown; t += 200) {
            testenv.UserSteps.idle(200);
        }
        assertEquals(shown + 1, ShadowToast.shownToastCount());
    }

    private static void type(Activity pin, String digits) throws InterruptedException {
        ViewGroup keys = pin.findViewById(R.id.keyboards);
        for (char digit : digits.toCharArray()) {
            keys.getChildAt(digit - '1').performClick();
            testenv.UserSteps.idle(200);
        }
        testenv.UserSteps.idle(1000);
    }
}
