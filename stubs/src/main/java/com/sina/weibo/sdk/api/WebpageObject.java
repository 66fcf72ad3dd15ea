/*
 * Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which no registry serves. The Weibo
 * client cannot be reached here: registering the app reports an init failure, the client never
 * counts as installed and a share is not handed to it.
 */
package com.sina.weibo.sdk.api;

/** A web page to share: its link, title, texts and thumbnail bytes. */
public class WebpageObject {
    public String identify;
    public String title;
    public String description;
    public String defaultText;
    public String actionUrl;
    public byte[] thumbData;
}
