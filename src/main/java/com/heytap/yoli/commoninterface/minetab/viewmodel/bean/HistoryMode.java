/*
 * Holds one row of the history_mode Room table, a record of a viewed video, and also acts as a
 * FeedItem so the same object can be shown in a feed list. Most fields are columns read and
 * written through plain getters and setters. The @Ignore fields (selection, episode info,
 * positions, item types, the date formatter and the long-video history data) live only in memory
 * and come back at their defaults after a load. getItemID, getViewType, isPlayable and getStrDate
 * work out their result on each call instead of returning a single field: getViewType and
 * isPlayable both read styleType, and getStrDate formats date as yyyyMMdd.
 */
package com.heytap.yoli.commoninterface.minetab.viewmodel.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.video.pb.pojo.shortvideo.RelationInfoBean;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.convert.RelationInfoBeanConvert;
import com.heytap.yoli.component.constants.StyleServerType;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.common3.StyleTypeCheckKt;

import app.feed4.FeedItem;

/**
 * 我的页面上一次浏览记录的bean
 */
@Entity(tableName = "history_mode")
@TypeConverters(RelationInfoBeanConvert.class)
public class HistoryMode implements Serializable, FeedItem {
    /**
     * Room assigns this on insert, because autoGenerate treats 0 as unset. getItemID falls back to
     * it only when it is non-zero.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    private int id;
    /** 视频播放地址*/
    @ColumnInfo(name = "url")
    private String url;
    /** 视频通用id*/
    @ColumnInfo(name = "video_id")
    private String videoId;
    /** 视频标题 */
    @ColumnInfo(name = "title")
    private String title;
    /** 视频来源 */
    @ColumnInfo(name = "source")
    private String source;
    /** 视频播放链接 */
    @ColumnInfo(name = "video_play_url")
    private String videoPlayUrl;
    /** 视频时长*/
    @ColumnInfo(name = "video_duration")
    private int videoDuration;
    /**日期*/
    @ColumnInfo(name = "date")
    private long date;
    /**分频道ID*/
    @ColumnInfo(name = "channel_id")
    private String channelId;
    /**分频道名称*/
    @ColumnInfo(name = "category")
    private String category;
    @ColumnInfo(name = "ai_rid")
    private String aiRid;
    /**点赞数*/
    @ColumnInfo(name = "likes")
    private int likes;
    /**评论地址*/
    @ColumnInfo(name = "comment_url")
    private String commentUrl;
    /**评论数*/
    @ColumnInfo(name = "comment_cnt")
    private int commentCnt;
    /**评论展示样式的标志*/
    @ColumnInfo(name = "comment_show_type")
    public int mCommentShowType;
    /**
     * The Java name differs from the column: typeCode is stored in dash_type, so queries must use
     * dash_type while code calls getTypeCode/setTypeCode.
     */
    @ColumnInfo(name = "dash_type")
    private int typeCode;
    @ColumnInfo(name = "client_request_time")
    private long clientRequestTime;
    /**点赞*/
    @ColumnInfo(name = "is_like")
    private boolean isLike;
    /** 收藏 */
    @ColumnInfo(name = "is_favorite")
    private boolean isFavorite;
    /**页面逻辑中使用，非DB存储*/
    @Ignore
    private boolean isSelected;
    /**
     * Accessed through getIsPocket/setIsPocket rather than the isX/setX pair that the other
     * booleans here use.
     */
    @ColumnInfo(name = "is_pocket")
    private boolean isPocket;
    /**视频发布时间*/
    @ColumnInfo(name = "publish_time")
    public int publishTime;
    /**视频分享链接*/
    @ColumnInfo(name = "share_url")
    private String shareUrl;
    /**收藏数*/
    @ColumnInfo(name = "favoriteCount")
    private int favoriteCount;
    /**视频渠道名称*/
    @ColumnInfo(name = "source_name")
    private String sourcename;
    @ColumnInfo(name = "statistic_id")
    private String statisticid;
    /**关系类型*/
    @ColumnInfo(name = "relation_type")
    private int relationType;
    @ColumnInfo(name = "statistic_name")
    private String statisticName;
    /**视频当前是否全部播放完成*/
    @ColumnInfo(name = "is_complete")
    private boolean isComplete;
    @ColumnInfo(name = "current_position")
    private long currentPosition;
    /**剧集信息*/
    @Ignore
    private String episodesInfo;
    @ColumnInfo(name = "episodeIndex")
    private int episodeIndex;
    @ColumnInfo(name = "mediaNo")
    private String mediaNo;
    /**视频类型*/
    @ColumnInfo(name = "video_type")
    private String videoType;
    @ColumnInfo(name = "transparent")
    private String transparent;
    /** 跟踪使用 */
    @ColumnInfo(name = "track_param")
    private String trackParam;
    /**
     * Any non-null value here takes precedence over id in getItemID, so changing it changes how
     * the feed matches this item.
     */
    @ColumnInfo(name = "article_id")
    private String articleId;
    @ColumnInfo(name = "codec_type")
    private String codecType;
    //用户实际播放视频的时长
    @ColumnInfo(name = "real_play_time")
    private long realPlayTime;
    /**
     * Public and also reachable through getvWidth/setvWidth, so both paths read and write the same
     * value.
     */
    @ColumnInfo(name = "vWidth")
    public int vWidth;
    /**
     * Like vWidth, this is public and mirrored by getvHeight/setvHeight.
     */
    @ColumnInfo(name = "vHeight")
    public int vHeight;
    /**
     * 内容类型
     */
    @ColumnInfo(name = "content_type")
    private int contentType;
    //短视频播放次数
    @ColumnInfo(name = "played_cnt")
    private int playedCnt;
    //短视频大小
    @ColumnInfo(name = "video_size")
    private long videoSize;
    @ColumnInfo(name = "video_desc")
    private String videoDesc;
    /**
     * Saved through RelationInfoBeanConvert, the converter named on the class, because Room cannot
     * store a RelationInfoBean column by itself.
     */
    @ColumnInfo(name = "relationInfo")
    private RelationInfoBean relationInfo;
    /**
     * 口袋视频类型
     */
    @ColumnInfo(name = "pocketboy_video_type")
    private String pocketBoyVideoType;
    /**
     * 前辈
     */
    @ColumnInfo(name = "pocketboy_senior_name")
    private String pocketBoySeniorName;
    //短视频发布者信息
    @ColumnInfo(name = "publisher_info")
    private String publisherInfo;
    /**
     * This field and the next two ignored ints are never saved, so a row read back from the table
     * has 0 in each until a setter runs.
     */
    @Ignore
    private int staticPosition;
    @Ignore
    private int featureType;
    @Ignore
    private int itemType;
    /**
     * Created lazily by convertStrDate and reused for every later format call on this instance. It
     * is not saved to the table.
     */
    @Ignore
    private SimpleDateFormat simpleDateFormat;
    @ColumnInfo(name = "uid")
    private long uid;
    //样式类型，用于判断视图类型和是否可播放
    private int styleType;
    //长视频历史数据，非DB存储
    @Ignore
    private HistoryDataEntity tormeFenData;

