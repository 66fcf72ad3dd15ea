/*
 * Pushes a floating card to an external content provider and reports card launches to it.
 * saveHoverSpaceData checks the hover-mode flag and that the provider's package is installed,
 * turns innerDp into an intent URI, and fills message_id and picture_name. It then runs an RxJava
 * Single on the io scheduler that downloads the cover through Glide to a file, streams that file
 * to the provider under picture_name, and calls the insert method with a Bundle of card fields.
 * updateHoverSpaceLaunchTime runs the same two checks and calls the launch-time method for the
 * default message id. The Context given at construction serves every resolver, package manager and
 * image call.
 */
package com.heytap.mid_kit.common.hover;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.heytap.common.image.ImageManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;

/**
 * 将浮窗卡片数据（HoverSpaceBean）保存到 BracketSpace，并上报卡片启动时间
 */
public class HoverSpaceModel {

    private static final String TAG = "HoverSpaceModel";

    //用于和BracketSpace中BracketSpaceOutWardProvider通信的URI
    private static final Uri MESSAGE_ENTRY_URI = Uri.parse("content://com.oplus.bracketspace.outward.provider/");

    private Context mContext;
    /**
     * Method names passed to ContentResolver.call: METHOD_NAME inserts the card bundle, and the
     * other updates a card's launch time.
     */
    private static final String METHOD_NAME = "METHOD_INSERT";
    private static final String METHOD_UPDATE_LAUNCH_TIME_NAME = "METHOD_UPDATE_LAUNCH_TIME";
    /**
     * Bundle key read as an int from the insert reply; getInt yields 0 when the key is absent.
     */
    private static final String PARAM_RESULT_CALL = "call_result";

    /**
     * Package whose presence gates both public entry points through hasPackage.
     */
    private static final String BRACKETSPACE_PACKAGE_NAME = "com.oplus.bracketspace";
    private final String APP_PACKAGE_NAME;
    private final String DEFAULT_MESSAGE_ID;

    //longvideo dp link
    public static final String LIGHT_LONG_VIDEO_DETAIL = "yoli://yoli.com.light/yoli/longvideo/videodetail";

    public HoverSpaceModel(@NonNull Context context) {
        mContext = context;
        //包名_1 作为默认唯一标识
        APP_PACKAGE_NAME = mContext.getPackageName();
        // Example: for package a.b the default id is a.b_1. Both the save fallback and
        // updateHoverSpaceLaunchTime use it, so a card saved without a message_id is the one whose
        // launch time gets updated.
        DEFAULT_MESSAGE_ID = APP_PACKAGE_NAME + "_1";
    }

    /**
     * 浮窗卡片数据
     */
    public static class HoverSpaceBean {
        //唯一标识，为空时使用 包名_1
        public String message_id;

        //卡片封面图片地址
        public String picture_url;

        //点击卡片跳转的 dp 链接
        public String innerDp;

        //主标题
        public String title;

        //副标题
        public String summary;

        //卡片内容
        public String content;

        //播放进度
        public String play_progress;

        //由model填充，无需外部填充
        public String target_intent;
        /**
         * Set in saveHoverSpaceData to message_id plus .png. It names both the file written under
         * the provider URI and the picture_name bundle entry.
         */
        public String picture_name;

