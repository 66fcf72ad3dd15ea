/*
 * Mutable holder for the fields of one tracking request: request id, ad type, video id, target
 * URL, click type, tracking tag, interaction source and a result callback. Fields are filled by
 * chained with* calls that overwrite a value and return the same object, and they are read back
 * through plain getters. Nothing is validated, so any field may be null.
 */
package com.teltenix.conversion;

import com.renvivel.mgutil.AdInteractionInfo;

public class TrackingRequestBuilder {
    private String requestId;
    private String adType;
    private String videoId = null;
    private String url;
    private String channelId;
    private String placementId;
    private String sessionId;
    private AdInteractionInfo source;
    private String clickType;
    private String trackingTag;

    private boolean debug = false;
    private BidResult callback;


    public String getUrl() {
        return url;
    }

    public AdInteractionInfo getSource() {
        return source;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAdType() {
        return adType;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTrackingTag() {
        return trackingTag;
    }

    public String getClickType() {
        return clickType;
    }


    /**
     * Chaining example: new TrackingRequestBuilder().withUrl(u).withAdType(t) leaves one object
     * with both fields set; calling a with* method again replaces the earlier value.
     */
    public TrackingRequestBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    public TrackingRequestBuilder withVideoId(String videoId) {
        this.videoId = videoId;
        return this;
    }

    public TrackingRequestBuilder withRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public TrackingRequestBuilder withAdType(String adType) {
        this.adType = adType;
        return this;
    }

    public TrackingRequestBuilder withChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public TrackingRequestBuilder withPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public TrackingRequestBuilder withSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public TrackingRequestBuilder withTrackingTag(String trackingTag) {
        this.trackingTag = trackingTag;
        return this;
    }

    public TrackingRequestBuilder withClickType(String clickType) {
        this.clickType = clickType;
        return this;
    }

    /**
     * Stores the given object itself, so later changes to it are visible through getSource.
     */
    public TrackingRequestBuilder withSource(AdInteractionInfo source) {
        this.source = source;
        return this;
    }

    /**
     * Unlike the with* methods, this setter returns void, so it cannot sit in a chain and is
     * called on its own.
     */
    public void setCallback(BidResult callback){
        this.callback = callback;
    }

    public BidResult getCallback(){
        return this.callback;
    }
}
