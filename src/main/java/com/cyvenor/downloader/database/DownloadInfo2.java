/*
 * Holds one download record as a mutable bean. Every field is public, and all but taskType and
 * encryptKey also have a getter and setter; the full constructor sets none of those two.
 * DownloadDaoSession registers this class with DownloadInfoDao, so session-level entity calls on
 * an instance go through that DAO. The empty constructor leaves every field null, while the long
 * one copies its arguments by position. No accessor checks or converts a value and nothing is
 * synchronized, so threads sharing an instance must coordinate their writes.
 */
package com.cyvenor.downloader.database;

/**
 * 下载信息实体类
 */
public class DownloadInfo2 {

    /**
     * Boxed Long, null until set; unboxing it to a long while still unset throws
     * NullPointerException.
     */
    public Long recordId;

    /**
     * Printed first by toString, with an empty value when null.
     */
    public String videoId;

    /**
     * Not part of the toString output.
     */
    public String savePath;

    public String title;

    /**
     * videoUrl appears in toString; coverUrl on the next line does not.
     */
    public String videoUrl;
    public String coverUrl;

    public String contentId;
    /**
     * Stored as given and left out of toString, so printing a record through toString does not
     * show the token.
     */
    public String userToken;

    public String cdnHost;
    public String cdnUrl;
    /**
     * completeSize and totalSize are independent boxed Longs; nothing in this class keeps
     * completeSize at or below totalSize, and either may be null, which toString prints as empty.
     */
    public Long completeSize;

    public Long totalSize;

    /**
     * A Long, while createTime and updateTime are Strings; the class converts none of them.
     */
    public Long operateTime;

    public String bizTag;

    public String channelName;

    /**
     * Boxed Integer with no range check; a null state used in a switch or numeric comparison
     * throws NullPointerException on unboxing.
     */
    public Integer state;

    /**
     * Filled by the constructor or setErrorMsg but never printed by toString.
     */
    public String errorMsg;

    public String fileHash;

    public String clipId;

    public String plId;

    /**
     * dataType, definition, duration and watchTime are printed by toString; bitrate and quality
     * are not.
     */
    public Integer dataType;

    public Integer bitrate;

    public Integer definition;

    public Integer quality;

    public Integer duration;

    public Integer watchTime;

    public String freeUrl;

    /**
     * seriesId is printed by toString, seriesName is not.
     */
    public String seriesId;

    public String seriesName;

    /**
     * An Integer, unlike the String identifiers such as videoId, clipId and seriesId.
     */
    public Integer rootId;

    /**
     * playPriority and priority are separate String fields, each printed under its own label by
     * toString.
     */
    public String playPriority;

    public String priority;

    public String vipType;

    public Integer episodeIndex;

    public String deviceModel;

    public String appVersion;

    public String osVersion;

    public String networkType;

    public String sdkVersion;

    /**
     * Kept as a String; nothing here parses it into a number.
     */
    public String limitSpeed; //限速

    /**
     * Never incremented in this class; setRetryCount replaces the whole value, and toString omits
     * it.
     */
    public Integer retryCount; //重试次数

    public String at; // at值

    /**
     * Printed verbatim by toString, so commas inside it run together with the separators.
     */
    public String extra;

    public String remark; // 备注信息

    public String createTime; // 创建时间

    public String updateTime; // 更新时间

    public String sourceTag;

    /**
     * Reachable only through this public field, because no constructor parameter, getter or setter
     * covers it.
     */
    public Integer taskType;

    public String tailData;
    /** The key of an encrypted download (kept with the task, not stored). */
    public String encryptKey;

    /**
     * Leaves every field null; callers fill the record through setters or direct field writes.
     */
    public DownloadInfo2() {
    }

