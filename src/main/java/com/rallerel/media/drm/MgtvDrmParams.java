package com.rallerel.media.drm;

/**
 * DRM parameters the server sends with a play address. Stands in for the native media engine's
 * type; only the fields the project's code reads are kept.
 */
public class MgtvDrmParams {

    /** One DRM solution offered for a stream. */
    public static class DrmInfo {
        /** Solution code as sent by the server ("0", "2", "4", "5", "6"). */
        public String drmSolution;
        /** Vendor number, as a decimal string. */
        public String drmFirm;
        /** The DRM type code the engine's drm_flag option takes. */
        public int drmType;
    }
}
