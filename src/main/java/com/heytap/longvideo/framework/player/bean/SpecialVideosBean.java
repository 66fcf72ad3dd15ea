/*
 * Describes one playable video as two parts: a media file part holding the source, ids, times and
 * URL, and a metadata part holding title, pay and display fields. The outer getters read through
 * mediaFile and return defaults when it is null: 0 for head and tail time, -1 for site, and null
 * for strings. getPlayUrl chooses the play address: for the source "sohu" it builds a JSON
 * descriptor from the video id and site, and for any other source it returns the media file's url.
 */
package com.heytap.longvideo.framework.player.bean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialVideosBean {

    /**
     * When this is null, every derived getter returns its default, and getPlayUrl returns null
     * even for sohu content.
     */
    private MediaFileBean mediaFile;
    private MetadataBeanX metadata;


    /**
     * Builds a JSON string with the keys vid, site and type, where type is always "online". For
     * example, vid "v1" and site 2 give a vid of "v1", a site of 2 and a type of "online". Because
     * JSONObject.put drops a key whose value is null, a missing video id leaves the vid key out.
     */
    private String initSohuMediaUrl(){
        String vid=getSourceVideoId();
        int site=getSourceSite();
        JSONObject sohuJson=new JSONObject();
        try {
            sohuJson.put("vid",vid);
            sohuJson.put("site",site);
            sohuJson.put("type","online");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sohuJson.toString();


    }
    public int getHeadTime(){
        if(mediaFile !=null){
            return  mediaFile.getHeadTime();
        }
        return 0;
    }
    public String getPlayUrl(){
        if(mediaFile!=null) {
            // The comparison is exact and case-sensitive, and it is written so that a null source
            // is safe: "Sohu" or a null source takes the url branch.
            if("sohu".equals(getSourceType())){
                return initSohuMediaUrl();
            }else {
                return  mediaFile.getUrl();
            }
        }
        return  null;
    }
    /**
     * Returns the same sourceVideoId field as getSourceVideoId. The outer class may read the
     * nested class's private fields directly.
     */
    public String getSourceId(){
        if(mediaFile!=null) {

            return mediaFile.sourceVideoId;
        }
        return null;
    }

    public int getSourceSite(){
        if(mediaFile!=null) {

            return mediaFile.getSourceSite();
        }
        // Returns -1 when there is no media file, which keeps that case apart from an unset
        // sourceSite, whose default is 0.
        return -1;
    }

    public String getSourceType(){
        if(mediaFile!=null) {

            return mediaFile.source;
        }
        return null;
    }

    public String getSourceVideoId(){
        if(mediaFile!=null) {
            return mediaFile.sourceVideoId;
        }
        return null;
    }

    public int getTailTime(){

        if(mediaFile !=null){
            return  mediaFile.getTailTime();
        }
        return 0;
    }

    public MediaFileBean getMediaFile() {
        return mediaFile;
    }

    public MetadataBeanX getMetadata() {
        return metadata;
    }

    public void setMediaFile(MediaFileBean mediaFile) {
        this.mediaFile = mediaFile;
    }

    public void setMetadata(MetadataBeanX metadata) {
        this.metadata = metadata;
    }




    /**
     * Mutable media-file record, filled through its setters. All of its fields are private and
     * start at Java defaults, so the ints start at 0 and the String and List fields start at null.
     */
    public static class MediaFileBean {

        private String source;
        private String sourceVideoId;
        private String sourceAlbumId;
        private int sourceEpisodeNo;

        public String getSource() {
            return source;
        }

        public String getSourceVideoId() {
            return sourceVideoId;
        }

        public String getSourceAlbumId() {
            return sourceAlbumId;
        }

        public int getSourceEpisodeNo() {
            return sourceEpisodeNo;
        }

        public int getSourceSite() {
            return sourceSite;
        }

        public int getPlayType() {
            return playType;
        }

        public int getHeadTime() {
            return headTime;
        }

        public int getTailTime() {
            return tailTime;
        }

        public int getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the stored list reference itself, so changes a caller makes to it show up in
         * this bean.
         */
        public List<String> getBittypes() {
            return bittypes;
        }

        /**
         * These fields are declared after the getters that read them; Java allows this for
         * instance fields.
         */
        private int sourceSite;
        private int playType;
        private int headTime;

        private int tailTime;
        private int duration;
        private String url;

        private List<String> bittypes;

        public void setBittypes(List<String> bittypes) {
            this.bittypes = bittypes;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setHeadTime(int headTime) {
            this.headTime = headTime;
        }

        public void setPlayType(int playType) {
            this.playType = playType;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSourceAlbumId(String sourceAlbumId) {
            this.sourceAlbumId = sourceAlbumId;
        }

        public void setSourceEpisodeNo(int sourceEpisodeNo) {
            this.sourceEpisodeNo = sourceEpisodeNo;
        }

        public void setSourceSite(int sourceSite) {
            this.sourceSite = sourceSite;
        }

        public void setSourceVideoId(String sourceVideoId) {
            this.sourceVideoId = sourceVideoId;
        }

        public void setTailTime(int tailTime) {
            this.tailTime = tailTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Mutable metadata record, filled through its setters. Each field keeps its Java default until
     * it is set, except watchTime.
     */
    public static class MetadataBeanX {

        private int vipType;
        private int payStatus;
        private int chargeType;
        private String title;
        private String contentType;
        private String vid;

        public String getBrandCode() {
            return brandCode;
        }

        public int getChargeType() {
            return chargeType;
        }

        public int getCollectible() {
            return collectible;
        }

        public String getContentType() {
            return contentType;
        }

        public String getCopyrightCode() {
            return copyrightCode;
        }

        public long getCreateTimeLong() {
            return createTimeLong;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getHorizontalIcon() {
            return horizontalIcon;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getSid() {
            return sid;
        }

        public int getSourceVideoType() {
            return sourceVideoType;
        }

        public String getSupply() {
            return supply;
        }

        public String getTitle() {
            return title;
        }

        public String getVerticalIcon() {
            return verticalIcon;
        }

        public String getVid() {
            return vid;
        }

        public int getVipType() {
            return vipType;
        }

        public long getWatchTime() {
            return watchTime;
        }

        private String horizontalIcon;
        private int sourceVideoType;
        private String verticalIcon;
        private int fileSize;

        private String supply;
        private long createTimeLong;
        private int collectible;
        private String brandCode;
        private String sid;
        private String copyrightCode;
        /**
         * Starts at -1 rather than 0, so a metadata object whose watch time was never set reports
         * -1.
         */
        private long watchTime = -1;

        public void setBrandCode(String brandCode) {
            this.brandCode = brandCode;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public void setCollectible(int collectible) {
            this.collectible = collectible;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setCopyrightCode(String copyrightCode) {
            this.copyrightCode = copyrightCode;
        }

        public void setCreateTimeLong(long createTimeLong) {
            this.createTimeLong = createTimeLong;
        }

        public void setHorizontalIcon(String horizontalIcon) {
            this.horizontalIcon = horizontalIcon;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSourceVideoType(int sourceVideoType) {
            this.sourceVideoType = sourceVideoType;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVerticalIcon(String verticalIcon) {
            this.verticalIcon = verticalIcon;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setWatchTime(long watchTime) {
            this.watchTime = watchTime;
        }
    }
}
