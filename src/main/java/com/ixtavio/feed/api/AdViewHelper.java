/*
 * Static helpers that reach into a created ad view and adjust its player, app info or press
 * feedback, each doing nothing, or returning false, when the view is not of the expected type or
 * lacks that part.
 */
package com.ixtavio.feed.api;

import android.view.View;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

public class AdViewHelper {

    /**
     * 用于设置视频 buffer 的最大缓存时长
     *
     * @param adView 创建的 AdView 或者 {@link PlayerView}
     * @param maxBufferDurationMillis buffer 最大的缓存时长，单位：ms
     */
    public static void setMaxBufferDurationMillis(View adView, long maxBufferDurationMillis) {
        // A PlayerView passed directly wins; otherwise the template view's own player is used, and
        // with neither the call is ignored.
        MediaPlayerView playerView = null;
        if (adView instanceof PlayerView) {
            playerView = (PlayerView) adView;
        }
        if (playerView == null && adView instanceof NativeAdTemplateView) {
            playerView = ((NativeAdTemplateView) adView).getPlayerView();
        }
        if (playerView != null) {
            playerView.setMaxBufferDurationMillis(maxBufferDurationMillis);
        }
    }

    /**
     * 设置是否展示应用信息描述
     *
     * @param adView 创建的 AdView
     * @param show true:展示，false:不展示
     */
    public static void setShowAppInfoDesc(View adView, boolean show) {
        if (adView instanceof NativeAdTemplateView) {
            AppInfoView appInfoView = ((NativeAdTemplateView) adView).getAppInfoView();
            if (appInfoView != null) {
                appInfoView.setShowDesc(show);
            }
        }
    }

    /**
     * 判断 adView 是否不允许按压反馈
     *
     * @return true:不允许，false:允许
     */
    public static boolean shouldDisallowPressFeedback(View adView) {
        // Only a TemplateNativeAdView can forbid press feedback; any other view, null included,
        // allows it.
        if (adView instanceof TemplateNativeAdView) {
            return ((TemplateNativeAdView) adView).shouldDisallowPressFeedback();
        }
        return false;
    }
}