        @Override
        public String toString() {
            // Used by the ready-to-save log line; null fields print as the text null.
            StringBuilder sb = new StringBuilder();
            sb.append("HoverSpaceBean{");
            sb.append("message_id='").append(message_id).append('\'');
            sb.append(", picture_url='").append(picture_url).append('\'');
            sb.append(", innerDp='").append(innerDp).append('\'');
            sb.append(", title='").append(title).append('\'');
            sb.append(", summary='").append(summary).append('\'');
            sb.append(", content='").append(content).append('\'');
            sb.append(", play_progress='").append(play_progress).append('\'');
            sb.append(", target_intent='").append(target_intent).append('\'');
            sb.append(", picture_name='").append(picture_name).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * 生成content provider需要的bundle数据并插入
     *
     * @param spaceBean
     * @return Bundle provider 返回的结果，调用失败时为 null
     */
    private Bundle fillBracketSpaceData(HoverSpaceBean spaceBean) {
        // Sends only message_id, title, summary, target_intent and picture_name plus this app's
        // package; picture_url, innerDp, content and play_progress are not included.
        Bundle extras = new Bundle();
        extras.putString("message_id", spaceBean.message_id);
        extras.putString("package_name", APP_PACKAGE_NAME);
        extras.putString("title", spaceBean.title);
        extras.putString("summary", spaceBean.summary);
        //字符串形式的 intent uri
        extras.putString("target_intent", spaceBean.target_intent);
        extras.putString("picture_name", spaceBean.picture_name);
        try {
            // Any exception from the resolver call is swallowed and reported as a null result,
            // which the background Single turns into onError.
            return mContext.getContentResolver().call(MESSAGE_ENTRY_URI, METHOD_NAME, null, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断BracketSpace是否存在
     *
     * @param packageName
     * @return true or false
     */
    private boolean hasPackage(String packageName) {
        // getPackageInfo throws NameNotFoundException for a missing package, which leaves
        // packageInfo null so the method returns false.
        PackageInfo packageInfo = null;
        try {
            PackageManager manager = mContext.getPackageManager();
            packageInfo = manager.getPackageInfo(packageName, 0);
            YoliLog.warn(TAG, "hasPackage: " + packageInfo.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 更新卡片启动时间
     */
    private void recordLaunchTime(String message_id) {
        Bundle extras = new Bundle();
        extras.putString("message_id", message_id);
        extras.putString("package_name", APP_PACKAGE_NAME);
        // Runs synchronously on the calling thread, unlike the save path, which moves to the io
        // scheduler.
        mContext.getContentResolver().call(MESSAGE_ENTRY_URI, METHOD_UPDATE_LAUNCH_TIME_NAME, null, extras);
    }

    //保存卡片到BracketSpace
    private Single<Integer> saveHoverSpaceDataBg(HoverSpaceBean spaceBean) {
        //单次反馈，和rxjava联动使用
        return Single.create(new SingleOnSubscribe<Integer>() {

            @Override
            public void subscribe(@NonNull SingleEmitter<Integer> emitter) throws Exception {
                RequestManager requestManager = ImageManager.with(mContext);
                if (requestManager == null)
                    return;
                //step1. load url to local filepath
                File file = requestManager.asFile().load(spaceBean.picture_url).submit().get();

                //step2. save local filepath to bracketspace
                Uri targetUri = Uri.parse(MESSAGE_ENTRY_URI + spaceBean.picture_name);
                // Copies the downloaded file in 1024-byte chunks to the provider URI plus
                // picture_name, e.g. the provider root followed by a.b_1.png. An IOException ends
                // the Single with that error and skips the insert, so no card is inserted after a
                // failed picture copy.
                try (FileInputStream fileInputStream = new FileInputStream(file);
                     FileOutputStream fileOutputStream = (FileOutputStream) mContext.getContentResolver().openOutputStream(targetUri)) {
                    int length = -1;
                    byte[] buffer = new byte[1024];
                    while ((length = fileInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, length);
                    }
                    fileInputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return;
                }
                //step3. fill bracketspace data, call bracketspace uri
                Bundle response = fillBracketSpaceData(spaceBean);
                // A null reply means the resolver call threw, so the Single fails instead of
                // reading call_result.
                if (response == null) {
                    emitter.onError(new IllegalStateException("BracketSpace insert returned no result"));
                    return;
                }

                //step4. query response data
                emitter.onSuccess(response.getInt(PARAM_RESULT_CALL));
            }
        }).subscribeOn(Schedulers.io()); //指定内层的执行线程
    }

    /**
     * 保存浮窗卡片到BracketSpace
     *
     * @param spaceBean
     */
    public void saveHoverSpaceData(HoverSpaceBean spaceBean) {
        // Both checks return silently, so the caller gets no signal when hover mode is off or the
        // provider package is absent.
        if (!HoverModeUtils.isHoverModeEnable()) {
            return;
        }
        if (!hasPackage(BRACKETSPACE_PACKAGE_NAME)) {
            return;
        }

        //step0. parse target_intent
        Intent toIntent;
        // innerDp must parse with Intent.parseUri or nothing is saved; the parsed intent is
        // reserialised by toUri(0) into target_intent, the string the provider receives.
        try {
            toIntent = Intent.parseUri(spaceBean.innerDp, 0);
        } catch (URISyntaxException e) {
            YoliLog.info(TAG, "save, target dp uri parse error ");
            e.printStackTrace();
            return;
        }

        spaceBean.target_intent = toIntent.toUri(0);
        // Mutates the caller's bean; the default id replaces message_id only when it is null, so
        // an empty string is kept as is.
        if (spaceBean.message_id == null)
            spaceBean.message_id = DEFAULT_MESSAGE_ID; // 使用 包名_1 作为唯一标识
        spaceBean.picture_name = spaceBean.message_id + ".png";
        YoliLog.info(TAG, "ready to save, hoverSpaceBean=" + spaceBean);

        //run saveHoverSpaceDataBg on async
        saveHoverSpaceDataBg(spaceBean).subscribe(t -> {
            // The value is the provider's call_result int, and it is only logged.
            YoliLog.info(TAG, "save bg result=" + t);
        }, e -> {
            // Download, copy and insert errors all arrive here and are only logged.
            YoliLog.info(TAG, "save bg error=" + e.getMessage());
            e.printStackTrace();
        });

    }

    /**
     * 更新浮窗卡片启动时间
     *
     */
    public void updateHoverSpaceLaunchTime() {
        if (!HoverModeUtils.isHoverModeEnable()) {
            return;
        }
        if (!hasPackage(BRACKETSPACE_PACKAGE_NAME)) {
            return;
        }
        // Always targets the default id, so only a card saved without its own message_id has its
        // launch time updated here.
        recordLaunchTime(DEFAULT_MESSAGE_ID);
    }

}
