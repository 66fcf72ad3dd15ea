package com.rallerel.media.p2p;

/**
 * Stands in for the manager of the partner's P2P download engine, a native library that this
 * build does not ship: no P2P task runs, so no task exists and no url is a P2P proxy's. Only the
 * members that the built code calls are here.
 */
public class P2pMgr {
    private P2pMgr() {
    }

    /** Whether the engine still tracks this task; no task runs without the engine. */
    public static boolean isTaskExist(IP2pTask task) {
        return false;
    }

    /** The CDN address a task's source info names: the engine hands it on as a string. */
    public static String getCdnIpFromSourceInfo(Object sourceInfo) {
        return sourceInfo instanceof String ? (String) sourceInfo : null;
    }

    /** Whether the partner's own P2P engine (rather than a third-party one) is in use. */
    public static boolean isMgP2p() {
        return false;
    }

    /** Whether the url goes through the third-party P2P engine's local proxy. */
    public static boolean isYfProxyP2p(String url) {
        return false;
    }

    /** Whether the url goes through the partner P2P engine's local proxy. */
    public static boolean isMgProxyP2p(String url) {
        return false;
    }
}
