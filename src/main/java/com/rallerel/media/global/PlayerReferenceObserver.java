package com.rallerel.media.global;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps track of the players alive in the process (weakly, so a forgotten player still goes), so
 * that a report can say how many there are.
 */
public final class PlayerReferenceObserver {
    private static final Map<Object, Boolean> PLAYERS = Collections.synchronizedMap(new WeakHashMap<>());

    private PlayerReferenceObserver() {
    }

    public static void add(Object player) {
        if (player != null) {
            PLAYERS.put(player, Boolean.TRUE);
        }
    }

    public static void remove(Object player) {
        if (player != null) {
            PLAYERS.remove(player);
        }
    }

    /** How many players are alive. */
    public static int size() {
        return PLAYERS.size();
    }
}
