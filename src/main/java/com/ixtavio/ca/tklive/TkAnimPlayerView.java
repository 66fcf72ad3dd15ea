/*
 * Adapts the feed's AnimatorPlayerView for a live stream shown in a card. The container is shown,
 * and an optional control view and controller come from two factory methods that return null
 * unless overridden. The video surface starts fully transparent. Mute changes accepted by the base
 * class are forwarded to an ITkAnimPlayerListener, while the thumbnail, buffer percentage and
 * casting are switched off.
 */
package com.ixtavio.ca.tklive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.feed.api.view.AnimatorPlayerView;

/**
 * 动态卡片tk播放器组件
 */
public class TkAnimPlayerView extends AnimatorPlayerView {
    private View mCtlView;
    private ITkAnimPlayerListener mListener;

    public TkAnimPlayerView(Context context) {
        this(context, null);
    }

    public TkAnimPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer.setVisibility(View.VISIBLE);
        // The control view is built first because createSimpleControl receives it. With the
        // default null view, nothing is added to the container and a null controller is passed on.
        mCtlView = createSimpleControlView(context);
        MediaPlayerController simpleController = createSimpleControl(context, mCtlView);
        setController(simpleController);
        if (mCtlView != null) {
            mContainer.addView(mCtlView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (mTextureView != null) {
            // Alpha 0 keeps the TextureView in the layout but invisible.
            mTextureView.setAlpha(0f);
        }
    }

    public MediaPlayerController createSimpleControl(Context context, View view) {
        return null;
    }

    public View createSimpleControlView(Context context) {
        return null;
    }

    public void setTkPlayerListener(ITkAnimPlayerListener listener) {
        mListener = listener;
    }

    /**
     * 设置静音
     *
     * @param mute 是否静音
     */
    @Override
    public boolean mute(boolean mute) {
        final boolean ret = super.mute(mute);
        // The listener is copied into a local before the check. It is told only when super.mute
        // returns true.
        final ITkAnimPlayerListener listener = mListener;
        if (ret && listener != null) {
            listener.onVideoMute(mute);
        }
        return ret;
    }

    /**
     * 重写该方法屏蔽内部的缩略图展示
     *
     * @param loadingImageView 缩略图控件
     * @param dataSource       播放内容
     */
    @Override
    public void setUpThumbnail(@NonNull ImageView loadingImageView, @NonNull MediaPlayerView.PlayerContent dataSource) {
        if (loadingImageView != null) {
            //清空缩略图
            loadingImageView.setImageDrawable(null);
        }
    }

    /**
     * 重写该方法，直播流需要将时间设置非常大
     */
    @Override
    public void setUp(long endPosition) {
        // The requested end position is ignored, and Integer.MAX_VALUE is always passed instead.
        super.setUp(Integer.MAX_VALUE);
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean playCast(MediaPlayerView playerView) {
        return false;
    }
}
