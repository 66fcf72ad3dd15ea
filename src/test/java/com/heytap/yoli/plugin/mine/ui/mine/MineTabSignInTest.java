package com.heytap.yoli.plugin.mine.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.heytap.login.LoginManager;
import com.heytap.yoli.plugin.mine.R;
import com.platform.usercenter.account.ams.AcAccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testenv.UserSteps;

/**
 * Sign-in from the "我的" tab's account card: the account app signs in its account, the app signs in
 * with its server, and the tab and the requests after it go on as that user; signing out in the
 * account app's settings (from the app's account settings) returns the tab to signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabSignInTest {

    private UserSteps user;

    @After
    public void closePages() {
        user.closePages();
    }

    /** Opens the mine tab and taps its account card's sign-in button; answers the tab once the card shows the account. */
    private Activity signIn() throws Exception {
        return signIn("src/test/resources/appdata/sign-in");
    }

    /** Signs in as signIn() does, with the server's answers in DATA. */
    private Activity signIn(String data) throws Exception {
        user = new UserSteps(data);
        Activity main = user.openMineTab();
        assertFalse("nobody is signed in before the user asks", LoginManager.Companion.getInstance().isLocalLogin());
        UserSteps.tap(main, main.getString(R.string.yoli_mine_log_in));
        // the user signs in on the account app's sign-in page
        for (int t = 0; t < 10000 && AcAccountManager.signedInAccount() == null; t += 200) {
            UserSteps.idle(200);
        }
        AcAccountManager.Account account = AcAccountManager.signedInAccount();
        assertTrue("the card shows the signed-in account", account != null && UserSteps.waitFor(main, account.userName, 10000));
        return main;
    }

    @Test
    public void theCardsSignInSignsTheAccountAndTheServerIn() throws Exception {
        Activity main = signIn();
        assertFalse(UserSteps.shows(main, main.getString(R.string.yoli_mine_log_in)));
        Activity again = user.openMineTab();
        assertTrue("a second start is still signed in", UserSteps.waitFor(again, AcAccountManager.signedInAccount().userName, 4000));

        // the server's session from the sign-in goes with later requests: the favourites it holds for it
        Activity favourites = user.openLink("yoli://yoli.com/yoli/collect");
        assertTrue(UserSteps.waitFor(favourites, "登录后收藏的电影", 10000));
        assertEquals("session-test-7", LoginManager.Companion.getInstance().getSession());

        // the comment page asks for the session: it gets it, and the user stays signed in with the server
        assertEquals("session-test-7", new app.bridge2.CommentJsBridge(null, null).getSession());
        assertTrue(LoginManager.Companion.getInstance().isServerLogin());
    }

    /**
     * Waits up to MS of the app's clock, and at least as long in real time, for the dialog that says the sign-in has
     * expired to show over PAGE; whether it shows.
     */
    private static boolean waitForExpiryDialog(Activity page, long ms) throws InterruptedException {
        String text = page.getString(com.heytap.yoli.R.string.account_session_validation_failed);
        long end = System.currentTimeMillis() + ms;
        for (long t = 0; ; t += 200) {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && UserSteps.withText(dialog.getWindow().getDecorView(), text) != null) {
                    return true;
                }
            }
            if (t >= ms && System.currentTimeMillis() >= end) {
                return false;
            }
            UserSteps.idle(200);
        }
    }

    @Test
    public void onlyASignInThatHasExpiredAsksForANewOne() throws Exception {
        // the server also answers the anonymous login that the app falls back to once its account needs a sign-in
        Activity main = signIn("src/test/resources/appdata/sign-in-expiry");
        assertFalse("a fresh sign-in has not expired", waitForExpiryDialog(main, 3000));

        // the account app's sign-in runs out: its card shows nobody, so the tab has the app's sign-in expire, and
        // the account app refuses the token's refresh
        AcAccountManager.expireSignIn();
        assertTrue(waitForExpiryDialog(main, 10000));
    }

    @Test
    public void signingOutInTheAccountSettingsSignsTheTabOut() throws Exception {
        Activity main = signIn();
        String name = AcAccountManager.signedInAccount().userName;
        UserSteps.tap(main.findViewById(R.id.mine_setting));
        Activity settings = user.next(main);
        Activity accountApp = user.openFrom(user.openFrom(settings, "Account"), "Edit profile");
        UserSteps.tap(accountApp, "Sign out");

        assertTrue("the tab asks for sign-in again", UserSteps.waitFor(main, main.getString(R.string.yoli_mine_log_in), 10000));
        assertFalse(UserSteps.shows(main, name));
        // the app signs out too: its session goes
        for (int t = 0; t < 10000 && !LoginManager.Companion.getInstance().getSession().isEmpty(); t += 200) {
            UserSteps.idle(200);
        }
        assertEquals("", LoginManager.Companion.getInstance().getSession());
    }
}
