/*
 * Immutable settings holding three flags that say whether the account, OAuth and SDK-agent
 * components are initialized. They can only be created through Builder, and the constructor copies
 * the Builder's current values into final fields.
 */
package com.ixtavio.ca.core.api.params;

public class CaSettings {
    public final boolean initializeAccountSdk;
    public final boolean initializeOAuthSdk;
    public final boolean initializeSdkAgent;

    /**
     * The constructor is private, so Builder.build is the only way to create an instance. Setter
     * calls made after build do not change an instance already built.
     */
    private CaSettings(Builder builder) {
        this.initializeAccountSdk = builder.initializeAccountSdk;
        this.initializeOAuthSdk = builder.initializeOAuthSdk;
        this.initializeSdkAgent = builder.initializeSdkAgent;
    }

    @Override
    public String toString() {
        return "CaSettings{initializeAccountSdk=" + this.initializeAccountSdk + ", initializeOAuthSdk=" + this.initializeOAuthSdk + ", initializeSdkAgent=" + this.initializeSdkAgent + "}";
    }

    public static final class Builder {
        /**
         * All three flags default to true, so a plain new Builder().build() enables every
         * initialization; each one must be turned off explicitly.
         */
        private boolean initializeAccountSdk = true;
        private boolean initializeOAuthSdk = true;
        private boolean initializeSdkAgent = true;

        public Builder() {
        }

        public CaSettings build() {
            return new CaSettings(this);
        }

        public CaSettings.Builder setInitializeAccountSdk(boolean initializeAccountSdk) {
            this.initializeAccountSdk = initializeAccountSdk;
            return this;
        }

        public CaSettings.Builder setInitializeOAuthSdk(boolean initializeOAuthSdk) {
            this.initializeOAuthSdk = initializeOAuthSdk;
            return this;
        }

        public CaSettings.Builder setInitializeSdkAgent(boolean initializeSdkAgent) {
            this.initializeSdkAgent = initializeSdkAgent;
            return this;
        }
    }
}
