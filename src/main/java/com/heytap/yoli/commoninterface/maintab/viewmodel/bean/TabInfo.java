/*
 * Describes one entry of the main tab bar. It is stored as a Room row in "tab_infos", keyed by
 * entryId. It carries the tab name, its type and value, the pictures for light, dark, unfocused
 * and dynamic states, bubble settings, a display time window and operation fields. Some fields are
 * marked @Ignore and live only in memory. Helper methods derive flags from the stored values:
 * whether the tab is the long-video tab, whether it shows only its own icon, and whether its icon
 * is local. equals and hashCode compare a fixed subset of fields. getOperateIdentification builds
 * a string key from type and id.
 */
package com.heytap.yoli.commoninterface.maintab.viewmodel.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Objects;

@Entity(tableName = "tab_infos")
public class TabInfo implements Serializable {

    //无气泡
    public static final int NO_BUBBLE = 0;
    // 新手引导气泡
    public static final int NEW_GUIDE_BUBBLE = 1;
    // 普通掉落气泡
    public static final int COMMON_DROP_BUBBLE = 2;

    /**
     * isLongVideoTab matches entryType against this value exactly.
     */
    public static final String ENTRY_TYPE_LONG_VIDEO = "longvideo";
    // 正常图片
    public static final int PIC_STYLE_NORMAL = 0;
    // 大图
    public static final int PIC_STYLE_BIG = 1;
    // 小图
    public static final int PIC_STYLE_SMALL = 2;
    // 动态图
    public static final int PIC_STYLE_DYNAMIC = 3;

    /**
     * Row key of the table and required non-null; two TabInfo objects with the same entryId map to
     * the same row.
     */
    @NonNull
    @PrimaryKey
    private String entryId;// tab唯一标识

    private String entryName;// tab名称
    private String entryPicUrl;// tab 静态图片url
    private int order;
    private String entryType;
    private String entryValue;
    /**
     * The persisted constructor sets both times to -1, while the no-arg constructor leaves them at
     * 0.
     */
    private long startTime;//开始时间
    private long endTime;//结束时间
    private String unfocusPicUrl;//未选中图片
    private String transparnetPicUrl;//透明背景高亮icon
    /**
     * Holds one of NO_BUBBLE, NEW_GUIDE_BUBBLE or COMMON_DROP_BUBBLE; the persisted constructor
     * sets 0, which is NO_BUBBLE.
     */
    private int showBubble;//气泡类型
    private String bubbleCopywriting;//气泡文案
    private int bubbleShowMax;//最大展示次数
    /**
     * Not stored in the table, yet it still takes part in equals and hashCode.
     */
    @Ignore
    private int redDot = 0;//是否展示红点
    private String bubblePicUrl;

    private String brightDynamicPic;
    private String brightDynamicPicHash;
    private String darkDynamicPic;
    private String darkDynamicPicHash;

    private int linkage;

    /**
     * 运营位置
     */
    private int placingStyle;

    /**
     * 策略ID
     */
    private String tabStrategyID;

    /**
     * 页面ID
     */
    private String pageID;

    /**
     * dpl跳转值
     */
    private String entryDplValue;

    /**
     * In memory only; any non-empty value makes isNotOperatingIcon return false whatever
     * placingStyle is.
     */
    @Ignore
    private String tabAdId;


    @Ignore
    private TabImmersedConfig tabImmersedConfig;

    private String ext;

    private boolean backgroundColorScheme;

    @Ignore
    private int timeOut;

    private String darkEntryPicUrl;

    private String darkUnfocusPicUrl;

    /**
     * Shorthand for the five-argument constructor with entryValue set to "".
     */
    @Ignore
    public TabInfo(@NonNull String entryId, String entryName, int order, String entryType) {
        this(entryId, entryName, order, entryType, "");
    }

    public TabInfo(@NonNull String entryId, String entryName, int order, String entryType, String entryValue) {
        this.entryId = entryId;
        this.entryName = entryName;
        this.entryPicUrl = "";
        this.order = order;
        this.entryType = entryType;
        this.entryValue = entryValue;
        this.startTime = -1;
        this.endTime = -1;
        this.unfocusPicUrl = "";
        this.transparnetPicUrl = "";
        this.showBubble = 0;
        this.bubbleCopywriting = "";
        this.bubblePicUrl = "";
        this.bubbleShowMax = 0;
        this.redDot = 0;

        this.brightDynamicPic = "";
        this.brightDynamicPicHash = "";
        this.darkDynamicPic = "";
        this.darkDynamicPicHash = "";

        this.linkage = 0;

        this.ext = "";
        this.backgroundColorScheme = false;
    }

