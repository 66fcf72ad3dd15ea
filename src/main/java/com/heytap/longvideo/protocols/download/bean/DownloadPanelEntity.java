/*
 * Serializable holder for a panel's contents: a list of DownloadItemEntity rows, an episode style
 * and an AlbumMetadata from DownloadEpisodeBean. Setters keep the given references and getters
 * return them, so the list is shared, not copied.
 */
package com.heytap.longvideo.protocols.download.bean;

import java.io.Serializable;
import java.util.List;

public class DownloadPanelEntity implements Serializable {
    private List<DownloadItemEntity> downloadItemEntities;
    private String episodeStyle;
    private DownloadEpisodeBean.AlbumMetadata metaData;

    public List<DownloadItemEntity> getDownloadItemEntities() {
        return downloadItemEntities;
    }

    public String getEpisodeStyle() {
        return episodeStyle;
    }

    public DownloadEpisodeBean.AlbumMetadata getMetaData() {
        return metaData;
    }

    public void setDownloadItemEntities(List<DownloadItemEntity> downloadItemEntities) {
        this.downloadItemEntities = downloadItemEntities;
    }

    public void setEpisodeStyle(String episodeStyle) {
        this.episodeStyle = episodeStyle;
    }

    public void setMetaData(DownloadEpisodeBean.AlbumMetadata metaData) {
        this.metaData = metaData;
    }
}
