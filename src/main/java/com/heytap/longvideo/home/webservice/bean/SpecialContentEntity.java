/*
 * Models one item inside a topic-page module and turns it into subtitle text and report data.
 * parseItemList comes first: it gives every item of a module that module's text colors and its own
 * SourcePageInfoEntity, filled with the module's position, type, code and title and the item's
 * 1-based position. getCommonData, getModuleType and getModuleId then read that entity.
 * getItemDynamicInfo chooses the subtitle by content type, colors it, and stores the plain text
 * back into itemDynamicInfo.
 */
package com.heytap.longvideo.home.webservice.bean;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import app.route.PageNavigationUtils;

import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.longvideo.framework.player.bean.SpecialVideosBean;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.DurationFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import special.AdLoadCallback;

import operation.VideoSourceType;

/**
 * itemType is set by the constructor. All other fields start at Java defaults, except watchTime,
 * which starts at -1, and reportData, which starts as an empty map.
 */
public class SpecialContentEntity implements AdLoadCallback {
    private String deepLink;
    private String eid;
    private int featureType;
    private String gifUrl;
    private String horizontalIcon;
    private String itemDuration;
    private String itemDynamicInfo;//动态信息
    private int linkType;
    private String linkValue;
    private String programInfo;
    private String recommendInfo;
    private int refreshTime;
    private float score;
    private int showScore;
    private int showSubTitle;
    private String source;
    private String contentType;
    private String verticalIcon;
    private String title;
    private String tagIconCode;//角标code
    public String supply;//渠道商
    public int payStatus;//付费情况
    public long watchTime = -1;//观看时长
    public int watchType;//观看类型
    public String watchEid;//观看的eid
    public String markCode;
    public int vipType;//为1时表示vip
    public int position;//资源位位置

    private int primaryTextColorInt;
    private int secondaryTextColorInt;
    private SourcePageInfoEntity sourcePageInfoEntity;
    /**
     * getCommonData writes its report keys straight into this map when it is non-null, so the
     * returned map and this field are the same object.
     */
    public HashMap reportData = new HashMap();
    public SpecialVideosBean videoDetail;
    private int itemType;
    private String parentSid;
    private String pageValue;
    public SpecialContentEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Works on the list held by specialItemBean and returns that same list, changing its items in
     * place rather than building new ones.
     */
    public static List<SpecialContentEntity> parseItemList(FilmSpecialItemEntity specialItemBean) {
        List<SpecialContentEntity> specialContents = specialItemBean.getContents();
        // A list that ListUtils.isEmpty reports as empty is returned unchanged, with nothing set
        // on it.
        if (ListUtils.isEmpty(specialContents)) {
            return specialContents;
        }
        int specialContentSize = specialContents.size();
        for (int index = 0; index < specialContentSize; index++) {
            SpecialContentEntity specialContent = specialContents.get(index);
            specialContent.setPrimaryTextColorInt(specialItemBean.getPrimaryTextColorInt());
            specialContent.setSecondaryTextColorInt(specialItemBean.getSecondaryTextColorInt());
            // Each item gets the result of its own copy call, which is then filled with the
            // module's fields. Position is 1-based: index 0 becomes "1" and index 2 becomes "3".
            SourcePageInfoEntity newSourcePageInfoEntity = SourcePageInfoEntity.copy(specialItemBean.sourcePageInfoEntity);
            newSourcePageInfoEntity.setModulePos(String.valueOf(specialItemBean.getModulePosition()));
            newSourcePageInfoEntity.setModuleType(specialItemBean.getModuleType());
            newSourcePageInfoEntity.setModuleID(specialItemBean.getCode());
            newSourcePageInfoEntity.setPosition("" + (index + 1));
            newSourcePageInfoEntity.setModuleTitle(specialItemBean.getTitle());
            specialContent.setSourcePageInfoEntity(newSourcePageInfoEntity);
        }
        return specialContents;
    }


