// Stands in for com.yunfan.net.Yfnet, the Yunfan P2P SDK's native entry points. The native engine
// is not in this build: every call reports failure (-1) and changes nothing.
package com.yunfan.net;

import java.util.List;

public final class Yfnet {

    private Yfnet() {
    }

    /** Hands a video's m3u8 text to the engine; -1: no engine. */
    public static int YfSetM3u8Data(String cid, String data) {
        return -1;
    }

    /** Hands the engine DNS servers for a host; no engine, so nothing is kept. */
    public static void a(String host, List<String> servers, boolean reset) {
    }
}
