/*
 * Declares the contract for binding a feed ad to the caller's own views. The caller passes click
 * targets, image, group-image, player, title, subtitle, flag, logo, app-info, close and
 * interaction-button views, plus an interaction listener and ad configs. The binder in turn
 * exposes an Interaction and a VideoController, takes playback progress and pause callbacks, and
 * reports through showBlockingDialog whether a blocking dialog was shown. Every view parameter is
 * @Nullable, so a layout can leave out any of these elements.
 */
package com.ixtavio.ca.core.apiimpl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtavio.feed.api.Interaction;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.PlayerView;

public interface FeedAdViewBinder {

    /**
     * 设置点击响应区域
     * 
     * @param clickableViews 这些view的点击会响应
     */
    void setClickViews(@Nullable View... clickableViews);

    /**
     * 设置小图
     */
    void setImageView(@Nullable ImageView v, @Nullable ImageLoader.Options options);

    /**
     * 设置组图
     */
    void setGroupImage(@Nullable ImageView v1, @Nullable ImageView v2, @Nullable ImageView v3,
            @Nullable ImageLoader.Options options);

    /**
     * 设置视频信息
     */
    void setPlayerView(@Nullable PlayerView playerView);

    /**
     * 设置视频和封面图
     */
    void setPlayerView(@Nullable PlayerView playerView, @Nullable ImageLoader.Options options);

    /**
     * 播放进度变更
     */
    void onPlayPositionChanged(long currPosition, long duration);

    /**
     * 播放时暂停
     */
    void onPlayPause(long currPosition, long duration);
    /**
     * 设置标题
     */
    void setTitleView(@Nullable TextView v);

    /**
     * 设置副标题
     */
    void setSubTitleView(@Nullable TextView v);

    /**
     * Takes a nullable TextView, like the title and subtitle setters, so a layout without this
     * view can pass null.
     */
    void setAdFlagView(@Nullable TextView v);

    /**
     * 设置广告logo
     */
    void setBrandLogo(@Nullable ImageView v, @Nullable ImageLoader.Options options);

    /**
     * 设置App信息
     */
    void setAppInfoView(@Nullable AppInfoView westView);

    /**
     * 设置广告交互监听
     */
    void setAdInteractionListener(AdInteractionListener adInteractionListener);

    void setCloseView(@Nullable View v);

    void setInteractionButton(@Nullable InteractionButton v);

    void setAdConfigs(AdConfigs cfgs);

    /**
     * 获取交互对象
     */
    @Nullable
    Interaction getInteraction();

    @Nullable
    VideoController getVideoController();

    /**
     * 显示BlockingDialog
     */
    boolean showBlockingDialog();
}
