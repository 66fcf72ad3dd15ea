package com.platform.usercenter.credits.data.request;

/**
 * Body of the daily sign page request: the last known server time (0 when none) and the user
 * the page is shown for.
 */
public class GetDailySignInfoRequest extends CreditBaseRequest {
    public long currentTime;
    public String userName;

    public GetDailySignInfoRequest(long currentTime, String userName) {
        this.currentTime = currentTime;
        this.userName = userName;
    }
}
