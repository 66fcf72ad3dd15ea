/*
 * Plain data holder for an entry point with type, video id, content id, token and rendType
 * strings, each stored by its setter; every field stays null until set and no value is validated.
 */
package com.cyvenor.ssp.auth;

public class EntranceInfo {
    private String type;
    private String videoId;
    private String contentId;
    private String token;
    private String rendType;

    public String getContentId() {
        return contentId;
    }

    public String getRendType() {
        return rendType;
    }

    public String getToken() {
        return "";
    }

    public String getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setRendType(String rendType) {
        this.rendType = rendType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

}
