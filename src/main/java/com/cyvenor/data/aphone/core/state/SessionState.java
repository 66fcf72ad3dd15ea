package com.cyvenor.data.aphone.core.state;

/**
 * The big-data SDK's play session state (one for the process): the video session of the last
 * on-demand play whose first vv was reported, so that its heartbeats and end are counted and a
 * new session is told apart.
 */
public class SessionState {

    private static final SessionState INSTANCE = new SessionState();

    public String videoSession = "";

    public static SessionState getInstance() {
        return INSTANCE;
    }
}