    /**
     * Each getter returns the stored field unchanged; the boxed numeric getters return null when
     * unset, so assigning their result to a primitive can throw.
     */
    public String getPlayPriority() {
        return playPriority;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getNetworkType() {
        return networkType;
    }

    /**
     * Returns the boxed value; quality is not printed by toString.
     */
    public Integer getQuality() {
        return quality;
    }

    public Integer getWatchTime() {
        return watchTime;
    }

    public Long getRecordId() {
        return recordId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getSavePath() {
        return savePath;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Long getCompleteSize() {
        return completeSize;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public Integer getState() {
        return state;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public String getFileHash() {
        return fileHash;
    }

    public String getBizTag() {
        return bizTag;
    }

    public String getChannelName() {
        return channelName;
    }

    public Integer getRootId() {
        return rootId;
    }

    public Integer getEpisodeIndex() {
        return episodeIndex;
    }

    public String getCdnHost() {
        return cdnHost;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getClipId() {
        return clipId;
    }

    public String getPlId() {
        return plId;
    }

    /**
     * Writes 21 label:value pairs, each followed by a comma including the last, and prints null as
     * an empty value. For example, with only videoId "v1" and completeSize 10 set, the output
     * starts videoId:v1,clipId:,plId:,videoUrl:,completeSize:10,totalSize:, and ends with
     * sdkVersion:, while recordId, title, savePath, state and userToken are never written.
     */
    @Override
    public String toString() {
        return new StringBuilder("videoId:")
                .append(videoId == null ? "" : videoId.toString())
                .append(",")
                .append("clipId:")
                .append(clipId == null ? "" : clipId)
                .append(",")
                .append("plId:")
                .append(plId == null ? "" : plId)
                .append(",")
                .append("videoUrl:")
                .append(videoUrl == null ? "" : videoUrl)
                .append(",")
                .append("completeSize:")
                .append(completeSize == null ? "" : completeSize.toString())
                .append(",")
                .append("totalSize:")
                .append(totalSize == null ? "" : totalSize.toString())
                .append(",")
                .append("operateTime:")
                .append(operateTime == null ? "" : operateTime.toString())
                .append(",")
                .append("dataType:")
                .append(dataType == null ? "" : dataType.toString())
                .append(",")
                .append("definition:")
                .append(definition == null ? "" : definition.toString())
                .append(",")
                .append("freeUrl:")
                .append(freeUrl == null ? "" : freeUrl)
                .append(",")
                .append("rootId:")
                .append(rootId == null ? "" : rootId.toString())
                .append(",")
                .append("seriesId:")
                .append(seriesId == null ? "" : seriesId.toString())
                .append(",")
                .append("duration:")
                .append(duration == null ? "" : duration.toString())
                .append(",")
                .append("watchTime:")
                .append(watchTime == null ? "" : watchTime.toString())
                .append(",")
                .append("playPriority:")
                .append(playPriority == null ? "" : playPriority.toString())
                .append(",")
                .append("contentId:")
                .append(contentId == null ? "" : contentId)
                .append(",")
                .append("priority:")
                .append(priority == null ? "" : priority)
                .append(",")
                .append("limitSpeed:")
                .append(limitSpeed == null ? "" : limitSpeed)
                .append(",")
                .append("at:")
                .append(at == null ? "" : at)
                .append(",")
                .append("extra:")
                .append(extra == null ? "" : extra)
                .append(",")
                .append("sdkVersion:")
                .append(sdkVersion == null ? "" : sdkVersion)
                .append(",")
                .toString();
    }

    public Integer getDataType() {
        return dataType;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public Integer getDefinition() {
        return definition;
    }

    public String getFreeUrl() {
        return freeUrl;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    /**
     * Copies all 48 arguments into the fields of the same name. Argument order differs from
     * declaration order: state comes right after totalSize and before operateTime. Many
     * neighbouring parameters are Strings, so two swapped arguments still compile and land in each
     * other's fields. taskType and encryptKey are not parameters and stay null.
     */
    public DownloadInfo2(Long recordId, String videoId, String savePath,
                         String title, String videoUrl, String coverUrl,
                         Long completeSize, Long totalSize, Integer state,
                         Long operateTime, Integer retryCount, String fileHash,
                         String bizTag, String channelName, Integer rootId,
                         Integer episodeIndex, String cdnHost, String cdnUrl,
                         String clipId, String plId, Integer dataType,
                         Integer bitrate, Integer definition, String freeUrl,
                         String seriesId, String seriesName, String playPriority,
                         String userToken, String deviceModel, String appVersion,
                         String osVersion, String networkType, Integer quality,
                         String vipType, Integer duration, Integer watchTime,
                         String errorMsg, String sdkVersion, String contentId,
                         String priority, String limitSpeed, String at,
                         String extra, String remark, String createTime,
                         String updateTime, String sourceTag, String tailData) {
        this.recordId = recordId;
        this.videoId = videoId;
        this.savePath = savePath;
        this.title = title;
        this.videoUrl = videoUrl;
        this.coverUrl = coverUrl;
        this.completeSize = completeSize;
        this.totalSize = totalSize;
        this.state = state;
        this.operateTime = operateTime;
        this.retryCount = retryCount;
        this.fileHash = fileHash;
        this.bizTag = bizTag;
        this.channelName = channelName;
        this.rootId = rootId;
        this.episodeIndex = episodeIndex;
        this.cdnHost = cdnHost;
        this.cdnUrl = cdnUrl;
        this.clipId = clipId;
        this.plId = plId;
        this.dataType = dataType;
        this.bitrate = bitrate;
        this.definition = definition;
        this.freeUrl = freeUrl;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.playPriority = playPriority;
        this.userToken = userToken;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.networkType = networkType;
        this.quality = quality;
        this.vipType = vipType;
        this.duration = duration;
        this.watchTime = watchTime;
        this.errorMsg = errorMsg;
        this.sdkVersion = sdkVersion;
        this.contentId = contentId;
        this.priority = priority;
        this.limitSpeed = limitSpeed;
        this.at = at;
        this.extra = extra;
        this.remark = remark;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.sourceTag = sourceTag;
        this.tailData = tailData;
    }

    /**
     * Each setter stores its argument as given, null included, with no validation and no notice to
     * anything else.
     */
    public void setLimitSpeed(String limitSpeed) {
        this.limitSpeed = limitSpeed;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setTailData(String tailData) {
        this.tailData = tailData;
    }

    /**
     * recordId can be overwritten at any time, including back to null.
     */
    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public void setBizTag(String bizTag) {
        this.bizTag = bizTag;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCdnHost(String cdnHost) {
        this.cdnHost = cdnHost;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setPlId(String plId) {
        this.plId = plId;
    }

    public void setFreeUrl(String freeUrl) {
        this.freeUrl = freeUrl;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setPlayPriority(String playPriority) {
        this.playPriority = playPriority;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    /**
     * Accepts any Long, including negative values or values above totalSize, because no check
     * relates the two.
     */
    public void setCompleteSize(Long completeSize) {
        this.completeSize = completeSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setBitrate(Integer bitrate) {
        this.bitrate = bitrate;
    }

    public void setDefinition(Integer definition) {
        this.definition = definition;
    }

    public void setQuality(Integer quality) {
        this.quality = quality;
    }

    public void setWatchTime(Integer watchTime) {
        this.watchTime = watchTime;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Any Integer, or null, is stored; no range is enforced.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public void setEpisodeIndex(Integer episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    /**
     * duration and watchTime are separate Integers; nothing here compares watchTime with duration.
     */
    public Integer getDuration() {
        return duration;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getVipType() {
        return vipType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getContentId() {
        return contentId;
    }

    public String getPriority() {
        return priority;
    }

    public String getLimitSpeed() {
        return limitSpeed;
    }

    public String getAt() {
        return at;
    }

    public String getExtra() {
        return extra;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getTailData() {
        return tailData;
    }
}
