package com.ixtavio.cmn.biz.web.core.api;

/**
 * Settings of a SimpleWebView: JavaScript and DOM storage switches, a suffix for the user agent,
 * and the text shown (tap to retry) when the main page fails to load.
 */
public class WebViewInitParams {
    public final boolean javaScriptEnabled;
    public final boolean domStorageEnabled;
    /**
     * Appended to the WebView's default user agent; null or empty leaves it unchanged.
     */
    public final String userAgentSuffix;
    public final String errorText;

    private WebViewInitParams(Builder builder) {
        this.javaScriptEnabled = builder.javaScriptEnabled;
        this.domStorageEnabled = builder.domStorageEnabled;
        this.userAgentSuffix = builder.userAgentSuffix;
        this.errorText = builder.errorText;
    }

    public static class Builder {
        private boolean javaScriptEnabled = true;
        private boolean domStorageEnabled = true;
        private String userAgentSuffix;
        private String errorText = "";

        public Builder setJavaScriptEnabled(boolean enabled) {
            this.javaScriptEnabled = enabled;
            return this;
        }

        public Builder setDomStorageEnabled(boolean enabled) {
            this.domStorageEnabled = enabled;
            return this;
        }

        public Builder setUserAgentSuffix(String suffix) {
            this.userAgentSuffix = suffix;
            return this;
        }

        public Builder setErrorText(String errorText) {
            this.errorText = errorText == null ? "" : errorText;
            return this;
        }

        public WebViewInitParams build() {
            return new WebViewInitParams(this);
        }
    }
}
