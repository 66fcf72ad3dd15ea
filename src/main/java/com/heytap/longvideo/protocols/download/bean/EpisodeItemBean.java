/*
 * Serializable description of a single episode: numbering, titles, image fields, source
 * identifiers, pay and VIP ints, and the definitions it can be downloaded in, each a nested
 * DownLoadDefinitionBean. Every accessor is a direct field read or write with no checks, so unset
 * Strings and lists are null and unset ints are 0.
 */
package com.heytap.longvideo.protocols.download.bean;

import java.io.Serializable;
import java.util.List;

public class EpisodeItemBean implements Serializable {
    /**
     * Plain int with no unit stated or checked; 0 when absent.
     */
    private int duration;
    private String eid;
    private int episode;
    private String episodeTitle;
    private String horizontalIcon;
    private int payStatus;
    private String source;
    private String sourceAlbumId;
    private String sourceSite;
    private String sourceVideoId;
    private String title;
    private String verticalIcon;
    /**
     * DownloadItemEntity.getVid reads this value through its episode reference.
     */
    private String vid;
    /**
     * Null until set; the stored list is returned by reference, so edits through
     * getVideoDefinitionList change this bean.
     */
    private List<DownLoadDefinitionBean> videoDefinitionList;
    private int vipType;


    public int getDuration() {
        return duration;
    }

    public String getEid() {
        return eid;
    }

    public int getEpisode() {
        return episode;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getHorizontalIcon() {
        return horizontalIcon;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getSource() {
        return source;
    }

    public String getSourceAlbumId() {
        return sourceAlbumId;
    }

    public String getSourceSite() {
        return sourceSite;
    }

    public String getSourceVideoId() {
        return sourceVideoId;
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

    public List<DownLoadDefinitionBean> getVideoDefinitionList() {
        return videoDefinitionList;
    }

    public int getVipType() {
        return vipType;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setEpisodeTitle(String episodeTitle) {
        this.episodeTitle = episodeTitle;
    }

    public void setHorizontalIcon(String horizontalIcon) {
        this.horizontalIcon = horizontalIcon;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerticalIcon(String verticalIcon) {
        this.verticalIcon = verticalIcon;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVideoDefinitionList(List<DownLoadDefinitionBean> videoDefinitionList) {
        this.videoDefinitionList = videoDefinitionList;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Static nested, so each definition serializes without an outer EpisodeItemBean;
     * DownloadItemEntity holds one of these directly.
     */
    public static class DownLoadDefinitionBean implements Serializable {
        private int downloadAble;
        /**
         * Kept as text, so any numeric comparison or sum of sizes has to parse it first; null if
         * never set.
         */
        private String fileSize;
        /**
         * Shares the level and payStatus pair with AlbumDefinitionBean and adds downloadAble and a
         * file size; the two are unrelated types, so values move between them only by copying
         * fields.
         */
        private int level;
        private int payStatus;

        public int getDownloadAble() {
            return downloadAble;
        }

        public String getFileSize() {
            return fileSize;
        }

        public int getLevel() {
            return level;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setDownloadAble(int downloadAble) {
            this.downloadAble = downloadAble;
        }

        public void setFileSize(String fileSize) {
            this.fileSize = fileSize;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }
    }


}
