/*
 * Shows a self-rendered card for a FeedAd over a video, with brand logo, title, subtitle and
 * interaction button; the card slides in from the left and can start a FlowLightView border sweep.
 * The host calls setup with timing configs and a listener, then bindAd, and then reports playback
 * through setPlayTime, onFocusAnimationStart/End and onPlayEnd. These calls post two runnables on
 * the view's message queue, one that slides the card in and one that starts the light. Each
 * scheduling step removes both pending runnables first. The focusCardShown and flowLightShowed
 * flags keep the light from being scheduled twice, and resetFlowLight clears them.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.api.factory.ImmersiveDetailAdViewFactory;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

/**
 * 焦点卡片自渲染控件
 * - bindAd 入口
 * 调用 bindAd 传入 feedAd 即可完成自渲染。
 * <p>
 * - applyMode 主题入口
 * </p>
 */
public class ImmersiveDetailFloatView extends RelativeLayout {

  /**
   * Null until setup is given a non-null value; while it is null, nothing is scheduled.
   */
  private ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs;
  private FloatViewListener listener;
  /**
   * Both margins are in dp and are converted in setAppInfoVisible.
   */
  private int defaultBottomMargin = 14;
  private int appInfoBottomMargin = 36;
  private AdFlagCloseView adFlagCloseView;
  private ImmersiveDetailInteractionButton interactionButton;
  private ImageView brandLogoView;
  private NativeAdTemplateView adView;
  private TextView titleView;
  private TextView subTitleView;
  private ImageView closeButton;
  private FlowLightView flowLightView;
  private View backgroundView;
  /**
   * The three delays are milliseconds computed in setup with minimum floors; each is zero until
   * setup receives configs.
   */
  private int focusCardDelay;
  private int enhanceCardDelay;
  private int enhanceCardEffectDelay;
  /**
   * Set when the light starts, when it is scheduled after play end, or when the button is tapped;
   * once set, onPlayEnd will not schedule the light again.
   */
  private boolean flowLightShowed;
  private boolean focusCardShown;
  /**
   * Never negative; compared against millisecond thresholds built from the delays.
   */
  private long playTime;

  /**
   * Kept as fields so that removeCallbacks can find the same instances that were posted.
   */
  private final Runnable showFocusCardRunnable = new Runnable() {
    @Override
    public void run() {
      showFocusCardInternal();
    }
  };
  private final Runnable showEnhanceCardEffectRunnable = new Runnable() {
    @Override
    public void run() {
      showEnhanceCardEffectInternal();
    }
  };

  public ImmersiveDetailFloatView(Context context) {
    this(context, null);
  }

  public ImmersiveDetailFloatView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Slides the card out to the left by its width, or by 253 dp if it has not been laid out; the
   * view stays VISIBLE, faded to alpha 0.
   */
  private void hideFocusCard() {
    focusCardShown = false;
    removeCardsCallbacks();
    float translationX = getWidth();
    if (translationX == 0) {
      translationX = Utils.convertDpToPixel(253);
    }
    setAlpha(1f);
    setVisibility(View.VISIBLE);
    animate()
        .setDuration(500)
        .setInterpolator(new PathInterpolator(0.3f, 0f, 0.2f, 1f))
        .alpha(0f)
        .translationX(-translationX)
        .start();
    if (listener != null) {
      listener.onFocusCardHide();
    }
  }

  /**
   * Cancels only while playTime is below both 9000 ms and the sum of the two delays plus 2000 ms;
   * e.g. 3000 + 2000 + 2000 = 7000, so 6000 cancels and 8000 does not.
   */
  private boolean shouldCancelEnhanceCardAnimation() {
    int enhanceCardNeedTime = focusCardDelay + enhanceCardDelay + 2000;
    boolean isCancelEnhanceCardAnimation =
        playTime < 9000 && playTime < enhanceCardNeedTime;
    LogTool.d("ImmersiveDetailFloatView",
        "EnhanceCardNeedTime: " + enhanceCardNeedTime
            + "isCancelEnhanceCardAnimation: " + isCancelEnhanceCardAnimation);
    return isCancelEnhanceCardAnimation;
  }