    /**
     * This is the only declared constructor, so Room builds rows through it. It matches the five
     * parameters to the fields of the same names, then fills every other column through its setter
     * or public field. Callers who use it directly get every other field at its default (null, 0
     * or false).
     */
    public HistoryMode(String title, String source, String url, int videoDuration, long date) {
        this.title = title;
        this.source = source;
        this.url = url;
        this.videoDuration = videoDuration;
        this.date = date;
    }

    /**
     * Reads date as epoch milliseconds and prints it in the device's default locale and time zone.
     * For example, 86,400,000 gives 19700102 in a UTC zone, while a zone one hour behind UTC gives
     * 19700101.
     */
    private String convertStrDate(long date) {
        // Only the first call creates the formatter. No other code replaces it, so the pattern
        // stays yyyyMMdd for the lifetime of this instance.
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        }

        Date dateTemp = new Date(date);
        return simpleDateFormat.format(dateTemp);
    }

    public String getAiRid() {
        return aiRid;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getCategory() {
        return category;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getClientRequestTime() {
        return clientRequestTime;
    }

    public String getCodecType() {
        return codecType;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    /**
     * Returns the public field mCommentShowType, which other code can also write directly,
     * bypassing setCommentShowType.
     */
    public int getCommentShowType() {
        return mCommentShowType;
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getDate() {
        return date;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public String getEpisodesInfo() {
        return episodesInfo;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public int getFeatureType() {
        return featureType;
    }

    public HistoryDataEntity getTormeFenData() {
        return tormeFenData;
    }

    public int getId() {
        return id;
    }

    public boolean getIsPocket() {
        return isPocket;
    }

    /**
     * The feed identity is the article id, so two history rows with the same article id count as
     * the same item. Without an article id, the row id is used, or this instance when unsaved.
     */
    @NonNull
    @Override
    public String getItemID() {
        // Example: article id "a1" gives "a1". With a null article id, a saved row with id 7 gives
        // "history_7", and an unsaved row gives "history@" plus its identity hash. Only null falls
        // through, so an empty article id is returned as the id.
        String itemArticleId = getArticleId();
        if (itemArticleId != null) {
            return itemArticleId;
        }
        // The identity-hash fallback belongs to this object only, so two unsaved objects with
        // equal fields still get different ids, and a copy made by serialization gets a new one.
        return id != 0 ? "history_" + id : "history@" + System.identityHashCode(this);
    }

    public int getItemType() {
        return itemType;
    }

    public int getLikes() {
        return likes;
    }

    public String getMediaNo() {
        return mediaNo;
    }

    public int getPlayedCnt() {
        return playedCnt;
    }

    public String getPocketBoySeniorName() {
        return pocketBoySeniorName;
    }

    public String getPocketBoyVideoType() {
        return pocketBoyVideoType;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public String getPublisherInfo() {
        return publisherInfo;
    }

    public long getRealPlayTime() {
        return realPlayTime;
    }

    public RelationInfoBean getRelationInfo() {
        return relationInfo;
    }

    public int getRelationType() {
        return relationType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSource() {
        return source;
    }

    public String getSourcename() {
        return sourcename;
    }

    public int getStaticPosition() {
        return staticPosition;
    }

    public String getStatisticName() {
        return statisticName;
    }

    public String getStatisticid() {
        return statisticid;
    }

    /**
     * Formats on every call instead of caching the string, so a later setDate shows up at once.
     */
    public String getStrDate() {
        return convertStrDate(date);
    }

    public int getStyleType() {
        return styleType;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getTrackParam() {
        return trackParam;
    }

    public String getTransparent() {
        return transparent;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoDesc() {
        return videoDesc;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPlayUrl() {
        return videoPlayUrl;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * Only an exact match with the type of StyleServerType.VIDEO gives view type 1. Every other
     * styleType, including the default 0 unless that equals the video type, gives 100.
     */
    @Override
    public int getViewType() {
        if (styleType == StyleServerType.VIDEO.getType()) {
            return 1;
        }
        return 100;
    }

    public int getvHeight() {
        return vHeight;
    }

    public int getvWidth() {
        return vWidth;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    /**
     * Decided by StyleTypeCheckKt.isVideoStyle, a check separate from the one in getViewType, so
     * playability and view type are each derived from styleType independently.
     */
    @Override
    public boolean isPlayable() {
        return StyleTypeCheckKt.isVideoStyle(styleType);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAiRid(String aiRid) {
        this.aiRid = aiRid;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setClientRequestTime(long clientRequestTime) {
        this.clientRequestTime = clientRequestTime;
    }

    public void setCodecType(String codecType) {
        this.codecType = codecType;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public void setCommentShowType(int commentShowType) {
        this.mCommentShowType = commentShowType;
    }

    public void setCommentUrl(String commentUrl) {
        this.commentUrl = commentUrl;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Expects epoch milliseconds, since getStrDate passes this value to new Date(long).
     */
    public void setDate(long date) {
        this.date = date;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public void setEpisodesInfo(String episodesInfo) {
        this.episodesInfo = episodesInfo;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFeatureType(int featureType) {
        this.featureType = featureType;
    }

    public void setTormeFenData(HistoryDataEntity tormeFenData) {
        this.tormeFenData = tormeFenData;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPocket(boolean pocket) {
        isPocket = pocket;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMediaNo(String mediaNo) {
        this.mediaNo = mediaNo;
    }

    public void setPlayedCnt(int playedCnt) {
        this.playedCnt = playedCnt;
    }

    public void setPocketBoySeniorName(String pocketBoySeniorName) {
        this.pocketBoySeniorName = pocketBoySeniorName;
    }

    public void setPocketBoyVideoType(String pocketBoyVideoType) {
        this.pocketBoyVideoType = pocketBoyVideoType;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public void setPublisherInfo(String publisherInfo) {
        this.publisherInfo = publisherInfo;
    }

    public void setRealPlayTime(long realPlayTime) {
        this.realPlayTime = realPlayTime;
    }

    public void setRelationInfo(RelationInfoBean relationInfo) {
        this.relationInfo = relationInfo;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Writes source_name, a column separate from source; setSource does not touch it.
     */
    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setStaticPosition(int staticPosition) {
        this.staticPosition = staticPosition;
    }

    public void setStatisticName(String statisticName) {
        this.statisticName = statisticName;
    }

    public void setStatisticid(String statisticid) {
        this.statisticid = statisticid;
    }

    /**
     * Changing this changes what both getViewType and isPlayable return, since both read styleType
     * on each call.
     */
    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrackParam(String trackParam) {
        this.trackParam = trackParam;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDesc(String videoDesc) {
        this.videoDesc = videoDesc;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPlayUrl(String videoPlayUrl) {
        this.videoPlayUrl = videoPlayUrl;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setvHeight(int vHeight) {
        this.vHeight = vHeight;
    }

    public void setvWidth(int vWidth) {
        this.vWidth = vWidth;
    }
}
