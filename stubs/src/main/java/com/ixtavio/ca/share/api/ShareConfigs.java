// Stand-in for the ad SDK share module's configuration (com.ixtavio.ca.share.api.ShareConfigs),
// which is not in this tree (only its WeChat pieces are).
package com.ixtavio.ca.share.api;

public class ShareConfigs {
    public final String wxAppId;

    private ShareConfigs(Builder builder) {
        this.wxAppId = builder.wxAppId;
    }

    public static class Builder {
        private String wxAppId;

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public ShareConfigs build() {
            return new ShareConfigs(this);
        }
    }
}
