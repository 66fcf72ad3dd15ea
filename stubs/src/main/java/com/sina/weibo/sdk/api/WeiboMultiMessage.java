/*
 * Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which no registry serves. The Weibo
 * client cannot be reached here: registering the app reports an init failure, the client never
 * counts as installed and a share is not handed to it.
 */
package com.sina.weibo.sdk.api;

/** One share message: an image and/or a web page. */
public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
