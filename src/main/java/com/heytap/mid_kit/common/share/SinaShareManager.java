/*
 * Holds a process-wide Weibo SDK handle and result callback in static fields. initSinaWB must run
 * first: it creates the handle from the application context and registers the app, and it only
 * logs whether init succeeded. shareMessage and shareResult do nothing until both fields exist.
 * shareResult passes the Activity result to authorization and then to the share callback. The
 * sinaShare overloads do not use these fields and hand work to SharePlatformUtils or
 * SinaShareHelper.
 */
package com.heytap.mid_kit.common.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.commoninterface.share.model.ShareInfo;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import app.log4.YoliLog;

import app.AppContextHolder;

public class SinaShareManager {

    private static final String SINA_WEIBO_APP_ID = "YOUR_WEIBO_APP_KEY";
    private static final String SINA_WEIBO_REDIRECT_URL = "https://www.video.example/";
    private static final String SINA_WEIBO_SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    private static String TAG = SinaShareManager.class.getSimpleName();
    private static IWBAPI mWBAPI;
    private static WbShareCallback mCallback;

    /**
     * A null context falls back to AppContextHolder's context; if that is also null, it logs and
     * returns with both static fields left as they were.
     */
    public static void initSinaWB(Context context) {
        Context applicationContext;
        if (context == null) {
            applicationContext =  AppContextHolder.getInstance().getAppContext();
        } else {
            applicationContext = context.getApplicationContext();
        }
        if (applicationContext == null) {
            YoliLog.error(TAG, "initWeiboSdk context is null!!!!");
            return;
        }
        // Both fields are assigned before registration reports back, and an init failure is only
        // logged, so later calls still use the handle.
        mCallback = new SinaShareCallback(applicationContext);
        AuthInfo authInfo = new AuthInfo(applicationContext, SINA_WEIBO_APP_ID,
                SINA_WEIBO_REDIRECT_URL, SINA_WEIBO_SCOPE);
        mWBAPI = WBAPIFactory.createWBAPI(applicationContext);
        mWBAPI.registerApp(applicationContext, authInfo, new SdkListener() {

            @Override
            public void onInitSuccess() {
                YoliLog.debug(TAG, "onInitSuccess: ");

            }

            @Override
            public void onInitFailure(Exception e) {
                YoliLog.debug(TAG, "onInitFailure: " + e);
            }
        });
    }

    /**
     * Before initialization, a temporary handle is created just for this check and is not stored.
     */
    public static boolean isWBInstalled() {
        if (mWBAPI == null) {
            return WBAPIFactory.createWBAPI(AppContextHolder.getInstance().getAppContext()).isWBAppInstalled();
        }
        return mWBAPI.isWBAppInstalled();
    }

    public static void shareMessage(Activity activity, WeiboMultiMessage weiboMessage,
                                    boolean isShareToStory) {
        if (mWBAPI != null) {
            mWBAPI.shareMessage(activity, weiboMessage, isShareToStory);
        }
    }

    /**
     * Requires both fields; authorizeCallback runs before doResultIntent so the result intent
     * reaches the share callback after any authorization handling.
     */
    public static void shareResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mWBAPI != null && mCallback != null) {
            mWBAPI.authorizeCallback(activity, requestCode, resultCode, data);
            mWBAPI.doResultIntent(data, mCallback);
        }
    }


    /**
     * Entity-based route, which goes through SharePlatformUtils.ShareWeibo and gets its
     * null-to-empty defaults and small-video title rules.
     */
    public static void sinaShare(DrareVanContentEntity drareVanBean, Activity activity, String shareSource){
        SharePlatformUtils.ShareWeibo(drareVanBean, activity,shareSource);
    }

    /**
     * ShareInfo-based route: the topic description becomes the summary, and every field is passed
     * unchanged, without empty-string defaults.
     */
    public static void sinaShare(Activity activity, ShareInfo shareInfo,ShareStateEntity shareStateEntity) {
        SinaShareHelper.shareHtml(activity,shareInfo.getTitle(), shareInfo.getTopicDesc(), shareInfo.getShareUrl(), shareInfo.getSharePic(),shareStateEntity);
    }
}
