package com.rallerel.media.drm;

import java.util.List;

/**
 * Manager of DRM sessions in the native media engine. Stands in for the engine's type; only the
 * session configuration that sessions are built from is kept.
 */
public interface IDrmManager {

    class SessionConfig {
        public String licenseUrl;
        public String token;
        /** The DRM type as the engine names it ("4", "5" and "6" are the mask schemes). */
        public String drmType;
        public List<MgtvDrmParams.DrmInfo> drmInfoList;

        public SessionConfig() {
        }

        public SessionConfig(String licenseUrl, String token, int drmType, List<MgtvDrmParams.DrmInfo> drmInfoList) {
            this.licenseUrl = licenseUrl;
            this.token = token;
            this.drmType = String.valueOf(drmType);
            this.drmInfoList = drmInfoList;
        }
    }
}
