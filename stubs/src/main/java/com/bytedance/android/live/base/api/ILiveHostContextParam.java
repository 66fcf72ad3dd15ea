/*
 * Stand-in for the Douyin live plugin API (com.bytedance.android.live.base.api /
 * com.bytedance.android.openliveplugin), which no registry serves. The plugin is never loaded:
 * init reports failure, no live room service or live view is given, so the app shows no live ad.
 */
package com.bytedance.android.live.base.api;

/** What the host app tells the live plugin about itself. */
public interface ILiveHostContextParam {
    String getAppName();

    String getVersion();

    int getVersionCode();

    class Builder {
        private String appName;
        private String version;
        private int versionCode;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public ILiveHostContextParam build() {
            final String name = appName;
            final String ver = version;
            final int code = versionCode;
            return new ILiveHostContextParam() {
                @Override
                public String getAppName() {
                    return name;
                }

                @Override
                public String getVersion() {
                    return ver;
                }

                @Override
                public int getVersionCode() {
                    return code;
                }
            };
        }
    }
}
