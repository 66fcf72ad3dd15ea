/*
 * Keeps per-business mute switches for the shared player and applies them through the biz panel's
 * MediaPlayer2. The singleton seeds every known business as unmuted. setBusEnabled then mutes or
 * unmutes either one business or, for any member of a linked group, the whole group; each step
 * sets that business's volume to 0 or 1 and records it in the map. isSwitchOn reads the map back,
 * refreshShortVideo drives the group from the phone's ringer mode, and isEnabled reports whether
 * the group has ever been unmuted. The pause, release and busy checks act on the same panel
 * player.
 */
package com.heytap.player;

import android.content.Context;
import android.media.AudioManager;

import app.AppContextHolder;

import com.heytap.player.strategynew.controlpanel.PlayControlPanel;

import java.util.HashMap;
import java.util.Map;

import player.api.MediaPlayer2;

/**
 * 此类是 播放总控制，按业务控制播放器静音
 */
public class PlayerManager2 {

    private static final PlayerManager2  INSTANCE = new PlayerManager2();
    /**
     * Business key to mute state. Values are only stored as primitive booleans, so the unboxing in
     * isSwitchOn never meets null.
     */
    private final Map<String,Boolean> switchMap = new HashMap<>();
    /**
     * Starts true and is only ever set to false, when the linked group is unmuted; nothing in this
     * class sets it back to true.
     */
    private boolean enabled=true;
    public static PlayerManager2 getInstance() {
        return INSTANCE;
    }

    private PlayerManager2(){
        initSwitches();
    }

    /**
     * 初始化switches，默认均不静音
     */
    private void initSwitches() {
        switchMap.put("bus_short_video", false);
        switchMap.put("bus_small_video", false);
        switchMap.put("bus_small_video_ads", false);
        switchMap.put("bus_short_video_ads", false);
        switchMap.put("bus_channel_mg", false);
        switchMap.put("bus_channel_fs", false);
        switchMap.put("bus_channel_sh", false);
        switchMap.put("bus_channel_letv", false);
        switchMap.put("bus_channel_yst", false);
        switchMap.put("VideoAds", false);
        switchMap.put("bus_channel_short_video", false);
        switchMap.put("short_drama", false);
    }

    /**
     * 判断该业务是否处于静音状态
     * @param bus 业务标识
     * @return 未登记的业务返回false
     */
    public boolean isSwitchOn(String bus) {
        // Null and unregistered keys count as unmuted. A key is registered either at start or by
        // the first applySwitch that reaches a live player.
        if (bus == null || !switchMap.containsKey(bus)) {
            return false;
        }
        return switchMap.get(bus);
    }

    /**
     * 控制播放器是否静音,适配音量和静音
     * @param bus 业务标识，属于联动业务时所有联动业务一起设置
     * @param enable true 静音
     */
    public void setBusEnabled(String bus, boolean enable) {
        // Any of these twelve keys drives the whole group, so setBusEnabled("short_drama", true)
        // mutes all twelve. Two group keys are not seeded by initSwitches and enter the map on
        // their first apply. "bus_small_video_ads" and "VideoAds" are seeded but sit outside the
        // group, so they change only on their own.
        if ("bus_short_video".equals(bus) || "bus_small_video".equals(bus) || "bus_short_video_ads".equals(bus)
                || "bus_channel_mg".equals(bus) || "bus_channel_fs".equals(bus) || "bus_channel_sh".equals(bus)
                || "bus_live_room_douyin".equals(bus) || "bus_channel_letv".equals(bus) || "bus_channel_yst".equals(bus)
                || "VideoBackPatchAds".equals(bus) || "bus_channel_short_video".equals(bus) || "short_drama".equals(bus)) {
            applySwitch("bus_short_video", enable);
            applySwitch("bus_small_video", enable);
            applySwitch("bus_short_video_ads", enable);
            applySwitch("bus_channel_mg", enable);
            applySwitch("bus_channel_fs", enable);
            applySwitch("bus_channel_sh", enable);
            applySwitch("bus_live_room_douyin", enable);
            applySwitch("bus_channel_letv", enable);
            applySwitch("bus_channel_yst", enable);
            applySwitch("VideoBackPatchAds", enable);
            applySwitch("bus_channel_short_video", enable);
            applySwitch("short_drama", enable);
            //禁用
            if (!enable){
                this.enabled=false;
            }
            return;
        }
        // Keys outside the group, including unknown ones, are applied and registered one at a
        // time.
        applySwitch(bus, enable);
    }

    /**
     * 控制声音
     * @param bus 业务标识
     * @param enable true 静音
     */
    private void applySwitch(String bus, boolean enable) {
        MediaPlayer2 player2 = PlayControlPanel.getBizPanel().getPlayerManager();
        // Without a player nothing happens and the map keeps its previous value, so isSwitchOn
        // does not reflect a request made before the player exists.
        if (player2 == null) {
            return;
        }
        // Muting is done as a volume of 0.0; unmuting always sets 1.0, not any earlier level.
        player2.setVolumeFor(bus, enable ? 0.0f : 1.0f);
        switchMap.put(bus, enable);
    }

    /**
     * Whether the shared player is still taken: it holds a playable while no player view shows
     * it (left over from a page or item that went away).
     */
    public boolean isBusy() {
        MediaPlayer2 player = PlayControlPanel.getBizPanel().getPlayerManager();
        return player != null && player.getPlayable() != null && player.getPlayerView() == null;
    }

    /**
     * Pauses the shared player that the business plays in; autoPaused says the app, not the user,
     * paused it.
     */
    public void pause(String bus, boolean autoPaused) {
        MediaPlayer2 player = PlayControlPanel.getBizPanel().getPlayerManager();
        if (player != null) {
            player.pause(autoPaused);
        }
    }

    /** Releases the shared player, so the next play starts afresh. */
    public void release() {
        MediaPlayer2 player = PlayControlPanel.getBizPanel().getPlayerManager();
        if (player != null) {
            player.release();
        }
    }

    /**
     * 按铃声模式刷新短视频静音状态
     */
    public void refreshShortVideo() {
        // A silent or vibrate ringer mutes the whole linked group; a normal ringer unmutes it,
        // which also clears enabled.
        setBusEnabled("bus_short_video",isRingerAudible());
    }

    /**
     * 是否总控制可播放
     * @return 联动业务被设置为非静音后返回false
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 铃声模式是否不是正常模式
     * @return true 静音或振动
     */
    public boolean isRingerAudible(){
        Context context=AppContextHolder.getInstance().getContext();
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // True for silent or vibrate, false only for RINGER_MODE_NORMAL.
        return mgr.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
