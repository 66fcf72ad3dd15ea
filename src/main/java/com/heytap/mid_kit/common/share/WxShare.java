/*
 * Shares a web page to WeChat chat or Moments. shareHtml needs an image URL and may append
 * URL_POSTFIX. It loads the image as a bitmap, compresses it toward a 32 KB target on the disk IO
 * executor, and then passes the bytes to shareText on the main thread. shareText needs a title and
 * a URL, wraps the URL in a WXWebpageObject and calls shareImpl, which builds and sends the
 * request. After a successful send with a share-state entity, it updates the task record and posts
 * a flag on the LiveDataBus.
 */
package com.heytap.mid_kit.common.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.heytap.common.image.ImageManager;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.StringExtendsKt;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import app.AppContextHolder;

import app.image3.BitmapUtil;

import constants3.EventKeys;

import org.jetbrains.annotations.NotNull;

public class WxShare {

    /**
     * Title and description limits are applied through getLimitString in shareImpl.
     */
    private static final int WEIXIN_TITLE_MAX_LENGTH = 512;
    private static final String TAG = WxShare.class.getSimpleName();
    private static final int WEIXIN_DESCRIPTION_MAX_LENGTH = 1024;
    /**
     * Size target passed to BitmapUtil.compressToSize for the thumbnail bytes.
     */
    private static final int WEIXIN_IMG_MAX_LENGTH = 32 * 1024;//32k
    private static final int WEIXIN_URL_TEXT_MAX_LENGTH = 10 * 1024;//10k
    private static volatile WxShare instance = null;
    private IWXAPI api;

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static WxShare getInstance() {
        if (instance == null) {
            synchronized (WxShare.class) {
                if (instance == null) {
                    instance = new WxShare();
                }
            }
        }
        return instance;
    }

    public static boolean isWxInstalled() {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContextHolder.getInstance().getAppContext(), ShareKeys.getSHARE_APP_ID(), false);
        return api != null && api.isWXAppInstalled();
    }

    public static void shareHtml(final String title, final String description, final String url,
                                 String imageUrl, final boolean shareToTimeLine, ShareStateEntity shareStateEntity) {
        // Defaults isShareTaskFlag to true, which gives the request a "join" transaction prefix.
        WxShare.shareHtml(title, description, url, imageUrl, shareToTimeLine, true, shareStateEntity);
    }


    /**
     * Creates a fresh API object on each call. It checks installation before registering, and
     * registers before sending, so a missing WeChat only produces a toast.
     */
    private static void shareImpl(final String title, final String description, byte[] thumbData, WXMediaMessage.IMediaObject mediaObject, final boolean shareToTimeLine, boolean isShareTaskFlag, ShareStateEntity shareStateEntity) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContextHolder.getInstance().getAppContext(), ShareKeys.getSHARE_APP_ID(), false);
        if (null == api) {
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(AppContextHolder.getInstance().getAppContext(), R.string.share_weixin_login_fect_name_wx_not_installed, true);
            return;
        }
        api.registerApp(ShareKeys.getSHARE_APP_ID());
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = StringExtendsKt.getLimitString(title, WEIXIN_TITLE_MAX_LENGTH);
        msg.description = StringExtendsKt.getLimitString(description, WEIXIN_DESCRIPTION_MAX_LENGTH);
        // A null thumbnail leaves the message's own thumbData untouched.
        if (null != thumbData) {
            msg.thumbData = thumbData;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // With the flag set, the transaction is "join" followed by the current milliseconds;
        // without it, just the milliseconds.
        req.transaction = buildTransaction(isShareTaskFlag ? "join" : null);
        req.message = msg;
        // shareToTimeLine true selects Moments, and false selects a chat session.
        req.scene = shareToTimeLine ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sendReq = api.sendReq(req);
        // A false return means the request was not handed to WeChat, so only the failure toast is
        // shown.
        if (!sendReq) {
            ToastUtils.showToast(AppContextHolder.getInstance().getAppContext(), R.string.share_failure, true);
        } else {
            // The record update and bus event happen right after a successful send, not on
            // WeChat's reply, and only when a share-state entity was given. The posted flags carry
            // true, the timeline choice and the doc id.
            if (null != shareStateEntity) {
                TaskRecordModel.getInstance().updateTaskRecord(20, shareStateEntity.getDocId(), 0L);
                LiveDataBus.get().with("baozan_wechat_share_result").postValue(new EventKeys.LabeledFlags(true, shareToTimeLine,shareStateEntity.getDocId()));
            }
        }
    }

    public static void shareText(final String title, final String description, final String webpageUrl, byte[] thumbData, final boolean shareToTimeLine, boolean isShareTaskFlag, ShareStateEntity shareStateEntity) {
        // An empty title or URL returns silently, with no toast.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(webpageUrl)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        shareImpl(title, description, thumbData, webpage, shareToTimeLine, isShareTaskFlag, shareStateEntity);
    }

    @SuppressLint("CheckResult")
    public static void shareHtml(final String title, final String description, final String url,
                                 String imageUrl, final boolean shareToTimeLine, boolean isShareTaskFlag, ShareStateEntity shareStateEntity) {
        // An empty image URL aborts the whole share silently, so every share through this path
        // needs a thumbnail.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        String url_plus = url;
        // For example, a url ending in ".html" is kept as is, while one ending in "?id=1" gets the
        // postfix; an empty url is kept empty.
        if (!TextUtils.isEmpty(url) && !url.endsWith(".html")) {
            url_plus += ShareUtils.URL_POSTFIX;
        }
        final String url_plus_final = url_plus;
        Context context = AppContextHolder.getInstance().getAppContext();
        // Loads the bitmap, switches to the disk IO executor to compress it, then switches to the
        // main thread to send.
        ImageManager.getInstance().loadBitmapImage(context, imageUrl)
                .observeOn(Schedulers.from(AppExecutors.diskIO()))
                .flatMap(new Function<Bitmap, SingleSource<byte[]>>() {
                    @Override
                    public SingleSource<byte[]> apply(@NotNull Bitmap bitmap) throws Exception {
                        // Compression runs on the disk IO executor because of the observeOn step
                        // just above it.
                        byte[] result = BitmapUtil.compressToSize(bitmap, WEIXIN_IMG_MAX_LENGTH);
                        return Single.just(result);
                    }
                })
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
                .subscribe(resultBitmap -> {
                            shareText(title, description, url_plus_final, resultBitmap, shareToTimeLine, isShareTaskFlag, shareStateEntity);
                        },
                        throwable -> {
                            YoliLog.error(TAG, throwable.toString());
                        });
    }

    /**
     * A null type yields only the timestamp; otherwise the type is prefixed to it.
     */
    private static String buildTransaction(String type) {
        return (type == null ? "" : type) + System.currentTimeMillis();
    }
}
