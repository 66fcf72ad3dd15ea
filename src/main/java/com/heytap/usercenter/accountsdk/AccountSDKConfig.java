package com.heytap.usercenter.accountsdk;

import android.content.Context;

/** The account SDK's settings: the app context it works in. */
public class AccountSDKConfig {

    public final Context context;

    private AccountSDKConfig(Builder builder) {
        this.context = builder.context;
    }

    public static class Builder {
        private Context context;

        public Builder context(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
            return this;
        }

        public AccountSDKConfig create() {
            return new AccountSDKConfig(this);
        }
    }
}
