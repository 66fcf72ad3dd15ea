/*
 * Collects shared int and String codes: close reasons, load-fail codes and their messages, ad
 * abilities, DeepLink types, load sources, player types, image modes, market download ways,
 * interaction and autoplay types, appointment and feedback types. The yes/no option groups
 * (blocking dialog, auto stop, keep screen on, night mode, mute) each use 0 for undefined, 1 for
 * yes and 2 for no. Several groups reuse the same small numbers.
 */
package com.ixtavio.feed.api;

/**
 * Holds only static constants and no state; because groups overlap in value (0, 1 and 2 appear in
 * many), a number means nothing without knowing which group's field it came from.
 */
public class AdConstant {

  // 关闭原因：用户关闭
  public static final int AD_CLOSE_REASON_BY_USER = 0;

  // 关闭原因：内部错误
  public static final int AD_CLOSE_REASON_INTERNAL_ERROR = 10001;

  /**
   * 关闭原因：非手动关闭
   */
  public static final int AD_CLOSE_REASON_AUTO_CLOSE = AD_CLOSE_REASON_INTERNAL_ERROR + 1;

  /**
   * 关闭原因：由App主动触发关闭
   */
  public static final int AD_CLOSE_REASON_AUTO_BY_APP = AD_CLOSE_REASON_INTERNAL_ERROR + 2;

  // ------ 加载广告失败的code --------

  /**
   * SDK 未初始化
   */
  public static final int AD_LOAD_FAIL_CODE_UNINITIALIZED = 10000;

  /**
   * 超时
   */
  public static final int AD_LOAD_FAIL_CODE_TIMEOUT = AD_LOAD_FAIL_CODE_UNINITIALIZED + 1;

  /**
   * 广告实体为空
   */
  public static final int AD_LOAD_FAIL_CODE_AD_ENTITY_IS_NULL = AD_LOAD_FAIL_CODE_UNINITIALIZED + 2;

  /**
   * 广告解析错误
   */
  public static final int AD_LOAD_FAIL_CODE_AD_PARSE_ERROR = AD_LOAD_FAIL_CODE_UNINITIALIZED + 3;

  /**
   * 内部错误
   */
  public static final int AD_LOAD_FAIL_CODE_INTERNAL_ERROR = AD_LOAD_FAIL_CODE_UNINITIALIZED + 4;

  /**
   * 广告过滤
   */
  public static final int AD_LOAD_FAIL_CODE_AD_FILTER_ALREADY = AD_LOAD_FAIL_CODE_UNINITIALIZED + 5;

  // ------ 加载广告失败的消息 --------
  public static final String AD_LOAD_FAIL_MSG_UNINITIALIZED = "sdk uninitialized";
  /**
   * Each message pairs with the load-fail code of the same suffix: the timeout code is 10000 + 1 =
   * 10001, which is also the number of AD_CLOSE_REASON_INTERNAL_ERROR.
   */
  public static final String AD_LOAD_FAIL_MSG_TIMEOUT = "timeout";
  /**
   * Paired with code 10002, the same number as AD_CLOSE_REASON_AUTO_CLOSE (10001 + 1), so a
   * receiver must know whether it holds a load-fail code or a close reason.
   */
  public static final String AD_LOAD_FAIL_MSG_AD_ENTITY_IS_NULL = "ad entity is null";
  /**
   * Paired with code 10003, numerically equal to AD_CLOSE_REASON_AUTO_BY_APP (10001 + 2).
   */
  public static final String AD_LOAD_FAIL_MSG_AD_PARSE_ERROR = "ad parse error";
  /**
   * Paired with AD_LOAD_FAIL_CODE_INTERNAL_ERROR, 10004; the internal-error close reason is a
   * different number, 10001.
   */
  public static final String AD_LOAD_FAIL_MSG_INTERNAL_ERROR = "internal error";
  /**
   * Paired with AD_LOAD_FAIL_CODE_AD_FILTER_ALREADY, 10000 + 5 = 10005, the highest load-fail code
   * here.
   */
  public static final String AD_LOAD_FAIL_MSG_AD_FILTER_ALREADY = "ad filter already";

