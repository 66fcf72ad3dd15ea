/*
 * Extends the base task record with the fields needed to fetch and store one video: codes, target
 * directory, vid, download type and URL, codec and VIP flag. update(FSPlayDetail, ExtraMediaInfo)
 * fills vid, type, URL and size from the server's play detail before the download starts. isSame
 * and update(FsOfflineObject) compare an earlier record of the same task and copy from it. isSame
 * treats a null or empty string as unequal to everything, including another empty one.
 */
package com.milavia.xm.download;

import android.text.TextUtils;

import com.obrilor.video.mobile.entity.FSMediaPlayInfo;

public class FsOfflineObject extends IOfflineVendor.OfflineObject{

    public String ceCode;
    public String cmCode;
    public int isVip;

    public String num;
    public String fileName;
    public String dirPath;
    public String vid;
    public int downloadType;
    public String downloadUrl;
    public String mediaType;    // 影片的编码格式

    /**
     * Returns false if either string is null or empty. For example, two objects whose dirPath are
     * both null do not match.
     */
    private boolean sameStr(String str1, String str2){
        if(TextUtils.isEmpty(str1)
                || TextUtils.isEmpty(str2)){
            return false;
        }

        return  str1.equals(str2);
    }

    /**
     * Requires downloadId, dirPath, vid, num, downloadType, downloadUrl, size and resolution to be
     * equal, checking each in turn and stopping at the first mismatch. A null argument never
     * matches.
     */
    public boolean isSame(FsOfflineObject b){
        if(b == null){
            return false;
        }

        if(!sameStr(this.downloadId, b.downloadId)){
            return false;
        }

        if(!sameStr(this.dirPath, b.dirPath)){
            return false;
        }

        if(!sameStr(this.vid, b.getVid())){
            return false;
        }

        if(!sameStr(this.num, b.getNum())){
            return false;
        }

        if(this.downloadType != b.getDownloadType()){
            return false;
        }

        if(!sameStr(this.downloadUrl, b.getDownloadUrl())){
            return false;
        }

        if(this.size != b.size){
            return false;
        }

        if(this.resolution != b.resolution){
            return false;
        }

        return true;
    }

    // 初始化增补信息
    public void update(FSMediaPlayInfo.FSPlayDetail playDetail, ExtraMediaInfo extraMediaInfo){
        // Leaves the object untouched when either input is missing.
        if(playDetail == null || extraMediaInfo == null){
            return;
        }

        // vid takes the request's ce_code, the same value addDownloadTask uses to build the
        // download id.
        this.setVid(extraMediaInfo.getCe_code());
        // Without an infohash, downloadType and downloadUrl keep whatever values they already had.
        if(!TextUtils.isEmpty(playDetail.getInfohash())){
            // 有 infohash 时按类型 2 下载
            this.setDownloadType(2);
            this.setDownloadUrl(playDetail.getInfohash());
        }

        // size always takes the detail's file size, even when there is no infohash, so a later
        // isSame compares against this value.
        this.size = playDetail.getFilesize();
    }

    // 更新以前的增补信息
    public void update(FsOfflineObject b){
        // Runs only when isSame holds, and then copies the same eight fields that isSame compared.
        if(!isSame(b)){
            return;
        }

        this.downloadId = b.downloadId;
        this.dirPath = b.dirPath;
        this.vid = b.vid;
        this.num = b.num;
        this.downloadType = b.downloadType;
        this.downloadUrl = b.downloadUrl;
        this.size=b.size;
        this.resolution = b.resolution;
    }

    public String getCeCode() {
        return ceCode;
    }

    public String getCmCode() {
        return cmCode;
    }

    public String getDirPath() {
        return dirPath;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getIsVip(){
        return  isVip;
    }

    public String getMediaType(){
        return  mediaType;
    }

    public String getNum() {
        return num;
    }

    public String getVid() {
        return vid;
    }

    public void setCeCode(String ceCode) {
        this.ceCode = ceCode;
    }

    public void setCmCode(String cmCode) {
        this.cmCode = cmCode;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsVip(int isVip){
        this.isVip = isVip;
    }

    public void setMediaType(String mediaType){
        this.mediaType = mediaType;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    @Override
    public String toString() {
        // Lists the base record fields plus vid, num, downloadType and downloadUrl; ceCode,
        // cmCode, fileName, mediaType and isVip are left out.
        return "[" +
                " downloadId=" + downloadId +
                ", dirPath=" + dirPath +
                ", vid=" + vid +
                ", num=" + num +
                ", downloadType=" + downloadType +
                ", downloadUrl=" + downloadUrl +
                ", size=" + size +
                ", resolution=" + resolution +
                ", done=" + done +
                ", status=" + status +
                ", extras=" + extras +
              " ]";
    }
}
