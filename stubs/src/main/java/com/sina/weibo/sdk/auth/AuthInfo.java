/*
 * Stand-in for the Weibo open SDK (com.sina.weibo.sdk), which no registry serves. The Weibo
 * client cannot be reached here: registering the app reports an init failure, the client never
 * counts as installed and a share is not handed to it.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/** The app's registration data. */
public class AuthInfo {
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
