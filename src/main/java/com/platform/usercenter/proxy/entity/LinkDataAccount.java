package com.platform.usercenter.proxy.entity;

/**
 * A jump target as the account centre sends it (read from JSON): the kind of link, its address,
 * the app that should open it and the page title.
 */
public class LinkDataAccount {

    /** "NATIVE" (a page of this app), "WEB" (an H5 page) or "DEEPLINK" (an address another app opens). */
    public String linkType;
    public String linkUrl;
    public String packageName;
    public String title;

    public LinkDataAccount() {
    }

    public LinkDataAccount(String linkType, String linkUrl, String packageName, String title) {
        this.linkType = linkType;
        this.linkUrl = linkUrl;
        this.packageName = packageName;
        this.title = title;
    }
}
