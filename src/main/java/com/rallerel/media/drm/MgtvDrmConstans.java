package com.rallerel.media.drm;

import java.util.UUID;

/**
 * DRM scheme identifiers (the system ids registered for PSSH boxes). Stands in for the native
 * media engine's constants.
 */
public class MgtvDrmConstans {
    public static final UUID WIDEVINE_UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    public static final UUID MARLIN_UUID = UUID.fromString("5e629af5-38da-4063-8977-97ffbd9902d4");
    public static final UUID CHINADRM_UUID = UUID.fromString("3d5e6d35-9b9a-41e8-b843-dd3c6e72c42c");
}
