package com.rallerel.media.config;

import android.os.Build;

import com.rallerel.media.player.helper.MediaCodecHelp;

/**
 * Device facts sent with the play configuration request: CPU type, the device's H.264 decoder
 * and the model name.
 */
public class NetPlayConfigHelper {

    public static String getCputy() {
        String hardware = Build.HARDWARE;
        return hardware == null ? "" : hardware;
    }

    public static String getOmxcn() {
        return MediaCodecHelp.getH264Decoder(false);
    }

    public static String getMod() {
        String model = Build.MODEL;
        return model == null ? "" : model;
    }
}
