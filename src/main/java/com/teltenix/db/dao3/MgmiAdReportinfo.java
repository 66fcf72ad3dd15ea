/*
 * Holds one ad report record: title, url, source, a tag, free-form extra text and a report time.
 * DaoSession registers it with MgmiAdReportinfoDao, so this is the object that DAO stores.
 */
package com.teltenix.db.dao3;

public class MgmiAdReportinfo {
    /**
     * All fields are boxed and start as null from the no-arg constructor.
     */
    private Long id;
    private String adTitle;
    private String adUrl;
    private String adSource;
    private String reportTag;
    private String extra;
    private Long reportTime;

    public MgmiAdReportinfo() {
    }

    public Long getId() {
        return id;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getReportTag() {
        return reportTag;
    }

    public String getExtra() {
        return extra;
    }

    public Long getReportTime() {
        return reportTime;
    }


    public MgmiAdReportinfo(Long id, String adTitle, String adUrl, String adSource, String reportTag, String extra, Long reportTime) {
        this.id = id;
        this.adTitle = adTitle;
        this.adUrl = adUrl;
        this.adSource = adSource;
        this.reportTag = reportTag;
        this.extra = extra;
        this.reportTime = reportTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns this so a report can be built in a chain, e.g. new
     * MgmiAdReportinfo().setAdTitle(t).setAdUrl(u).setReportTime(now). setId and setExtra return
     * void and must be called as separate statements.
     */
    public MgmiAdReportinfo setAdTitle(String adTitle) {
        this.adTitle = adTitle;
        return this;
    }

    public MgmiAdReportinfo setAdUrl(String adUrl) {
        this.adUrl = adUrl;
        return this;
    }

    public MgmiAdReportinfo setAdSource(String adSource) {
        this.adSource = adSource;
        return this;
    }

    public MgmiAdReportinfo setReportTag(String reportTag) {
        this.reportTag = reportTag;
        return this;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * reportTime is stored as given; no unit is applied here.
     */
    public MgmiAdReportinfo setReportTime(Long reportTime) {
        this.reportTime = reportTime;
        return this;
    }
}
