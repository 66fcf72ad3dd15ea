/*
 * Binds advance-ad entries, each a UniqueAd plus an optional Rect, to a NativeAdvanceAdView and
 * routes calls and events to the per-ad controllers the view supplies. setAdvanceAd stores the
 * non-null entries and binds each one. After that, the FeedAdViewBinder setters and getters act
 * only when exactly one ad is bound, and otherwise log an error and do nothing. With none or
 * several ads, the handler becomes the view's click listener and picks the target ad by testing
 * the point saved by recordTouchPoint against each Rect. Attach, detach, layout, visibility,
 * scroll, focus and bind events reach every bound ad's detector listener.
 */
package com.ixtavio.ca.core.apiimpl;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.view.NativeAdvanceAdView;
import com.ixtavio.ca.core.api.view.NativeAdvanceAdView.AdvanceAd;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.monitor.BlockingDialogHost;
import com.ixtavio.ca.core.monitor.DetectorView;
import com.ixtavio.ca.core.play.NativeAdViewTemplate;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.Interaction;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 大图帖子视图操作类, 负责将调用透传给每个adData对应的controller
 */
public class AdvanceAdViewHandler implements BlockingDialogHost, View.OnClickListener,
    DetectorView.DetectorListener, FeedAdViewBinder {

  private static final String TAG = "AdvanceAdViewHandler";
  private final NativeAdvanceAdView advanceAdView;
  /**
   * Zero-sized child view added to the ad view in the constructor; setAdvanceAd makes this handler
   * its listener when zero or several ads are bound.
   */
  private final DetectorView detectorView;
  private final Rect visibleRect = new Rect();
  /**
   * Result of filterValidAds: either null or a non-empty array without null entries, so the code
   * below only ever tests for null and never for length zero.
   */
  private AdvanceAd[] ads;
  // 当前点击到的坐标位置
  private float clickX;
  /**
   * Together with clickX, holds the last non-origin touch point in the coordinates of the
   * MotionEvent passed to recordTouchPoint; both start at 0 until a touch is recorded.
   */
  private float clickY;
  /**
   * drawAdBounds draws only while this is non-null; setDrawEnabled resets it to null.
   */
  private Paint paint;

  public AdvanceAdViewHandler(NativeAdvanceAdView advanceAdView) {
    this.advanceAdView = advanceAdView;
    detectorView = new DetectorView(advanceAdView.getContext());
    // The two ints are width and height, so the detector is added at zero by zero size and takes
    // no room in the layout.
    advanceAdView.addView(detectorView, 0, 0);
  }

  public static AdvanceAd[] filterValidAds(@Nullable AdvanceAd... ads) {
    // Keeps non-null entries in their original order and returns null instead of an empty array:
    // {a, null, b} gives {a, b}, while null, {} or {null} all give null.
    List<AdvanceAd> validAds = null;
    if (ads != null) {
      for (AdvanceAd ad : ads) {
        if (ad != null) {
          if (validAds == null) {
            validAds = new ArrayList<>();
          }
          validAds.add(ad);
        }
      }
    }

    if (validAds == null || validAds.isEmpty()) {
      return null;
    } else {
      AdvanceAd[] array = new AdvanceAd[validAds.size()];
      for (int i = 0; i < validAds.size(); i++) {
        array[i] = validAds.get(i);
      }
      return array;
    }
  }

  /**
   * 获取唯一绑定
   *
   * @return 当前操作的 uniqueAd，如果当前未绑定或有多个绑定，返回 null
   */
  @Nullable
  private UniqueAd getSoleUniqueAd() {
    // Because ads is never an empty array, length 1 means exactly one bound ad; zero or several
    // ads give null.
    if (ads != null && ads.length == 1) {
      return ads[0].uniqueAd;
    }
    return null;
  }

  /**
   * 设置大图帖子可操作的对象和区域
   *
   * <p>
   * 空对象会被过滤, 其余对象逐个绑定数据; 未设置或设置多个时由本类处理点击
   * </p>
   */
  public void setAdvanceAd(@Nullable AdvanceAd... ads) {
    this.ads = filterValidAds(ads);
    LogTool.dArray(
        TAG, "setAdvanceAd: ads = ", Arrays.toString(ads),
        ", validAds = ", Arrays.toString(this.ads),
        ", mAdvanceAdView = ", advanceAdView);
    // 注意每次设置需要对数据重新绑定，包含多次添加相同Ad
    if (this.ads != null) {
      for (AdvanceAd ad : this.ads) {
        FeedAdImpl feedAd = (FeedAdImpl) ad.uniqueAd;
        InteractionImpl interaction =
            (InteractionImpl) advanceAdView.getController(feedAd).getInteraction();
        // Binding runs inside the try for each ad separately: a failure in one ad is logged and
        // reported through NativeAdViewTemplate.onBindHolderError, and the loop continues with the
        // next ad.
        try {
          interaction.bindData(feedAd, advanceAdView);
          feedAd.bindView(advanceAdView, ad.rect);
          feedAd.getNativeAd().getMutableInfo().getExposeStat().onSetAdvanceAd();
        } catch (Throwable e) {
          LogTool.e(TAG, "FeedWarn setAdvanceAd: ", e);
          String errorMsg = FeedUtilities.getExceptionMessage(e);
          NativeAdViewTemplate.onBindHolderError(advanceAdView, feedAd, null, null,
              5, errorMsg);
        }
      }
    }

    // The handler takes over clicks and detector events only when no ad or several ads are bound;
    // with a single ad, neither listener is set here.
    if (this.ads == null || this.ads.length > 1) {
      advanceAdView.setOnClickListener(this);
      detectorView.setListener(this);
    }
  }

  @Override
  @Nullable
  public Interaction getInteraction() {
    // This pattern is shared by the single-ad methods below: resolve the sole ad's controller
    // through the view and delegate to it, otherwise log and return null or do nothing.
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      return advanceAdView.getController(ad).getInteraction();
    } else {
      LogTool.e(TAG, "getInteraction failed, must set only one adData");
      return null;
    }
  }

  @Override
  @Nullable
  public VideoController getVideoController() {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      return advanceAdView.getController(ad).getVideoController();
    } else {
      LogTool.e(TAG, "getVideoController failed, must set only one adData");
      return null;
    }
  }

  @Override
  public void onClick(View v) {
    // With no bound ads, the click is received but ignored.
    if (ads == null) {
      return;
    }

    // Reads the point stored by recordTouchPoint, so that method must be fed the touch events that
    // come before the click; otherwise the point stays at the last recorded value or at (0, 0).
    final float clickX = getClickX();
    final float clickY = getClickY();
    logMessage("onClick: v = " + v + ", clickX = " + clickX + ", clickY = " + clickY);

    // 遍历所有的AdvanceAd列表找到对应的rect
    for (AdvanceAd ad : ads) {
      if (ad.rect != null) {
        // Coordinates are truncated to int, and Rect.contains excludes the right and bottom edges:
        // with rect (0, 0, 100, 50), a click at (99.7, 49.9) tests (99, 49) and matches, while
        // (100.2, 10) tests (100, 10) and does not. The first matching ad in array order gets the
        // click, and ads with a null rect are skipped.
        if (ad.rect.contains((int) clickX, (int) clickY)) {
          ((FeedAdImpl) ad.uniqueAd).performClick(advanceAdView);
          return;
        }
      }
    }

    // Reached when no rect contains the point; the click is only logged.
    logMessage("onClick: not found click handler");
  }

  @Override
  public void onPlayPause(long playPosition, long duration) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).onPlayPause(playPosition, duration);
    } else {
      LogTool.e(TAG, "onPlayPause failed, must set only one adData");
    }
  }

  @Override
  public void onPlayPositionChanged(long position, long duration) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).onPlayPositionChanged(position, duration);
    } else {
      LogTool.e(TAG, "onPlayPositionChanged failed, must set only one adData");
    }
  }

  @Override
  public void setAdConfigs(AdConfigs configs) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setAdConfigs(configs);
    } else {
      LogTool.e(TAG, "setAdConfigs failed, must set adData");
    }
  }

  @Override
  public void setAdFlagView(@Nullable TextView adFlagView) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setAdFlagView(adFlagView);
    } else {
      LogTool.e(TAG, "setAdFlagView failed, must set only one adData");
    }
  }

  @Override
  public void setAdInteractionListener(AdInteractionListener listener) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setAdInteractionListener(listener);
    } else {
      LogTool.e(TAG, "setAdInteractionListener failed, must set adData");
    }
  }

  @Override
  public void setAppInfoView(@Nullable AppInfoView appInfo) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setAppInfoView(appInfo);
    } else {
      LogTool.e(TAG, "setAppInfoView failed, must set only one adData");
    }
  }

  @Override
  public void setBrandLogo(@Nullable ImageView logoView, @Nullable ImageLoader.Options options) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setBrandLogo(logoView, options);
    } else {
      LogTool.e(TAG, "setBrandLogo failed, must set only one adData");
    }
  }

  @Override
  public void setClickViews(@Nullable View... views) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setClickViews(views);
    } else {
      LogTool.e(TAG, "setClickViews failed, must set only one adData");
    }
  }

  @Override
  public void setCloseView(@Nullable View closeView) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setCloseView(closeView);
    } else {
      LogTool.e(TAG, "setCloseView failed, must set only one adData");
    }
  }

  @Override
  public void setGroupImage(@Nullable ImageView left, @Nullable ImageView middle,
      @Nullable ImageView right, @Nullable ImageLoader.Options options) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setGroupImage(left, middle, right, options);
    } else {
      LogTool.e(TAG, "setGroupImage failed, must set only one adData");
    }
  }

  @Override
  public void setImageView(@Nullable ImageView imageView, @Nullable ImageLoader.Options options) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setImageView(imageView, options);
    } else {
      LogTool.e(TAG, "setImageView failed, must set only one adData");
    }
  }

  @Override
  public void setInteractionButton(@Nullable InteractionButton interactionBtn) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setInteractionButton(interactionBtn);
    } else {
      LogTool.e(TAG, "setInteractionButton failed, must set only one adData");
    }
  }

  @Override
  public void setPlayerView(@Nullable PlayerView playerView) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setPlayerView(playerView);
    } else {
      LogTool.e(TAG, "setPlayerView failed, must set only one adData");
    }
  }

  @Override
  public void setSubTitleView(@Nullable TextView subTitleView) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setSubTitleView(subTitleView);
    } else {
      LogTool.e(TAG, "setSubTitleView failed, must set only one adData");
    }
  }

  @Override
  public void setTitleView(@Nullable TextView titleView) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setTitleView(titleView);
    } else {
      LogTool.e(TAG, "setTitleView failed, must set only one adData");
    }
  }

  @Override
  public void setVisibleRect(@Nullable Rect rect) {
    logMessage("setVisibleRect: " + rect);
    // Skips the copy when the new rect equals the stored one; a null argument never equals the
    // stored Rect, so it falls through to setEmpty.
    if (visibleRect.equals(rect)) {
      return;
    }

    if (rect != null) {
      visibleRect.set(rect);
    } else {
      visibleRect.setEmpty();
    }
  }

  @Override
  public boolean showBlockingDialog() {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      return advanceAdView.getController(ad).showBlockingDialog();
    } else {
      LogTool.e(TAG, "showBlockingDialog failed, must set only one adData");
    }
    // Returns false whenever zero or several ads are bound, since there is no single controller to
    // show the dialog.
    return false;
  }

  @Override
  public void setPlayerView(@Nullable PlayerView playerView, @Nullable ImageLoader.Options options) {
    UniqueAd ad = getSoleUniqueAd();
    if (ad != null) {
      advanceAdView.getController(ad).setPlayerView(playerView, options);
    } else {
      LogTool.e(TAG, "setPlayerView failed, must set only one adData");
    }
  }

  @Override
  public void onAttached() {
    // Each DetectorListener callback in this class wraps its call in a callback object and hands
    // it to dispatchToDetectors, which runs it for every bound ad.
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onAttached();
      }
    });
  }

  /**
   * 记录点击位置，方便获取
   */
  public void recordTouchPoint(MotionEvent ev) { // 使用ev自身的坐标系
    float x = ev.getX();
    float y = ev.getY();

    // A point where both coordinates are 0 is ignored and the previous click point is kept.
    if (x != 0 || y != 0) {
      clickX = x;
      clickY = y;
    } else {
      LogTool.iArray(TAG, "onTouchEvent: x=y=0, ev = ", ev);
    }
  }

  /**
   * 将配置更改转发给每个广告对应的 controller
   */
  public void dispatchConfigurationChanged(Configuration newConfig) {
    // Unlike the single-ad setters, configuration changes reach every bound ad; each controller
    // the view returns is cast to AdvanceAdViewController.
    if (ads == null) {
      return;
    }

    for (AdvanceAd ad : ads) {
      AdvanceAdViewController controller
          = (AdvanceAdViewController) advanceAdView.getController(ad.uniqueAd);
      controller.handleConfigurationChange(newConfig);
    }
  }

  public void setDrawEnabled(boolean shouldDraw) {
    // Clearing paint stops drawAdBounds from drawing, and setWillNotDraw(!shouldDraw) tells the
    // framework whether this view draws content of its own.
    paint = null;
    advanceAdView.setWillNotDraw(!shouldDraw);
  }

  /**
   * 绘制广告识别框
   */
  public void drawAdBounds(Canvas canvas) {
    if (ads == null || paint == null) {
      return;
    }

    boolean drawFlag = false;
    // Outlines each ad that has a non-empty rect, so two ads where one rect is empty draw a single
    // outline; if no ad has a usable rect, the whole view bounds are outlined instead.
    for (AdvanceAd ad : ads) {
      if (ad.rect != null && !ad.rect.isEmpty()) {
        drawFlag = true;
        canvas.drawRect(ad.rect, paint);
      }
    }

    if (!drawFlag) { // 未设置 rect
      canvas.drawRect(0, 0, advanceAdView.getWidth(), advanceAdView.getHeight(), paint);
    }
  }

  private void logMessage(String msg) {
    LogTool.dArray(TAG, msg, " mAdvanceAdView = ", advanceAdView);
  }

  @Override
  public void onDetached() {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onDetached();
      }
    });
  }

  @Override
  public void onLayoutChanged(int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onLayoutChanged(left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
      }
    });
  }

  @Override
  public void onViewVisibilityChanged(@NonNull View changedView, int visibility) {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onViewVisibilityChanged(changedView, visibility);
      }
    });
  }

  private void dispatchToDetectors(@NonNull DetectorViewCallback callback) {
    // Does nothing when no ads are bound; otherwise the callback runs once per ad, in array order,
    // on the detector listener taken from its FeedAdImpl.
    if (ads == null) {
      return;
    }

    for (AdvanceAd ad : ads) {
      final FeedAdImpl feedAd = (FeedAdImpl) ad.uniqueAd;
      callback.accept(feedAd.getDetectorViewListener());
    }
  }

  @Override
  public float getClickX() {
    return clickX;
  }

  @Override
  public float getClickY() {
    return clickY;
  }

  @Override
  @NonNull
  public Rect getVisibleRect() {
    // Returns the internal instance itself, so later setVisibleRect calls change the Rect a caller
    // already holds.
    return visibleRect;
  }

  @Override
  public void onBind() {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onBind();
      }
    });
  }

  @Override
  public void onScrollChanged() {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onScrollChanged();
      }
    });
  }

  @Override
  public void onUnbind() {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onUnbind();
      }
    });
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    dispatchToDetectors(new DetectorViewCallback() {
      @Override
      public void accept(@NonNull DetectorView.DetectorListener listener) {
        listener.onWindowFocusChanged(hasWindowFocus);
      }
    });
  }

  /**
   * Single-method callback that lets each lifecycle forwarder pass its own listener call to
   * dispatchToDetectors.
   */
  public interface DetectorViewCallback {
    void accept(@NonNull DetectorView.DetectorListener listener);
  }

}
