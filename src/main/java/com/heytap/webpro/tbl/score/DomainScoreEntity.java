package com.heytap.webpro.tbl.score;

/**
 * The trust scores of one domain for web pages: its overall score and one per kind of data a page
 * may ask for (basic info, location, account, data, finance). Kept as JSON by {@code DomainChecker}.
 */
public class DomainScoreEntity {
    public String url;
    public int score;
    public int basicInfo;
    public int location;
    public int account;
    public int data;
    public int finance;
}