    /**
     * Appends the subtitle and colors its whole length. The builder is always empty when this is
     * called, so the span covers exactly the new text. An empty or null subtitle appends nothing
     * and sets no span. EXCLUSIVE_EXCLUSIVE means text inserted later at either edge stays
     * uncolored.
     */
    private void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder, String subtitle, ForegroundColorSpan colorSpan) {
        if (TextUtils.isEmpty(subtitle)) {
            spannableStringBuilder.append("");
        } else {
            spannableStringBuilder.append(subtitle);
            spannableStringBuilder.setSpan(colorSpan, 0, subtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    @Override
    public Map<String, String> getCommonData() {
        Map<String, String> params = reportData != null ? (Map) reportData : new HashMap<>();
        String tempLinkValue = PageNavigationUtils.stripCaretSuffix(linkValue);
        params.put("videoID", tempLinkValue);
        params.put("source", source);
        params.put("payType", String.valueOf(payStatus));
        params.put("supply", supply);
        // videoType is "0" only when featureType is 1 and watchType is not 2. For example,
        // featureType 1 with watchType 0 gives "0", and featureType 1 with watchType 2 gives "1".
        params.put("videoType", watchType != 2 && featureType == 1 ? "0" : "1");
        params.put("linkType", VideoSourceType.getSourceName(linkType));
        params.put("linkValue", tempLinkValue);
        params.put("DPlink", deepLink);
        params.put("moduleTitle", sourcePageInfoEntity.getModuleTitle());
        params.put("moduleType", sourcePageInfoEntity.getModuleType());
        params.put("moduleID", sourcePageInfoEntity.getModuleID());
        params.put("modulePos", sourcePageInfoEntity.getModulePos());
        params.put("classID", contentType);
        params.put("name", title);
        params.put("sid", tempLinkValue);
        params.put("sidName", title);
        params.put("contentProvider", source);
        params.put("position", String.valueOf(position));
        // featureType 1 reports clipFrom "10", and any other featureType reports "12".
        params.put("clipFrom", featureType == 1 ? "10" : "12");
        params.put("deepUrl", deepLink);
        params.put("docID", getEid());
        params.put("title", getTitle());
        params.put("totalTime", itemDuration);
        params.put("refreshTime", String.valueOf(refreshTime));
        return params;
    }

    /**
     * The text is chosen in three ways. TV, show, comic, doc and kids types use programInfo.
     * Movies use the score only when showScore is 1 and score is above 0, so a score of 8.5f gives
     * "8.5", and otherwise an empty string. Every other type uses the formatted itemDuration when
     * it is valid, and keeps programInfo when it is not.
     */
    public SpannableStringBuilder getItemDynamicInfo() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ForegroundColorSpan subtitleForegroundColorSpan = new ForegroundColorSpan(ResourceUtils.INSTANCE.getColor(2131101782));
        ForegroundColorSpan movieForegroundColorSpan = new ForegroundColorSpan(ResourceUtils.INSTANCE.getColor(2131101755));
        String dynamicInfo = programInfo;
        if (ContentType.TV.getType().equals(contentType) || ContentType.SHOW.getType().equals(contentType)
                || ContentType.COMIC.getType().equals(contentType) || ContentType.DOC.getType().equals(contentType)
                || ContentType.KIDS.getType().equals(contentType)) {
            dynamicInfo = programInfo;
        } else if (ContentType.MOVIE.getType().equals(contentType)) {
            if (1 == showScore && score > 0) {
                dynamicInfo = score + "";
            } else {
                dynamicInfo = "";
            }
        } else {
            // isDigitsOnly keeps signs, decimals and spaces away from Long.valueOf, so "-5" or
            // "1.5" keep programInfo. A value of "0" also keeps programInfo.
            if (!TextUtils.isEmpty(itemDuration) && TextUtils.isDigitsOnly(itemDuration) && Long.valueOf(itemDuration) != 0) {//只有纯数字才能强转
                dynamicInfo = DurationFormatUtils.formatDuration(Long.valueOf(this.itemDuration));
            }
        }
        // This stores the chosen text, so reading the itemDynamicInfo field only shows a current
        // value after this method has run.
        setItemDynamicInfo(dynamicInfo);
        // showMovieScore holds in exactly the case where the movie branch picked the score, so the
        // movie color is only ever applied to a score string.
        if (showMovieScore()) {
            setSpannableStringBuilder(spannableStringBuilder, dynamicInfo, movieForegroundColorSpan);
        } else {
            setSpannableStringBuilder(spannableStringBuilder, dynamicInfo, subtitleForegroundColorSpan);
        }

        return spannableStringBuilder;
    }

    @Override
    public String getModuleType() {
        // This getter returns null when no page info is set, but getModuleId below has no such
        // check and needs the entity to be present.
        return sourcePageInfoEntity == null ? null : sourcePageInfoEntity.getModuleType();
    }

    public String getContentType() {
        return contentType;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getEid() {
        return eid;
    }

    public int getFeatureType() {
        return featureType;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public String getHorizontalIcon() {
        return horizontalIcon;
    }

    public String getItemDuration() {
        return itemDuration;
    }

    public int getItemType() {
        return itemType;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    @Override
    public String getModuleId() {
        return sourcePageInfoEntity.getModuleID();
    }

    public String getPageValue() {
        return pageValue;
    }

    public String getParentSid() {
        return parentSid;
    }

    public int getPrimaryTextColorInt() {
        return primaryTextColorInt;
    }

    public String getProgramInfo() {
        return programInfo;
    }

    public String getRecommendInfo() {
        return recommendInfo;
    }

    public int getRefreshTime() {
        return refreshTime;
    }

    public float getScore() {
        return score;
    }

    public int getSecondaryTextColorInt() {
        return secondaryTextColorInt;
    }


    public int getShowScore() {
        return showScore;
    }

    public int getShowSubTitle() {
        return showSubTitle;
    }

    public String getSource() {
        return source;
    }


    @Override
    public SourcePageInfoEntity getSourcePageInfo() {
        return sourcePageInfoEntity;
    }

    public SourcePageInfoEntity getSourcePageInfoEntity() {
        return sourcePageInfoEntity;
    }

    public String getTagIconCode() {
        return tagIconCode;
    }

    public String getTitle() {
        return title;
    }

    public String getVerticalIcon() {
        return verticalIcon;
    }

    public SpecialVideosBean getVideoDetail() {
        return videoDetail;
    }

    /**
     * Only a vipType of exactly 1 counts as vip.
     */
    public boolean isVipType() {
        return vipType == 1;
    }


    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setHorizontalIcon(String horizontalIcon) {
        this.horizontalIcon = horizontalIcon;
    }

    public void setItemDuration(String itemDuration) {
        this.itemDuration = itemDuration;
    }

    public void setItemDynamicInfo(String itemDynamicInfo) {
        this.itemDynamicInfo = itemDynamicInfo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public void setPageValue(String pageValue) {
        this.pageValue = pageValue;
    }

    public void setParentSid(String parentSid) {
        this.parentSid = parentSid;
    }

    public void setPrimaryTextColorInt(int primaryTextColorInt) {
        this.primaryTextColorInt = primaryTextColorInt;
    }

    public void setProgramInfo(String programInfo) {
        this.programInfo = programInfo;
    }

    public void setRecommendInfo(String recommendInfo) {
        this.recommendInfo = recommendInfo;
    }

    public void setRefreshTime(int refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setSecondaryTextColorInt(int secondaryTextColorInt) {
        this.secondaryTextColorInt = secondaryTextColorInt;
    }

    public void setShowScore(int showScore) {
        this.showScore = showScore;
    }

    public void setShowSubTitle(int showSubTitle) {
        this.showSubTitle = showSubTitle;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourcePageInfoEntity(SourcePageInfoEntity sourcePageInfoEntity) {
        this.sourcePageInfoEntity = sourcePageInfoEntity;
    }

    public void setTagIconCode(String tagIconCode) {
        this.tagIconCode = tagIconCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerticalIcon(String verticalIcon) {
        this.verticalIcon = verticalIcon;
    }

    public void setVideoDetail(SpecialVideosBean videoDetail) {
        this.videoDetail = videoDetail;
    }

    /**
     * Uses the same test as the movie branch of getItemDynamicInfo: a movie type, showScore equal
     * to 1, and a score greater than 0.
     */
    public boolean showMovieScore() {
        return ContentType.MOVIE.getType().equals(contentType) && 1 == showScore && score > 0;
    }

}
