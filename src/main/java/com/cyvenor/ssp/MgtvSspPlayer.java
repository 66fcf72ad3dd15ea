/*
 * Lazily created entry point that opens SSP content pages, where each call builds a fresh
 * SspEntranceLauncher that keeps no state between calls. The Context methods always load through
 * the fragment loader, while the Activity methods let the entrance type choose between fragment
 * and view. Feed methods pass type 2 and immersion methods pass type 3.
 */
package com.cyvenor.ssp;

import android.app.Activity;
import android.content.Context;

import com.cyvenor.ssp.auth.EntranceInfo;
import com.cyvenor.ssp.callback.MgSspSdkCallback;

public class MgtvSspPlayer {
    private static MgtvSspPlayer instance = null;
    public static MgtvSspPlayer get() {
        if (instance == null) {
            synchronized (MgtvSspPlayer.class) {
                if (instance == null) {
                    instance = new MgtvSspPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * 跳转长导模板
     */
    @Deprecated
    public void enterFeedChannel(Context context, EntranceInfo entranceInfo, MgSspSdkCallback callback) {
        SspEntranceLauncher launcher = new SspEntranceLauncher();
        launcher.launchChannelInContext(context, 2, entranceInfo, callback);
    }

    /**
     * 跳转沉浸式模板
     */
    @Deprecated
    public void enterImmersionChannel(Context context, EntranceInfo entranceInfo, MgSspSdkCallback callback) {
        SspEntranceLauncher launcher = new SspEntranceLauncher();
        launcher.launchChannelInContext(context, 3, entranceInfo, callback);
    }

    /**
     * 说明: 请进入鉴权流程, 再跳转播放详情页!!!
     * 跳转播放详情页
     */
    public void enterPlayDetail(Activity activity, EntranceInfo entranceInfo) {
        SspEntranceLauncher launcher = new SspEntranceLauncher();
        // The launcher opens the detail page only when the auth status is 0; otherwise it shows a
        // toast, which is why the note asks for authentication first.
        launcher.launchPlayDetail(activity, entranceInfo);
    }

    /**
     * 加载Feed模板
     */
    public void loadFeedView(Activity activity, EntranceInfo entranceInfo, MgSspSdkCallback callback) {
        SspEntranceLauncher launcher = new SspEntranceLauncher();
        launcher.launchChannelInActivity(activity, 2, entranceInfo, callback);
    }

    /**
     * 加载沉浸式模板
     */
    public void loadImmersionView(Activity activity, EntranceInfo entranceInfo, MgSspSdkCallback callback) {
        SspEntranceLauncher launcher = new SspEntranceLauncher();
        launcher.launchChannelInActivity(activity, 3, entranceInfo, callback);
    }
}
