/*
 * FrameLayout that hosts one or more ads, each given as an AdvanceAd with an optional rectangle.
 * It implements FeedAdViewBinder and BlockingDialogHost by forwarding most calls to one
 * AdvanceAdViewHandler built with this view. Touch recording, configuration changes, drawing,
 * video progress and the bound child views all go to that handler. Per-ad binding goes through
 * Controllers from getController, cached by UniqueAd. Calling setAdvanceAd empties the cache, so a
 * later getController for the same ad creates a fresh controller.
 */
package com.ixtavio.ca.core.api.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.AdvanceAdViewController;
import com.ixtavio.ca.core.apiimpl.AdvanceAdViewHandler;
import com.ixtavio.ca.core.apiimpl.FeedAdViewBinder;
import com.ixtavio.ca.core.monitor.BlockingDialogHost;
import com.ixtavio.feed.api.Interaction;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.HashMap;
import java.util.Map;

/** 支持展示多个广告的容器 */
public class NativeAdvanceAdView extends FrameLayout implements FeedAdViewBinder,
    BlockingDialogHost {
  /**
   * Keyed by UniqueAd through its equals and hashCode. Entries are created lazily in getController
   * and removed only when setAdvanceAd clears the map.
   */
  private final Map<UniqueAd, Controller> mControllers = new HashMap<>();
  /**
   * Built with this view during field initialization, before any constructor body runs, so every
   * delegating method can use it right away.
   */
  private final AdvanceAdViewHandler mAdvanceAdViewHandler = new AdvanceAdViewHandler(this);

  public NativeAdvanceAdView(@NonNull final Context context) {
    this(context, null);
  }

  public NativeAdvanceAdView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public NativeAdvanceAdView(@NonNull final Context context, @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(final MotionEvent ev) {
    // The touch point is recorded before children receive the event, so getClickX and getClickY
    // already hold it when a click is handled during this dispatch.
    mAdvanceAdViewHandler.recordTouchPoint(ev);
    return super.dispatchTouchEvent(ev);
  }

  @NonNull
  public Controller getController(@NonNull final UniqueAd uniqueAd) {
    // The first request for an ad creates an AdvanceAdViewController bound to this view. Later
    // requests return the same instance until the ad set is replaced.
    Controller controller = mControllers.get(uniqueAd);
    if (controller == null) {
      controller = new AdvanceAdViewController(this, uniqueAd);
      mControllers.put(uniqueAd, controller);
    }
    return controller;
  }

  @Override
  public float getClickX() {
    return mAdvanceAdViewHandler.getClickX();
  }

  @Override
  public float getClickY() {
    return mAdvanceAdViewHandler.getClickY();
  }

  @Override
  @Nullable
  public Interaction getInteraction() {
    return mAdvanceAdViewHandler.getInteraction();
  }

  @Override
  @Nullable
  public VideoController getVideoController() {
    return mAdvanceAdViewHandler.getVideoController();
  }

  @Override
  @NonNull
  public Rect getVisibleRect() {
    return mAdvanceAdViewHandler.getVisibleRect();
  }

  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The handler is told after the superclass has processed the new configuration.
    mAdvanceAdViewHandler.dispatchConfigurationChanged(newConfig);
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // Bounds are drawn after super.onDraw. Android draws children afterward in dispatchDraw, so
    // children paint over these bounds.
    mAdvanceAdViewHandler.drawAdBounds(canvas);
  }

  @Override
  public void onPlayPause(final long lastPlayedPosition, final long videoDuration) {
    mAdvanceAdViewHandler.onPlayPause(lastPlayedPosition, videoDuration);
  }

  @Override
  public void onPlayPositionChanged(final long lastPlayedPosition, final long videoDuration) {
    mAdvanceAdViewHandler.onPlayPositionChanged(lastPlayedPosition, videoDuration);
  }

  @Override
  public void setAdConfigs(final AdConfigs adConfigs) {
    mAdvanceAdViewHandler.setAdConfigs(adConfigs);
  }

  @Override
  public void setAdFlagView(@Nullable final TextView adFlagView) {
    mAdvanceAdViewHandler.setAdFlagView(adFlagView);
  }

  /**
   * 设置单个广告
   *
   * @param uniqueAd 广告数据
   */
  public void setAdvanceAd(@Nullable UniqueAd uniqueAd) {
    // The conditional expression has type AdvanceAd, so a null ad reaches the varargs overload as
    // a one-element array holding null, not as a null array. A non-null ad is wrapped with no
    // rectangle.
    setAdvanceAd(uniqueAd == null ? null : new AdvanceAd.Builder(uniqueAd).build());
  }

  public void setAdvanceAd(@Nullable final AdvanceAd... uniqueAds) {
    // Controllers are cleared before the new ads are filtered, so no controller from the previous
    // ad set is returned by getController afterward.
    mControllers.clear();
    mAdvanceAdViewHandler.filterValidAds(uniqueAds);
  }

  @Override
  public void setAdInteractionListener(final AdInteractionListener adInteractionListener) {
    mAdvanceAdViewHandler.setAdInteractionListener(adInteractionListener);
  }

  @Override
  public void setAppInfoView(@Nullable final AppInfoView appInfoView) {
    mAdvanceAdViewHandler.setAppInfoView(appInfoView);
  }

  @Override
  public void setBrandLogo(@Nullable final ImageView brandLogo, @Nullable ImageLoader.Options options) {
    mAdvanceAdViewHandler.setBrandLogo(brandLogo, options);
  }

  @Override
  public void setClickViews(@Nullable final View... views) {
    mAdvanceAdViewHandler.setClickViews(views);
  }

  @Override
  public void setCloseView(@Nullable final View closeView) {
    mAdvanceAdViewHandler.setCloseView(closeView);
  }

  public void setDebugFrameEnable(boolean enable) {
    // Only a flag in the handler changes here; onDraw calls drawAdBounds on the same handler on
    // each draw pass.
    mAdvanceAdViewHandler.setDrawEnabled(enable);
  }

  @Override
  public void setGroupImage(@Nullable final ImageView imageView1,
      @Nullable final ImageView imageView2, @Nullable final ImageView imageView3,
      @Nullable ImageLoader.Options options) {
    mAdvanceAdViewHandler.setGroupImage(imageView1, imageView2, imageView3, options);
  }

  @Override
  public void setImageView(@Nullable final ImageView imageView, @Nullable ImageLoader.Options options) {
    mAdvanceAdViewHandler.setImageView(imageView, options);
  }

  @Override
  public void setInteractionButton(@Nullable final InteractionButton interactionButton) {
    mAdvanceAdViewHandler.setInteractionButton(interactionButton);
  }

  @Override
  public void setPlayerView(@Nullable final PlayerView playerView) {
    mAdvanceAdViewHandler.setPlayerView(playerView);
  }

  @Override
  public void setPlayerView(@Nullable final PlayerView playerView, @Nullable ImageLoader.Options options) {
    mAdvanceAdViewHandler.setPlayerView(playerView, options);
  }

  @Override
  public void setSubTitleView(@Nullable final TextView subTitleView) {
    mAdvanceAdViewHandler.setSubTitleView(subTitleView);
  }

  @Override
  public void setTitleView(@Nullable final TextView titleView) {
    mAdvanceAdViewHandler.setTitleView(titleView);
  }

  @Override
  public void setVisibleRect(@Nullable final Rect visibleRect) {
    mAdvanceAdViewHandler.setVisibleRect(visibleRect);
  }

  @Override
  public boolean showBlockingDialog() {
    return mAdvanceAdViewHandler.showBlockingDialog();
  }

  /**
   * Per-ad binder. The instances handed out by getController are AdvanceAdViewController objects
   * tied to this view.
   */
  public abstract static class Controller implements FeedAdViewBinder {
  }

  /** 多个广告中单个广告的数据封装模型 */
  public static class AdvanceAd {
    /**
     * Required, and set through the Builder constructor. The rectangle stays null unless setRect
     * is called.
     */
    @NonNull
    public final UniqueAd uniqueAd;
    /** 广告位置 */
    @Nullable
    public final Rect rect;

    private AdvanceAd(AdvanceAd.Builder builder) {
      this.uniqueAd = builder.uniqueAd;
      this.rect = builder.rect;
    }

    @Override
    public String toString() {
      return "AdvanceAd{uniqueAd=" + this.uniqueAd + ", rect=" + this.rect + "}";
    }

    public static final class Builder {
      @NonNull
      private final UniqueAd uniqueAd;
      @Nullable
      private Rect rect;

      public Builder(@NonNull UniqueAd uniqueAd) {
        this.uniqueAd = uniqueAd;
      }

      public AdvanceAd build() {
        return new AdvanceAd(this);
      }

      public AdvanceAd.Builder setRect(@Nullable Rect rect) {
        this.rect = rect;
        return this;
      }
    }
  }
}
