package com.platform.usercenter.credits.data.response;

import java.util.List;

/**
 * The daily sign page's data from the credits server: balance, today's state, the server time,
 * the days signed in a row and the reward rules.
 */
public class GetDailySignInfoData {
    /** Credit balance of the user. */
    public long amount;
    /** Credits the next sign-in brings. */
    public int nextRoundCredit;
    /** 1 when today is signed already. */
    public int todayStatus;
    /** Server time of the reply, in milliseconds. */
    public long currentTime;
    /** Times (milliseconds) of the days signed in a row. */
    public List<Long> continuousDate;
    public String signDesc;
    public List<RuleEntity> ruleList;

    /** One reward rule: the credits for a range of days. */
    public static class RuleEntity {
        public String unitDescTemplate;
        public String creditsDesc;
        public String daysRangeDesc;
    }
}
