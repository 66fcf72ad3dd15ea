/*
 * Lets an integrator shape ad acceptance: it holds group-rule values, ad types and a bit mask of
 * special configs, and each method returns a neutral default for subclasses to override.
 * hasSpecialConfig reads getSpecialConfig, so overriding only that mask is enough to turn flags
 * on.
 */
package com.ixtavio.feed.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.ixtavio.feed.api.ad.UniqueAd;

import java.util.List;

/**
 * 广告过滤
 */
public abstract class AdFilter {

  /**
   * GROUP: 默认不分组
   */
  public static final int GROUP_BASIC_UNDEFINED = 0;
  /**
   * GROUP：在一次AD多个广告位上不同时出现相同的广告
   */
  public static final int GROUP_BASIC_SAME_POS_ID = 1;

  /**
   * GROUP：如果当前的广告在同一个TAB不同位置上出现则不允许
   */
  public static final int GROUP_BASIC_ALL = 1 << 1;
  /**
   * 默认广告类型
   */
  public static final int AD_TYPE_DEFAULT = 0;
  /**
   * 开屏广告
   */
  public static final int AD_TYPE_SPLASH = 1;
  /**
   * 广告内容显示不需要依赖H5数据
   */
  public static final int SPECIAL_CONFIG_H5_NOT_NECESSARY = 1;
  /**
   * 是否需要接入行为转化
   */
  public static final int SPECIAL_CONFIG_ACTION_CONVERSION = 1 << 1;
  /**
   * 是否支持摇一摇
   */
  public static final int SPECIAL_CONFIG_SUPPORT_SHAKE = 1 << 2;
  /**
   * 是否支持直播
   */
  public static final int SPECIAL_CONFIG_SUPPORT_LIVE = 1 << 3;
  /**
   * 是否需要支持破窗能力
   */
  public static final int SPECIAL_CONFIG_SUPPORT_BROKEN_WINDOW = 1 << 4;
  /**
   * 抖音直播
   */
  public static final int SPECIAL_CONFIG_SUPPORT_TK_LIVE = 1 << 5;
  /**
   * 显示查看详情按钮
   */
  public static final int SPECIAL_CONFIG_SHOW_VIEW_DETAIL_BUTTON = 1 << 6;
  /**
   * 广告点击直接打开三方应用
   */
  public static final int SPECIAL_CONFIG_OPEN_INSTALL_APP = 1 << 7;
  /**
   * 不支持快应用
   */
  public static final int SPECIAL_CONFIG_NOT_SUPPORT_QUICK_OPEN = 1 << 9;
  /**
   * 支持联系人列表
   */
  public static final int SPECIAL_CONFIG_SUPPORT_CONTRACT_LIST = 1 << 8;
  /**
   * 热促能力
   */
  public static final int SPECIAL_CONFIG_HOT_PROMOTION_STYLE = 1 << 10;


  /**
   * 是否接受可选广告
   */
  public boolean acceptOptionAd(Context context) {
    // Optional ads are declined unless a subclass returns true.
    return false;
  }

  /**
   * 支持的分组规则,用于展示的广告粒度控制，如果没有返回默认规则
   */
  public int getGroupBasic(Context context) {
    // The non-default group rules are 1 and 2 (1 << 1).
    return GROUP_BASIC_UNDEFINED;
  }

  /**
   * 过滤器类别
   */
  public int getAdType() {
    return AD_TYPE_DEFAULT;
  }

  /**
   * 查询特殊配置项，
   * 通过 {@link #hasSpecialConfig(Context, int)} 方法判断是否支持
   */
  public int getSpecialConfig(Context context) {
    // A mask of 0 makes hasSpecialConfig false for every nonzero flag.
    return 0;
  }

  /**
   * 是否支持某项特殊配置
   */
  public boolean hasSpecialConfig(Context context, int config) {
    // Requires every bit of config to be set: with a mask of 2 | 8 = 10, config 8 gives 10 & 8 =
    // 8, so true, while config 12 gives 10 & 12 = 8 ≠ 12, so false; config 0 always yields true.
    return (getSpecialConfig(context) & config) == config;
  }

  /**
   * 获取落地页 WebActivity
   */
  public Class<? extends Activity> getWebActivity() {
    // Null means no landing-page activity is supplied.
    return null;
  }

  /**
   * 子类自定义过滤广告
   */
  public int filter(Context context, @NonNull List<UniqueAd> adList) {
    // The base leaves the non-null adList unchanged and returns 0.
    return 0;
  }
}
