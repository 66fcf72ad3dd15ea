/*
 * Hosts a video surface and a cover image in one frame, binds a MediaPlayer2 to that surface, and
 * switches between the cover, a paused-frame image and live video as playback state changes.
 * setPlayer first unbinds the previous player from the current surface. It then configures the
 * repeat mode, takes a surface from SurfaceCache or builds one for mSurfaceType, binds it to the
 * player, and registers both the lifecycle observer and mListener. mListener sends player events
 * to onPlayerStateChange and the other *Internal methods; most of these act only when the player's
 * isBackground() is true, and otherwise defer the start-play and first-frame events through two
 * flags. Events reach two channels: the single mPlayerViewListener, and the mStateNotifyListeners
 * list, which mListener feeds directly.
 */
package com.heytap.browser.player.ui;

import app.log2.ObjectFormatter;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.log2.PlaybackUtils;
import logging.PlayerLog;
import app.player3.PlayerDebugOverlay;
import app.media3.PlayerError;
import com.heytap.browser.player.ui.feature.surface.SurfaceCache;
import com.heytap.browser.player.ui.feature.surface.SurfaceHolder;
import com.heytap.browser.player.ui.widget.AspectRatioFrameLayout;
import com.oplus.tbl.exoplayer2.util.Util;

import imageloader.ImageLoaderProvider;

import java.util.ArrayList;

import player.api.Playable;
import player.api.PlayerListener2;
import player.api.MediaPlayer2;
import player.api.PlayerContainer;

/**
 * 提供视频播放，首帧加载成功隐藏封面。
 */
public class PlayerView extends FrameLayout implements PlayerContainer, DefaultLifecycleObserver, View.OnLayoutChangeListener {
    /**
     * Includes a per-instance description so that log lines from several player views can be told
     * apart.
     */
    private final String TAG = "PlayerUI_" + ObjectFormatter.describe(this);

    /**
     * Sentinel for mContentMarginTop; passing it to setContentMarginTop restores centred layout
     * with no top margin.
     */
    public static final int UNSET = Integer.MIN_VALUE;

    private static final int DEF_COVER;

    static {
        DEF_COVER = 2131233388;
    }

    /**
     * Replaced through setPlayer and set to null by clearDrawingContent; the *Internal handlers
     * call getPlayer() without a null check, so they rely on this being set while mListener is
     * registered.
     */
    public MediaPlayer2 mPlayer;
    public LifecycleOwner mLifecycleOwner;
    public Playable mPlayable;
    public PlayerViewListener mPlayerViewListener;
    public String mCoverUrl;
    /**
     * Becomes true whenever a cover is applied through the resource id, URL or bitmap setters;
     * detaching a player shows the cover only when this is true.
     */
    public boolean mHasCover;
    /**
     * Passed to the image loader as the placeholder while a cover URL loads.
     */
    public int mPlaceHolderCover;
    /**
     * Used when the cover URL is empty or the cover bitmap is null, but only when it is greater
     * than zero; the loader also receives it as the error image.
     */
    public int mDefaultCover = DEF_COVER;
    /**
     * Sent to the player with the repeat mode in configPlayer, and replaced by the player's
     * getPlayerId2() each time playback reaches the playing state.
     */
    public String mBusinessId = "";
    /**
     * -1 means no repeat mode was chosen, so configPlayer leaves the player alone.
     */
    private int mRepeatMode = -1;
    /**
     * Starts at 0 so that the first setSurfaceType call always attaches mContentLayout; with type
     * 0, onCreatePlayerSurface builds no surface at all.
     */
    private int mSurfaceType = 0;
    /**
     * 内容上侧挖空
     */
    private int mContentMarginTop = UNSET;
    /**
     * Notified straight from mListener, alongside mPlayerViewListener; in layout-editor mode the
     * constructor returns before this list is created.
     */
    public ArrayList<PlayerViewListener> mStateNotifyListeners;
    /**
     * Inflated without a parent and placed by attachContentLayout above or below the cover; for
     * surface type 4 it also serves as the playback surface itself.
     */
    public final AspectRatioFrameLayout mContentLayout;
    /**
     * 视频播放容器，该成员可以为空
     */
    private View mSurfaceView;
    /**
     * Found in the layout inflated from layoutId, which must contain it; attachContentLayout
     * positions the content layout relative to this view's index.
     */
    private final ImageView mContentCover;
    /**
     * 暂停帧图片
     */
    private ImageView mFrameImage;
    /**
     * Holds a snapshot taken from a TextureView surface on pause or error; showCoverWhenPause
     * displays it when the window is hidden, and onPlay drops it.
     */
    private Bitmap mPauseFrame;
    /**
     * Set when a pause frame is put on screen and cleared again in onPlaying.
     */
    private boolean mShowCoverWhenPause;
    /**
     * Rotation in degrees last applied to a TextureView surface; while it is non-zero, this view
     * is registered as a layout-change listener on that surface.
     */
    private int textureViewRotation;
    /**
     * Set when a first-frame render arrives while isBackground() is false; onPlaying then delivers
     * the deferred event and clears the flag.
     */
    private boolean shouldSendRenderEvent = false;
    /**
     * Set by onPlayInternal while isBackground() is false; onPlayingInternal later sends
     * onStartPlay once and clears it.
     */
    private boolean shouldSendStartPlayEvent = false;
    @Nullable
    private final PlayerDebugOverlay prePlayStateTip = PlayerDebugOverlay.create(this);
    /**
     * When true, onPlaying requests focus for this view.
     */
    private boolean isRequestFocusOnPlaying = true;

