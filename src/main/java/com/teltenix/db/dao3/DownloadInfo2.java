/*
 * Holds one download record: the source url, the local path, bytes written against the total, a
 * status and speed, a timestamp and a uuid. DaoSession binds the class to FileDownloadInfoDao, so
 * instances are what that DAO reads and writes. Fields are public and can also be reached through
 * the setters and getters.
 */
package com.teltenix.db.dao3;

import com.renvivel.mgutil.AdViewFactory2;

import java.io.File;

public class DownloadInfo2 {

    public Long id;
    public String fileUrl;
    public String filePath;
    /**
     * These are primitive longs, so an object from the no-arg constructor starts both sizes at 0,
     * which isFinished and isCompleted both treat as not done.
     */
    public long completeSize;
    public long totalSize;
    public Integer status;
    public long operateTime;

    public Integer speed;
    public String uuid;

    public DownloadInfo2(Long id, String fileUrl, String filePath, long completeSize, long totalSize, Integer status,
                         long operateTime, Integer speed, String uuid) {
        this.id = id;
        this.fileUrl = fileUrl;
        this.filePath = filePath;
        this.completeSize = completeSize;

        this.totalSize = totalSize;
        this.status = status;
        this.operateTime = operateTime;

        this.speed = speed;
        this.uuid = uuid;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }


    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }


    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setCompleteSize(long completeSize) {
        this.completeSize = completeSize;
    }

    public DownloadInfo2() {
    }

    // Builds "<dir>/<name derived from the url>.mp4"
    public String buildFilePath(String dirPath) {
        // The name part comes from fileUrl alone. dirPath must not be null, since endsWith is
        // called on it.
        String fileName = AdViewFactory2.toFileName(this.fileUrl) + ".mp4";
        String separator = File.separator;
        // Adds the separator only when it is missing: with "/" as separator, both "/data/ads" and
        // "/data/ads/" yield "/data/ads/<name>.mp4".
        if (!dirPath.endsWith(separator)) {
            dirPath = dirPath.concat(separator);
        }

        return dirPath + fileName;
    }

    /**
     * getTotalSize, getCompleteSize and getOperateTime box primitive fields and so never return
     * null, unlike getStatus and getSpeed.
     */
    public Long getTotalSize() {
        return totalSize;
    }
    public Integer getStatus() {
        return status;
    }

    /**
     * The whole file is written, judged from the sizes.
     */
    public boolean isFinished() {
        return totalSize > 0 && completeSize >= totalSize;
    }

    public Long getCompleteSize() {
        return completeSize;
    }
    public Long getOperateTime() {
        return operateTime;
    }
    public Integer getSpeed() {
        return speed;
    }
    public String getUuid() {
        return uuid;
    }
    public String getFilePath() {
        return filePath;
    }

    /**
     * Stricter on overrun and looser on sign than isFinished. Total 100 with 120 written gives
     * true there but false here, while -1 and -1 gives true here but false there.
     */
    public boolean isCompleted() {
        return  0 != completeSize && 0 != totalSize && completeSize == totalSize;
    }

    @Override
    public String toString() {
        return "FileDownloadInfo{" +
                "id=" + id +
                ", fileUrl='" + fileUrl + '\'' +
                ", filePath='" + filePath + '\'' +
                ", completeSize=" + completeSize +
                ", totalSize=" + totalSize +
                ", status=" + status +
                ", operateTime=" + operateTime +
                ", speed=" + speed +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
