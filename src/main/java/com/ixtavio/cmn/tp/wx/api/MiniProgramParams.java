package com.ixtavio.cmn.tp.wx.api;

/**
 * What a WeChat mini program launch needs: the app id registered with WeChat, the mini program's
 * original id, and the page path inside it (empty for its home page).
 */
public class MiniProgramParams {

    private final String appId;
    private final String miniProgramId;
    private final String miniProgramPath;

    private MiniProgramParams(Builder builder) {
        this.appId = builder.appId;
        this.miniProgramId = builder.miniProgramId;
        this.miniProgramPath = builder.miniProgramPath;
    }

    public String getAppId() {
        return appId;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    @Override
    public String toString() {
        return "MiniProgramParams{appId='" + appId + "', miniProgramId='" + miniProgramId
                + "', miniProgramPath='" + miniProgramPath + "'}";
    }

    public static class Builder {
        private String appId;
        private String miniProgramId;
        private String miniProgramPath;

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setMiniProgramId(String miniProgramId) {
            this.miniProgramId = miniProgramId;
            return this;
        }

        public Builder setMiniProgramPath(String miniProgramPath) {
            this.miniProgramPath = miniProgramPath;
            return this;
        }

        public MiniProgramParams build() {
            return new MiniProgramParams(this);
        }
    }
}
