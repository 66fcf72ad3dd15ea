/*
 * Starts an account sign-in once the lock screen has been dismissed, and passes the sign-in result
 * to the caller's account callback; a failed dismissal is only logged.
 */
package com.pribemex;

import android.content.Context;

import com.heytap.usercenter.accountsdk.AccountAgent;
import com.platform.sdk.center.utils.AcKeyguardUtils;
import com.platform.sdk.center.utils.AcNameTask;
import com.platform.usercenter.tools.log.UCLogUtil;

public class KeyguardSignInCallback implements AcKeyguardUtils.KeyguardDismissCallback {

    public final Context context;
    public final AcNameTask.onReqAccountCallback callback;

    @Override
    public void onDismissSucceeded() {
        // Requests sign-in for the app's own package, and SignInAccountCallback wraps the caller's
        // callback to deliver the result.
        AccountAgent.reqSignInAccount(context, context.getPackageName(),
                new SignInAccountCallback(callback));
    }

    @Override
    public void onDismissFailed() {
        UCLogUtil.d("AcJumpHelper", "onDismissFailed");
    }

    public KeyguardSignInCallback(Context context, AcNameTask.onReqAccountCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
