package com.ixtavio.ca.share;

import java.util.ArrayList;
import java.util.List;

/**
 * One share in progress with a third-party app. A session registers itself once its request has
 * been handed to the other app, and the app's answer (delivered by its callback entry) is passed
 * to every registered session through dispatchShareCallback; a session unregisters itself when it
 * recognises its answer.
 */
public abstract class ShareSession {

    private static final List<ShareSession> sSessions = new ArrayList<>();

    /**
     * Which target the session shares to (e.g. 1 timeline, 2 chat for WeChat).
     */
    public abstract int getShareType();

    /**
     * The third-party app's answer, as delivered to its callback entry.
     */
    public abstract void onShareCallback(Object... args);

    public static void registerSession(ShareSession session) {
        if (session == null) {
            return;
        }
        synchronized (sSessions) {
            if (!sSessions.contains(session)) {
                sSessions.add(session);
            }
        }
    }

    public static void unregisterSession(ShareSession session) {
        synchronized (sSessions) {
            sSessions.remove(session);
        }
    }

    /**
     * Hands an answer to every registered session; sessions may unregister themselves meanwhile.
     */
    public static void dispatchShareCallback(Object... args) {
        List<ShareSession> sessions;
        synchronized (sSessions) {
            sessions = new ArrayList<>(sSessions);
        }
        for (ShareSession session : sessions) {
            session.onShareCallback(args);
        }
    }
}
