// Stand-in for the ad SDK's web-activity module parameters
// (com.ixtavio.cmn.biz.web.activity.api.WebActivityInitParams), which are not in this tree.
package com.ixtavio.cmn.biz.web.activity.api;

public class WebActivityInitParams {
    public final String loadUrl;

    private WebActivityInitParams(Builder builder) {
        this.loadUrl = builder.loadUrl;
    }

    public static class Builder {
        private String loadUrl;

        public Builder setLoadUrl(String loadUrl) {
            this.loadUrl = loadUrl;
            return this;
        }

        public WebActivityInitParams build() {
            return new WebActivityInitParams(this);
        }
    }
}