  /**
   * Reports false whenever no player is available.
   */
  private boolean isVideoPlayEnd() {
    if (adView == null) {
      return false;
    }
    MediaPlayerView mediaPlayerView = adView.getPlayerView();
    if (mediaPlayerView == null) {
      return false;
    }
    return mediaPlayerView.isPlayEnd();
  }

  /**
   * True when playTime falls short of all delays plus 2000 ms; e.g. 3000 + 2000 + 2000 + 2000 =
   * 9000, so an 8000 ms video defers the light to onPlayEnd.
   */
  private boolean isPostEnhanceEffectAfterEnd() {
    boolean isPostEnhanceEffectAfterEnd =
        playTime < focusCardDelay + enhanceCardDelay + enhanceCardEffectDelay + 2000;
    LogTool.d("ImmersiveDetailFloatView", "isPostEnhanceEffectAfterEnd: " + isPostEnhanceEffectAfterEnd);
    return isPostEnhanceEffectAfterEnd;
  }

  private void removeCardsCallbacks() {
    LogTool.d("ImmersiveDetailFloatView", "removeCardsRunnable: ");
    removeCallbacks(showFocusCardRunnable);
    removeCallbacks(showEnhanceCardEffectRunnable);
  }

  /**
   * Runs as the posted effect runnable and makes the card visible in case it was not yet shown.
   */
  private void showEnhanceCardEffectInternal() {
    LogTool.d("ImmersiveDetailFloatView", "showEnhanceCardEffectInternal: ");
    removeCardsCallbacks();
    setVisibility(VISIBLE);
    if (flowLightView != null) {
      flowLightView.startAnimation();
      flowLightShowed = true;
    }
    if (listener != null) {
      listener.onEnhanceCardShow();
    }
  }

  /**
   * Drops any pending card or light runnable.
   */
  public void onFocusAnimationStart() {
    LogTool.d("ImmersiveDetailFloatView", "onFocusAnimationStart: ");
    removeCardsCallbacks();
  }

  /**
   * Schedules the light only if the card is showing, the light has not been shown or scheduled,
   * the effect is enabled and the video was too short for showFocusCardInternal to schedule it;
   * the flag is set at once so that repeated calls post nothing more.
   */
  public void onPlayEnd() {
    LogTool.d("ImmersiveDetailFloatView", "onPlayEnd: mIsFlowLightShowed = " + flowLightShowed);
    removeCardsCallbacks();
    if (focusCardShown && !flowLightShowed
        && configs != null
        && configs.enhanceCardEffectEnable
        && isPostEnhanceEffectAfterEnd()) {
      postDelayed(showEnhanceCardEffectRunnable, enhanceCardEffectDelay);
      flowLightShowed = true;
    }
  }

  /**
   * Does nothing if the video has already ended; otherwise the card slides in from one card-width
   * to the left while fading in.
   */
  private void showFocusCardInternal() {
    boolean isPlayEnd = isVideoPlayEnd();
    LogTool.d("ImmersiveDetailFloatView", "showFocusCardInternal: isPlayEnd = " + isPlayEnd);
    if (isPlayEnd) {
      return;
    }
    if (interactionButton != null) {
      interactionButton.setFullProgressOnInit(true);
    }
    float translationX = getWidth();
    if (translationX == 0) {
      translationX = Utils.convertDpToPixel(253);
    }
    setAlpha(0f);
    setTranslationX(-translationX);
    setVisibility(View.VISIBLE);
    animate()
        .setDuration(500)
        .setInterpolator(new PathInterpolator(0.3f, 0f, 0.2f, 1f))
        .alpha(1f)
        .translationX(0f)
        .start();
    // For long enough videos the light is scheduled now; shorter ones leave it to onPlayEnd.
    if (configs != null
        && configs.enhanceCardEffectEnable
        && !isPostEnhanceEffectAfterEnd()) {
      removeCardsCallbacks();
      postDelayed(showEnhanceCardEffectRunnable, enhanceCardEffectDelay);
    }
    if (listener != null) {
      listener.onFocusCardShow();
    }
    focusCardShown = true;
  }

