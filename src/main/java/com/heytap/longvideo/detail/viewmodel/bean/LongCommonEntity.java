/*
 * Holds one content item for a long-video list: a uiType drawn from the UiType constants, plus
 * display, link, payment, tag and ad fields, with childList nesting further entities. Its only
 * logic is getItemDynamicInfo, which returns an explicitly set subtitle or derives one from
 * content type, program info, score and duration. All fields except the stored dynamic info are
 * public and mutable.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

import android.text.TextUtils;

import com.heytap.common.ad.bean.AdListBean;
import com.heytap.longvideo.database.history.entity.ContentType;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.component.utils.DurationFormatUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import app.AppContextHolder;

public class LongCommonEntity {
    public int uiType;
    //---- 基本数据
    public List<LongCommonEntity> childList;

    public double score;
    public int itemDuration;
    public String moduleType;
    public String moduleTitle;
    public String parentSid;
    public String elementCode;
    public int linkType;
    public String linkValue;
    public int episode;
    public int color;
    public int background;
    public boolean isTelveNex;
    /**
     * Defaults to true, unlike isTelveNex, which defaults to false.
     */
    public boolean isCanTelveNex = true;
    public List<EpisodeBean.EpisodesBean> episodes;
    public String tagIconCode;
    public int rightTagType;
    public String moreTitle;

    //---- 主要展示用数据
    public String itemYear;
    public int showScore;
    public String itemArea;
    public String itemContentTypeName;
    public String gifUrl;
    public String recommendInfo;
    public String programInfo;
    public String relatedRecommentTag;
    public String imgUrl;
    public String title;
    private String itemDynamicInfo;
    public String contentType;
    //---- 逻辑中附加数据
    public boolean isSelect;
    public EpisodeBean.EpisodesBean episodesBean;
    public EpisodeBean.MetadataBean metadata;
    public int vipType;
    public int payStatus;
    public int featureType;
    public String period;
    public String source;
    public String supply;
    public String horizontalIcon;
    public String verticalIcon;
    public String markCode;
    public String deeplink;
    //视频标签tag
    public List<String> tags;
    public int showRightTags;
    //多来源信息
    public boolean hasMultipleSourceInfoList;
    public AdListBean adListBean;
    public LongCommonEntity(int uiType) {
        this.uiType = uiType;
    }

    /**
     * Without an argument the entity gets UiType.NONE, which is 0.
     */
    public LongCommonEntity() {
        this.uiType = UiType.NONE;
    }

    /**
     * Derives the text on every call and never caches it. Any non-null value set through
     * setItemDynamicInfo wins, even an empty string. Otherwise TV, show, comic and kids items use
     * programInfo as is. Movies use a non-empty programInfo, then the score string, then an empty
     * string. Any other type, including a null contentType, uses the formatted itemDuration when
     * it is non-zero and programInfo otherwise.
     */
    public String getItemDynamicInfo() {
        if (itemDynamicInfo != null) {
            return itemDynamicInfo;
        }
        // Serves as the result for the other-type branch when itemDuration is 0, which may itself
        // be null.
        String itemDynamicInfo = programInfo;


        if (ContentType.TV.getType().equals(contentType)
                || ContentType.SHOW.getType().equals(contentType)
                || ContentType.COMIC.getType().equals(contentType)
                || ContentType.KIDS.getType().equals(contentType)) {
            itemDynamicInfo = programInfo;
        } else if (ContentType.MOVIE.getType().equals(contentType)) {
            if (!TextUtils.isEmpty(programInfo)) {
                itemDynamicInfo = programInfo;
            } else {
                itemDynamicInfo = "";
                // For example, a movie with empty programInfo, showScore 1 and score 8.5 yields
                // the app string resource formatted with 8.5. With showScore 0 or score 0 it
                // yields "" rather than null.
                if (1 == showScore && score > 0) {
                    itemDynamicInfo = AppContextHolder.getInstance().getContext().getString(2131886944, score);
                }
            }
        } else {
            if (itemDuration != 0) {
                itemDynamicInfo = DurationFormatUtils.formatDuration(itemDuration);
            }
        }
        return itemDynamicInfo;
    }

    public void setItemDynamicInfo(String itemDynamicInfo) {
        this.itemDynamicInfo = itemDynamicInfo;
    }

    /**
     * Prints the stored itemDynamicInfo field, not the text getItemDynamicInfo derives, so it
     * shows null for entities that rely on derivation.
     */
    @Override
    public String toString() {
        return "LongCommonEntity{" +
                "uiType=" + uiType +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", contentType='" + contentType + '\'' +
                ", showScore=" + showScore +
                ", score=" + score +
                ", itemDuration=" + itemDuration +
                ", itemContentTypeName='" + itemContentTypeName + '\'' +
                ", itemArea='" + itemArea + '\'' +
                ", itemYear='" + itemYear + '\'' +
                ", recommendInfo='" + recommendInfo + '\'' +
                ", itemDynamicInfo='" + itemDynamicInfo + '\'' +
                ", programInfo='" + programInfo + '\'' +
                ", parentSid='" + parentSid + '\'' +
                ", elementCode='" + elementCode + '\'' +
                ", linkType=" + linkType +
                ", linkValue='" + linkValue + '\'' +
                ", childList=" + childList +
                '}';
    }

    /**
     * Source-retention annotation grouping the int uiType constants. It is dropped at compile time
     * and only marks which ints are meant.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UiType {
        int NONE = 0;
        int TITLE = 1;
        int SINGLE_ROW = 2;
        int RV_TYPE_VERTICAL_3N = 3;
        int RV_TYPE_HORIZONTAL_2N = 4;
        int RV_TYPE_SINGLE_BIG_PIC = 5;
        int BANNER = 6;
        int RV_TYPE_CHANNEL_ENTRANCE = 7;
        int NO_MORE_DATA = 8;
        int EMPTY_TITLE = 9;
        int TITLE_TOP = 10;
        int POSITIVE = 11;
        int POSITIVE_FLOWERS = 12;
        int NUMBER = 13;
        int THUMBNAIL = 14;

        //带标签的标题
        int TAG = 15;
        int AD_CARD = 16;
        int AD_LIST = 17;
    }
}
