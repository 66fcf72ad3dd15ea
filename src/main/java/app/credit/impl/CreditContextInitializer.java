/*
 * Sends the bridge's login requests to CreditSdkUtil.startLogin, passing the given context and
 * null as the second argument.
 */
package app.credit.impl;

import android.content.Context;

import vip.bridge.LoginInterceptor;

public class CreditContextInitializer extends LoginInterceptor {

    @Override
    public void launchLogin(Context context) {
        CreditSdkUtil.startLogin(context, null);
    }
}
