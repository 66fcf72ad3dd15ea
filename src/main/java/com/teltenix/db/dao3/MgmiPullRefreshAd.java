/*
 * Holds one pull-refresh ad row: a channel number and a vast text, keyed by id. channel is a
 * primitive int, matching its NOT NULL column, and defaults to 0; id and vast may be null.
 */
package com.teltenix.db.dao3;

public class MgmiPullRefreshAd {

    private Long id;
    private int channel;
    private String vast;

    public MgmiPullRefreshAd() {
    }

    public Long getId() {
        return id;
    }

    public MgmiPullRefreshAd(Long id, int channel, String vast) {
        this.id = id;
        this.channel = channel;
        this.vast = vast;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setVast(String vast) {
        this.vast = vast;
    }

    public int getChannel() {
        return this.channel;
    }

    public String getVast() {
        return vast;
    }
}
