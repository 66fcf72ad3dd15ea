/*
 * Starts SspVipWebActivity for VIP pages. Each method first issues a union-token request through
 * UserTokenLoader whose result is ignored, then passes the account info as the "acinfo" extra and
 * registers the login callback statically on the activity before launching it. The second method
 * also passes current video, encoded video, source and collection ids as extras.
 */
package com.cyvenor.ssp.authbase;

import android.content.Context;
import android.content.Intent;

import com.rallerel.imgo.util.AppOpener;
import com.cyvenor.ssp.activity.SspVipWebActivity;

public class VipWebLauncher {

    /**
     * 启动会员web页面
     */
    public static void openVipWeb(final Context context, final AccountInfo info, MgSspAccountCallback callback) {
        // With a null context nothing runs: no token request, no callback registration and no
        // launch.
        if (context != null) {
            //获取token
            UserTokenLoader.fetchUserToken(context, new UserTokenLoader.TokenChangeListener() {
                @Override
                public void onChanged(boolean changedSucc) {
                }
            });
            //登录后回调
            Intent intent = new Intent(context, SspVipWebActivity.class);
            intent.putExtra("acinfo", info);
            // Registered before the activity is started so the callback is already set when the
            // activity runs.
            SspVipWebActivity.setLoginCallback(callback);
            AppOpener.startActivity(context, intent);
        }
    }

    /**
     * 启动会员web页面，并携带当前视频信息
     */
    public static void openVipWebWithVideo(final Context context, final AccountInfo info, String currentVideoId, String currentEncodeVideoId, String from, String collectionId, MgSspAccountCallback callback) {
        // The same null-context rule applies here, and the token listener is again empty, so the
        // launch does not depend on the request's outcome.
        if (context != null) {
            //获取token
            UserTokenLoader.fetchUserToken(context, new UserTokenLoader.TokenChangeListener() {
                @Override
                public void onChanged(boolean changedSucc) {
                }
            });
            //登录后回调
            Intent intent = new Intent(context, SspVipWebActivity.class);
            intent.putExtra("acinfo", info);
            intent.putExtra("currentVideoId", currentVideoId);
            intent.putExtra("currentEncodeVideoId", currentEncodeVideoId);
            intent.putExtra("from", from);
            intent.putExtra("collection_id", collectionId);
            SspVipWebActivity.setLoginCallback(callback);
            AppOpener.startActivity(context, intent);
        }
    }
}
