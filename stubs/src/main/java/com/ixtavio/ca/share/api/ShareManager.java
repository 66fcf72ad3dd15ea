// Stand-in for the ad SDK share module's manager (com.ixtavio.ca.share.api.ShareManager), which is
// not in this tree (its share sessions and the WeChat open SDK are absent). It keeps the
// configuration it is given; sharing is not available, so onShare reports false and shares nothing.
package com.ixtavio.ca.share.api;

import android.app.Activity;
import android.content.Context;

public final class ShareManager {
    private static volatile ShareManager sInstance;

    private ShareConfigs mConfigs;

    private ShareManager() {
    }

    public static ShareManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ShareManager.class) {
                if (sInstance == null) {
                    sInstance = new ShareManager();
                }
            }
        }
        return sInstance;
    }

    public synchronized void init(ShareConfigs configs) {
        mConfigs = configs;
    }

    public synchronized ShareConfigs getConfigs() {
        return mConfigs;
    }

    /** No share channel is available: nothing is shared. */
    public boolean onShare(Activity activity, int target, Object shareObject) {
        return false;
    }

    /** A WeChat response can only follow a share, which never starts here: ignored. */
    public void onWxResp(Object resp) {
    }
}