  // 广告能力：LBS定位能力
  public static final int ABILITY_LBS = 1;
  // 广告能力：摇一摇能力
  public static final int ABILITY_SHAKE = 2;
  // 广告能力：快应用能力
  public static final int ABILITY_QUICK_OPEN_APP = 3;
  // 广告能力：用户反馈能力
  public static final int ABILITY_FEEDBACK = 4;
  // 广告能力：破窗能力
  public static final int ABILITY_BROKEN_WINDOW = 8;
  // 广告能力：小橙点信息流能力
  public static final int ABILITY_IMAGE_TEXT_LIST = 7;
  // 广告能力：热促能力
  public static final int ABILITY_HOT_PROMOTION_STYLE = 27;
  // 广告能力：微视频小卡片轮播能力（联运）
  public static final int ABILITY_VIDEO_IMAGE_LIST = 18;

  // 抖快直播
  public static final int ABILITY_TK_LIVE = 10;

  //------ 广告 DeepLink 类别 --------
  public static final int TYPE_CODE_LINK = 1; // 外链
  /**
   * DeepLink type codes are sparse: 1, 2, 3, 7, 8 and 9 are defined, with none for 4 to 6, so
   * treat them as separate codes, not a range.
   */
  public static final int TYPE_CODE_APP = 2;  // APP或者上架应用
  public static final int TYPE_CODE_INSTANT = 3; // 快应用,
  public static final int TYPE_CODE_WX_MINI_PROGRAM = 7;  // 微信小程序
  public static final int TYPE_CODE_LIVE = 8;  // 直播间
  public static final int TYPE_CODE_WX_NATIVE_PAGE = 9;  // 微信原生页面

  //------ 首次加载广告来源 --------
  public static final int AD_SOURCE_DEFAULT = 0;   // 从整体广告加载加载的
  /**
   * Only two load sources exist; any value other than 0 or 1 has no named meaning here.
   */
  public static final int AD_SOURCE_CONVERSION = 1; // 从转化请求加载的


  //------ 是否支持播放器：未定义 --------
  public static final int PLAYER_TYPE_UNDEFINED = 0;
  //------ 是否支持播放器：系统 --------
  public static final int PLAYER_TYPE_SYS = 1;
  //------ 是否支持播放器：ExoPlayer --------
  public static final int PLAYER_TYPE_EXO = 2;
  //------ 是否支持播放器：HT --------
  public static final int PLAYER_TYPE_HT = 3;
  //------ 是否支持播放器：TBL --------
  public static final int PLAYER_TYPE_TBL = 4;
  //------ 是否支持播放器：HEY --------
  public static final int PLAYER_TYPE_HEY = 5;

  //------ 图片样式 --------
  public static final int IMAGE_MODE_UNDEFINED = 0;
  /**
   * Image modes are the values a factory's getSupportImageModes array carries; they are sparse and
   * need not be sorted.
   */
  public static final int IMAGE_MODE_SMALL_IMAGE = 1;
  public static final int IMAGE_MODE_LARGE_IMAGE = 2;
  public static final int IMAGE_MODE_GROUP_IMAGE = 3;
  public static final int IMAGE_MODE_VIDEO = 4;
  public static final int IMAGE_MODE_APP_SMALL_ICON = 5;
  /**
   * Patch video is 8; 6, 7, 9 to 11, 13 and 14 have no constant in this class.
   */
  public static final int IMAGE_MODE_PATCH_VIDEO = 8;
  public static final int IMAGE_MODE_SMALL_VIDEO = 15;
  public static final int IMAGE_MODE_VERTICAL_IMAGE = 16;
  public static final int IMAGE_MODE_VERTICAL_VIDEO = 17;
  /**
   * Text link (12) is declared after 15 to 17, so the declaration order does not follow the
   * values.
   */
  public static final int IMAGE_MODE_TEXT_LINK = 12;

  /**
   * The splash modes are 36 for image and 65 for video, declared apart from each other.
   */
  public static final int IMAGE_MODE_SPLASH_IMAGE = 36;
  public static final int IMAGE_MODE_VERTICAL_GROUP_IMAGE = 37;
  public static final int IMAGE_MODE_INDETERMINATE_SIZE_GROUP_IMAGE = 38; // 不定尺寸组图
  public static final int IMAGE_MODE_LARGE_IMAGE_21_9 = 86; // 21:9 大图
  public static final int IMAGE_MODE_SPLASH_VIDEO = 65;

  /**
   * The three list modes are 95, 97 and 98, with no constant for 96; ABILITY_IMAGE_TEXT_LIST (7)
   * is an ability code, not an image mode.
   */
  public static final int IMAGE_MODE_TEXT_LIST = 95; // 小橙点信息流广告-文字列表
  public static final int IMAGE_MODE_IMAGE_TEXT_LIST = 97; // 小橙点信息流广告-图文列表
  public static final int IMAGE_MODE_LARGE_IMAGE_TEXT_LIST = 98; // 小橙点信息流广告-大图图文列表
  public static final int IMAGE_MODE_BRAND_IMAGE = 1036; // 品牌广告物料

