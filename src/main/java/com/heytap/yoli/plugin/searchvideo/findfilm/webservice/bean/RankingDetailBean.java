/*
 * Holds one page of ranking results: a total count, the current page number and a list of ListBean
 * entries, all set through setters. Each ListBean carries the display data for one ranked title
 * and derives text from it. getItemDynamicInfo builds a colored subtitle, choosing by content type
 * among server-supplied text, episode info, score and duration. getFilmShortInfo joins the type
 * name, area and year into one line. getCommonData and the other overrides expose the same fields
 * as a string map, along with fixed module identifiers, for the two interfaces ListBean
 * implements.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.webservice.bean;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.route.PageNavigationUtils;

import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.utils.DurationFormatUtils;
import com.heytap.yoli.component.utils.ResourceUtils;

import stats.AppUsageStatsUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad2.DataItem;

public class RankingDetailBean {
    private int totalCount;

    private int currentPage;

    private List<ListBean> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One ranked entry. Most fields are only stored and returned. contentType, showScore, score,
     * itemDuration, programInfo and itemDynamicInfo together decide the subtitle from
     * getItemDynamicInfo. elementLinkValue, featureType, payStatus, source, supply and topCode
     * feed getCommonData.
     */
    public static class ListBean implements AppUsageStatsUtils, DataItem {
        private int elementIndex;

        private int elementRights;

        private String elementTitle;
        private String verticalIcon;
        private String verticalGif;
        private String horizontalIcon;
        private String horizontalGif;
        /**
         * Compared against ContentType type strings: MOVIE selects the score branch in
         * getItemDynamicInfo, while TV, KIDS, SHOW, COMIC and DOC select programInfo. It is also
         * passed to ContentType.getName for getFilmShortInfo and sent as classID in getCommonData.
         */
        private String contentType;// 内容类型 {@link ContentType}
        private String contentTypenName;
        private String area;

        /**
         * getFilmShortInfo uses only its first four characters, and only when it has at least
         * four.
         */
        private String showTime;

        private String deepLink;
        private int status;
        private String defaultBrief;

        private String defaultHeat;
        private String actor;
        private String copyrightCode;
        private String topCode;
        private String topName;

        private int playCountShow;
        private String defaultPlayCount;

        private int heatShow;

        private String elementLinkValue;

        private int elementLinkType;

        private String programInfo;

        /**
         * A score is shown only for movies, only when this equals 1 and score is above 0.
         */
        private int showScore;

        /**
         * When non-null, this overrides every derived subtitle in getItemDynamicInfo, even if it
         * is empty.
         */
        private String itemDynamicInfo;

        private String vipCode;
        /**
         * Returned by both getItemType and getViewType, so writing this public field directly
         * changes the view type as well.
         */
        public int itemType;


        private String positionText;

        private Drawable positionTextBg;
        /**
         * Zero means no duration. It is formatted by DurationFormatUtils only for types that are
         * neither episodic nor movie.
         */
        private long itemDuration;


        private float score;

        private SourcePageInfoEntity sourcePageInfoEntity;//用来保存页面实体信息

        public int vipType;//1：VIP视频
        /**
         * Sent as the payType string in getCommonData, for example 2 becomes "2".
         */
        public int payStatus;
        /**
         * A value of 1 maps to videoType "0" and clipFrom "10" in getCommonData. Any other value,
         * including the default 0, gives "1" and "12".
         */
        private int featureType;
        public String supply;
        public String source;
        public String markCode;

        /**
         * Appends the text and colors only the appended characters. The span starts at index 0, so
         * the builder must be empty beforehand, which holds because getItemDynamicInfo passes a
         * fresh builder each call. Null or empty text adds nothing and sets no span.
         */
        private void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder, String itemDynamicInfo, ForegroundColorSpan colorSpan) {
            if (TextUtils.isEmpty(itemDynamicInfo)) {
                spannableStringBuilder.append("");
            } else {
                spannableStringBuilder.append(itemDynamicInfo);
                spannableStringBuilder.setSpan(colorSpan, 0, itemDynamicInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public String getArea() {
            return area;
        }

        /**
         * Returns an empty string when actor is null or equals either of two fixed strings, so
         * callers need only test for emptiness.
         */
        public String getActor() {
            if (actor == null || "未知".equals(actor) || "无".equals(actor)) {
                return "";
            }
            return actor;
        }

        public int getElementIndex() {
            return elementIndex;
        }

        public int getElementRights() {
            return elementRights;
        }

        public String getElementLinkValue() {
            return elementLinkValue;
        }

        public int getElementLinkType() {
            return elementLinkType;
        }

        public String getHorizontalGif() {
            return horizontalGif;
        }

        public String getHorizontalIcon() {
            return horizontalIcon;
        }

        public String getVerticalGif() {
            return verticalGif;
        }

        public String getVerticalIcon() {
            return verticalIcon;
        }

        public String getDeepLink() {
            return deepLink;
        }

        public String getCopyrightCode() {
            return copyrightCode;
        }

        public String getContentType() {
            return contentType;
        }

        public int getHeatShow() {
            return heatShow;
        }

        public String getProgramInfo() {
            return programInfo;
        }

        public int getStatus() {
            return status;
        }

        public String getElementTitle() {
            return elementTitle;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getTopCode() {
            return topCode;
        }

        public int getShowScore() {
            return showScore;
        }

        /**
         * Builds a new SpannableStringBuilder on every call, so repeated calls never accumulate
         * text. The result holds at most one colored run, or nothing when the chosen text is null
         * or empty.
         */
        public SpannableStringBuilder getItemDynamicInfo() {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Both spans are created on every call from color resources resolved through
            // ResourceUtils. Only one of them is attached to the result.
            ForegroundColorSpan blueForegroundColorSpan = new ForegroundColorSpan(ResourceUtils.INSTANCE.getColor(2131101782));
            ForegroundColorSpan greyForegroundColorSpan = new ForegroundColorSpan(ResourceUtils.INSTANCE.getColor(2131101755));
            // Server-supplied text takes priority over every derived value. An empty, non-null
            // string yields an empty builder instead of falling back to the branches below.
            if (itemDynamicInfo != null) {
                setSpannableStringBuilder(builder, itemDynamicInfo, blueForegroundColorSpan);
                return builder;
            } else {
                // info starts as programInfo. That value stays for the five episodic types, and
                // also for other non-movie types whose itemDuration is 0.
                String info = programInfo;
                //电视剧，综艺，少儿，动漫，纪录片首先显示论数信息
                if (ContentType.TV.getType().equals(contentType) ||
                        ContentType.KIDS.getType().equals(contentType) ||
                        ContentType.SHOW.getType().equals(contentType) ||
                        ContentType.COMIC.getType().equals(contentType) ||
                        ContentType.DOC.getType().equals(contentType)) {
                    info = programInfo;
                } else {
                    if (isMovieType()) {
                        //有评分显示评分，没有则不显示
                        if (1 == showScore && score > 0) {
                            info = score + "";
                        } else {
                            info = "";
                        }
                    } else {
                        //如果都没有则显示时长信息
                        if (itemDuration != 0) {
                            info = DurationFormatUtils.formatDuration(itemDuration);
                        }
                    }
                }

                // Repeats the movie-score test so that only a displayed score gets the grey span.
                // Episode info, durations and programInfo all get the blue span.
                if (isMovieType() && 1 == showScore && score > 0) {
                    setSpannableStringBuilder(builder, info, greyForegroundColorSpan);
                } else {
                    setSpannableStringBuilder(builder, info, blueForegroundColorSpan);
                }

                return builder;
            }
        }

        /**
         * Joins the non-empty parts with " · " and adds a separator only after something has been
         * appended. Example: type name "X", area "A" and showTime "2019-05-01" give "X · A ·
         * 2019". An empty area with showTime "201" gives just "X".
         */
        public String getFilmShortInfo() {
            StringBuilder builder = new StringBuilder();
            String contentTypeName = ContentType.getName(contentType);

            if (!TextUtils.isEmpty(contentTypeName)) {
                builder.append(contentTypeName);
            }
            if (!TextUtils.isEmpty(area)) {
                if (builder.length() != 0) {
                    builder.append(" · ");
                }
                builder.append(area);
            }
            // The length check keeps substring from throwing on values shorter than four
            // characters; those are left out.
            if (!TextUtils.isEmpty(showTime) && showTime.length() >= 4) {
                if (builder.length() != 0) {
                    builder.append(" · ");
                }
                builder.append(showTime.substring(0, 4));
            }
            return builder.toString();
        }

        public String getDefaultBrief() {
            return defaultBrief;
        }

        public String getDefaultHeat() {
            return defaultHeat;
        }

        public String getContentTypenName() {
            return contentTypenName;
        }

        public int getPlayCountShow() {
            return playCountShow;
        }

        public String getDefaultPlayCount() {
            return defaultPlayCount;
        }

        public long getItemDuration() {
            return itemDuration;
        }

        public String getVipCode() {
            return vipCode;
        }

        public SourcePageInfoEntity getSourcePageInfoEntity() {
            return sourcePageInfoEntity;
        }

        public void setSourcePageInfoEntity(SourcePageInfoEntity pageInfoEntity) {
            this.sourcePageInfoEntity = pageInfoEntity;
        }

        public float getScore() {
            return score;
        }

        public int getFeatureType() {
            return featureType;
        }

        public String getTopName() {
            return topName;
        }

        public int getItemType() {
            return itemType;
        }

        public String getPositionText() {
            return positionText;
        }

        public Drawable getPositionTextBg() {
            return positionTextBg;
        }

        /**
         * equals is called on the constant, so a null contentType returns false instead of
         * throwing.
         */
        public boolean isMovieType() {
            return ContentType.MOVIE.getType().equals(contentType);
        }

        public boolean isVipType() {
            return vipType == 1;
        }


        @Override
        public Map<String, String> getCommonData() {
            // Creates a new map on every call. Unset String fields are stored as null values,
            // which HashMap accepts.
            Map<String, String> commonData = new HashMap<>();
            // videoID and sid both receive this value, which elementLinkValue has passed through
            // PageNavigationUtils.stripCaretSuffix.
            String oldVideoId = PageNavigationUtils.stripCaretSuffix(elementLinkValue);
            commonData.put("videoID", oldVideoId);
            commonData.put("name", elementTitle);
            commonData.put("source", source);
            commonData.put("payType", String.valueOf(payStatus));
            commonData.put("supply", supply);
            commonData.put("videoType", featureType == 1 ? "0" : "1");
            commonData.put("channelName", contentTypenName);
            commonData.put("topCode", topCode);
            // The same fixed page value is used for every entry.
            commonData.put("pageValue", "app://media.example/rank/longvideo/rank");
            commonData.put("sid", oldVideoId);
            // getTitle returns elementTitle, so sidName always equals name.
            commonData.put("sidName", getTitle());
            commonData.put("classID", contentType);
            // contentProvider repeats the source value already stored under "source".
            commonData.put("contentProvider", source);
            //由featureType决定
            commonData.put("clipFrom", featureType == 1 ? "10" : "12");
            return commonData;
        }

        @NonNull
        @Override
        public String getItemID() {
            // Returns an empty string for every entry, never null, which matches the @NonNull
            // declaration.
            return "";
        }

        @Nullable
        @Override
        public String getTitle() {
            return getElementTitle();
        }

        @Override
        public SourcePageInfoEntity getSourcePageInfo() {
            // Returns the same object as getSourcePageInfoEntity; it is null until
            // setSourcePageInfoEntity is called.
            return sourcePageInfoEntity;
        }

        @Override
        public int getViewType() {
            return itemType;
        }

        @Override
        public String getModuleId() {
            // Both module identifiers are constants, identical for every entry in every list.
            return "ranking_list_id";
        }

        @Override
        public String getModuleType() {
            return "ranking_list_item";
        }

        public void setActor(String actor) {
            this.actor = actor;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setContentTypenName(String contentTypenName) {
            this.contentTypenName = contentTypenName;
        }

        public void setCopyrightCode(String copyrightCode) {
            this.copyrightCode = copyrightCode;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }

        public void setDefaultBrief(String defaultBrief) {
            this.defaultBrief = defaultBrief;
        }

        public void setDefaultHeat(String defaultHeat) {
            this.defaultHeat = defaultHeat;
        }

        public void setDefaultPlayCount(String defaultPlayCount) {
            this.defaultPlayCount = defaultPlayCount;
        }

        public void setElementIndex(int elementIndex) {
            this.elementIndex = elementIndex;
        }

        public void setElementLinkType(int elementLinkType) {
            this.elementLinkType = elementLinkType;
        }

        public void setElementLinkValue(String elementLinkValue) {
            this.elementLinkValue = elementLinkValue;
        }

        public void setElementRights(int elementRights) {
            this.elementRights = elementRights;
        }

        public void setElementTitle(String elementTitle) {
            this.elementTitle = elementTitle;
        }

        public void setFeatureType(int featureType) {
            this.featureType = featureType;
        }

        public void setHeatShow(int heatShow) {
            this.heatShow = heatShow;
        }

        public void setHorizontalGif(String horizontalGif) {
            this.horizontalGif = horizontalGif;
        }

        public void setHorizontalIcon(String horizontalIcon) {
            this.horizontalIcon = horizontalIcon;
        }

        public void setItemDuration(long itemDuration) {
            this.itemDuration = itemDuration;
        }

        public void setItemDynamicInfo(String itemDynamicInfo) {
            this.itemDynamicInfo = itemDynamicInfo;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setPlayCountShow(int playCountShow) {
            this.playCountShow = playCountShow;
        }

        public void setPositionText(String positionText) {
            this.positionText = positionText;
        }

        public void setPositionTextBg(Drawable positionTextBg) {
            this.positionTextBg = positionTextBg;
        }

        public void setProgramInfo(String programInfo) {
            this.programInfo = programInfo;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public void setShowScore(int showScore) {
            this.showScore = showScore;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTopCode(String topCode) {
            this.topCode = topCode;
        }

        public void setTopName(String topName) {
            this.topName = topName;
        }

        public void setVerticalGif(String verticalGif) {
            this.verticalGif = verticalGif;
        }

        public void setVerticalIcon(String verticalIcon) {
            this.verticalIcon = verticalIcon;
        }

        public void setVipCode(String vipCode) {
            this.vipCode = vipCode;
        }

    }
}
