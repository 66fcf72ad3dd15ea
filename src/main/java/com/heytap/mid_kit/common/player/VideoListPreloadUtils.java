/*
 * Builds string prefixes from a channel's type and source, or from the stored first channel
 * source. Each prefix ends in an underscore or is empty. For "video" channels,
 * getVanguardSourcePrefix uses getUserSourcePrefix, while getPreloadSourcePrefix uses the
 * channel's own source for both "video" and "follow" channels.
 */
package com.heytap.mid_kit.common.player;

import android.text.TextUtils;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;

import app.pref.PrefsHelper;

/**
 * 预加载渠道前缀工具类
 */
public class VideoListPreloadUtils {

    private VideoListPreloadUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * 获取频道的渠道前缀
     *
     * @param channel 频道
     */
    public static String getPreloadSourcePrefix(Channel channel) {
        if (channel == null) {
            return "";
        }
        String preStr = "";
        String type = channel.getType();
        String source = channel.getSource();
        // A video channel with source "abc" yields "abc_". A video or follow channel with an empty
        // source falls through and, since it is not "smallVideo", yields "".
        if (("video".equals(type) || "follow".equals(type)) && !TextUtils.isEmpty(source)) {
            preStr = source + "_";
        } else if ("smallVideo".equals(type)) {
            preStr = "small_video_";
        }
        return preStr;
    }

    /**
     * 获取用户渠道前缀
     */
    public static String getUserSourcePrefix() {
        String preStr = PrefsHelper.getFirstChannelSource();
        // A null or empty stored source returns "" rather than a bare "_".
        if (TextUtils.isEmpty(preStr)) {
            return "";
        }
        return preStr + "_";
    }

    /**
     * 获取频道的渠道前缀
     *
     * @param channel 频道
     */
    public static String getVanguardSourcePrefix(Channel channel) {
        if (channel == null) {
            return "";
        }
        String preStr = "";
        String type = channel.getType();
        if ("video".equals(type)) {
            preStr = getUserSourcePrefix();
        } else if ("smallVideo".equals(type)) {
            preStr = "small_video_";
        }
        return preStr;
    }

}
