package com.ixtavio.ca.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.share.api.ShareObject;
import com.ixtavio.ca.share.util.ImageCompressor;
import com.ixtavio.ca.share.util.ShareFileChecker;
import com.ixtavio.cmn.an.io.file.FileTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.pkg.PkgMgrTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;

public class WeChatShare extends ShareSession {

    private static final String TAG = "WeChatShare";

    private static final int WX_TITLE_MAX_LEN = 512;
    private static final int WX_SUMMARY_MAX_LEN = 1024;
    private static final int WX_URL_MAX_LEN = 10240;
    private static final int WX_THUMB_SIZE = 32768;

    private final Context appContext;
    private final String appId;
    private final boolean toTimeline;
    private final WeakReference<ShareObject> shareObjectRef;
    private final int scene;

    private IWXAPI wxApi;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public WeChatShare(Context context, String appId, @NonNull ShareObject shareObject, boolean toTimeline) {
        this.appContext = context.getApplicationContext();
        this.appId = appId;
        this.toTimeline = toTimeline;
        this.shareObjectRef = new WeakReference<>(shareObject);
        this.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
    }

    public boolean performShare() {
        if (!TextUtils.isEmpty(appId)) {
            try {
                wxApi = WXAPIFactory.createWXAPI(appContext, appId, false);
            } catch (Throwable t) {
                LogTool.d(TAG, "performShare: ", t);
                return false;
            }
        } else {
            LogTool.d(TAG, "performShare: mAppId is empty");
            return false;
        }
        ShareObject shareObject = getShareObject();
        LogTool.d(TAG, "performShare: shareObject = " + shareObject);
        if (shareObject == null) {
            return false;
        }
        switch (shareObject.getType()) {
            case "link": {
                shareLink(shareObject);
                break;
            }
            case "video": {
                shareVideo(shareObject);
                break;
            }
            case "music": {
                shareMusic(shareObject);
                break;
            }
            case "text": {
                shareText(shareObject);
                break;
            }
            case "image": {
                shareImage(shareObject);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getShareType() {
        return toTimeline ? 1 : 2;
    }

    @Override
    public void onShareCallback(Object... args) {
        if (args == null || args.length == 0) {
            return;
        }
        Object resp = args[0];
        LogTool.d(TAG, "onShareCallback: resp = " + resp);
        if (!(resp instanceof BaseResp)) {
            return;
        }

        final BaseResp baseResp = (BaseResp) resp;
        // 2: response to a send-message request
        if (baseResp.getType() != 2) {
            return;
        }
        ShareSession.unregisterSession(this);
        int result;
        switch (baseResp.errCode) {
            case -5:
            case -4:
            case -3:
            case -1:
                result = 1;
                break;
            case -2:
                result = 2;
                break;
            case 0:
                result = 0;
                break;
            default:
                result = 2;
                break;
        }
        ShareObject shareObject = getShareObject();
        LogTool.d(TAG, "onShareCallback: errCode = " + baseResp.errCode
                + ", result = " + result + ", shareObject = " + shareObject);
        if (shareObject != null) {
            shareObject.onShareResult(result, null);
        }
    }

    @Nullable
    private ShareObject getShareObject() {
        return shareObjectRef != null ? shareObjectRef.get() : null;
    }

    private void shareLink(@NonNull ShareObject shareObject) {
        WXWebpageObject webPage = new WXWebpageObject();
        if (!TextUtils.isEmpty(shareObject.getUrl())) {
            webPage.webpageUrl = truncate(shareObject.getUrl(), WX_URL_MAX_LEN);
        } else {
            LogTool.d(TAG, "wx share url is empty.");
            return;
        }
        String title = shareObject.getTitle();
        String description = shareObject.getDescription();
        String imageUrl = shareObject.getImageUrl();
        ThreadPoolTool.io().execute(new ShareWorker(title, description, imageUrl, webPage));
    }

    private void shareImage(@NonNull ShareObject shareObject) {
        WXImageObject image = new WXImageObject();
        image.imagePath = shareObject.getDataUrl();
        String title = shareObject.getTitle();
        String description = shareObject.getDescription();
        String imageUrl = shareObject.getDataUrl();
        ThreadPoolTool.io().execute(new ShareWorker(title, description, imageUrl, image));
    }

    private void shareVideo(@NonNull ShareObject shareObject) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = shareObject.getDataUrl();
        String title = shareObject.getTitle();
        String description = shareObject.getDescription();
        String thumbUrl = shareObject.getImageUrl();
        ThreadPoolTool.io().execute(new ShareWorker(title, description, thumbUrl, video));
    }

    private void shareText(@NonNull ShareObject shareObject) {
        String title = shareObject.getTitle();
        String url = shareObject.getUrl();
        if (TextUtils.isEmpty(title)) {
            // Title is required; skip if missing
            return;
        }
        String text = title;
        if (!TextUtils.isEmpty(url)) {
            text = title + "\n" + url;
        }
        WXTextObject wxTextObject = new WXTextObject();
        wxTextObject.text = truncate(text, WX_URL_MAX_LEN);
        ThreadPoolTool.io().execute(new ShareWorker(text, text, null, wxTextObject));
    }

    private void shareMusic(@NonNull ShareObject shareObject) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = shareObject.getUrl();
        music.musicDataUrl = shareObject.getDataUrl();
        String title = shareObject.getTitle();
        String description = shareObject.getDescription();
        String imageUrl = shareObject.getImageUrl();
        ThreadPoolTool.io().execute(new ShareWorker(title, description, imageUrl, music));
    }

    public class ShareWorker implements Runnable {
        private final String title;
        private final String description;
        private final String imageUrl;
        private final WXMediaMessage.IMediaObject mediaObject;
        private byte[] thumbData = null;

        public ShareWorker(String title, String description, String imageUrl,
                          WXMediaMessage.IMediaObject mediaObject) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.mediaObject = mediaObject;
        }

        @Override
        public void run() {
            if (!TextUtils.isEmpty(imageUrl)) {
                thumbData = readThumbnail(WeChatShare.this, imageUrl);
            }
            ShareObject shareObject = getOuterShareObject(WeChatShare.this);
            if (shareObject == null) {
                return;
            }
            if ("image".equals(shareObject.getType())) {
                ((WXImageObject) mediaObject).imageData = readCachedBytes(
                        WeChatShare.this.appContext, shareObject.getDataUrl());
            }

            final String shareAppName = PkgMgrTool.getAppName(
                    WeChatShare.this.appContext,
                    WeChatShare.this.appContext.getPackageName());
            WeChatShare.this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    doShareImpl(
                            getOuterWeChatShare(),
                            title,
                            description,
                            thumbData,
                            mediaObject,
                            (TextUtils.isEmpty(shareAppName)) ? "" : "" + shareAppName);
                }
            });
        }

        final WeChatShare getOuterWeChatShare() {
            return WeChatShare.this;
        }
    }

    static ShareObject getOuterShareObject(WeChatShare wechatShare) {
        return wechatShare.getShareObject();
    }

    static byte[] readThumbnail(WeChatShare wechatShare, String imageUrl) {
        return wechatShare.readThumbnailBytes(imageUrl);
    }

    static byte[] readCachedBytes(Context context, String cachePath) {
        return readFeedFileBytes(context, cachePath);
    }

    static void doShareImpl(WeChatShare wechatShare, String title, String description,
                            byte[] thumbData, WXMediaMessage.IMediaObject mediaObject, String appName) {
        wechatShare.shareImpl(title, description, thumbData, mediaObject, appName);
    }

    private byte[] readThumbnailBytes(String imageUrl) {
        boolean needCache = ShareFileChecker.isRemoteUrl(imageUrl);
        String converted = null;
        String filePath = imageUrl;
        if (needCache) {
            filePath = buildFeedFilePath(appContext, imageUrl);
            if (!ShareFileChecker.fetchToFile(appContext, imageUrl, filePath)) {
                return null;
            }
            converted = filePath;
        }
        byte[] data = ImageCompressor.compressImageFile(filePath, WX_THUMB_SIZE);
        if (!TextUtils.isEmpty(converted)) {
            FileTool.deleteFile(converted);
        }
        // Discard thumbnails that are still 32KB or larger
        if (data == null || data.length >= WX_THUMB_SIZE) {
            return null;
        }
        return data;
    }

    private static byte[] readFeedFileBytes(Context context, String url) {
        String path = buildFeedFilePath(context, url);
        if (!ShareFileChecker.fetchToFile(context, url, path)) {
            return null;
        }
        byte[] data = FileTool.readBytesFromSdFile(path);
        FileTool.deleteFile(path);
        return data;
    }

    private static String buildFeedFilePath(@NonNull Context context, String url) {
        File dir = new File(context.getCacheDir(), "opos_feed");
        FileTool.makeDirs(dir);
        return new File(dir,
                "feed_" + (url != null ? url.hashCode() : 0)).getAbsolutePath();
    }

    private static String truncate(String value, int maxLen) {
        if (value != null && value.length() > maxLen) {
            return value.substring(0, maxLen);
        }
        return value;
    }

    private void shareImpl(String title, String description, byte[] thumbData,
                           WXMediaMessage.IMediaObject mediaObject, String appName) {
        if (wxApi == null) {
            LogTool.d(TAG, "shareImpl: api is null");
            return;
        }

        if (!wxApi.isWXAppInstalled()) {
            showToast("未安装该应用");
            return;
        }
        wxApi.registerApp(appId);
        WXMediaMessage message = new WXMediaMessage(mediaObject);
        message.title = truncate(title, WX_TITLE_MAX_LEN);
        message.description = truncate(description, WX_SUMMARY_MAX_LEN);
        if (thumbData != null) {
            message.thumbData = thumbData;
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        request.transaction = makeTransaction(appName);
        request.message = message;
        request.scene = scene;

        boolean sent = wxApi.sendReq(request);
        if (!sent) {
            showToast("");
        } else {
            ShareSession.registerSession(this);
        }
        LogTool.i(TAG, "shareImpl: appId = " + appId
                + ", title = " + title
                + ", summary = " + description
                + ", shareAppName = " + appName);

    }

    private void showToast(final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(WeChatShare.this.appContext, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private String makeTransaction(String type) {
        return (type == null ? "" : type) + System.currentTimeMillis();
    }
}
