/*
 * Holds one windowed long-video clip for the player, filled field by field through setters and
 * read through IFilmPlayable and Playable methods. Unlike VideoDetailBean it keeps ids, source and
 * times as flat fields rather than nested entries. getPlayUrl hands off to the interface's
 * getFilmPlayUrl, and getContentId always returns the fixed id from BuildFlags. isPreview counts a
 * clip as full only when BusSourceMapper's check accepts its source and its duration is at least
 * five minutes; every other clip counts as a preview.
 */
package com.heytap.yoli.commoninterface.longvideo.bean;

import androidx.annotation.NonNull;

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator;
import com.heytap.common.utils.StringExtendsKt;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.common3.BuildFlags;
import operation.BusSourceMapper;

public class WindowVideoBean implements IFilmPlayable {
    /**
     * Generated once in the constructor and final, so the player id never changes for this bean.
     */
    private final String playerId;
    // 长视频起始点
    private long relateStart;
    // 长视频终止点
    private long relateEnd;
    private String sid;
    // 长视频合作方id
    private String supply;
    private String transparent;
    private String title;
    private String vid;
    // 长视频类型
    private String contentType;
    // 长视频来源
    private String source;
    // 长视频开窗时间
    private long watchTime;
    private String url;
    // 视频类型
    private int sourceVideoType;
    // 数据来源
    private String sourceSite;
    // 专辑id
    private String sourceAlbumId;
    // 视频id
    private String sourceVideoId;
    // 标题
    private String moduleTitle;
    // 拉取策略library ID
    private String hitStrategyId;
    // 开窗方式
    private String playType;
    // 开窗区间
    private String relateType;
    private int payStatus;
    private int headTime;
    private int tailTime;
    // 起播时间
    private String bannerVideoSetTime;
    //是否有高光
    private boolean isHighLight;
    //合作方开窗时长
    private int duration;

    private String channelName;
    private String contentTemplateCode;
    /**
     * Read through both isFromAiSource and getFromAiSource, which return this same value.
     */
    private boolean isFromAiSource;
    private String positionType;

    /**
     * Only the player id is assigned here; every other field starts null, zero or false.
     */
    public WindowVideoBean() {
        playerId = IdGenerator.Companion.generateId();
    }

