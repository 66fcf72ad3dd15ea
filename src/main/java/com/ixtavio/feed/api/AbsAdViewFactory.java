/*
 * Defines what an ad view factory must provide. It reports how many view types it owns, where
 * those types start, and which type each UniqueAd maps to. For a given type, createHolderView
 * builds or reuses a TemplateNativeAdView, and bindHolderView fills it with the ad's data. setup
 * hands the factory its FeedAdNative, listener, configs and instance code, and the optional hooks
 * below have defaults that subclasses override.
 */
package com.ixtavio.feed.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

/**
 * 广告view绑定
 */
public abstract class AbsAdViewFactory {

  /**
   * 绑定 广告事件监听器等
   */
  public abstract void setup(@NonNull FeedAdNative feedAdNative,
      @NonNull AdInteractionListener listener,
      @NonNull AdConfigs adConfigs, int instanceCode);

  /**
   * 获取支持的获取图片的样式，在接入方请求广告接口时要求传入，必须实现
   */
  public abstract int[] getSupportImageModes();

  /**
   * 获取支持的DeepLink类型列表，在接入方请求广告接口时要求传入
   */
  @Nullable
  public int[] getSupportTypeCodes() {
    // Delegates to ActionUtilities, passing this factory, and may return null; override it to
    // report a factory's own DeepLink type codes, such as AdConstant.TYPE_CODE_LINK.
    return ActionUtilities.getDefaultSupportTypeCodes(this);
  }

  /**
   * 获取当前 AdViewFactory 提供的广告view的数量，（一般是广告样式数量，只是便于使用，必须实现）
   */
  public abstract int getItemViewTypeCount();

  /**
   * 返回个参数可以看作是这个广告view的主键id
   */
  public abstract int getItemViewType(UniqueAd data);

  /**
   * 是否包含指定广告的view
   */
  public abstract boolean containsItemViewType(int adItemViewType);

  /**
   * 创建广告view，可复用 convertView
   */
  @Nullable
  public abstract TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int adItemViewType, @Nullable View convertView);

  /**
   * 绑定广告view
   */
  public abstract boolean bindHolderView(View convertView,
      UniqueAd data);

  /**
   * 获取广告的过滤器，如果没有返回null
   */
  @Nullable
  public abstract AdFilter getAdFilter();

  /**
   * 获得全屏插屏落地页（注册到AndroidManifest.xml）
   */
  public Class<? extends Activity> getFullScreenActivity() {
    // Null by default, so the base factory names no full-screen landing activity.
    return null;
  }

  /**
   * 全屏显示广告，默认不处理
   */
  public boolean showFullScreen(@NonNull Activity activity, UniqueAd data) {
    // The base returns false, so unless a subclass overrides this, the ad counts as not shown full
    // screen.
    return false;
  }

  /**
   * 获取AdView的起始index，由创建此 AbsAdViewFactory 的地方提供index
   */
  public abstract int getItemViewTypeStartIndex();

  /**
   * No overlay by default; a subclass returns an AdOverlay to supply one.
   */
  public AdOverlay getAdOverlay() {
    return null;
  }
}
