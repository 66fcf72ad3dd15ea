package com.heytap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.heytap.usercenter.accountsdk.http.AccountNameTask;
import com.heytap.usercenter.accountsdk.model.SignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The OnePlus account wrapper asked for the account with nobody signed in: its own agent's not-signed-in answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OPAccountAgentWrapperTest {

    @Test
    public void signedOutAccountIsNotSignedIn() {
        Context context = RuntimeEnvironment.getApplication();
        OPAccountAgentWrapper agent = new OPAccountAgentWrapper(true);
        final boolean[] started = new boolean[1];
        final SignInAccount[] result = new SignInAccount[1];

        agent.getSignInAccount(context, "pkg", new AccountNameTask.onReqAccountCallback<SignInAccount>() {
            @Override
            public void onReqStart() {
                started[0] = true;
            }

            @Override
            public void onReqLoading() {
            }

            @Override
            public void onReqFinish(SignInAccount account) {
                result[0] = account;
            }
        });

        assertTrue(started[0]);
        assertNotNull(result[0]);
        assertFalse(result[0].isLogin);
        assertEquals("1001", result[0].resultCode);
        assertNull(result[0].token);
        assertFalse(agent.isLogin(context, "pkg"));
        assertNull(agent.getToken(context, "pkg"));
        assertEquals(30003042, agent.getAccountResult(context, "pkg").getResultCode());
    }
}
