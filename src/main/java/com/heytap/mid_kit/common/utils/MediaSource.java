/*
 * Maps a content source name to a drawable resource for a source badge, where 0 means no icon.
 * Matching is case-insensitive. TOU_TIAO and TOU_TIAO_DARK share a name, and the night flag picks
 * between them; any unmatched name gives 0.
 */
package com.heytap.mid_kit.common.utils;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 公众号来源信息
 */
public enum MediaSource {
    YOU_LI("youli", 0),

    TOU_TIAO("toutiao", R.drawable.ic_s_mine_tt),
    TOU_TIAO_DARK("toutiao", R.drawable.ic_s_mine_tt_dark),
    BAO_ZAN("baozan", 0),
    KUAI_SHOU("ks", R.drawable.ic_s_mine_ks),
    YI_DIAN("yidian", 0);

    MediaSource(String mediaSource, int resId) {
        this.mediaSource = mediaSource;
        this.resId = resId;
    }

    public String mediaSource;
    public int resId;

    public static int getLocalPubIndResId(String mediaSource) {
        return getLocalPubIndResId(mediaSource, false);
    }

    public static int getLocalPubIndResId(String mediaSource, boolean night) {
        // Entries are checked in a fixed order. A null name matches none of them, because
        // equalsIgnoreCase(null) is false, so it returns 0.
        if (YOU_LI.mediaSource.equalsIgnoreCase(mediaSource)) {
            return YOU_LI.resId;
        } else if (TOU_TIAO.mediaSource.equalsIgnoreCase(mediaSource)) {
            // With night set, the dark toutiao icon is returned; without it, the normal one is
            // returned.
            return night ? TOU_TIAO_DARK.resId : TOU_TIAO.resId;
        } else if (YI_DIAN.mediaSource.equalsIgnoreCase(mediaSource)) {
            return YI_DIAN.resId;
        } else if (BAO_ZAN.mediaSource.equalsIgnoreCase(mediaSource)) {
            return BAO_ZAN.resId;
        } else if (KUAI_SHOU.mediaSource.equalsIgnoreCase(mediaSource)) {
            return KUAI_SHOU.resId;
        }
        return 0;
    }

    public static void setMediaSourceSrc(AppCompatImageView sourceView, String mediaSource) {
        // A null or empty source name sets resource 0, the same value an unknown name gets.
        int resId = TextUtils.isEmpty(mediaSource) ? 0 : getLocalPubIndResId(mediaSource);
        sourceView.setImageResource(resId);
    }

}