  //------  应用市场下载方式 ----------
  // 通过 OAPS 跳转应用市场
  public static final int MARKET_DOWNLOADER_TYPE_OAPS = 1;
  // 通过下载器下载
  public static final int MARKET_DOWNLOADER_TYPE_DOWNLOADER = 2;

  //------ 未定义 ----------
  public static final int INTERACTION_TYPE_UNDEFINED = 0;
  //------ 无交互 ----------
  public static final int INTERACTION_TYPE_NONE = 1;
  //------ 浏览器打开 ----------
  public static final int INTERACTION_TYPE_BROWSER = 2;
  //------ 下载 ----------
  public static final int INTERACTION_TYPE_DOWNLOAD = 3;
  //------ 预约 ----------
  public static final int INTERACTION_TYPE_APPOINTMENT = 4;
  //------ LBS ----------
  public static final int INTERACTION_TYPE_LBS = 5;

  //------ 自动播放：未定义 ----------
  public static final int AUTO_PLAY_TYPE_UNDEFINED = 0;
  //------ 不支持自动播放 ----------
  public static final int AUTO_PLAY_TYPE_NEVER = 1;
  //------ wifi下自动播放 ----------
  public static final int AUTO_PLAY_TYPE_UNDER_WIFI = 2;
  //------ 任何情况自动播放 ----------
  public static final int AUTO_PLAY_TYPE_AWAYS = 3;

  //------ 是否显示拦截弹窗：未定义 ----------
  public static final int SHOW_BLOCKING_DIALOG_UNDEFINED = 0;
  //------ 显示拦截弹窗 ----------
  public static final int SHOW_BLOCKING_DIALOG_YES = 1;
  //------ 不显示拦截弹窗 ----------
  public static final int SHOW_BLOCKING_DIALOG_NO = 2;

  //------ 系统 H5落地页 ----------
  public static final int WEB_TYPE_SYS = 1;
  //------ OB H5落地页 ----------
  public static final int WEB_TYPE_OB = 2;

  //------ 视频是否自动停止播放 --------
  public static final int AUTO_STOP_PLAY_UNDEFINED = 0;
  // 自动停止播放
  public static final int AUTO_STOP_PLAY_YES = 1;
  // 不自动停止播放
  public static final int AUTO_STOP_PLAY_NO = 2;

//   --------- 播放时是否保持屏幕常亮 ---------
  public static final int KEEP_SCREEN_ON_WHEN_PLAYING_UNDEFINED = 0;
  // 播放时保持屏幕常亮
  public static final int KEEP_SCREEN_ON_WHEN_PLAYING_YES = 1;
  // 播放时不保持屏幕常亮
  public static final int KEEP_SCREEN_ON_WHEN_PLAYING_NO = 2;

  // --------- 夜间模式  ----------
  public static final int NIGHT_MODE_UNDEFINED = 0;
  // 夜间模式
  public static final int NIGHT_MODE_YES = 1;
  // 非夜间模式
  public static final int NIGHT_MODE_NO = 2;

  // ---------视频播放时是否需要静音  -----------
  public static final int PLAY_WITH_MUTE_UNDEFINED = 0;
  // 播放的时候默认为静音播放
  public static final int PLAY_WITH_MUTE_YES = 1;
  // 播放的时候默认不是静音播放
  public static final int PLAY_WITH_MUTE_NO = 2;

  // --------- 预约类型  -----------
  // 预约类型-游戏预约
  public static final int APPOINTMENT_TYPE_GAME_RESERVE = 1;
  // 预约类型-日历预约
  public static final int APPOINTMENT_TYPE_CALENDER_RESERVE = 2;
  // ---------- 用户反馈类型  ---------
  // 点击关闭按钮
  public static final int FEEDBACK_TYPE_CLICK_CLOSE_BUTTON = 1;
  // 弹出“不喜欢”弹窗
  public static final int FEEDBACK_TYPE_SHOW_DIALOG = 2;
  // 选择“不喜欢”弹窗按钮
  public static final int FEEDBACK_TYPE_CLICK_DIALOG_ITEM = 3;
  // 点击“不喜欢”弹窗空白处
  public static final int FEEDBACK_TYPE_CLICK_DIALOG_BLANK = 4;
  // 点击“不喜欢”弹窗关闭按钮
  public static final int FEEDBACK_TYPE_CLICK_DIALOG_QUIT_BUTTON = 5;

}
