package com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean;

public class AccuseSubmitArg extends AccuseArg {
    private String feedback;
    private String jsonReason;
    private String piracyMail;
    private String piracyName;
    private String piracyNumber;
    private String piracyReason;
    private String piracyUrl;
    /**
     * reason, reasonId and jsonReason are independent strings, and nothing here keeps them
     * consistent with one another.
     */
    private String reason;
    private String reasonId;

    /**
     * The implicit super() runs first and applies AccuseArg's defaults. The constructor then
     * copies 17 of the 22 inherited fields. accuseType, contentType, isNotDelete, isFromLikeVideo
     * and extras keep their defaults of 1, 0, false, false and null. A null argument fails with
     * NullPointerException on the first getter call.
     */
    public AccuseSubmitArg(AccuseArg accuse) {
        setTitle(accuse.getTitle());
        setChannel_id(accuse.getChannel_id());
        setDocid(accuse.getDocid());
        setFromId(accuse.getFromId());
        setSource(accuse.getSource());
        setStatisticsid(accuse.getStatisticsid());
        setStyleType(accuse.getStyleType());
        setUrl(accuse.getUrl());
        setTransparent(accuse.getTransparent());
        setIssuedReason(accuse.getIssuedReason());
        setTopicId(accuse.getTopicId());
        setAuthorId(accuse.getAuthorId());
        setAuthorName(accuse.getAuthorName());
        setVideoImageUrl(accuse.getVideoImageUrl());
        setCategory(accuse.getCategory());
        setPageId(accuse.getPageId());
        setsPageId(accuse.getsPageId());
    }

    public String getFeedback() {
        return this.feedback;
    }

    public String getJsonReason() {
        return this.jsonReason;
    }

    public String getPiracyMail() {
        return this.piracyMail;
    }

    public String getPiracyName() {
        return this.piracyName;
    }

    public String getPiracyNumber() {
        return this.piracyNumber;
    }

    public String getPiracyReason() {
        return this.piracyReason;
    }

    public String getPiracyUrl() {
        return this.piracyUrl;
    }

    public String getReason() {
        return this.reason;
    }

    public String getReasonId() {
        return this.reasonId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setJsonReason(String jsonReason) {
        this.jsonReason = jsonReason;
    }

    public void setPiracyMail(String piracyMail) {
        this.piracyMail = piracyMail;
    }

    public void setPiracyName(String piracyName) {
        this.piracyName = piracyName;
    }

    public void setPiracyNumber(String piracyNumber) {
        this.piracyNumber = piracyNumber;
    }

    public void setPiracyReason(String piracyReason) {
        this.piracyReason = piracyReason;
    }

    public void setPiracyUrl(String piracyUrl) {
        this.piracyUrl = piracyUrl;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }
}
