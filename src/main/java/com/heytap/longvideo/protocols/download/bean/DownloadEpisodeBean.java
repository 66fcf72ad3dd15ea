/*
 * Serializable model of one album's episode list: a list of EpisodeItemBean entries, the
 * album-wide values in the nested AlbumMetadata, and an episode style string. Setters store
 * references as given and getters hand back the same references, so a list read through
 * getVideoList or getTags can be changed in place and the bean sees the change. Nothing is
 * validated, so empty or null lists pass through untouched.
 */
package com.heytap.longvideo.protocols.download.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadEpisodeBean implements Serializable {
    /**
     * Null until setVideoList runs; the list object itself is kept, not copied.
     */
    private List<EpisodeItemBean> videoList;
    /**
     * Exposed through getMetaData and setMetaData rather than accessors named after the field.
     */
    private AlbumMetadata albumMetadata;
    private String episodeStyle;

    public List<EpisodeItemBean> getVideoList() {
        return videoList;
    }

    public String getEpisodeStyle() {
        return episodeStyle;
    }

    public AlbumMetadata getMetaData() {
        return albumMetadata;
    }

    public void setVideoList(List<EpisodeItemBean> videoList) {
        this.videoList = videoList;
    }

    public void setEpisodeStyle(String episodeStyle) {
        this.episodeStyle = episodeStyle;
    }

    public void setMetaData(AlbumMetadata albumMetadata) {
        this.albumMetadata = albumMetadata;
    }

    /**
     * Static nested class, so an instance holds no reference to an outer DownloadEpisodeBean and
     * can be serialized or passed around on its own, as DownloadPanelEntity does by holding one
     * directly.
     */
    public static class AlbumMetadata implements Serializable {

        /**
         * Entries pairing a level with a pay status; null until set.
         */
        private List<AlbumDefinitionBean> albumDefinitionList;
        private String contentType;
        private String contentTypeName;
        private String copyrightCode;
        /**
         * Int fields in this class start at 0 when never set, and the class attaches no meaning to
         * particular values.
         */
        private int downloadAble;
        private int featureType;
        private String horizontalImage;
        private int payStatus;
        private String programInfo;
        private String sid;
        private String source;
        private String sourceAlbumId;
        private String sourceScore;
        private String supply;
        /**
         * Kept by reference like the album definition list; getTags returns the stored list
         * itself.
         */
        private List<String> tags;
        private String title;
        /**
         * Stored as given; nothing checks it against the size of the outer videoList.
         */
        private int validEpisode;
        private String verticalImage;
        private int vipType;
        /**
         * Kept apart from sid; this class does not relate the two.
         */
        private String virtualSid;

        public List<AlbumDefinitionBean> getAlbumDefinitionList() {
            return albumDefinitionList;
        }

        public String getContentType() {
            return contentType;
        }

        public String getContentTypeName() {
            return contentTypeName;
        }

        public String getCopyrightCode() {
            return copyrightCode;
        }

        public int getDownloadAble() {
            return downloadAble;
        }

        public int getFeatureType() {
            return featureType;
        }

        public String getHorizontalImage() {
            return horizontalImage;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getProgramInfo() {
            return programInfo;
        }

        public String getSid() {
            return sid;
        }

        public String getSource() {
            return source;
        }

        public String getSourceAlbumId() {
            return sourceAlbumId;
        }

        public String getSourceScore() {
            return sourceScore;
        }

        public String getSupply() {
            return supply;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getTitle() {
            return title;
        }

        public int getValidEpisode() {
            return validEpisode;
        }

        public String getVerticalImage() {
            return verticalImage;
        }

        public int getVipType() {
            return vipType;
        }

        public String getVirtualSid() {
            return virtualSid;
        }

        public void setAlbumDefinitionList(List<AlbumDefinitionBean> albumDefinitionList) {
            this.albumDefinitionList = albumDefinitionList;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setContentTypeName(String contentTypeName) {
            this.contentTypeName = contentTypeName;
        }

        public void setCopyrightCode(String copyrightCode) {
            this.copyrightCode = copyrightCode;
        }

        public void setDownloadAble(int downloadAble) {
            this.downloadAble = downloadAble;
        }

        public void setFeatureType(int featureType) {
            this.featureType = featureType;
        }

        public void setHorizontalImage(String horizontalImage) {
            this.horizontalImage = horizontalImage;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public void setProgramInfo(String programInfo) {
            this.programInfo = programInfo;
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

        public void setSourceScore(String sourceScore) {
            this.sourceScore = sourceScore;
        }

        public void setSupply(String supply) {
            this.supply = supply;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidEpisode(int validEpisode) {
            this.validEpisode = validEpisode;
        }

        public void setVerticalImage(String verticalImage) {
            this.verticalImage = verticalImage;
        }

        public void setVipType(int vipType) {
            this.vipType = vipType;
        }

        public void setVirtualSid(String virtualSid) {
            this.virtualSid = virtualSid;
        }
    }
}
