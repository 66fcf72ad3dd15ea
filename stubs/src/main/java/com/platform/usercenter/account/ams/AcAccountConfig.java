// Stand-in for the account SDK (sign-in service), which this build does not carry: nobody is signed in until the user asks to sign in (AcAccountManager).
package com.platform.usercenter.account.ams;

/** App id, key and request timeout handed to the account SDK. */
public class AcAccountConfig {
    public static final long DEFAULT_REQ_TIMEOUT = 10_000L;

    public String appId = "";
    public String appKey = "";
    public long timeout = DEFAULT_REQ_TIMEOUT;

    public static class Builder {
        private final AcAccountConfig config = new AcAccountConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setTimeout(long timeout) {
            config.timeout = timeout;
            return this;
        }

        public AcAccountConfig create() {
            return config;
        }
    }
}
