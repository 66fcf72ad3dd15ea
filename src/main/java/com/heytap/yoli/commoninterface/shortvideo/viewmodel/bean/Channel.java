/*
 * Describes one feed channel as sent by the server: its identity, type and source strings, tab
 * colours, and optional doodle and colourful-theme decorations, each with a time window. The type
 * predicates compare the type string with the TYPE_ constants, and the immersive predicates add
 * ShortVideoLayouts checks on pageStyle. Doodle and theme state is worked out from the system
 * clock at call time, so the same object can give a different answer later. setChannelId and
 * setFromId each write both fields, so the two ids stay equal when set through either setter.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean;

import androidx.room.Ignore;

import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

public class Channel implements Serializable {
    /**
     * 播放短剧分类下的首页频道_短剧互流频道_Id
     */
    public static final String SHORT_DRAMA_CHANNEL_PORTAL_PAGE = "portalPage";
    /**
     * Paired with TYPE_ELLATIA in isTellaToFeedChannel. The pair only matches when channelId
     * equals this exact string.
     */
    public static final String SHORT_DRAMA_CHANNEL_FEED = "outFlow";

    /**
     * Values for the source field. No method in this class reads them; they are for callers that
     * compare against getSource().
     */
    public static final String SOURCE_TYPE_MULTI_SOURCE = "multiSource";

    public static final String SOURCE_TYPE_TOUTIAO = "toutiao";
    public static final String SOURCE_TYPE_BAOZAN = "baozan";
    public static final String SOURCE_TYPE_JIUZHOU = "jiuzhou";
    public static final String SOURCE_TYPE_BYTEDANCE = "zijieduanju";
    public static final String SOURCE_TYPE_YIDIAN = "yidian";
    public static final String SOURCE_TYPE_KUAISHOU = "ks";
    public static final String SOURCE_TYPE_YOULI = "youli";

    /**
     * Values for the type field. Every is...Channel predicate below compares type against one or
     * more of these with equals, so a null type matches none of them.
     */
    public static final String TYPE_H5 = "H5";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_SMALL_VIDEO = "smallVideo";
    public static final String TYPE_BAOZAN = "baozan";
    public static final String TYPE_LONG_VIDEO = "longVideo";
    public static final String TYPE_QUICK_APP = "cardDraneMex";
    public static final String TYPE_LOCAL_VIDEO = "localVideo";
    public static final String TYPE_ELLATIA = "ellatiaSDK";
    public static final String TYPE_FOLLOW = "follow";
    /**
     * 全屏暗色旋转
     */
    public static final String TYPE_O_VIDEO_LANDSCAPE = "o_video_landscape";

    /**
     * Has SOURCE retention, so it is discarded after compilation. It has no members and only marks
     * where a type string is expected.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
    }

    /**
     * Shares its value with fromId: each setter for either field writes both.
     */
    private String channelId;
    private String fromId;
    private String name;
    private String type;
    private String source;
    private String value;
    private String autoPlay;
    private String defaultTabColor;
    /**
     * 是否免费频道
     */
    private Boolean isFreeChannel;

    private boolean colorfulTheme;
    private String focusTabColor;
    private String immersiveBackColor;
    /**
     * 是否TabBottom主页面的频道
     */
    @Ignore
    private boolean isTab = false;
    /**
     * 开启/关闭 涂鸦
     */
    private int channelDoodle;
    /**
     * Normal情况下常态涂鸦
     */
    private String doodleRegularImg;
    /**
     * Normal情况下选中涂鸦
     */
    private String doodleSelectedImg;

    /**
     * 涂鸦开始时间
     */
    private long doodleStartTime;
    /**
     * 涂鸦结束时间
     */
    private long doodleEndTime;
    /**
     * 频道页样式
     */
    private long detailPageStyle;
    /**
     * 频道UI样式
     */
    private int pageStyle;
    private String ext;

    private String darkDoodleRegularImg;
    private String darkDoodleSelectedImg;
    @Ignore
    private boolean colorfulThemeFlag;

    /*更新记录id*/
    private String channelConfigId;
    private String strategyID;
    /**
     * 背景是否颜色值
     */
    private boolean backgroundColorScheme;
    /**
     * 该tab页ID
     */
    private String pageId;
    /**
     * Public with no accessor, and plain data that none of this class's methods read.
     */
    public boolean isDefault;
    @Ignore
    public boolean needShowInterestTags;//是否需要展示兴趣标签
    /**
     * 主题生效开始时间
     */
    private long themeStartTime;
    /**
     * 主题生效结束时间
     */
    private long themeEndTime;

    /**
     * Both tab colour strings must be non-null and non-empty. If only one is set, the result is
     * false.
     */
    public boolean isColorResNotNull() {
        return ((focusTabColor != null && focusTabColor.length() > 0)
                && (defaultTabColor != null && defaultTabColor.length() > 0));
    }

    /**
     * 频道是否开启Doodle (所有图片字段有一个为空, 就不开启)
     *
     * @return true: 开启; false: 未开启
     */
    public boolean isChannelDoodleEnable() {
        // Integer division drops the milliseconds, for example 1,500,999 ms becomes 1500 s, so the
        // doodle window is checked at one-second resolution.
        long nowSeconds = TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        // All four image URLs, light and dark, regular and selected, must be present. One empty
        // string is enough to disable the doodle.
        boolean isContentEnable = doodleRegularImg != null && !doodleRegularImg.isEmpty()
                && doodleSelectedImg != null && !doodleSelectedImg.isEmpty()
                && darkDoodleRegularImg != null && !darkDoodleRegularImg.isEmpty()
                && darkDoodleSelectedImg != null && !darkDoodleSelectedImg.isEmpty();
        // The start is inclusive and the end exclusive. With start 100 and end 200, a time of 150
        // is enabled and 200 is not. With both left at 0 the window is empty, and the doodle stays
        // off.
        boolean isTimeEnable = nowSeconds >= doodleStartTime && nowSeconds < doodleEndTime;
        return getChannelDoodle() == 1 && isContentEnable && isTimeEnable;
    }

    public boolean isColorfulTheme() {
        // The window is half-open in milliseconds, [themeStartTime, themeEndTime). If both are
        // unset (0), it never matches, so colorfulTheme alone has no effect.
        long nowTime = System.currentTimeMillis();
        boolean inTimeArea = nowTime < themeEndTime && nowTime >= themeStartTime;
        return colorfulTheme && inTimeArea;
    }

    /**
     * The theme is only applied to video, follow, H5 and long-video channels. isVideoChannel
     * covers the follow type as well.
     */
    public boolean isColorfulThemeEnable() {
        return isColorfulTheme()
                && (isVideoChannel() || (isH5Channel()) || isLongVideoChannel());
    }

    public boolean isFollowChannel() {
        return TYPE_FOLLOW.equals(type);
    }

    /**
     * Follow channels count as video channels here. They also satisfy isFollowChannel, so callers
     * that need to tell them apart must check follow first.
     */
    public boolean isVideoChannel() {
        return TYPE_VIDEO.equals(type) || TYPE_FOLLOW.equals(type);
    }

    public boolean isH5Channel() {
        return TYPE_H5.equals(type);
    }

    public boolean isLongVideoChannel() {
        return TYPE_LONG_VIDEO.equals(type);
    }

    public boolean isDraneMexChannel() {
        return TYPE_QUICK_APP.equals(type);
    }

    /**
     * The baozan type string is grouped with small video.
     */
    public boolean isSmallChannel() {
        return TYPE_SMALL_VIDEO.equals(type) || TYPE_BAOZAN.equals(type);
    }

    /**
     * Delegates the layout decision to ShortVideoLayouts using pageStyle. A small channel whose
     * pageStyle it rejects is not immersive.
     */
    public boolean isSmallChannelImmerse() {
        return isSmallChannel() && ShortVideoLayouts.INSTANCE.canEnterImmersiveList(pageStyle);
    }

    public boolean isShortChannelImmerse() {
        return isVideoChannel() && ShortVideoLayouts.INSTANCE.canEnterImmersive(pageStyle);
    }

    /**
     * True for immersive small channels, for immersive video channels, and for the ellatia feed
     * channel whatever its pageStyle.
     */
    public boolean isImmerseChannel() {
        return isSmallChannelImmerse() || isShortChannelImmerse()||isTellaToFeedChannel();
    }

    public boolean isPortalPageChannel() {
        // Needs both the ellatia type and this exact channelId; a ellatia channel with any other
        // id does not match.
        return TYPE_ELLATIA.equals(type) && SHORT_DRAMA_CHANNEL_PORTAL_PAGE.equals(channelId);
    }
    /**
     * 展示自动播放的短剧专用
     */
    public boolean isTellaToFeedChannel(){
        // Requires the ellatia type and the exact feed channel id. pageStyle is not consulted.
        return TYPE_ELLATIA.equals(type) && SHORT_DRAMA_CHANNEL_FEED.equals(channelId);
    }

    /**
     * Writes fromId as well, so getFromId() returns the new id right after this call.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        fromId = channelId;
    }

    @Deprecated
    public String getAutoPlay() {
        return autoPlay;
    }

    public String getChannelConfigId() {
        return channelConfigId;
    }

    public int getChannelDoodle() {
        return channelDoodle;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDarkDoodleRegularImg() {
        return darkDoodleRegularImg;
    }

    public String getDarkDoodleSelectedImg() {
        return darkDoodleSelectedImg;
    }

    public String getDefaultTabColor() {
        return defaultTabColor;
    }

    public long getDetailPageStyle() {
        return detailPageStyle;
    }

    public long getDoodleEndTime() {
        return doodleEndTime;
    }

    public String getDoodleRegularImg() {
        return doodleRegularImg;
    }

    public String getDoodleSelectedImg() {
        return doodleSelectedImg;
    }

    public long getDoodleStartTime() {
        return doodleStartTime;
    }

    public String getExt() {
        return ext;
    }

    public String getFocusTabColor() {
        return focusTabColor;
    }

    public String getFromId() {
        return fromId;
    }

    public String getImmersiveBackColor() {
        return immersiveBackColor;
    }

    public String getName() {
        return name;
    }

    public String getPageId() {
        return pageId;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public String getSource() {
        return source;
    }

    public String getStrategyID() {
        return strategyID;
    }

    public long getThemeEndTime() {
        return themeEndTime;
    }

    public long getThemeStartTime() {
        return themeStartTime;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isBackgroundColorScheme() {
        return backgroundColorScheme;
    }

    public boolean isColorfulThemeFlag() {
        return colorfulThemeFlag;
    }

    /**
     * 是否为免费频道
     */
    public Boolean isFreeChannel() {
        return isFreeChannel;
    }

    public boolean isTab() {
        return isTab;
    }

    @Deprecated
    public void setAutoPlay(String autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setBackgroundColorScheme(boolean backgroundColorScheme) {
        this.backgroundColorScheme = backgroundColorScheme;
    }

    public void setChannelConfigId(String channelConfigId) {
        this.channelConfigId = channelConfigId;
    }

    public void setChannelDoodle(int channelDoodle) {
        this.channelDoodle = channelDoodle;
    }

    public void setColorfulTheme(boolean colorfulTheme) {
        this.colorfulTheme = colorfulTheme;
    }

    public void setColorfulThemeFlag(boolean colorfulThemeFlag) {
        this.colorfulThemeFlag = colorfulThemeFlag;
    }

    public void setDarkDoodleRegularImg(String darkDoodleRegularImg) {
        this.darkDoodleRegularImg = darkDoodleRegularImg;
    }

    public void setDarkDoodleSelectedImg(String darkDoodleSelectedImg) {
        this.darkDoodleSelectedImg = darkDoodleSelectedImg;
    }

    public void setDefaultTabColor(String defaultTabColor) {
        this.defaultTabColor = defaultTabColor;
    }

    public void setDetailPageStyle(long detailPageStyle) {
        this.detailPageStyle = detailPageStyle;
    }

    public void setDoodleEndTime(long doodleEndTime) {
        this.doodleEndTime = doodleEndTime;
    }

    public void setDoodleRegularImg(String doodleRegularImg) {
        this.doodleRegularImg = doodleRegularImg;
    }

    public void setDoodleSelectedImg(String doodleSelectedImg) {
        this.doodleSelectedImg = doodleSelectedImg;
    }

    public void setDoodleStartTime(long doodleStartTime) {
        this.doodleStartTime = doodleStartTime;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setFocusTabColor(String focusTabColor) {
        this.focusTabColor = focusTabColor;
    }

    public void setFreeChannel(Boolean freeChannel) {
        isFreeChannel = freeChannel;
    }

    /**
     * The mirror of setChannelId. Whichever setter runs last decides both ids.
     */
    public void setFromId(String fromId) {
        this.fromId = fromId;
        channelId = fromId;
    }

    public void setImmersiveBackColor(String immersiveBackColor) {
        this.immersiveBackColor = immersiveBackColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStrategyID(String strategyID) {
        this.strategyID = strategyID;
    }

    public void setTab(boolean tab) {
        isTab = tab;
    }

    public void setThemeEndTime(long themeEndTime) {
        this.themeEndTime = themeEndTime;
    }

    public void setThemeStartTime(long themeStartTime) {
        this.themeStartTime = themeStartTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The three colour fields appear under role labels: immersiveBackColor as backgroundColor,
     * focusTabColor as primaryTextColor, and defaultTabColor as secondaryTextColor.
     */
    @Override
    public String toString() {
        return "Channel{" +
                "channelId='" + channelId + '\'' +
                ", fromId='" + fromId + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", source='" + source + '\'' +
                ", colorfulTheme=" + colorfulTheme +
                ", backgroundColor='" + immersiveBackColor + '\'' +
                ", primaryTextColor='" + focusTabColor + '\'' +
                ", secondaryTextColor='" + defaultTabColor + '\'' +
                ", themeStartTime=" + themeStartTime +
                ", themeEndTime=" + themeEndTime +
                ", value='" + value + '\'' +
                ", autoPlay='" + autoPlay + '\'' +
                ", channelDoodle=" + channelDoodle +
                ", doodleRegularImg=" + doodleRegularImg +
                ", doodleSelectedImg=" + doodleSelectedImg +
                ", doodleStartTime=" + doodleStartTime +
                ", doodleEndTime=" + doodleEndTime +
                ", detailPageStyle=" + detailPageStyle +
                ", pageStyle=" + pageStyle +
                ", ext=" + ext +
                ", darkDoodleRegularImg=" + darkDoodleRegularImg +
                ", darkDoodleSelectedImg=" + darkDoodleSelectedImg +
                ", backgroundColorScheme=" + backgroundColorScheme +
                ", pageId=" + pageId +
                '}';
    }
}
