/*
 * Holds the constant string keys and a few integer codes used by the detail page. The private
 * constructor throws, so the class cannot be instantiated, not even through reflection. The keys
 * are plain string values, so any writer and reader of one entry must use the same constant to
 * agree on the value.
 */
package app.detail;

/**
 * 详情页固定的常量key
 */
public class DetailKeys {

  private DetailKeys() {
    throw new IllegalStateException("Utility class");
  }

  public static final String FILM_DETAIL_LOAD = "filmDetailLoad";
  /**
   * The stored value does not match the constant name letter for letter, so lookups must go
   * through the constant rather than a retyped string.
   */
  public static final String DETAIL_DP_DATA = "detailDpDta";
  public static final String LINK_VALUE = "linkValue";
  /** 标题 */
  public static final String TITLE = "title";
  /**标题 */
  public static final String CONTENT_TITLE = "content_title";
  /** 切换源清晰度 */
  public static final String CHANGE_SOURCE_LEGIBILITY = "change_source_legibility";
  /** 切换源倍速 */
  public static final String CHANGE_SOURCE_SPEED = "change_source_speed";
  public static final String VIDEO_EID = "videoEid";
  public static final String VIDEO_ID = "videoId";
  /** 当前播放位置 */
  public static final String VIDEO_PLAY_TIME = "videoPlayTime";
  public static final String WINDOW_WATCH_TIME = "windowWatchTime";
  public static final String SOURCE_VIDEO_ID = "sourceVideoId";
  public static final String CHANNEL_PLAY_VID = "channelPlayVid";
  /** 当前播放速度 */
  public static final String VIDEO_PLAY_SPEED = "videoPlaySpeed";
  /** 是否全屏 */
  public static final String IS_FULL_SCREEN = "isFullScreen";
  /** 是否离线 */
  public static final String OFFLINE = "offline";
  /**
   * The values mix camelCase and all-lowercase forms such as "adstyle" and "screenoff", and they
   * are case-sensitive, so any change to a value breaks every use of the old one.
   */
  public static final String MINI_PLAYER = "miniPlayer";
  public static final String VIDEO_COVER = "videoCover";
  public static final String AD_STYLE = "adstyle";
  public static final String DATA_WARNING = "datawarning";
  /** 链接的linkType */
  public static final String LINK_TYPE = "linkType";
  public static final String CONTENT_IMG_URL = "content_imgUrl";
  /** 媒资时长 */
  public static final String CONTENT_DURATION = "content_duration";
  public static final String PARENT_SID = "parentSid";
  /** 是否添加桌面快捷方式 */
  public static final String ADD_TO_DESKTOP = "addToDesktop";
  public static final String FROM_CAST = "fromCast";
  public static final String LAST_VIDEO = "lastVideo";
  public static final String IS_FLOWERS = "isFlowers";
  public static final String FROM_CAST_PAY_SOURCE = "fromCastPaySource";
  public static final String SCREEN_OFF = "screenoff";
  /** 从桌面小部件进入 */
  public static final String WIDGET = "widget";
  /** 锁屏组件进入 */
  public static final String LOCK_DETAIL = "lockDetail";
  public static final String FIRST_HISTORY = "firstHistory";
  /**
   * This is an int code, not a string key.
   */
  public static final int VIEW_MODE_FLAG = 3;
  /** 详情页的跳转路径因素 */
  public static final String DETAIL_OPERATION = "DetailOperation";
  public static final String EPISODE_RESOURCE = "episode_resource";
  public static final String FROM_SERIES_EPISODE = "fromSeriesEpisode";
  /** 第几集 */
  public static final String EPISODE_NUM = "episodeNum";
  /** 总集数 */
  public static final String EPISODE_COUNT = "episodeCount";
  public static final String BUTTON_RETURN = "buttonreturn";
  /** 是否显示品牌页 */
  public static final String SHOW_BRAND = "showBrand";
  /**
   * These names only restate their numbers, so their meaning is set by the code that compares
   * against them.
   */
  public static final int SOURCE_TYPE_ONE = 1;
  public static final int SOURCE_TYPE_TWO = 2;
  public static final int SOURCE_TYPE_THREE = 3;
  public static final int SOURCE_TYPE_FOUR = 4;
  public static final int PLAY_MODE_ONE = 1;
  public static final int PLAY_MODE_THREE = 3;
}
