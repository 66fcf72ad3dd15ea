/*
 * Holds the mutable state of one video download task: its ids, urls, local paths, sizes, status
 * and retry data. It also keeps the size and MD5 the download url service reported, and the
 * outcome of checking the finished file against that MD5. Fields are public and are also reached
 * through getters and setters. Most numbers are boxed, so an unset value is null rather than zero.
 * A copy constructor clones a record, and toString prints a short summary of the key fields.
 */
package com.cyvenor.downloader.net.entity;

/**
 * 描    述：下载记录
 */
public class DownloadRecord {
    public String nickname;
    public String downloadDir;
    /**
     * Like every Long and Integer field here, this is null until it is set, so code that unboxes
     * it must check for null first.
     */
    public Long createTime;
    public String videoId;
    public String localPath;
    public String title;
    public String videoUrl;
    public String fileName;
    public Long completeSize;
    public Long totalSize;
    public Integer status;
    public Long operateTime;
    public Integer priority;
    public Integer retryCount;
    public Integer netType;
    public String savePath;
    public String tempPath;
    public String cdnUrl;
    public Integer rootId;
    public Integer resumeFlag;
    public String extra;
    public String remark;
    public String clipId;
    public String plId;
    public Integer dataType;
    public Integer errorCode;
    public Integer definition;
    public String freeUrl;
    public String cookie;
    public String thumbUrl;
    public String subtitle;
    public String coverUrl;
    public String referer;
    public Integer mediaType;
    /**
     * This is kept apart from serverMd5: getMd5 and setMd5 use this field, while setKeyMd5 and
     * getFileMd5 use serverMd5, so the two values can differ.
     */
    public String md5;
    /**
     * This is the only primitive flag, so it starts false and can never be null.
     */
    public boolean finished;
    public String playUrl;
    public String contentId;
    public String mimeType;
    public String hash;
    public String sessionId;
    public String encryptKey;
    public String signature;
    public String cacheKey;
    public String deviceId;
    public String token;
    /** The file size the download url service last gave (text, in bytes). */
    public String serverFileSize;
    /** The file MD5 the download url service last gave. */
    public String serverMd5;
    /** The result of the last MD5 check of the finished file: "1" matched, "0" did not. */
    public String md5CheckResult;
    /** The CDN hosts that failed for this task, sent with a retry so that another is chosen. */
    public String failedHosts;
    /** The CDN domains the task may download from (comma separated). */
    public String domainInfo;
    /** The resolved media url and the data centre that serves it. */
    public String realUrl;
    public String idc;
    /** Current download speed. */
    public Integer speed;
    /**
     * This is kept as text, unlike createTime and operateTime, which are Long.
     */
    public String updateTime;
    /** The album the video belongs to: its name and picture. */
    public String collectionName;
    public String collectionImage;

