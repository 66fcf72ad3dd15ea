package com.heytap.usercenter.accountsdk;

/** The account SDK's client: holds the settings it was initialised with (the first init stays). */
public final class AccountAgentClient {

    private static final AccountAgentClient INSTANCE = new AccountAgentClient();

    private volatile AccountSDKConfig config;

    private AccountAgentClient() {
    }

    public static AccountAgentClient get() {
        return INSTANCE;
    }

    public AccountSDKConfig getConfig() {
        return config;
    }

    public synchronized void init(AccountSDKConfig config) {
        if (this.config == null) {
            this.config = config;
        }
    }
}
