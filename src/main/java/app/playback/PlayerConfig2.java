/*
 * Stores player options in the preferences file player_sp_config through SpManager. These are an
 * H.265 downgrade flag that lapses 30 days after it was set, and integer decoder and preload modes
 * with label lookups for display. The downgrade flag and its timestamp are written and removed
 * together, and reads treat a missing timestamp as long expired.
 */
package app.playback;

import com.heytap.yoli.component.sp.SpManager;

/**
 * 播放内核编码、解码等是否开启等配置
 */
public class PlayerConfig2 {
    public static final String SP_NAME_PLAYER_CONFIG = "player_sp_config";
    public static final String KEY_H265_DOWNGRADE = "key_h265_downgrade";
    public static final String KEY_MODIFY_TIME = "key_modify_time";
    public static final String KEY_PRELOAD_MODE = "key_preload_mode";
    public static final String KEY_DECODER_MODE = "key_decoder_mode";
    /**
     * The L on the last factor makes the product long; 30 days is 2,592,000,000 ms, beyond the int
     * maximum.
     */
    public static final long MODIFY_EXPIRE_MS = 30 * 24 * 60 * 60 * 1000L;
    //0-跟随后台配置 1-开启 2-关闭
    public static final String[] PRELOAD_MODE_LABELS = {"跟随后台配置", "强制开启", "强制关闭"};
    //0-默认 1-硬件 2-软件
    public static final String[] DECODER_MODE_LABELS = {"默认", "强制硬解", "强制软解"};

    /**
     * Out-of-range modes such as -1 or 5 fall back to the first label; the preload lookup below
     * works the same way.
     */
    private static String getDecoderModeLabel(int mode) {
        if (mode >= 0 && mode < DECODER_MODE_LABELS.length) {
            return DECODER_MODE_LABELS[mode];
        }
        return DECODER_MODE_LABELS[0];
    }

    private static String getPreloadModeLabel(int mode) {
        if (mode >= 0 && mode < PRELOAD_MODE_LABELS.length) {
            return PRELOAD_MODE_LABELS[mode];
        }
        return PRELOAD_MODE_LABELS[0];
    }

    public static boolean isH265Downgraded() {
        long currentTime = System.currentTimeMillis();
        long modifyTime = SpManager.getLong3(SP_NAME_PLAYER_CONFIG,
                KEY_MODIFY_TIME, 0L);
        // With no stored timestamp, modifyTime is 0, so the sum lies far in the past and the flag
        // reads false; a flag set 31 days ago also reads false.
        if (modifyTime + MODIFY_EXPIRE_MS <= currentTime) {
            return false;
        }
        return SpManager.getBoolean3(SP_NAME_PLAYER_CONFIG, KEY_H265_DOWNGRADE, false);
    }

    public static void setH265Downgrade(boolean downgraded) {
        if (downgraded){
            SpManager.putBoolean4(SP_NAME_PLAYER_CONFIG, KEY_H265_DOWNGRADE, true);
            SpManager.putLong4(SP_NAME_PLAYER_CONFIG, KEY_MODIFY_TIME, System.currentTimeMillis());
        }else {
            SpManager.remove3(SP_NAME_PLAYER_CONFIG, KEY_H265_DOWNGRADE);
            SpManager.remove3(SP_NAME_PLAYER_CONFIG, KEY_MODIFY_TIME);
        }
    }

    public static int getDecoderMode(){
        return SpManager.getInt3(SP_NAME_PLAYER_CONFIG, KEY_DECODER_MODE, 0);
    }

    public static String getDecoderModeName() {
        return getDecoderModeLabel(getDecoderMode());
    }

    public static int getPreloadMode() {
        return SpManager.getInt3(SP_NAME_PLAYER_CONFIG, KEY_PRELOAD_MODE, 0);
    }

    public static String getPreloadModeName() {
        return getPreloadModeLabel(getPreloadMode());
    }

    //设置解码器模式，0 默认，1 硬解，2 软解
    public static void setDecoderMode(int mode) {
        // The mode is stored unchecked; only the label lookup clamps unknown values.
        SpManager.putInt4(SP_NAME_PLAYER_CONFIG, KEY_DECODER_MODE, mode);
    }

    public static void enableH265Downgrade(){
        setH265Downgrade(true);
    }

    //预加载模式0 跟随后台配置 1 强制开启预加载 2 强制关闭预加载
    public static void setPreloadMode(int preloadMode){
        SpManager.putInt4(SP_NAME_PLAYER_CONFIG, KEY_PRELOAD_MODE, preloadMode);
    }
}