    /**
     * Leaves every reference field null and finished false; callers set whatever they later read.
     */
    public DownloadRecord() {
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Writes only the title field; downloadDir is left unchanged and is set through
     * setDownloadDir.
     */
    public void setDownloadDirTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns null when no size is known, and unboxing that without a check throws
     * NullPointerException.
     */
    public Long getTotalSize() {
        return totalSize;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getPriority() {
        return priority;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public Integer getDefinition() {
        return definition;
    }

    public String getFreeUrl() {
        return freeUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getReferer() {
        return referer;
    }

    public String getMd5() {
        return md5;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    @Override
    public String toString() {
        // Prints only the key ids, urls, sizes and types, with each null shown as an empty value
        // and a comma after every entry. For example, with videoId "v1" and everything else null,
        // the result is "videoId:v1,clipId:,plId:,...,mediaType:,".
        return "videoId:" + (videoId == null ? "" : videoId.toString()) + "," + "clipId:" + (clipId == null ? "" : clipId) + "," + "plId:" + (plId == null ? ""
            : plId) + "," + "videoUrl:" + (videoUrl == null ? "" : videoUrl) + "," + "completeSize:" + (completeSize == null ? "" : completeSize.toString()) + "," + "totalSize:" + (totalSize == null ? "" : totalSize.toString()) + "," + "operateTime:" + (operateTime == null ? ""
            : operateTime.toString()) + "," + "dataType:" + (dataType == null ? "" : dataType.toString()) + "," + "definition:" + (definition == null ? ""
            : definition.toString()) + "," + "freeUrl:" + (freeUrl == null ? "" : freeUrl) + "," + "rootId:" + (rootId == null ? "" : rootId.toString())
            + "," + "contentId:" + (contentId == null ? "" : contentId) + "," + "mediaType:" + (mediaType == null ? "" : mediaType.toString()) + ",";
    }

    // nickname 与 downloadDir 不复制
    public DownloadRecord(DownloadRecord downloadRecord) {
        // Every copied field is a String, a boxed number or a boolean, and all of these are
        // immutable, so copying references gives a record that shares no changeable state with the
        // source. A null argument fails here with NullPointerException. A new field added to the
        // class must also be added here, or copies will lose it.
        this.createTime = downloadRecord.createTime;
        this.videoId = downloadRecord.videoId;
        this.localPath = downloadRecord.localPath;
        this.title = downloadRecord.title;
        this.videoUrl = downloadRecord.videoUrl;
        this.fileName = downloadRecord.fileName;
        this.completeSize = downloadRecord.completeSize;
        this.totalSize = downloadRecord.totalSize;
        this.status = downloadRecord.status;
        this.operateTime = downloadRecord.operateTime;
        this.priority = downloadRecord.priority;
        this.retryCount = downloadRecord.retryCount;
        this.netType = downloadRecord.netType;
        this.savePath = downloadRecord.savePath;
        this.tempPath = downloadRecord.tempPath;
        this.cdnUrl = downloadRecord.cdnUrl;
        this.rootId = downloadRecord.rootId;
        this.resumeFlag = downloadRecord.resumeFlag;
        this.extra = downloadRecord.extra;
        this.remark = downloadRecord.remark;
        this.clipId = downloadRecord.clipId;
        this.plId = downloadRecord.plId;
        this.dataType = downloadRecord.dataType;
        this.errorCode = downloadRecord.errorCode;
        this.definition = downloadRecord.definition;
        this.freeUrl = downloadRecord.freeUrl;
        this.cookie = downloadRecord.cookie;
        this.thumbUrl = downloadRecord.thumbUrl;
        this.subtitle = downloadRecord.subtitle;
        this.coverUrl = downloadRecord.coverUrl;
        this.referer = downloadRecord.referer;
        this.mediaType = downloadRecord.mediaType;
        this.md5 = downloadRecord.md5;
        this.finished = downloadRecord.finished;
        this.playUrl = downloadRecord.playUrl;
        this.contentId = downloadRecord.contentId;
        this.mimeType = downloadRecord.mimeType;
        this.hash = downloadRecord.hash;
        this.sessionId = downloadRecord.sessionId;
        this.netType = downloadRecord.netType;
        this.encryptKey = downloadRecord.encryptKey;
        this.signature = downloadRecord.signature;
        this.cacheKey = downloadRecord.cacheKey;
        this.deviceId = downloadRecord.deviceId;
        this.token = downloadRecord.token;
        // The service-reported size and MD5, the check result and the failed hosts travel with the
        // copy along with the rest of the state.
        this.serverFileSize = downloadRecord.serverFileSize;
        this.serverMd5 = downloadRecord.serverMd5;
        this.md5CheckResult = downloadRecord.md5CheckResult;
        this.failedHosts = downloadRecord.failedHosts;
        this.domainInfo = downloadRecord.domainInfo;
        this.realUrl = downloadRecord.realUrl;
        this.idc = downloadRecord.idc;
        this.speed = downloadRecord.speed;
        this.updateTime = downloadRecord.updateTime;
        this.collectionName = downloadRecord.collectionName;
        this.collectionImage = downloadRecord.collectionImage;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getCompleteSize() {
        return completeSize;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public void setFreeUrl(String freeUrl) {
        this.freeUrl = freeUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setMd5(String s) {
        this.md5 = s;
    }

    public void setNickname(String nickName) {
        this.nickname = nickName;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPlayUrl(String s) {
        this.playUrl = s;
    }

    public void setMimeType(String str) {
        this.mimeType = str;
    }

    public void setDownloadDir(String string) {
        this.downloadDir = string;
    }

    public void setCompleteSize(Long completeSize) {
        this.completeSize = completeSize;
    }

    public void setTotalSize(Long tatalSize) {
        this.totalSize = tatalSize;
    }

    public void setOperateTime(Long nowTime) {
        this.operateTime = nowTime;
    }

    public void setNetType(Integer netType) {
        this.netType = netType;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public String getContentId() {
        return contentId;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getSignature() {
        return signature;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFailedHosts() {
        return failedHosts;
    }

    public void setFailedHosts(String failedHosts) {
        this.failedHosts = failedHosts;
    }

    public String getDomainInfo() {
        return domainInfo;
    }

    /**
     * Takes a primitive int and boxes it, so once this has been called speed is never null.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Returns 0 instead of null when no speed has been set, so callers can unbox it directly. No
     * other Integer getter here gives such a default.
     */
    public Integer getSpeed() {
        return speed == null ? 0 : speed;
    }

    /** Keeps the file size that the download url service gave. */
    public void setSizeText(String size) {
        // The text is stored as given; it is not parsed into totalSize.
        this.serverFileSize = size;
    }

    /** Keeps the file MD5 that the download url service gave. */
    public void setKeyMd5(String md5) {
        this.serverMd5 = md5;
    }

    /** The MD5 the finished file must have. */
    public String getFileMd5() {
        // Reads serverMd5, the value stored by setKeyMd5, not the md5 field.
        return serverMd5;
    }

    /** The result of checking the finished file against {@link #getFileMd5()}. */
    public String getFileMd5Calc() {
        // Returns null until setMd5CheckResult has been called.
        return md5CheckResult;
    }

    public void setMd5CheckResult(String result) {
        this.md5CheckResult = result;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setIdc(String idc) {
        this.idc = idc;
    }
}
