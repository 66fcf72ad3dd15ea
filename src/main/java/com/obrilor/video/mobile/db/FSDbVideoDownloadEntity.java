package com.obrilor.video.mobile.db;

/**
 * One row of the download table (fs_vendor_download): the task's id and status (0 finished,
 * 2 running/queued, 5 new), the save directory (path), file name and full file path (realPath),
 * the definition, sizes in bytes, the host's extras, the episode and how it is fetched.
 */
public class FSDbVideoDownloadEntity {
    private String downloadId = "";
    private int status = 5;
    private String path = "";
    private int resolution;
    private long size;
    private long done;
    private String extras = "";
    private String vid = "";
    private String num = "0";
    private int downloadType;
    private String downloadUrl = "";
    private String cp = "";
    private String accessToken = "";
    private String ouid = "";
    private String param = "";
    private String account = "";
    private String fileName = "";
    private String realPath = "";

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The directory the file is saved in. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Same as {@link #getPath()}: the save directory. */
    public String getSaveDirPath() {
        return path;
    }

    public int getResolution() {
        return resolution;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDone() {
        return done;
    }

    public void setDone(long done) {
        this.done = done;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOuid() {
        return ouid;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** The full path of the downloaded file. */
    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    /** The row's values as text, for logs. */
    public String getSqlValues() {
        return "downloadId=" + downloadId + ", status=" + status + ", path=" + path + ", resolution=" + resolution
                + ", size=" + size + ", done=" + done + ", extras=" + extras + ", vid=" + vid + ", num=" + num
                + ", downloadType=" + downloadType + ", downloadUrl=" + downloadUrl + ", fileName=" + fileName
                + ", realPath=" + realPath;
    }

    @Override
    public String toString() {
        return "FSDbVideoDownloadEntity{" + getSqlValues() + "}";
    }
}
