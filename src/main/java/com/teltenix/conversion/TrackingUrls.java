/*
 * Per-ad store of tracking data: a single click URL, per-event URL lists for click, interact,
 * close, skip, expose, video, pause, resume, mute and complete, a timestamp, a landing URL and a
 * deep link. The ad id is fixed by the constructor, and every other field starts null and is set
 * on its own. Nothing is copied, so getters hand back the same list object a setter stored, and
 * changes through either reference are shared.
 */
package com.teltenix.conversion;

import java.util.List;

public class TrackingUrls {

    private String clickUrl;
    private String adId;
    /**
     * Boxed so it stays null until set; unboxing a null getTimestamp() into a long throws
     * NullPointerException.
     */
    private Long timestamp;

    private List<String> clickUrls;
    private List<String> interactUrls;
    private List<String> closeUrls;
    private List<String> skipUrls;
    private List<String> exposeUrls;
    private List<String> videoUrls;
    private List<String> pauseUrls;
    private List<String> resumeUrls;
    private List<String> muteUrls;
    private List<String> completeUrls;
    private String landingUrl;
    private String deepLink;

    /**
     * Requires only the ad id; a null id is stored as given.
     */
    public TrackingUrls(String adId) {
        this.adId = adId;
    }

    /**
     * The single clickUrl and the clickUrls list are separate fields; setting one does not change
     * the other.
     */
    public String getClickUrl() {
        return clickUrl;
    }

    public String getAdId() {
        return adId;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getCloseUrls() {
        return closeUrls;
    }

    public List<String> getVideoUrls() {
        return videoUrls;
    }

    public List<String> getResumeUrls() {
        return resumeUrls;
    }

    public List<String> getCompleteUrls() {
        return completeUrls;
    }

    public List<String> getExposeUrls() {
        return exposeUrls;
    }

    public List<String> getInteractUrls() {
        return interactUrls;
    }

    public List<String> getSkipUrls() {
        return skipUrls;
    }

    public List<String> getMuteUrls() {
        return muteUrls;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public List<String> getPauseUrls() {
        return pauseUrls;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * Stores the caller's list reference, so passing null clears the field and later edits to the
     * list show up here.
     */
    public void setCloseUrls(List<String> closeUrls) {
        this.closeUrls = closeUrls;
    }

    public void setVideoUrls(List<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    public void setResumeUrls(List<String> resumeUrls) {
        this.resumeUrls = resumeUrls;
    }

    public void setCompleteUrls(List<String> completeUrls) {
        this.completeUrls = completeUrls;
    }

    public void setExposeUrls(List<String> exposeUrls) {
        this.exposeUrls = exposeUrls;
    }

    public void setInteractUrls(List<String> interactUrls) {
        this.interactUrls = interactUrls;
    }

    public void setSkipUrls(List<String> skipUrls) {
        this.skipUrls = skipUrls;
    }

    public void setMuteUrls(List<String> muteUrls) {
        this.muteUrls = muteUrls;
    }

    public void setPauseUrls(List<String> pauseUrls) {
        this.pauseUrls = pauseUrls;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setClickUrls(List<String> clickUrls) {
        this.clickUrls = clickUrls;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }
}