    public PlayerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 2131952328);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        // In the layout editor, the view shows only a logo: the final views are set to null, and
        // no listener list or surface type is set up.
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) {
            mContentLayout = null;
            mSurfaceView = null;
            mContentCover = null;

            ImageView logo = new ImageView(context);
            // On SDK level 23 and above, the overloads that take a theme argument are used, with a
            // null theme.
            if (Util.SDK_INT >= 23) {
                PlayerView.configureEditModeLogoV23(getResources(), logo);
            } else {
                PlayerView.configureEditModeLogo(getResources(), logo);
            }
            addView(logo);
            return;
        }

        // These defaults repeat the fallback values of the attribute reads below, so an absent
        // attribute and a failed read give the same result.
        int surfaceType = 1;
        int resizeMode = 0;
        int repeatMode = -1;
        int defaultCover = DEF_COVER;
        int layoutId = 2131559493;
        int cover = 0;
        String coverUrl = null;
        String businessCode = null;
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, com.heytap.yoli.R.styleable.PlayerView, defStyleAttr,
                        defStyleRes);
        try {
            // Indices follow the PlayerView styleable order; each read falls back to the same
            // default as its local variable.
            surfaceType = a.getInt(7, 1);
            resizeMode = a.getInt(6, 0);
            repeatMode = a.getInt(5, -1);
            defaultCover = a.getResourceId(3, DEF_COVER);
            layoutId = a.getResourceId(4, 2131559493);
            businessCode = a.getString(1);
            // The cover attribute may be a resource reference or a string: a reference goes to
            // cover, a string to coverUrl, and any other type is ignored.
            if (a.hasValue(2)) {
                final int type = a.getType(2);
                if (TypedValue.TYPE_REFERENCE == type) {
                    cover = a.getResourceId(2, 0);
                } else if (TypedValue.TYPE_STRING == type) {
                    coverUrl = a.getString(2);
                }
            }

        } finally {
            // Recycled in finally, so the typed array is returned even if a read throws.
            a.recycle();
        }

        LayoutInflater.from(context).inflate(layoutId, this);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);

        // Inflated with attachToRoot false, so it is not yet a child; setSurfaceType below inserts
        // it next to the cover.
        AspectRatioFrameLayout contentLayout =
                (AspectRatioFrameLayout) LayoutInflater.from(context).inflate(
                        2131559492, this, false);
        ImageView contentCover = findViewById(R.id.yoli_player_view_video_cover);
        ImageView frameImage = contentLayout.findViewById(R.id.yoli_player_surface_frame_image);
        mContentLayout = contentLayout;
        mContentCover = contentCover;
        mFrameImage = frameImage;
        // The resize mode changes only when it differs from the layout's current mode.
        setResizeModeRaw(contentLayout, resizeMode);

        setBusinessId(businessCode);
        // Because mSurfaceType is still 0, this call reaches attachContentLayout unless the
        // attribute itself is 0, in which case it returns early.
        setSurfaceType(surfaceType);
        setRepeatMode(repeatMode);
        setDefaultCover(defaultCover);
        // A cover URL takes precedence over a cover resource; a resource id of 0 or less is
        // ignored.
        if (!TextUtils.isEmpty(coverUrl)) {
            setVideoCover(coverUrl);
        } else if (cover > 0) {
            setVideoCover(cover);
        }
        setFocusable(true);
        setFocusableInTouchMode(true);
        // The list is created last, after all setters have run.
        mStateNotifyListeners = new ArrayList<>();
    }

    /**
     * Used below SDK level 23, where the getters without a theme argument are the ones available.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private static void configureEditModeLogo(Resources resources, ImageView logo) {
        logo.setImageDrawable(resources.getDrawable(2131233394));
        logo.setBackgroundColor(resources.getColor(2131102524));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @TargetApi(23)
    private static void configureEditModeLogoV23(Resources resources, ImageView logo) {
        logo.setImageDrawable(
                resources.getDrawable(
                        2131233394, null));
        logo.setBackgroundColor(resources.getColor(
                2131102524, null));
    }

    /**
     * Does nothing for a null frame or an unchanged mode, which avoids a needless re-layout during
     * construction.
     */
    private static void setResizeModeRaw(AspectRatioFrameLayout aspectRatioFrame,
                                         int resizeMode) {
        if (aspectRatioFrame != null && resizeMode != aspectRatioFrame.getResizeMode()) {
            aspectRatioFrame.setResizeMode(resizeMode);
        }
    }

    public ImageView getContentCover() {
        return mContentCover;
    }

    public AspectRatioFrameLayout getContentLayout() {
        return mContentLayout;
    }

    @Override
    public MediaPlayer2 getPlayer() {
        return mPlayer;
    }

    @Override
    public Playable getPlayable() {
        return mPlayable;
    }

    @Override
    public View getPlayerView() {
        return this;
    }

    /* Lifecycle: */
    @Override
    public LifecycleOwner getLifecycleOwner() {
        // Falls back to the view's context and caches it; returns null when the context is not a
        // LifecycleOwner, and in that case addPlayerObserver registers neither the lifecycle
        // observer nor the player listener.
        if (mLifecycleOwner != null) {
            return mLifecycleOwner;
        }
        if (!(getContext() instanceof LifecycleOwner)) {
            PlayerLog.info(TAG,
                    "getLifecycleOwner context must implement LifecycleOwner");
            return null;
        }
        mLifecycleOwner = (LifecycleOwner) getContext();
        return mLifecycleOwner;
    }

    @Override
    public void setRequestFocusOnPlay(boolean isRequestFocusOnPlaying) {
        this.isRequestFocusOnPlaying = isRequestFocusOnPlaying;
    }

    /**
     * 设置挖孔的高度，传入 UNSET 时清除挖孔
     *
     * @param top 高度，单位：px
     */
    public void setContentMarginTop(int top) {
        // Stores the value first, so that setContentMarginInternal reads the new margin.
        mContentMarginTop = top;
        if (UNSET == top) {
            clearContentMarginInternal();
        } else {
            setContentMarginInternal();
        }
    }

    /**
     * 清理视频内容挖空
     */
    public void clearContentMargin() {
        setContentMarginTop(UNSET);
    }

    /**
     * The content layout and the cover receive the same top margin with no gravity, so they stay
     * aligned; for example, 120 gives both views topMargin 120 at the top edge, and layout params
     * are reassigned only when gravity or margin actually change.
     */
    private void setContentMarginInternal() {
        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
        if (Gravity.NO_GRAVITY != lp.gravity || mContentMarginTop != lp.topMargin) {
            lp.gravity = Gravity.NO_GRAVITY;
            lp.topMargin = mContentMarginTop;
            mContentLayout.setLayoutParams(lp);
        }
        FrameLayout.LayoutParams coverlp =
                (FrameLayout.LayoutParams) mContentCover.getLayoutParams();
        if (Gravity.NO_GRAVITY != coverlp.gravity || mContentMarginTop != coverlp.topMargin) {
            coverlp.gravity = Gravity.NO_GRAVITY;
            coverlp.topMargin = mContentMarginTop;
            mContentCover.setLayoutParams(coverlp);
        }
    }

    /**
     * Always reassigns the layout params, unlike the setter, and takes the gravity from the
     * overridable clearContentMarginInternalGravity.
     */
    private void clearContentMarginInternal() {
        FrameLayout.LayoutParams lp =
                (FrameLayout.LayoutParams) mContentLayout.getLayoutParams();
        lp.gravity = clearContentMarginInternalGravity();
        lp.topMargin = 0;
        mContentLayout.setLayoutParams(lp);
        FrameLayout.LayoutParams coverlp =
                (FrameLayout.LayoutParams) mContentCover.getLayoutParams();
        coverlp.gravity = clearContentMarginInternalGravity();
        coverlp.topMargin = 0;
        mContentCover.setLayoutParams(coverlp);
    }

    /**
     * Gravity applied to the content layout and the cover when the margin is cleared; subclasses
     * may return a different value.
     */
    public int clearContentMarginInternalGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    /**
     * 获取内容区域的顶部位置
     */
    public int getContentMarginTop() {
        // Returns the laid-out top of the content layout rather than the stored margin, so it
        // reads 0 before the first layout pass.
        if (null == mContentLayout) {
            return 0;
        }
        return mContentLayout.getTop();
    }

    public int getContentWidth() {
        if (null == mContentLayout) {
            return 0;
        }
        return mContentLayout.getWidth();
    }

    public int getContentHeight() {
        if (null == mContentLayout) {
            return 0;
        }
        return mContentLayout.getHeight();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void setDefaultCover(int cover) {
        mDefaultCover = cover;
    }

    public void setPlaceHolderCover(int cover) {
        mPlaceHolderCover = cover;
    }

    /**
     * -1 is ignored, so once a mode is set it cannot be cleared through this method; the change is
     * pushed to a player that is already bound.
     */
    public void setRepeatMode(int repeatMode) {
        if (mRepeatMode != repeatMode && -1 != repeatMode) {
            mRepeatMode = repeatMode;
            if (mPlayer != null) {
                configPlayer(mPlayer);
            }
        }
    }

    private void configPlayer(MediaPlayer2 player) {
        if (player == null) {
            return;
        }

        // setPlayDefinition is called only when the player's current mode differs, and it receives
        // the business id together with the mode.
        if (-1 != mRepeatMode && mRepeatMode != player.getRepeatMode()) {
            player.setPlayDefinition(mBusinessId, mRepeatMode);
        }
    }

    @Override
    public void setSurfaceType(int type) {
        // Changing the type does not rebuild the surface here; the next setPlayer or attachPlayer
        // sees that the type and the surface disagree and creates a new surface.
        if (mSurfaceType == type) {
            return;
        }
        final boolean oldShouldBeAboveCover = isContentAboveCover(mSurfaceType);
        final boolean newShouldBeAboveCover = isContentAboveCover(type);

        // The content layout is re-parented only on the first call or when it moves to the other
        // side of the cover; for example, 2 to 3 just stores the type, while 2 to 1 moves the
        // content below the cover.
        if (mSurfaceType == 0 || oldShouldBeAboveCover != newShouldBeAboveCover) {
            attachContentLayout(newShouldBeAboveCover);
        }
        mSurfaceType = type;
    }

    /**
     * Types 1 and 4 sit below the cover and reveal video by fading the cover out; every other type
     * sits above the cover and is hidden through surface alpha instead.
     */
    private boolean isContentAboveCover(int surfaceType) {
        return 1 != surfaceType
                && 4 != surfaceType;
    }

    private void attachContentLayout(boolean aboveCover) {
        if (null == mContentCover || null == mContentLayout) {
            return;
        }

        // The cover must already be a child, because the insertion index is derived from its
        // position.
        if (indexOfChild(mContentCover) < 0) {
            PlayerLog.error(TAG,
                    "Can not attach content layout, because mContentCover has not add to parent!");
            return;
        }
        // The layout is removed from any current parent first, since addView rejects a view that
        // already has a parent.
        if (mContentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentLayout.getParent())
                    .removeViewInLayout(mContentLayout);
        }

        // The cover index is read after the removal, because removing the layout can shift it; in
        // a FrameLayout, later children draw on top, so coverIndex + 1 places the content above
        // the cover.
        final int coverIndex = indexOfChild(mContentCover);
        final int index = aboveCover ? coverIndex + 1 : coverIndex;
        addView(mContentLayout, index);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Any visibility other than VISIBLE, such as INVISIBLE or GONE, puts the last paused frame
        // on screen.
        if ((View.VISIBLE != visibility)) {
            showCoverWhenPause();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only a SurfaceView surface copies this view's visibility; other surface kinds are left
        // as they are.
        if (mSurfaceView instanceof SurfaceView) {
            mSurfaceView.setVisibility(visibility);
        }
    }

    /**
     * 当处于播放缓冲状态更新
     */
    public void onBufferingUpdateInternal(long progress) {
    }

    /**
     * 当position更新
     */
    public void onPositionUpdateInternal(long position) {
    }

    /**
     * 视频缓冲开始
     */
    public void onBufferingStartInternal() {
    }

    /**
     * 视频缓冲结束
     */
    public void onBufferingStopInternal() {
    }

    /**
     * 当seek 结束回调
     */
    public void onSeekCompleteInternal(Long position) {
        // Seek events go only to mPlayerViewListener, not to the state-notify list.
        if (null != mPlayerViewListener) {
            mPlayerViewListener.onSeekComplete(position);
        }
    }

    public void onSeekStartInternal(Long oldPosition, Long currentPosition) {
        if (null != mPlayerViewListener) {
            mPlayerViewListener.onSeekStart(oldPosition, currentPosition);
        }
    }

    /**
     * 视频暂停
     */
    private void onPausedInternal() {
        // Ignored while isBackground() is false; otherwise the subclass hook runs first, then the
        // listener.
        if (!getPlayer().isBackground()) {
            return;
        }
        this.onPaused();
        if (null != mPlayerViewListener) {
            mPlayerViewListener.onPaused();
        }
    }

    /**
     * 开始播放
     */
    private void onPlayInternal() {
        // While isBackground() is false, only records that a start event is owed;
        // onPlayingInternal delivers it later.
        if (!getPlayer().isBackground()) {
            shouldSendStartPlayEvent = true;
            return;
        }

        onPlay();
        if (null != mPlayerViewListener) {
            mPlayerViewListener.onStartPlay();
        }
    }

    public void onPrepared() {
    }

    public void onPrePlayFirstFrameLoad() {
    }

    /**
     * Each step reverses what onStop, onComplete or onPlay left behind: the content is shown, the
     * cover is hidden and any paused frame is dropped.
     */
    public void onPlaying() {
        // Set again here, since onComplete and onStop clear it and a replay does not re-attach.
        setKeepScreenOn(true);
        updateContentLayoutVisibility(true);
        transparentSurface(false);
        showCover(false);
        clearFrameImage();
        if (mShowCoverWhenPause) {
            mShowCoverWhenPause = false;
        }
        if (isRequestFocusOnPlaying) {
            requestFocus();
        }
        if (getPlayer() != null) {
            // Each time playback reaches the playing state, the business id is overwritten with
            // the player's own id.
            setBusinessId(getPlayer().getPlayerId2());
        }
        // A first-frame event deferred by onRenderFirstFrameInternal is delivered here, and the
        // flag is cleared afterwards so that the next deferred render can set it again.
        if (shouldSendRenderEvent) {
            onRenderFirstFrameInternal();
            shouldSendRenderEvent = false;
        }
    }

    private void onPreparedInternal() {
        if (!getPlayer().isBackground()) {
            return;
        }

        onPrepared();
        if (null != mPlayerViewListener) {
            mPlayerViewListener.onPrepared();
        }
    }

    private void onPlayingInternal() {
        // While isBackground() is false, or while the playable is a pre-play item, the player is
        // paused at once and no UI or listener changes happen.
        if (!getPlayer().isBackground() || isPrePlay()) {
            mPlayer.pause();
            return;
        }
        onPlaying();
        // An owed onStartPlay is reported before onPlaying, keeping the start-then-playing order
        // for listeners.
        if (null != mPlayerViewListener && shouldSendStartPlayEvent) {
            mPlayerViewListener.onStartPlay();
            shouldSendStartPlayEvent = false;
        }
        if (null != mPlayerViewListener) {
            mPlayerViewListener.onPlaying();
        }
    }

    public void onPaused() {

    }

    /**
     * 切换视频
     */
    public void onBindHolder() {
        // Hides the content while the bound player is not background, so that the previous video
        // does not show through a rebound holder.
        if (getPlayer() != null && !getPlayer().isBackground()) {
            updateContentLayoutVisibility(false);
        }
    }

    /**
     * Releases focus and the screen-on flag, and brings the cover back over the ended video.
     */
    public void onComplete() {
        clearFocus();
        setKeepScreenOn(false);
        transparentSurface(true);
        showCover(true);
    }

    /**
     * 播放完成
     */
    private void onCompleteInternal() {
        // As with the other state handlers, this returns early while isBackground() is false.
        if (!getPlayer().isBackground()) {
            return;
        }

        this.onComplete();

        if (null != mPlayerViewListener) {
            mPlayerViewListener.onCompleted();
        }
    }

    public void onStop() {
        clearFocus();
        setKeepScreenOn(false);
        transparentSurface(true);
        showCover(true);
    }

    /**
     * Runs the overridable onStop hook and then tells mPlayerViewListener that playback stopped.
     */
    private void onStopInternal() {
        if (!getPlayer().isBackground()) {
            return;
        }

        this.onStop();

        if (null != mPlayerViewListener) {
            mPlayerViewListener.onStopped();
        }
    }

    /**
     * At play start the cover is shown; onPlaying or the first rendered frame hides it again.
     */
    public void onPlay() {
        showCover(true);
    }

    /**
     * 首帧渲染
     *
     * @param rendered 首帧是否真正被渲染
     */
    public void onRenderFirstFrame(boolean rendered) {
        // For below-cover types, the visible cover fades out over 30 ms. Both end and cancel
        // restore alpha to 1 and set the cover INVISIBLE, so the next showCover is opaque.
        if (rendered && !isContentAboveCover(mSurfaceType) && null != mContentCover && mContentCover.getVisibility() == VISIBLE) {
            mContentCover.animate().alpha(0).setDuration(30)
                    .setListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mContentCover.setAlpha(1.0F);
                            mContentCover.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            mContentCover.setAlpha(1.0F);
                            mContentCover.setVisibility(View.INVISIBLE);
                        }
                    }).start();
        } else if (rendered && mSurfaceView instanceof TextureView) {
            // For above-cover TextureView surfaces, the first frame makes the surface opaque and
            // hides the cover; other surfaces wait for onPlaying.
            transparentSurface(false);
            showCover(false);
            clearFrameImage();
        }
    }

    /**
     * A render while the player is not background is only recorded; onPlaying replays it through
     * onRenderFirstFrameInternal.
     */
    private void onRenderFirstFrameInternal() {
        if (getPlayer().isBackground()) {
            onRenderFirstFrame(true);
            if (null != mPlayerViewListener) {
                mPlayerViewListener.onRenderFirstFrame();
            }
        } else {
            shouldSendRenderEvent = true;
        }
    }

    public void transparentSurface(boolean hide) {
        // Below-cover types are never made transparent, because the cover sits over them instead.
        if (!isContentAboveCover(mSurfaceType)) {
            return;
        }
        // Alpha is 0 when hiding and 1 when showing, and it is written only when it changes.
        float end = hide ? 0.0F : 1.0F;
        if (null != mSurfaceView && end != mSurfaceView.getAlpha()) {
            mSurfaceView.setAlpha(end);
        }
    }

    public void showCover(boolean show) {
        PlayerLog.info(TAG, "showCover: %b", show);
        // The cover and the content are always toggled in opposite directions; showing the cover
        // also drops any paused-frame image.
        if (show) {
            mContentCover.setVisibility(VISIBLE);
            updateContentLayoutVisibility(false);
            clearFrameImage();
        } else {
            mContentCover.setVisibility(GONE);
            updateContentLayoutVisibility(true);
        }
    }

    public void updateContentLayoutVisibility(boolean visible) {
        PlayerLog.info(TAG, "updateContentLayoutVisibility:" + visible);
        // Uses alpha rather than visibility, so the surface stays laid out and keeps its rendering
        // target while hidden.
        mContentLayout.setAlpha(visible ? 1.0F : 0.0F);
    }

    /**
     * Setting a null bitmap drops the reference to the paused-frame snapshot.
     */
    private void clearFrameImage() {
        mFrameImage.setVisibility(GONE);
        mFrameImage.setImageBitmap(null);
    }

    /**
     * True when the player is not playing, or when canShowCover() allows a cover during playback.
     */
    private boolean isNeedShowCoverOnSetVideoCover() {
        return !PlaybackUtils.isPlaying(getPlayer()) || canShowCover();
    }

    public void setVideoCover(int resId) {
        if (mContentCover == null) {
            return;
        }

        // Ids of 0 or less are ignored, and unlike the URL overload this one never changes the
        // cover's visibility.
        if (resId > 0) {
            mContentCover.setImageResource(resId);
            mHasCover = true;
        }
    }

    /**
     * 子类可以重写覆盖
     *
     * @param url 视频封面url
     */
    @Override
    public void setVideoCover(String url) {
        PlayerLog.info(TAG, "setVideoCover view != null:%b, url:%s", mContentCover != null, url);
        if (mContentCover == null) {
            return;
        }
        // The cover is brought forward unless the player is preparing this same playable, so that
        // loading a cover does not cover up an item that is about to play.
        if (!PlaybackUtils.isPreparingItem(getPlayer(), getPlayable())
                && isNeedShowCoverOnSetVideoCover()) {
            showCover(true);
        }

        // An empty URL with a positive default shows the default and leaves mCoverUrl and
        // mHasCover untouched; with a default of 0, the empty URL still goes to the loader.
        if (TextUtils.isEmpty(url) && mDefaultCover > 0) {
            mContentCover.setImageResource(mDefaultCover);
        } else {
            mCoverUrl = url;
            bindImage(mContentCover, url, mPlaceHolderCover, mDefaultCover);
            mHasCover = true;
        }
    }

    /**
     * 子类可以重写覆盖
     */
    @Override
    @Deprecated
    public void setVideoCover(Bitmap cover) {
        if (mContentCover == null) {
            return;
        }

        // Same fallback as the URL overload: a null bitmap with a positive default shows the
        // default, otherwise the bitmap, even null, is applied.
        if (null == cover && mDefaultCover > 0) {
            mContentCover.setImageResource(mDefaultCover);
        } else {
            mContentCover.setImageBitmap(cover);
            mHasCover = true;
        }
    }

    @Override
    public void setPlayable(Playable playable) {
        mPlayable = playable;
    }

    /**
     * Read from the playable's tracker parameters; false when no playable is set.
     */
    public boolean isPrePlay() {
        return getPlayable() != null && getPlayable().getMultiPlayerTrackerParams().isPrePlay();
    }

    @Override
    public void setPlayer(MediaPlayer2 player) {
        // The same player returns early only if the existing surface matches mSurfaceType;
        // otherwise it is released and attached again, which rebuilds the surface.
        if (mPlayer == player && isPlayViewAndSurfaceTypeConsistent()) {
            return;
        }
        // The old player is released while mSurfaceView still points at the surface it was bound
        // to, so the matching clear or unbind call is made.
        releaseOldPlayer(mPlayer);
        MediaPlayer2 oldPlayer = mPlayer;
        mPlayer = player;
        onPlayerSet(oldPlayer);
    }

    public final void onPlayerSet(MediaPlayer2 oldPlayer) {
        // A null player detaches, which hands the surface to SurfaceCache; a non-null player
        // attaches, receiving the previous instance as its argument.
        if (mPlayer != null) {
            attachPlayer(oldPlayer);
        } else {
            // 销毁之前绑定的播放
            detachPlayer(oldPlayer);
        }
    }

    /**
     * @param player 之前的播放器实例
     */
    public void detachPlayer(MediaPlayer2 player) {


        // The order matters: the cover is shown and the surface made transparent before the
        // surface is removed, so no empty frame shows in between.
        showCoverWhenDetachPlayer(player);
        if (this.transparentSurfaceWhenDetach()) {
            transparentSurface(true);
        }
        onDestroyPlayerSurface();
        clearFocus();
        setKeepScreenOn(false);
    }

    /**
     * Subclasses may return false to keep the surface opaque when a player is detached.
     */
    public boolean transparentSurfaceWhenDetach() {
        return true;
    }

    /**
     * The cover is shown only when one was applied earlier; the content alpha is left unchanged.
     */
    public void showCoverWhenDetachPlayer(MediaPlayer2 player) {
        if (mHasCover) {
            mContentCover.setVisibility(VISIBLE);
            clearFrameImage();
        }
    }

    private void onDestroyPlayerSurface() {
        if (null == mSurfaceView) {
            return;
        }

        // The content layout is never removed or cached because it belongs to this view; other
        // surfaces are detached from the layout and handed to SurfaceCache under the type of the
        // surface itself, so the cache key matches the type that created them.
        if (mSurfaceView == mContentLayout) {
            mSurfaceView = null;
        } else {
            // The layout listener is removed first, so a cached surface no longer calls back into
            // this view for rotation.
            mSurfaceView.removeOnLayoutChangeListener(this);
            mContentLayout.removeView(mSurfaceView);
            SurfaceCache.INSTANCE.cacheSurface(getSurfaceTypeByPlayView(), mSurfaceView);
            mSurfaceView = null;
        }
    }

    /**
     * 绑定播放器到{@link PlayerView}
     *
     * @param player 播放器
     */
    public void attachPlayer(MediaPlayer2 player) {
        // The argument is the previous player; all binding uses mPlayer. The surface is created
        // before binding, so the bind call sees the current surface.
        configPlayer(mPlayer);
        onCreatePlayerSurface();
        // The binding call follows the surface class; with surface type 0 no surface exists and
        // none of these branches runs.
        if (mSurfaceView instanceof TextureView) {
            if (mSurfaceView instanceof HeytapTextureRenderView) {
                ((HeytapTextureRenderView) mSurfaceView).setPlayer(mPlayer);
            } else {
                mPlayer.setVideoTextureView((TextureView) mSurfaceView);
            }
        } else if (mSurfaceView instanceof SurfaceView) {
            // A SurfaceView surface is bound through setVideoSurfaceView.
            mPlayer.setVideoSurfaceView((SurfaceView) mSurfaceView);
        } else if (mSurfaceView instanceof ViewGroup) {
            // 给播放器绑定容器
            mPlayer.bindContainer((ViewGroup) mSurfaceView);
        }

        // If the player is already preparing this playable, focus and the screen-on flag are taken
        // now rather than waiting for the playing state.
        if (PlaybackUtils.isPreparingItem(getPlayer(), getPlayable())) {
            requestFocus();
            setKeepScreenOn(true);
        }

        // Registered last, so that state callbacks arrive only after the surface is bound.
        addPlayerObserver(mPlayer);
    }

    private void addPlayerObserver(MediaPlayer2 player) {
        if (player == null) {
            PlayerLog.error("PlayerUI", TAG, "addPlayerObserver player == null");
            return;
        }
        LifecycleOwner lifecycleOwner = getLifecycleOwner();
        // Without a lifecycle owner, neither the lifecycle observer nor mListener is registered,
        // so this view gets no player callbacks.
        if (null != lifecycleOwner) {
            lifecycleOwner.getLifecycle().addObserver(this);
            registerPlayerListener();
        }
    }

    /**
     * 取消和{@link PlayerView}绑定的播放器
     *
     * @param player 播放器
     */
    public void releaseOldPlayer(MediaPlayer2 player) {
        if (player == null) {
            return;
        }
        // The observer is removed before unbinding, so no callback arrives for a surface that is
        // being cleared.
        removePlayerObserver(player);

        // Each unbinding call mirrors the binding chosen in attachPlayer; mSurfaceView itself is
        // kept so that onCreatePlayerSurface can reuse it.
        if (mSurfaceView instanceof TextureView) {
            if (mSurfaceView instanceof HeytapTextureRenderView) {
                ((HeytapTextureRenderView) mSurfaceView).setPlayer(null);
            } else {
                player.clearVideoTextureView((TextureView) mSurfaceView);
            }
        } else if (mSurfaceView instanceof SurfaceView) {
            player.clearVideoSurfaceView((SurfaceView) mSurfaceView);
        } else if (mSurfaceView instanceof ViewGroup) {
            player.unbindContainer((ViewGroup) mSurfaceView);
        }

    }

    private void removePlayerObserver(MediaPlayer2 player) {
        if (player == null) {
            return;
        }
        // getLifecycleOwner may assign a cached owner from the context here, just as in
        // addPlayerObserver.
        if (null != getLifecycleOwner()) {
            getLifecycleOwner().getLifecycle().removeObserver(this);
        }
        unregisterPlayerListener();
    }

    /**
     * Sets the {@link PlayerView.PlayerViewListener} that listens to playerView's state event.
     *
     * @param listener The listener to be notified about player's state event.
     */
    public void setPlayerViewListener(PlayerViewListener listener) {
        mPlayerViewListener = listener;
    }

    /**
     * 设置视频展示规则
     *
     * @param resizeMode 展示规则
     */
    public void setResizeMode(int resizeMode) {
        // Unlike setResizeModeRaw, this applies the mode unconditionally.
        mContentLayout.setResizeMode(resizeMode);
    }

    public void setBusinessId(@Nullable String id) {
        mBusinessId = id;
    }

    /**
     * 尺寸变化
     *
     * @param width  视频宽度
     * @param height 视频高度
     * @param rotate 旋转角度
     * @param ratio  像素宽高比
     */
    public void onVideoSizeChange(int width, int height, int rotate, float ratio) {
        // Without a content layout no aspect ratio can be applied, so the event is dropped.
        if (null == mContentLayout) {
            return;
        }
        float aspectRatio = 1.0f;
        if (height != 0 && width != 0) {
            // The ratio is width times pixel ratio divided by height; for example, 1920x1080 with
            // pixel ratio 1 gives about 1.778, and a zero width or height leaves it at 1.
            aspectRatio = (width * ratio) / height;
        }
        PlayerLog.info(TAG, "onVideoSizeChanged width: %d, height: %d, degress: %d, ratio: %f",
                width, height, rotate, ratio);
        // Only a TextureView surface is rotated here; 1920x1080 rotated 90 degrees inverts to
        // 0.5625.
        if (mSurfaceView instanceof TextureView) {
            // 旋转 90 或 270 度时宽高比取倒数
            aspectRatio = ((rotate == 90 || rotate == 270) ? 1.0f / aspectRatio : aspectRatio);
            // The listener is removed before the rotation changes, so it is never registered twice
            // and stays only while the rotation is non-zero.
            if (textureViewRotation != 0) {
                mSurfaceView.removeOnLayoutChangeListener(this);
            }
            textureViewRotation = rotate;
            if (textureViewRotation != 0) {
                mSurfaceView.addOnLayoutChangeListener(this);
            }
            applyTextureViewRotation((TextureView) mSurfaceView, textureViewRotation);
        }
        // The final ratio goes through an overridable hook, so subclasses can adjust it for the
        // actual surface.
        onContentAspectRatioChanged(aspectRatio, mContentLayout, mSurfaceView);
    }

    private static void applyTextureViewRotation(TextureView textureView, int textureViewRotation) {
        Matrix transformMatrix = new Matrix();
        float textureViewWidth = textureView.getWidth();
        float textureViewHeight = textureView.getHeight();
        // With a zero size or zero rotation the identity matrix is applied, which clears any
        // earlier rotation.
        if (textureViewWidth != 0 && textureViewHeight != 0 && textureViewRotation != 0) {
            float pivotX = textureViewWidth / 2;
            float pivotY = textureViewHeight / 2;
            transformMatrix.postRotate(textureViewRotation, pivotX, pivotY);

            // After rotation, scale the rotated texture to fit the TextureView size.
            RectF originalTextureRect = new RectF(0, 0, textureViewWidth, textureViewHeight);
            RectF rotatedTextureRect = new RectF();
            transformMatrix.mapRect(rotatedTextureRect, originalTextureRect);
            // The rotated bounds are scaled back to the view; for a 1080x1920 view at 90 degrees
            // the bounds become 1920x1080, so x scales by 0.5625 and y by about 1.778 around the
            // centre.
            transformMatrix.postScale(
                    textureViewWidth / rotatedTextureRect.width(),
                    textureViewHeight / rotatedTextureRect.height(),
                    pivotX,
                    pivotY);
        }
        textureView.setTransform(transformMatrix);
    }

    public void onContentAspectRatioChanged(
            float videoAspectRatio,
            @Nullable AspectRatioFrameLayout contentFrame,
            @Nullable View videoSurfaceActual) {
        // The default only sets the ratio on the content frame.
        setContentAspectRatio(videoAspectRatio, contentFrame);
    }

    private void setContentAspectRatio(float videoAspectRatio,
                                       @Nullable AspectRatioFrameLayout contentFrame) {
        if (null != contentFrame) {
            contentFrame.setAspectRatio(videoAspectRatio);
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Calls the default observer method first, then the overridable hook.
        DefaultLifecycleObserver.super.onPause(owner);
        onActivityPause();
    }

    public void onActivityPause() {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        onActivityResume();
    }

    public void onActivityResume() {

    }

    /**
     * Registered only on TextureView surfaces with a non-zero rotation, so the cast to TextureView
     * holds, and the rotation is reapplied after each resize.
     */
    @Override
    public void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // 布局变化后重新应用纹理旋转
        applyTextureViewRotation((TextureView) v, textureViewRotation);
    }

    @Override
    public void onFocusChanged(boolean gainFocus) {
        PlayerLog.info(TAG, "onFocusChanged:" + gainFocus);
    }

    public void registerPlayerListener() {
        PlayerLog.info(TAG, "registerPlayerListener play:" + getPlayer() + " view:" + this);

        // Called only from addPlayerObserver, after the player has been checked for null.
        getPlayer().addPlayerListener(mListener);
    }

    public void unregisterPlayerListener() {
        getPlayer().removePlayerListener(mListener);
        // Every state-notify listener is told it was removed, but the list itself is kept for the
        // next player.
        for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
            playerStateNotify.onStateObserverRemove();
        }

    }

    public void registerPlayerStateNotify(PlayerViewListener playerStateNotify) {
        if (playerStateNotify == null) {
            return;
        }
        // Null and duplicate listeners are ignored, so each listener gets each event once.
        if (!mStateNotifyListeners.contains(playerStateNotify)) {
            mStateNotifyListeners.add(playerStateNotify);
        }
    }

    public void unRegisterPlayerStateNotify(PlayerViewListener playerStateNotify) {
        if (playerStateNotify != null) {
            mStateNotifyListeners.remove(playerStateNotify);
        }
    }

    @Override
    public void showError(int errorCode, String message, Object extra) {

    }

    private void onError(PlayerError error) {
        if (error == null) {
            return;
        }

        // Focus is cleared before the overridable showError hook runs; the default hook does
        // nothing.
        clearFocus();
        showError(error.code, error.msg, error.extra);

    }

    public void onPlayerStateChange(int state) {
        PlayerLog.info(TAG, "onPlayerStateChange:" + getPlayer() + " " + state + " " + getPlayer().isBackground());
        // State codes 0 to 5 go to the play, prepared, playing, paused, stop and complete
        // handlers; any other code is ignored.
        switch (state) {
            case 0:
                onPlayInternal();
                break;
            case 1:
                onPreparedInternal();
                break;
            case 2:
                onPlayingInternal();
                if (prePlayStateTip != null) {
                    prePlayStateTip.showDebugText();
                }
                break;
            case 3:
                onPausedInternal();
                if (prePlayStateTip != null) {
                    prePlayStateTip.hideDebugText();
                }
                break;
            case 4:
                onStopInternal();
                break;
            case 5:
                this.onCompleteInternal();
                break;
            default:
                break;
        }
    }

    /**
     * 添加播放器监听，将其放在UI层，方便UI层对视频状态做出反应
     */
    private final PlayerListener2 mListener = new PlayerListener2() {
        // Width, height, rotation degrees and pixel ratio go straight to onVideoSizeChange.
        @Override
        public void onVideoSize(int width, int height, int degree,
                                float pixelWidthHeightRatio) {
            onVideoSizeChange(width, height, degree, pixelWidthHeightRatio);
        }

        @Override
        public void onPositionSeek(long progress) {
            // Position-seek events go to the buffering-update hook.
            onBufferingUpdateInternal(progress);
        }

        @Override
        public void onPrepare(@Nullable Playable playable, @Nullable String requestId) {
            // The player's prepare event reaches state-notify listeners as onStartPlay.
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.onStartPlay();
            }
        }

        @Override
        public void onPositionUpdate(long position) {
            onPositionUpdateInternal(position);
        }

        @Override
        public void onBufferingStart() {
            onBufferingStartInternal();
        }

        @Override
        public void onBufferingStop() {
            onBufferingStopInternal();
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            onPlayerStateChange(state);
        }

        @Override
        public void onPlay() {
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.onPlaying();
            }
            // A new play drops the stored pause frame, so a stale frame is never shown later.
            mPauseFrame = null;
        }

        @Override
        public void onPause() {
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.onPaused();
            }
            // Null unless the surface is a TextureView with a non-zero size.
            mPauseFrame = getCurrentFrame();
        }

        @Override
        public void onRenderStart() {
            // The pre-play first-frame hook runs only while the player is not background; the
            // internal call then either renders or defers the event.
            if (getPlayer() != null && !getPlayer().isBackground()) {
                onPrePlayFirstFrameLoad();
            }
            onRenderFirstFrameInternal();
        }

        @Override
        public void onPrepared() {
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.onPrepared();
            }
        }

        @Override
        public void onError(int code,
                            @Nullable String message,
                            @Nullable Object detail) {
            // The detail object is turned into a string only when present.
            PlayerView.this.onError(new PlayerError(code, message, detail == null ? null : String.valueOf(detail)));
            if (null != mPlayerViewListener) {
                mPlayerViewListener.onError();
            }
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.showError(code, message, detail);
            }
            // A frame is captured only after playback has advanced past position 0, so an error
            // before the first frame stores nothing.
            if (mPlayer != null && mPlayer.getCurrentPosition() > 0) {
                mPauseFrame = getCurrentFrame();
            }

        }

        @Override
        public void onStop() {
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.onStopped();
            }
        }

        @Override
        public void onComplete() {
            for (PlayerViewListener playerStateNotify : mStateNotifyListeners) {
                playerStateNotify.onCompleted();
            }
        }

        @Override
        public void onSeekComplete(Long seekPosition) {
            onSeekCompleteInternal(seekPosition);
        }

        @Override
        public void onSeekStart(Long oldPosition, Long currentPosition) {
            onSeekStartInternal(oldPosition, currentPosition);
        }
    };

    /**
     * Every method has an empty default. mPlayerViewListener receives seek, start, pause,
     * prepared, playing, completion, stop, render and error events; the state-notify list receives
     * onStateObserverRemove and showError, plus start, playing, pause, prepared, stop and
     * completion.
     */
    public interface PlayerViewListener {

        default void onSeekComplete(Long seekPosition) {
        }

        default void onSeekStart(Long oldPosition, Long currentPosition) {
        }

        default void onStartPlay() {
        }

        default void onPaused() {
        }

        default void onPrepared() {
        }

        default void onStateObserverRemove() {
        }

        default void onError() {
        }

        default void onPlaying() {
        }

        default void onCompleted() {
        }

        default void onStopped() {
        }

        default void onRenderFirstFrame() {
        }

        default void showError(int errorCode, String message, Object extra) {
        }
    }

    @Override
    public String toString() {
        // Uses the same description as TAG.
        return ObjectFormatter.describe(this);
    }

    @Override
    public boolean isPlayViewAndSurfaceTypeConsistent() {
        Integer currentSurfaceType = getSurfaceTypeByPlayView();
        // With no surface yet, the type counts as consistent, so setPlayer with the same player
        // returns early.
        if (currentSurfaceType == null) {
            // 尚未创建播放视图
            return true;
        }
        // For example, a stored type of 2 with a SurfaceView surface maps to 1 and returns false,
        // which forces a rebuild.
        return mSurfaceType == currentSurfaceType;
    }

    @Override
    @Nullable
    public Integer getSurfaceTypeByPlayView() {
        if (mSurfaceView == null) {
            return null;
        }
        // The subclass is checked before TextureView because it is itself a TextureView.
        if (mSurfaceView instanceof HeytapTextureRenderView) {
            return 3;
        }
        if (mSurfaceView instanceof TextureView) {
            return 2;
        }
        // Only mContentLayout, used as the surface for type 4, reaches this branch.
        if (mSurfaceView instanceof AspectRatioFrameLayout) {
            return 4;
        }
        // Anything else is treated as type 1, the SurfaceView case.
        return 1;
    }

    private void onCreatePlayerSurface() {
        PlayerLog.info(TAG, "onCreatePlayerSurface mSurfaceView:"
                + mSurfaceView + " surfaceType:" + mSurfaceType);
        // A surface that already exists and matches the type is reused as it is.
        if (mSurfaceView != null && isPlayViewAndSurfaceTypeConsistent()) {
            return;
        }
        // A mismatched surface is first detached and cached under its own type, so that another
        // view of that type can take it.
        onDestroyPlayerSurface();
        View surfaceView = null;
        // The cache is looked up by the wanted type before a new view is built.
        SurfaceHolder surfaceHolder2 = SurfaceCache.INSTANCE.takeSurface(mSurfaceType);
        if (surfaceHolder2 != null) {
            surfaceView = surfaceHolder2.getSurface();
            PlayerLog.info(TAG, "onCreatePlayerSurface use cache surface: %s", ObjectFormatter.describe(surfaceView));
        } else {
            // New surfaces use the application context, because they may outlive this view inside
            // SurfaceCache.
            Context context = getContext().getApplicationContext();
            // Without a content layout, a cache miss leaves surfaceView null.
            if (mContentLayout != null) {
                if (mSurfaceType == 0) {
                    surfaceView = null;
                } else if (mSurfaceType == 3) {
                    surfaceView = new HeytapTextureRenderView(context);
                } else if (mSurfaceType == 2) {
                    surfaceView = new TextureView(context);
                } else if (mSurfaceType == 4) {
                    // Type 4 uses the content layout itself, so nothing is added as a child.
                    surfaceView = mContentLayout;
                } else {
                    surfaceView = new SurfaceView(context);
                }
            }
        }
        if (surfaceView != null) {
            mSurfaceView = surfaceView;
            // Returns before the layout params and the addView below, because the content layout
            // is already placed by attachContentLayout.
            if (mSurfaceView == mContentLayout) {
                return;
            }

            mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (mSurfaceView instanceof TextureView) {
                // TextureView 先透明，首帧渲染后再显示
                mSurfaceView.setAlpha(0);
            }
            // The insertion point is relative to the frame image: if the image is at 0, a
            // TextureView goes to 0, below the image, and other surfaces go to 1, above it; a
            // missing image counts as 0.
            int index = mContentLayout.indexOfChild(mFrameImage);
            index = index >= 0 ? index : 0;
            if (!(mSurfaceView instanceof TextureView)) {
                index++;
            }
            mContentLayout.addView(mSurfaceView, index);

        } else {
            // Type 0, or no content layout, leaves the view without a surface.
            mSurfaceView = null;
        }
    }

    public Bitmap getCurrentFrame() {
        // Only a TextureView can be copied into a bitmap; other surfaces give null.
        if (!(mSurfaceView instanceof TextureView)) {
            return null;
        }
        TextureView textureView = (TextureView) mSurfaceView;
        Context context = textureView.getContext();
        int width = textureView.getWidth();
        int height = textureView.getHeight();
        // Null before the first layout, while the size is still zero.
        if (context == null || width <= 0 || height <= 0) {
            return null;
        }
        // An RGB_565 bitmap the size of the view is filled from the texture, using half the memory
        // of ARGB_8888; for example, 1080x608 takes about 1.3 MB.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(context.getResources().getDisplayMetrics(), width, height,
                Bitmap.Config.RGB_565);
        textureView.getBitmap(bitmap);
        return bitmap;
    }

    public void setFrameImage(Bitmap frameImage) {
        // A null frame hides the image and drops its bitmap.
        if (null == frameImage) {
            clearFrameImage();
        } else {
            mFrameImage.setImageBitmap(frameImage);
            mFrameImage.setVisibility(VISIBLE);
        }
    }

    private void showCoverWhenPause() {
        // Skipped with no player, while this playable is still preparing, or for surface type 1.
        if (getPlayer() != null
                && !PlaybackUtils.isPreparingItem(getPlayer(), getPlayable())
                && 1 != mSurfaceType) {
            if (mPauseFrame != null) {
                mShowCoverWhenPause = true;
                setFrameImage(mPauseFrame);
                // Hides an above-cover surface so the frame image shows; below-cover types keep
                // the surface as it is.
                transparentSurface(true);
                // The frame is consumed, so it is shown only once for each pause.
                mPauseFrame = null;
            }
        }
    }

    @Override
    public void clearDrawingContent() {
        PlayerLog.debug(TAG, "clearDrawingContent");
        // The content is shown with alpha 1, but the frame image and the cover are cleared, so
        // nothing stale stays on screen.
        clearFrameImage();
        showCover(false);
        releaseOldPlayer(mPlayer);
        // mPlayer becomes null without detachPlayer, so the surface stays in the layout for the
        // next setPlayer.
        mPlayer = null;
        if (mContentCover != null) {
            mContentCover.setImageBitmap(null);
            mContentCover.setImageResource(0);
        }
    }

    public void bindImage(ImageView imageView, String url, int placeHolder, int error) {
        // When no image loader is available, the cover is left unchanged.
        if (ImageLoaderProvider.getInstance() != null) {
            ImageLoaderProvider.getInstance().loadImage(imageView, url, placeHolder, error);
        }
    }
}