  /**
   * Each lookup may return null if the layout lacks that id, which is why later code checks most
   * of these fields.
   */
  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    brandLogoView = findViewById(R.id.iv_brand_logo);
    titleView = findViewById(R.id.tv_title);
    subTitleView = findViewById(R.id.tv_sub_title);
    adFlagCloseView = findViewById(R.id.iv_ad_flag_close);
    interactionButton = findViewById(R.id.view_interaction_button);
    flowLightView = findViewById(R.id.view_flow_light_view);
    backgroundView = findViewById(R.id.view_background);
    Utils.setViewRoundOutline(interactionButton, Utils.convertDpToPixel(22));
    Utils.setViewRoundOutline(this, Utils.convertDpToPixel(12));
    if (interactionButton != null) {
      interactionButton.setOnInteractionButtonClickListener(
          new ImmersiveDetailInteractionButton.InteractionClickListener() {
            @Override
            public void onTouched() {
              onInteractionClick();
            }
          });
    }
    closeButton = findViewById(R.id.iv_close_button);
  }

  /**
   * Entries are null for any view the layout did not contain.
   */
  @Nullable
  public View[] getClickViews() {
    View[] views =
        new View[] {
            this,
            brandLogoView,
            titleView,
            subTitleView,
            interactionButton
        };
    return views;
  }

  /**
   * Converts seconds to milliseconds with floors, e.g. a focus delay of 1 s becomes 3000 and 5 s
   * becomes 5000; a null configs keeps the earlier delays.
   */
  public void setup(ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs configs,
      FloatViewListener listener) {
    this.configs = configs;
    this.listener = listener;
    if (configs != null) {
      //焦点卡片最短 3 秒
      focusCardDelay = Math.max(configs.focusCardAppearDelaySecond * 1000, 3 * 1000);
      //增强卡片最短 2 秒
      enhanceCardDelay = Math.max(this.configs.enhanceCardAppearDelaySecond * 1000, 2 * 1000);
      //边框扫光效果最短 2 秒
      enhanceCardEffectDelay =
          Math.max(this.configs.enhanceCardEffectAppearDelaySecond * 1000, 2 * 1000);
    }
    LogTool.d("ImmersiveDetailFloatView",
        "setup: configs = " + configs + ", listener = " + listener);
  }

  /**
   * The layout params must be FrameLayout params, or the cast throws.
   */
  public void setAppInfoVisible(boolean visibleAppInfo) {
    LogTool.d("ImmersiveDetailFloatView", "onSetupAppInfo: visibleAppInfo = " + visibleAppInfo);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
    if (layoutParams != null) {
      layoutParams.bottomMargin = Utils.convertDpToPixel(
          visibleAppInfo ? appInfoBottomMargin : defaultBottomMargin);
      setLayoutParams(layoutParams);
    }
  }

  /**
   * A tap counts as having shown the light, so it will not be scheduled afterwards.
   */
  public void onInteractionClick() {
    flowLightShowed = true;
    removeCardsCallbacks();
  }

  @SuppressLint("UseCompatLoadingForDrawables")
  public void applyMode(int mode, boolean playWithSound) {
    boolean modeNight = mode == 1;
    if (interactionButton != null) {
      interactionButton.updateTextStyle();
    }
    if (closeButton != null) {
      closeButton.setImageResource(2131232852);
    }
    if (brandLogoView instanceof BrandLogoView) {
      BrandLogoView view = (BrandLogoView) brandLogoView;
      Utils.setViewRoundOutline(view, Utils.convertDpToPixel(10));
      view.applyNightMode(modeNight);
    }
    Resources resources = getResources();
    if (resources == null) {
      return;
    }
    backgroundView.setBackgroundColor(resources.getColor(2131099990));
    ViewUtilities.setTextColor(subTitleView, Color.WHITE);
    ViewUtilities.setTextColor(titleView,
        resources.getColor(2131100004));
    if (adFlagCloseView != null) {
      // Passes true whatever mode was requested.
      adFlagCloseView.onModeChanged(true);
    }
  }

  /**
   * Posts the card to appear after enhanceCardDelay, but only if either enhancement is enabled and
   * the video is long enough.
   */
  public void onFocusAnimationEnd() {
    LogTool.d("ImmersiveDetailFloatView", "onFocusAnimationEnd: ");
    if (configs != null
        && (configs.enhanceCardEnable || configs.enhanceCardEffectEnable)
        && !shouldCancelEnhanceCardAnimation()) {
      removeCardsCallbacks();
      postDelayed(showFocusCardRunnable, enhanceCardDelay);
    }
  }

  /**
   * A missing brand logo loads an empty URL. The light's angles and duration set here replace
   * those read from XML.
   */
  public void bindAd(@NonNull NativeAdTemplateView adView,
      @NonNull FeedAd feedAd,
      @NonNull AdConfigs adConfigs) {
    this.adView = adView;
    FeedNativeAd nativeAd = feedAd.getNativeAd();
    Material brandLogo = nativeAd.getBrandLogo();
    if (brandLogoView != null) {
      adView.loadImage(brandLogoView, brandLogo != null ? brandLogo.getUrl() : "");
    }
    ViewUtilities.setText(titleView, nativeAd.getTitle());
    ViewUtilities.setText(subTitleView, nativeAd.getSubTitle());
    if (interactionButton != null) {
      interactionButton.bindData(feedAd, adView);
    }
    if (closeButton != null) {
      closeButton.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          hideFocusCard();
        }
      });
    }
    if (flowLightView != null) {
      flowLightView.setStartDegree(90);
      flowLightView.setEndDegree(-145);
      flowLightView.setAnimDuration(1350);
    }
  }

  /**
   * Negative times are clamped to 0.
   */
  public void setPlayTime(long playTime) {
    this.playTime = Math.max(playTime, 0);
  }

  /**
   * With keep true nothing changes; otherwise both flags are cleared, pending runnables are
   * removed and the light is hidden.
   */
  public void resetFlowLight(boolean keep) {
    if (!keep) {
      flowLightShowed = false;
      focusCardShown = false;
      removeCardsCallbacks();
      flowLightView.stopAnimation();
    }
  }

  /**
   * 传入主色调以设置按钮及边框颜色
   */
  public void setThemeColor(@ColorInt int themeColor) {
    // The border, gradient and background colors are derived from the theme color; the two
    // gradient colors differ only in the last argument, 1 versus 0.
    if (flowLightView != null) {
      int borderColor = AdUiUtils.withSaturationValueAlpha(themeColor, 0.66f, 0.8f, 0.2f);
      flowLightView.setBorderColor(borderColor);
      int shaderStartColor = AdUiUtils.withSaturationValueAlpha(themeColor, 0.5f, 0.97f, 1);
      int shaderEndColor = AdUiUtils.withSaturationValueAlpha(themeColor, 0.5f, 0.97f, 0);
      flowLightView.setShaderColors(shaderStartColor, shaderEndColor);
    }
    if (backgroundView != null) {
      int bgColor = AdUiUtils.withSaturationValueAlpha(themeColor, 0.66f, 0.1f, 0.75f);
      backgroundView.setBackgroundColor(bgColor);
    }
    if (interactionButton != null) {
      interactionButton.setButtonColor(themeColor);
    }
  }

  /**
   * Values are in dp and take effect on the next setAppInfoVisible call.
   */
  public void setBottomMarginValues(int appInfoVisibleMargin, int appInfoInvisibleMargin) {
    appInfoBottomMargin = appInfoVisibleMargin;
    defaultBottomMargin = appInfoInvisibleMargin;
  }

  /**
   * Each callback fires right after the matching animation or effect has been started.
   */
  public interface FloatViewListener {

    void onFocusCardShow();

    void onFocusCardHide();

    void onEnhanceCardShow();
  }
}