    /**
     * Ignored by Room. It leaves every field at its Java default, so strings are null and times
     * are 0, unlike the five-argument constructor.
     */
    @Ignore
    public TabInfo() {
    }

    public String getBrightDynamicPic() {
        return brightDynamicPic;
    }

    public String getBrightDynamicPicHash() {
        return brightDynamicPicHash;
    }

    public String getBubbleCopywriting() {
        return bubbleCopywriting;
    }

    public String getBubblePicUrl() {
        return bubblePicUrl;
    }

    public int getBubbleShowMax() {
        return bubbleShowMax;
    }

    public String getDarkDynamicPic() {
        return darkDynamicPic;
    }

    public String getDarkDynamicPicHash() {
        return darkDynamicPicHash;
    }

    public String getDarkEntryPicUrl() {
        return darkEntryPicUrl;
    }

    public String getDarkUnfocusPicUrl() {
        return darkUnfocusPicUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getEntryDplValue() {
        return entryDplValue;
    }

    @NonNull
    public String getEntryId() {
        return entryId;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getEntryPicUrl() {
        return entryPicUrl;
    }

    public String getEntryType() {
        return entryType;
    }

    public String getEntryValue() {
        return entryValue;
    }

    public String getExt() {
        return ext;
    }

    public int getLinkage() {
        return linkage;
    }

    public int getOrder() {
        return order;
    }

    public String getPageID() {
        return pageID;
    }

    public int getPlacingStyle() {
        return placingStyle;
    }

    public int getRedDot() {
        return redDot;
    }

    public int getShowBubble() {
        return showBubble;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTabAdId() {
        return tabAdId;
    }

    @Nullable
    public TabImmersedConfig getTabImmersedConfig() {
        return tabImmersedConfig;
    }

    public String getTabStrategyID() {
        return tabStrategyID;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public String getTransparnetPicUrl() {
        return transparnetPicUrl;
    }

    public String getUnfocusPicUrl() {
        return unfocusPicUrl;
    }

    public boolean isBackgroundColorScheme() {
        return backgroundColorScheme;
    }

    /**
     * A null entryType gives false, because the constant is the receiver.
     */
    public boolean isLongVideoTab() {
        return ENTRY_TYPE_LONG_VIDEO.equals(entryType);
    }

    // 运营位情况，只有tab自己的icon
    public boolean isNotOperatingIcon() {
        // For example, tabAdId "" with placingStyle 2 returns true, while placingStyle 1
        // (PIC_STYLE_BIG) or any value outside 0, 2 and 3 returns false.
        if (tabAdId == null || tabAdId.isEmpty()) {
            if (PIC_STYLE_SMALL == placingStyle
                    || PIC_STYLE_DYNAMIC == placingStyle
                    || PIC_STYLE_NORMAL == placingStyle) {
                return true;
            }
        }
        return false;
    }

    public boolean isTabUseLocalIcon() {
        return TextUtils.isEmpty(entryPicUrl) || !entryPicUrl.startsWith("http");
    }

    public void setBackgroundColorScheme(boolean backgroundColorScheme) {
        this.backgroundColorScheme = backgroundColorScheme;
    }

    public void setBrightDynamicPic(String brightDynamicPic) {
        this.brightDynamicPic = brightDynamicPic;
    }

    public void setBrightDynamicPicHash(String brightDynamicPicHash) {
        this.brightDynamicPicHash = brightDynamicPicHash;
    }

    public void setBubbleCopywriting(String bubbleCopywriting) {
        this.bubbleCopywriting = bubbleCopywriting;
    }

    public void setBubblePicUrl(String bubblePicUrl) {
        this.bubblePicUrl = bubblePicUrl;
    }

    public void setBubbleShowMax(int bubbleShowMax) {
        this.bubbleShowMax = bubbleShowMax;
    }

    public void setDarkDynamicPic(String darkDynamicPic) {
        this.darkDynamicPic = darkDynamicPic;
    }

    public void setDarkDynamicPicHash(String darkDynamicPicHash) {
        this.darkDynamicPicHash = darkDynamicPicHash;
    }

    public void setDarkEntryPicUrl(String darkEntryPicUrl) {
        this.darkEntryPicUrl = darkEntryPicUrl;
    }

    public void setDarkUnfocusPicUrl(String darkUnfocusPicUrl) {
        this.darkUnfocusPicUrl = darkUnfocusPicUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setEntryDplValue(String entryDplValue) {
        this.entryDplValue = entryDplValue;
    }

    public void setEntryId(@NonNull String entryId) {
        this.entryId = entryId;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setEntryPicUrl(String entryPicUrl) {
        this.entryPicUrl = entryPicUrl;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public void setEntryValue(String entryValue) {
        this.entryValue = entryValue;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setLinkage(int linkage) {
        this.linkage = linkage;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPageID(String pageID) {
        this.pageID = pageID;
    }

    public void setPlacingStyle(int placingStyle) {
        this.placingStyle = placingStyle;
    }

    public void setRedDot(int redDot) {
        this.redDot = redDot;
    }

    public void setShowBubble(int showBubble) {
        this.showBubble = showBubble;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTabAdId(String tabAdId) {
        this.tabAdId = tabAdId;
    }

    public void setTabImmersedConfig(TabImmersedConfig tabImmersedConfig) {
        this.tabImmersedConfig = tabImmersedConfig;
    }

    public void setTabStrategyID(String tabStrategyID) {
        this.tabStrategyID = tabStrategyID;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setTransparnetPicUrl(String transparnetPicUrl) {
        this.transparnetPicUrl = transparnetPicUrl;
    }

    public void setUnfocusPicUrl(String unfocusPicUrl) {
        this.unfocusPicUrl = unfocusPicUrl;
    }

    /**
     * equals compares only a subset of fields; placingStyle, linkage, ext, the dynamic and dark
     * pictures and backgroundColorScheme are ignored. hashCode uses fields that equals compares,
     * so equal tabs hash alike in hash-based collections.
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument fails instanceof and returns false.
        if (!(obj instanceof TabInfo)) {
            return false;
        }
        TabInfo tabInfo = (TabInfo) obj;
        // TextUtils.equals treats two nulls as equal but null and "" as different, so a tab from
        // the no-arg constructor differs from one built with the five-argument constructor even
        // when the other values match.
        return TextUtils.equals(this.entryId, tabInfo.getEntryId())
                && TextUtils.equals(this.entryName, tabInfo.getEntryName())
                && TextUtils.equals(this.entryPicUrl, tabInfo.getEntryPicUrl())
                && this.order == tabInfo.getOrder()
                && TextUtils.equals(this.entryType, tabInfo.getEntryType())
                && TextUtils.equals(this.entryValue, tabInfo.getEntryValue())
                && this.startTime == tabInfo.getStartTime()
                && this.endTime == tabInfo.getEndTime()
                && TextUtils.equals(this.unfocusPicUrl, tabInfo.getUnfocusPicUrl())
                && TextUtils.equals(this.transparnetPicUrl, tabInfo.getTransparnetPicUrl())
                && this.showBubble == tabInfo.showBubble
                && TextUtils.equals(this.bubbleCopywriting, tabInfo.getBubbleCopywriting())
                && this.bubbleShowMax == tabInfo.bubbleShowMax
                && this.redDot == tabInfo.redDot
                && TextUtils.equals(this.bubblePicUrl, tabInfo.bubblePicUrl)
                && TextUtils.equals(this.tabAdId, tabInfo.tabAdId)
                && Objects.equals(this.tabImmersedConfig, tabInfo.tabImmersedConfig);
    }

    @Override
    public int hashCode() {
        // Leaves out tabImmersedConfig, which equals does compare; tabs that are equal still share
        // a hash, while tabs differing only in that config collide.
        return Objects.hash(entryId, entryName, entryPicUrl, order, entryType, entryValue, startTime,
                endTime, unfocusPicUrl, transparnetPicUrl, showBubble, bubbleCopywriting,
                bubbleShowMax, redDot, bubblePicUrl, tabAdId);
    }

    public String getOperateIdentification() {
        // Joins type and id, for example "longvideo" and "1" give "longvideo_1", and returns that
        // string's hashCode in decimal, which can be negative. A null type or id becomes the text
        // "null".
        return String.valueOf((this.getEntryType() + "_" + this.getEntryId()).hashCode());
    }

    @Override
    public String toString() {
        // Shows only name, id, type, entryValue and the two main picture URLs; bubble, time and
        // dark-mode fields are left out.
        return "TabInfo{name=" + this.entryName + ", id=" + this.entryId + ", type=" + this.entryType + ", entryValue=" + this.entryValue + ", entryType=" + this.entryType + ", entryPicUrl" + this.entryPicUrl + ", unfocusPicUrl" + this.unfocusPicUrl + "}";
    }
}
