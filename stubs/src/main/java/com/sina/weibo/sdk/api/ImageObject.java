/*
 * Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which no registry serves. The Weibo
 * client cannot be reached here: registering the app reports an init failure, the client never
 * counts as installed and a share is not handed to it.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/** An image to share. */
public class ImageObject {
    public Bitmap imageData;
}
