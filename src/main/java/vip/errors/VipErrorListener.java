/*
 * Singleton player listener that releases the shared PlayControlPanel when playback reports one of
 * six listed error codes.
 */
package vip.errors;

import com.heytap.player.strategynew.controlpanel.PlayControlPanel;

import player.api.PlayerListener2;

public class VipErrorListener implements PlayerListener2 {
    private static volatile VipErrorListener instance;

    /**
     * Double-checked locking on the volatile field creates a single instance lazily.
     */
    public static VipErrorListener getInstance() {
        if (instance == null) {
            synchronized (VipErrorListener.class) {
                if (instance == null) {
                    instance = new VipErrorListener();
                }
            }
        }

        return instance;
    }

    private VipErrorListener() {

    }

    @Override
    public void onError(int errorCode, String msg, Object ext) {
        // Other codes are ignored, and msg and ext are never read.
        if (21000 == errorCode || 20000 == errorCode
                || 201000 == errorCode
                || 301000 == errorCode || 202000 == errorCode
                || 302000 == errorCode) {
            // 释放当前播放器
            PlayControlPanel.getInstance().release();
        }
    }
}
