/*
 * Mutable serializable carrier of the values a dialog is set up with: episode data, a sid, a
 * height, full-screen and landscape flags, page and video identifiers and an optional episode
 * style. Getters return exactly what the setters stored, and unset fields keep Java defaults
 * (null, 0, false).
 */
package com.heytap.longvideo.protocols.download.bean;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class DownloadDialogArgs implements Serializable {
    private DownloadEpisodeBean downloadEpisodeBean;
    /**
     * Transient, so Java serialization skips it: a copy rebuilt from a stream has this field null
     * even if it was set, and it has to be set again after deserialization.
     */
    private transient EpisodeCacheBean episodeCacheBean;
    private String sid;
    /**
     * No unit or range is enforced here; it is 0 until setDialogHeight is called.
     */
    private int dialogHeight;
    private boolean isFullScreen;
    private boolean isLandscape;
    private String pageId;
    private String vidTitle;
    private String vid;

    @Nullable
    private String episodeStyle = null;

    public int getDialogHeight() {
        return dialogHeight;
    }

    public DownloadEpisodeBean getDownloadEpisodeBean() {
        return downloadEpisodeBean;
    }

    public EpisodeCacheBean getEpisodeCacheBean() {
        return episodeCacheBean;
    }

    @Nullable
    public String getEpisodeStyle() {
        return episodeStyle;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSid() {
        return sid;
    }

    public String getVidTitle() {
        return vidTitle;
    }

    public String getVid() {
        return vid;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public void setDialogHeight(int dialogHeight) {
        this.dialogHeight = dialogHeight;
    }

    public void setDownloadEpisodeBean(DownloadEpisodeBean downloadEpisodeBean) {
        this.downloadEpisodeBean = downloadEpisodeBean;
    }

    public void setEpisodeCacheBean(EpisodeCacheBean episodeCacheBean) {
        this.episodeCacheBean = episodeCacheBean;
    }

    public void setEpisodeStyle(@Nullable String episodeStyle) {
        this.episodeStyle = episodeStyle;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setVidTitle(String vidTitle) {
        this.vidTitle = vidTitle;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