    private String initSohuMediaUrl() {
        String vid = getFilmSourceVideoId();
        String site = getFilmSourceSite();
        JSONObject json = new JSONObject();
        try {
            json.put("vid", vid);
            json.put("site", site);
            json.put("type", "online");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    public String getBannerVideoSetTime() {
        return bannerVideoSetTime;
    }

    @Override
    public String getContentId() {
        return BuildFlags.mangoContentId;
    }

    public String getContentTemplateCode() {
        return contentTemplateCode;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Converts the duration from seconds to milliseconds, and zero or negative gives 0; for
     * example 90 becomes 90000. The product is an int, so a duration above 2147483 seconds wraps
     * around.
     */
    public int getDurationMill() {
        return duration > 0 ? 1000 * duration : 0;
    }

    public String getFilmChannelName() {
        return channelName;
    }

    public String getFilmContentType() {
        return contentType;
    }

    public String getFilmHitStrategyId() {
        return hitStrategyId;
    }

    public String getFilmModuleTitle() {
        return moduleTitle;
    }

    public int getFilmPayStatus() {
        return payStatus;
    }

    public String getFilmPlayType() {
        return playType;
    }

    @Override
    public long getFilmRelateEnd() {
        return relateEnd;
    }

    @Override
    public long getFilmRelateStart() {
        return relateStart;
    }

    public String getFilmRelateType() {
        return relateType;
    }

    @Override
    public String getFilmSource() {
        return source;
    }

    /**
     * @return 视频专辑id
     */
    @NonNull
    @Override

    public String getFilmSourceAlbumId() {
        // A null album id becomes an empty string to keep the NonNull contract;
        // getFilmSourceVideoId does the same for the video id.
        return sourceAlbumId == null ? "" : sourceAlbumId;
    }

    /**
     * @return 视频来源
     */
    @Override
    public String getFilmSourceSite() {
        return sourceSite;
    }

    @NonNull
    @Override
    public String getFilmSourceVideoId() {
        return sourceVideoId == null ? "" : sourceVideoId;
    }

    @Override
    public int getFilmSourceVideoType() {
        return sourceVideoType;
    }

    public String getFilmSupply() {
        return supply;
    }

    @NonNull
    @Override
    public String getFilmUrl() {
        return url;
    }

    @NonNull
    @Override
    public String getFilmVid() {
        return StringExtendsKt.orUnknown(vid);
    }

    public int getHeadTime() {
        return headTime;
    }

    @NonNull
    @Override
    public String getId() {
        return sourceVideoId;
    }

    /**
     * @return 获取播放url
     */
    @NonNull
    @Override
    public String getPlayUrl() {
        return getFilmPlayUrl();
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getSid() {
        return sid;
    }

    @Override
    public String getSourceSite() {
        // Returns the same field as getFilmSourceSite, so both interface views always agree.
        return sourceSite;
    }

    public int getTailTime() {
        return tailTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTransparent() {
        return transparent;
    }

    @Override
    public String getType() {
        return "";
    }

    public long getWatchTime() {
        return watchTime;
    }

    //该视频是否可播放，主要针对长视频
    @Override
    public boolean isFilmEnable() {
        // Always true here, whatever the fields hold.
        return true;
    }

    public boolean isFromAiSource() {
        return isFromAiSource;
    }

    public boolean isHighLight() {
        return isHighLight;
    }

    /** The forms Kotlin callers write as fromAiSource and highLight. */
    public boolean getFromAiSource() {
        return isFromAiSource;
    }

    public boolean getHighLight() {
        return isHighLight;
    }

    @Override
    public boolean isPreview() {
        // Five minutes is 300 seconds, so a clip whose source passes BusSourceMapper's check with
        // duration 300 or more is not a preview, while 299, or any duration from another source,
        // is one.
        return !(BusSourceMapper.isSohu(source) && duration >= TimeUnit.MINUTES.toSeconds(5));
    }

    public void setBannerVideoSetTime(String bannerVideoSetTime) {
        this.bannerVideoSetTime = bannerVideoSetTime;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContentTemplateCode(String contentTemplateCode) {
        this.contentTemplateCode = contentTemplateCode;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFilmRelateStart(long relateStart) {
        this.relateStart = relateStart;
    }

    @Override
    public void setFilmUrl(@NonNull String url) {
        this.url = url;
    }

    public void setFromAiSource(boolean fromAiSource) {
        isFromAiSource = fromAiSource;
    }

    public void setHeadTime(int headTime) {
        this.headTime = headTime;
    }

    public void setHighLight(boolean highLight) {
        isHighLight = highLight;
    }

    public void setHitStrategyId(String hitStrategyId) {
        this.hitStrategyId = hitStrategyId;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public void setRelateEnd(long relateEnd) {
        this.relateEnd = relateEnd;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceAlbumId(String sourceAlbumId) {
        this.sourceAlbumId = sourceAlbumId;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    public void setSourceVideoId(String sourceVideoId) {
        this.sourceVideoId = sourceVideoId;
    }

    public void setSourceVideoType(int type) {
        this.sourceVideoType = type;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public void setTailTime(int tailTime) {
        this.tailTime = tailTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransparent(String transparent) {
        this.transparent = transparent;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    @NonNull
    @Override
    public String toString() {
        // Lists only source, url, vid, title and the relate range, with the numbers quoted like
        // strings, for example relateStart='0'.
        return "WindowVideoBean{" +
                "source='" + source + '\'' +
                ", url='" + url + '\'' +
                ", vid='" + vid + '\'' +
                ", title='" + title + '\'' +
                ", relateStart='" + relateStart + '\'' +
                ", relateEnd='" + relateEnd + '\'' +
                '}';
    }
}
