/*
 * Holds one content item's display, link, payment and episode data, fills it from a server content
 * entry and turns it into a string map for event reporting. pauseToFilmDetailEntity copies
 * display, tag and payment fields from a ContentsBean onto an instance. getReportCommonData later
 * reads that instance, together with fields the copy never touches, such as moduleId, position,
 * episodesBean and metadata. Those fields must be set separately before reporting if they are to
 * appear in the map. Almost every field is public and mutable, so the map reflects whatever state
 * the instance has at the moment it is reported.
 */
package com.heytap.longvideo.detail.viewmodel.bean;

import com.heytap.longvideo.detail.webservice.bean.ProgramPositionBean;
import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean;
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.utils.ChannelCodeMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilmRetainDialogBean {

    //---- 基本数据
    public List<FilmRetainDialogBean> childList;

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
    public List<EpisodeBean.EpisodesBean> episodes;
    public String tagIconCode;
    public int rightTagType;

    //---- 主要展示用数据
    public String itemYear;
    public int showScore;
    public String itemArea;
    public String itemContentTypeName;
    public String gifUrl;
    public String recommendInfo;
    private String itemDynamicInfo;
    public String programInfo;
    public String programInfoColor;
    public String relatedRecommentTag;
    public String imgUrl;
    public String title;
    public int itemType;
    public String contentType;
    //---- 逻辑中附加数据
    public boolean isSelect;
    public String moduleId;
    /**
     * Reported verbatim under the moduleOpen key and stays "-1" unless a caller overwrites it.
     */
    public String moduleOpen = "-1";
    public EpisodeBean.EpisodesBean episodesBean;
    public EpisodeBean.MetadataBean metadata;
    public SourcePageInfoEntity sourcePageInfoEntity;
    /**
     * Reported through String.valueOf, so an unset position is sent as "0".
     */
    public int position;
    public int vipType;
    public int payStatus;
    public int featureType;
    public String source;
    public String supply;
    public String horizontalIcon;
    public String verticalIcon;
    public String markCode;
    public String deeplink;//落地页
    public ActivityInfoBean vipTaskCardBean;

    /**
     * The UI type lands in itemType, which getReportCommonData compares against 211 to 214 to
     * choose positionType.
     */
    public FilmRetainDialogBean(int uiType) {
        itemType = uiType;
    }

    public void setItemDynamicInfo(String itemDynamicInfo) {
        this.itemDynamicInfo = itemDynamicInfo;
    }


    @Override
    public String toString() {
        return "LongCommonEntity{" +
                "uiType=" + itemType +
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
                ", vipTaskCardBean=" + vipTaskCardBean +
                '}';
    }

    /**
     * Returns an empty map for a null entity, never null. Values may be null, since HashMap keeps
     * null values, so readers of the map must tolerate null entries. The episode branch runs only
     * when isEpisode is true and episodesBean is set; otherwise videoID falls back to the item's
     * linkValue.
     */
    public static Map<String, String> getReportCommonData(FilmRetainDialogBean uiEntity, boolean isEpisode) {

        Map<String, String> pvDataMap = new HashMap<>();
        if (uiEntity != null) {
            if (isEpisode && uiEntity.episodesBean != null) {
                // A feature-type 1 episode reports its eid and any other reports its linkValue.
                // For example, featureType 1 with eid "e1" and linkValue "l1" gives "e1", while
                // featureType 2 gives "l1".
                pvDataMap.put("partVideoID", uiEntity.episodesBean.getFeatureType() == 1 ? uiEntity.episodesBean.getEid() : uiEntity.episodesBean.getLinkValue());
                // Metadata, when present, supplies the series id, title and provider. Without it,
                // the episode's own sid and title stand in, and contentProvider stays unset until
                // the fallback further down.
                if (uiEntity.metadata != null) {
                    pvDataMap.put("videoID", uiEntity.metadata.getSid());
                    pvDataMap.put("sid", uiEntity.metadata.getSid());
                    pvDataMap.put("sidName", uiEntity.metadata.getTitle());
                    pvDataMap.put("contentProvider", uiEntity.metadata.getSource());
                } else {
                    pvDataMap.put("sid", uiEntity.episodesBean.getSid());
                    pvDataMap.put("sidName", uiEntity.episodesBean.getTitle());
                }
                if (uiEntity.episodesBean != null) {
                    pvDataMap.put("title", uiEntity.episodesBean.getTitle());
                }
            } else {
                pvDataMap.put("videoID", uiEntity.linkValue);
            }
            pvDataMap.put("name", uiEntity.title);
            pvDataMap.put("moduleID", uiEntity.moduleId);
            pvDataMap.put("source", uiEntity.source);
            pvDataMap.put("payType", String.valueOf(uiEntity.payStatus));
            pvDataMap.put("supply", uiEntity.supply);
            // featureType 1 maps to "0", and every other value, including the default 0, maps to
            // "1".
            pvDataMap.put("videoType", uiEntity.featureType == 1 ? "0" : "1");
            pvDataMap.put("moduleTitle", uiEntity.moduleTitle);
            // Fixed value, independent of the item's own moduleType field.
            pvDataMap.put("moduleType", "you_watching");
            pvDataMap.put("position", String.valueOf(uiEntity.position));
            // 211-214 are the episode-selection item types
            pvDataMap.put("positionType", uiEntity.itemType == 211
                    || uiEntity.itemType == 212
                    || uiEntity.itemType == 213
                    || uiEntity.itemType == 214 ? "change_series" : "content_list");
            pvDataMap.put("classID", uiEntity.contentType);
            // Runs after the episode branch so that a provider taken from metadata is kept.
            // HashMap.get also returns null when the metadata source itself was null, so that case
            // falls back to source too.
            if (pvDataMap.get("contentProvider") == null) {
                pvDataMap.put("contentProvider", uiEntity.source);
            }
            pvDataMap.put("deepUrl", uiEntity.deeplink);
            pvDataMap.put("clipFrom", ChannelCodeMapper.mapCode(uiEntity.featureType));
            pvDataMap.put("category", "longVideo");
            // Runs whether or not isEpisode is set. Any entity carrying an episode reports docID,
            // title and duration, overwriting the title put earlier with the same episode title.
            // docID prefers eid and uses linkValue only when eid is null, not when it is empty.
            if (uiEntity.episodesBean != null) {
                String eid = uiEntity.episodesBean.getEid();
                pvDataMap.put("docID", eid == null ? uiEntity.episodesBean.getLinkValue() : eid);
                pvDataMap.put("title", uiEntity.episodesBean.getTitle());
                pvDataMap.put("totalTime", String.valueOf(uiEntity.episodesBean.getDuration()));
            }
            pvDataMap.put("moduleOpen", uiEntity.moduleOpen);
        }
        return pvDataMap;
    }

    /**
     * Creates a FilmDetailReportItemBean with the given item type and fills it through the
     * overload below. It must be a subtype of this class to be returned here.
     */
    public static FilmRetainDialogBean pauseToFilmDetailEntity(ProgramPositionBean.ElementsBean.SignGroupsBean.ContentsBean contentsBean, int filmDetailImageRetainType, String elementCode) {
        FilmRetainDialogBean filmDetailRetainEntity = new FilmDetailReportItemBean(filmDetailImageRetainType);
        pauseToFilmDetailEntity(contentsBean, filmDetailRetainEntity, elementCode);
        return filmDetailRetainEntity;
    }

    /**
     * Copies the content entry's fields onto the given instance and returns that same instance.
     * Both contentsBean and the target are dereferenced, so neither may be null. Fields the copy
     * does not touch keep their earlier values.
     */
    public static FilmRetainDialogBean pauseToFilmDetailEntity(ProgramPositionBean.ElementsBean.SignGroupsBean.ContentsBean contentsBean, FilmRetainDialogBean filmDetailRetainEntity, String elementCode){
        filmDetailRetainEntity.linkType = contentsBean.getLinkType();
        filmDetailRetainEntity.linkValue = contentsBean.getLinkValue();
        filmDetailRetainEntity.title = contentsBean.getTitle();
        filmDetailRetainEntity.imgUrl = contentsBean.getImgUrl();
        filmDetailRetainEntity.gifUrl = contentsBean.getGifUrl();
        filmDetailRetainEntity.rightTagType = contentsBean.getRightTagType();
        filmDetailRetainEntity.tagIconCode = contentsBean.getTagIconCode();
        filmDetailRetainEntity.itemArea = contentsBean.getItemArea();
        filmDetailRetainEntity.itemYear = contentsBean.getItemYear();
        filmDetailRetainEntity.itemContentTypeName = contentsBean.getItemContentTypeName();
        filmDetailRetainEntity.recommendInfo = contentsBean.getRecommendInfo();
        filmDetailRetainEntity.setItemDynamicInfo(contentsBean.getItemDynamicInfo());
        filmDetailRetainEntity.showScore = contentsBean.getShowScore();
        filmDetailRetainEntity.itemDuration = contentsBean.getItemDuration();
        filmDetailRetainEntity.score = contentsBean.getScore();
        filmDetailRetainEntity.contentType = contentsBean.getContentType();
        filmDetailRetainEntity.programInfo = contentsBean.getProgramInfo();
        filmDetailRetainEntity.programInfoColor = contentsBean.getProgramInfoColor();
        filmDetailRetainEntity.parentSid = contentsBean.parentSid;
        filmDetailRetainEntity.elementCode = contentsBean.elementCode;
        filmDetailRetainEntity.relatedRecommentTag = contentsBean.getRelatedRecommentTag();

        filmDetailRetainEntity.featureType = contentsBean.getFeatureType();
        filmDetailRetainEntity.source = contentsBean.source;
        filmDetailRetainEntity.vipType = contentsBean.vipType;
        filmDetailRetainEntity.payStatus = contentsBean.payStatus;
        filmDetailRetainEntity.supply = contentsBean.supply;
        filmDetailRetainEntity.markCode = contentsBean.markCode;
        filmDetailRetainEntity.horizontalIcon = contentsBean.horizontalIcon;
        filmDetailRetainEntity.verticalIcon = contentsBean.verticalIcon;

        //elementCode 中转的作用...
        if (filmDetailRetainEntity.elementCode == null) {
            filmDetailRetainEntity.elementCode = elementCode;
        }
        filmDetailRetainEntity.deeplink = contentsBean.deeplink;
        return filmDetailRetainEntity;
    }

}
