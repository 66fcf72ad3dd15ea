package com.heytap.player;

import android.content.Context;
import android.media.AudioManager;

import app.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

import player.api.MediaPlayer2;

/**
 * 播放总控制：按场景记录静音状态，切换业务时把该业务的静音状态应用到业务播放器上。
 */
public class PlayerManager {

    private static final PlayerManager INSTANCE = new PlayerManager();

    /** Mute state by scene or business key; a key never set is not muted. */
    private final Map<String, Boolean> muteMap = new HashMap<>();

    /** The business the shared player was last switched to; null before the first switch. */
    private String currentBusiness;

    /** Whether the global (ringer mode) mute may force every scene muted. */
    private boolean globalMuteEnabled = false;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    private PlayerManager() {
    }

    /**
     * 该场景是否静音
     * @param key 场景或业务标识
     */
    public synchronized boolean isMute(String key) {
        if (key == null) {
            return false;
        }
        Boolean mute = muteMap.get(key);
        return mute != null && mute;
    }

    /**
     * 设置场景静音；当前业务即为该 key 时同时调整播放器音量
     */
    public synchronized void setMute(String key, boolean mute) {
        if (key == null) {
            return;
        }
        muteMap.put(key, mute);
        if (key.equals(currentBusiness)) {
            applyVolume(key, mute);
        }
    }

    /**
     * 切换播放器所服务的业务，并应用该业务的静音状态
     * @param business 业务标识
     * @param mute true 静音
     */
    public synchronized void switchBusiness(String business, boolean mute) {
        currentBusiness = business;
        if (business == null) {
            return;
        }
        muteMap.put(business, mute);
        applyVolume(business, mute);
    }

    public synchronized String getCurrentBusiness() {
        return currentBusiness;
    }

    public synchronized boolean isGlobalMuteEnabled() {
        return globalMuteEnabled;
    }

    public synchronized void setGlobalMuteEnabled(boolean enabled) {
        this.globalMuteEnabled = enabled;
    }

    /**
     * 全局静音：铃声模式为静音或振动
     */
    public boolean isGlobalMute() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return false;
        }
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return mgr != null && mgr.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }

    private void applyVolume(String business, boolean mute) {
        // Nothing to adjust before the players are bound.
        if (!PlayerHolder.INSTANCE.isInitialized()) {
            return;
        }
        MediaPlayer2 player = PlayerHolder.INSTANCE.getPlayer();
        player.setVolumeFor(business, mute ? 0.0f : 1.0f);
    }
}
