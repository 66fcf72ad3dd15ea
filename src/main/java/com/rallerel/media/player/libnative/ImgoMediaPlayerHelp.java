package com.rallerel.media.player.libnative;

/**
 * The native engine's process-wide helper. The engine is not part of this build (see
 * {@link ImgoMediaPlayerLib}), so the log value that the player core sets before it picks an
 * engine is only kept here, where no native log reads it.
 */
public class ImgoMediaPlayerHelp {
    private static volatile String sLogValue = "";

    public static void ImgoLogValueSet(String value) {
        sLogValue = value == null ? "" : value;
    }
}
