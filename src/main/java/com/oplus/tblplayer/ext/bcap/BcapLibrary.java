package com.oplus.tblplayer.ext.bcap;

/**
 * Whether the native bcap audio libraries that {@link BcapProcessor} runs on are loaded. They are
 * a device engine that this build does not carry, so they are never available here and no
 * processor is made.
 */
public final class BcapLibrary {

    private BcapLibrary() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
