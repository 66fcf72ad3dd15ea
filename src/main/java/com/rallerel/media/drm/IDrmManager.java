package com.rallerel.media.drm;

import java.util.List;

/**
 * Manager of DRM sessions in the native media engine. Stands in for the engine's type; only the
 * session configuration that sessions are built from is kept.
 */
public interface IDrmManager {

    class SessionConfig {
        public List<MgtvDrmParams.DrmInfo> drmInfoList;
    }
}
