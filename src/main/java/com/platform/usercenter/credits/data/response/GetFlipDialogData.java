package com.platform.usercenter.credits.data.response;

/**
 * The flip dialog the credits server offers on the sign page: for whom (ssoid) and which one
 * (id), its text, button and link, when it may show (start/end against the server time) and how
 * often (fixedTimes times per fixedPreDay days, per frequencyType).
 */
public class GetFlipDialogData {
    public String ssoid;
    public String id;
    public String content;
    public String buttonContent;
    public LinkDataCredit linkInfo;
    public int fixedPreDay;
    public int fixedTimes;
    public String frequencyType;
    public long serverTime;
    public long startTime;
    public long endTime;
}
