/*
 * Carries the data for a single-film pay dialog passed to IFilmVipService.showSinglePayDialog:
 * film sid and title, current and VIP prices, effective days and source. Fields start null or 0,
 * and the accessors store and return references unchanged.
 */
package com.heytap.longvideo.protocols.vip.bean;

import java.math.BigDecimal;

public class SinglePayDialogBean {
    // 影片sid
    private String sid;

    // 影片title
    private String title;

    // 影片现价
    private BigDecimal nowPrice;

    // 影片vip价格
    private BigDecimal vipPrice;

    // 影片有效天数
    private int payEffectDays;

    //来源
    private String source;

    /**
     * Prices are BigDecimal, so compare them with compareTo: equals also checks scale, making 9.9
     * and 9.90 unequal although compareTo returns 0.
     */
    public BigDecimal getNowPrice() {
        return nowPrice;
    }

    public int getPayEffectDays() {
        return payEffectDays;
    }

    public String getSid() {
        return sid;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setNowPrice(BigDecimal nowPrice) {
        this.nowPrice = nowPrice;
    }

    public void setPayEffectDays(int payEffectDays) {
        this.payEffectDays = payEffectDays;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }
}
