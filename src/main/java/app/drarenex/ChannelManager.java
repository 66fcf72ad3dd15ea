/*
 * Singleton that lets through at most one update request per 3000 ms and passes each accepted
 * request to FileDownloader.runAsync as an AdLoadCallback. A static helper returns a fixed list of
 * channel codes.
 */
package app.drarenex;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理类
 */
public class ChannelManager {

    private static ChannelManager instance = new ChannelManager();

    private static long lastRequestTime = 0L;

    public static ChannelManager getInstance() {
        if (instance == null) {
            synchronized (ChannelManager.class) {
                if (instance == null) {
                    instance = new ChannelManager();
                }
            }
        }
        return instance;
    }


    public final void requestUpdate(Context context) {


        // The timestamp is static, so the throttle is shared by every caller. For example,
        // requests 2000 ms and 3500 ms after the first: the second is dropped (2000 ≤ 3000); the
        // third runs (3500 > 3000) and resets the mark.
        if (lastRequestTime == 0) {
            lastRequestTime = System.currentTimeMillis();
        } else {
            long now = System.currentTimeMillis();
            if (now - lastRequestTime > 3000) {
                lastRequestTime = now;
            } else {
                return;
            }
        }

        FileDownloader.runAsync(new AdLoadCallback(this, context));
    }

    /**
     * Builds a new list on every call, so callers may change it without affecting others; the
     * eight codes keep this fixed order.
     */
    public static List<String> getChannelCodes() {
        List<String> codes = new ArrayList<>();
        codes.add("06");
        codes.add("22");
        codes.add("23");
        codes.add("25");
        codes.add("27");
        codes.add("29");
        codes.add("30");
        codes.add("13");
        return codes;
    }


}
