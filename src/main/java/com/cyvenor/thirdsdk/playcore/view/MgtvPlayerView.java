/*
 * Builds a full-size stack of player layers inside one FrameLayout as soon as it is constructed.
 * The video view sits at the bottom, with the barrage, ad, ad-control and control layers above it,
 * and each is drawn above the one added before it. The video view is configured from the global
 * network settings and the timeout values before it is attached. Callers reach each layer through
 * the getters, toggle the video view with showRenderView and hideRenderView, and release it with
 * destory or destoryAsync, after which getVideoPlayer returns null.
 */
package com.cyvenor.thirdsdk.playcore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallerel.imgo.util.IntParseUtil;
import com.rallerel.media.config.NetPlayConfig;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

public class MgtvPlayerView extends FrameLayout {

    private static final String TAG = MgtvPlayerView.class.getSimpleName();
    /**
     * 播放组件
     */
    private ImgoPlayerView mVideoPlayer;
    /**
     * 播放控制
     */
    private FrameLayout mControlFrameLayout;
    /**
     * 弹幕组件
     */
    private FrameLayout mBarrageFrameLayout;
    /**
     * 广告播放控制
     */
    private FrameLayout mAdControlFrameLayout;
    /**
     * 广告组件
     */
    private FrameLayout mAdFrameLayout;


    public MgtvPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public MgtvPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MgtvPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds the view at MATCH_PARENT in both directions as the topmost child. Removing it first
     * means a view that is already a child of this layout moves to the top, instead of making
     * addView throw because the view already has a parent.
     */
    public void addFullView(View view) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        removeView(view);
        addView(view, layoutParams);
    }

    /**
     * Runs before the video view is attached. Hardware decoding is on only when DefinitionUtils
     * reports mode 0, and accurate seeking is always off. Each timeout string is parsed as seconds
     * and converted to milliseconds, with -1 as the parse fallback.
     */
    public void configPlayer() {
        mVideoPlayer.setPlayerHardwareMode(DefinitionUtils.getHardwareMode() == 0);
        if (NetPlayConfig.getsGlobalNetPlayConfig() != null) {
            mVideoPlayer.setNetConfig(NetPlayConfig.getsGlobalNetPlayConfig());
        }
        mVideoPlayer.setAccurateSeekEnable(false);
        int connectTimeout = IntParseUtil.parseIntOrDefault(DefinitionUtils.getConnectTimeoutConfig(), -1) * 1000;
        int receiveTimeout = IntParseUtil.parseIntOrDefault(DefinitionUtils.getDataReceiveTimeoutConfig(), -1) * 1000;
        // For example, a receive timeout of "15" gives 15000 ms and is passed on. An unparsable
        // value gives -1000 and takes the fallback below. "0" gives 0, which matches neither
        // branch, so that timeout is left at the player's own setting.
        int bufferingTimeout = IntParseUtil.parseIntOrDefault(DefinitionUtils.getBufferTimeoutConfig(), -1) * 1000;
        // Missing or negative values fall back to 10 s connect, 10 s receive and 180 s
        // buffering; a positive configured value is passed to the player as is.
        if (connectTimeout < 0) {
            mVideoPlayer.setNetWorkConnectTimeout(10 * 1000);
        } else if (connectTimeout > 0) {
            mVideoPlayer.setNetWorkConnectTimeout(connectTimeout);
        }
        if (receiveTimeout < 0) {
            mVideoPlayer.setDataReceiveTimeout(10 * 1000);
        } else if (receiveTimeout > 0) {
            mVideoPlayer.setDataReceiveTimeout(receiveTimeout);
        }
        if (bufferingTimeout < 0) {
            mVideoPlayer.setBufferTimeout(180 * 1000);
        } else if (bufferingTimeout > 0) {
            mVideoPlayer.setBufferTimeout(bufferingTimeout);
        }
    }

    /**
     * Cleans up the player synchronously and drops the player, ad, ad-control and control
     * references, but the child views stay attached. A second call is harmless because each step
     * checks for null first.
     */
    public void destory() {
        if (null != mVideoPlayer) {
            mVideoPlayer.cleanUp();
            mVideoPlayer = null;
        }
        if(null != mAdFrameLayout){
            mAdFrameLayout = null;
        }
        if(null != mAdControlFrameLayout){
            mAdControlFrameLayout = null;
        }

        if(null != mControlFrameLayout){
            mControlFrameLayout = null;
        }
    }

    /**
     * Like destory, but calls cleanUpAsync instead of cleanUp; the references are cleared at once
     * either way.
     */
    public void destoryAsync(){
        if (null != mVideoPlayer) {
            mVideoPlayer.cleanUpAsync();
            mVideoPlayer = null;
        }
        if(null != mAdFrameLayout){
            mAdFrameLayout = null;
        }
        if(null != mAdControlFrameLayout){
            mAdControlFrameLayout = null;
        }

        if(null != mControlFrameLayout){
            mControlFrameLayout = null;
        }
    }

    /**
     * Changes both visibility and alpha so the render view is taken out of layout and fully
     * transparent, and showRenderView reverses both. Does nothing once the player has been
     * destroyed.
     */
    public void hideRenderView() {
        if (mVideoPlayer == null) {
            return;
        }
        mVideoPlayer.setVisibility(GONE);
        mVideoPlayer.setAlpha(0);
    }

    public void initAdVideoView(){

        mAdFrameLayout = new FrameLayout(getContext());
        addFullView(mAdFrameLayout);
        mAdControlFrameLayout = new FrameLayout(getContext());
        addFullView(mAdControlFrameLayout);
    }
    public void initBarrageView() {
        mBarrageFrameLayout = new FrameLayout(getContext());
        addFullView(mBarrageFrameLayout);
    }

    public void initControlView() {
        mControlFrameLayout = new FrameLayout(getContext());
        addFullView(mControlFrameLayout);
    }

    public void initVideoView() {
        mVideoPlayer = new ImgoPlayerView(getContext(), DefinitionUtils.getDefaultDefinition(), false);
        configPlayer();
        addFullView(mVideoPlayer);
    }

    /**
     * This order sets the stacking of the layers, so the controls end up on top and get touches
     * before the layers below them.
     */
    public void initView() {
        initVideoView();
        initBarrageView();
        initAdVideoView();
        initControlView();
    }

    public void init() {
        initView();
    }



    public FrameLayout getAdControlFrameLayout() {
        return mAdControlFrameLayout;
    }

    public FrameLayout getAdLayout() {
        return mAdFrameLayout;
    }

    public FrameLayout getBarrageLayout() {
        return mBarrageFrameLayout;
    }

    public FrameLayout getControlLayout() {
        return mControlFrameLayout;
    }

    public ImgoPlayerView getVideoPlayer() {
        return mVideoPlayer;
    }

    public void setNetStatus(boolean isAvailable) {
        if (null != mVideoPlayer) {
            mVideoPlayer.setNetBlock(isAvailable);
        }
    }

    public void showRenderView() {
        if (mVideoPlayer == null) {
            return;
        }
        mVideoPlayer.setVisibility(VISIBLE);
        mVideoPlayer.setAlpha(1);
    }
}
