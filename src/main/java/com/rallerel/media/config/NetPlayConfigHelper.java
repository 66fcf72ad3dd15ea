package com.rallerel.media.config;

import android.os.Build;

import com.rallerel.media.player.helper.MediaCodecHelp;

/**
 * Device facts sent with the play configuration request: CPU type, API level, the device's H.264
 * decoder and the model name.
 */
public class NetPlayConfigHelper {

    public static String getCputy() {
        String hardware = Build.HARDWARE;
        return hardware == null ? "" : hardware;
    }

    public static String getOmxcn() {
        return MediaCodecHelp.getH264Decoder(false);
    }

    /** The device's Android API level. */
    public static String getApiVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getMod() {
        String model = Build.MODEL;
        return model == null ? "" : model;
    }
}
