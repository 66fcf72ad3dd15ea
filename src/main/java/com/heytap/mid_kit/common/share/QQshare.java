/*
 * Shares a link card to QQ friends or to Qzone through the Tencent SDK. Each public share method
 * appends ShareUtils.URL_POSTFIX to the URL. It then creates the Tencent instance and builds a
 * parameter Bundle on a background task, and switches to the main thread to call the SDK with the
 * caller's Activity. The friend path uses tightly limited text and a single image string, while
 * the Qzone path uses longer limits and an image list. On a reported completion both paths show a
 * success toast and, when the task flag is set, update the task record.
 */
package com.heytap.mid_kit.common.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.utils.StringExtendsKt;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import app.AppContextHolder;

import app.task3.NamedTask;

public class QQshare {

    private static final String APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";
    private static final int SUMMARY_MAX_LENGTH = 600;
    private static final int QQ_SUMMARY_LENGTH = 40;
    private static final int QQ_TITLE_MAX_LENGHT = 30;
    private static final int TITLE_MAX_LENGTH = 200;

    /**
     * Bundle for a QQ friend share: title and summary go through getLimitString with limits 30 and
     * 40, and the image is passed as one plain string under "imageUrl".
     */
    private static Bundle createHtmlShareBundle(Context context, String title, String summary, String webTargetUrl, String imageUrl) {
        Bundle params = new Bundle();
        params.putString("title", StringExtendsKt.getLimitString(title, QQ_TITLE_MAX_LENGHT));
        params.putString("targetUrl", webTargetUrl);
        params.putString("summary", StringExtendsKt.getLimitString(summary, QQ_SUMMARY_LENGTH));
        params.putString("imageUrl", imageUrl);
        // The app name is read from resources, so a usable context is required here.
        params.putString("appName", context.getString(R.string.app_name));
        params.putInt("req_type", 1);
        //0：无其他操作；1：分享时自动打开分享到qq空间的对话框
        params.putInt("cflag", 0);
        return params;
    }

    /**
     * Bundle for a Qzone share: the limits are 200 and 600, the same "imageUrl" key holds a
     * one-element string list instead of a string, and no cflag is set.
     */
    private static Bundle createShareBundle(Context context, String title, String summary, String webTargetUrl, String imageUrl) {
        Bundle params = new Bundle();
        params.putString("title", StringExtendsKt.getLimitString(title, TITLE_MAX_LENGTH));
        params.putString("targetUrl", webTargetUrl);
        params.putString("summary", StringExtendsKt.getLimitString(summary, SUMMARY_MAX_LENGTH));
        params.putString("appName", context.getString(R.string.app_name));
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(imageUrl);
        params.putStringArrayList("imageUrl", imgs);
        params.putInt("req_type", 1);
        return params;
    }

    /**
     * Convenience overload that passes true for isShareTaskFlag, so a completed share updates the
     * task record.
     */
    public static void shareToFriend(Activity activity, String title, String summary, String url, String imageUrl, ShareStateEntity shareStateEntity) {
        shareToFriend(activity, title, summary, url, imageUrl, true, shareStateEntity);
    }

    /**
     * Convenience overload that passes true for isShareTaskFlag, so a completed Qzone share
     * updates the task record.
     */
    public static void shareToZone(Activity activity, String title, String summary, String url, String imageUrl, ShareStateEntity shareStateEntity) {
        shareToZone(activity, title, summary, url, imageUrl, true, shareStateEntity);
    }


    public static void shareToFriend(Activity activity, String title, String summary, String url, String imageUrl, boolean isShareTaskFlag, ShareStateEntity shareStateEntity) {
        // Built before the background hop; a null url becomes the text "null" followed by the
        // postfix, since Java string concatenation does not throw on null.
        final String url_plus = url + ShareUtils.URL_POSTFIX;
        AppExecutors.runOnBackground(new NamedTask("shareHtmlToQQFriend") {
            @Override
            public void execute() {
                // The application context is used for instance creation and resources, while the
                // Activity itself is kept for the SDK call and the toast.
                final Context context = activity.getApplicationContext();
                final Tencent mTencent = Tencent.createInstance(QQshare.APP_ID, context);
                // If the SDK gives no instance, the share stops here without any message to the
                // user.
                if (null == mTencent) {
                    return;
                }
                final Bundle params = QQshare.createHtmlShareBundle(context, title, summary, url_plus, imageUrl);
                // The bundle is built off the main thread, and only the SDK call is posted back to
                // the main thread.
                AppExecutors.runOnMainThread(() -> {
                    // Any exception thrown by shareToQQ is only printed, so the user sees no
                    // feedback; the Qzone path has no such try block.
                    try {
                        mTencent.shareToQQ(activity, params, new IUiListener() {
                            @Override
                            public void onComplete(Object v) {
                                ToastUtils.showToast(activity, R.string.toast_share_smll_video_success, false);
                                if (isShareTaskFlag) {
                                    TaskRecordModel.getInstance().updateTaskRecord(20, "1", 0L);
                                }
                            }

                            // Only onComplete has effects; error, cancel and warning callbacks do
                            // nothing.
                            @Override
                            public void onError(UiError e) {
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onWarning(int i) {
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
    }

    public static void shareToZone(Activity activity, String title, String summary, String url, String imageUrl, boolean isShareTaskFlag, ShareStateEntity shareStateEntity) {
        final String url_plus = url + ShareUtils.URL_POSTFIX;
        AppExecutors.runOnBackground(new NamedTask("shareHtmlToQQZone") {
            @Override
            public void execute() {
                final Context context = activity.getApplicationContext();
                final Tencent mTencent = Tencent.createInstance(QQshare.APP_ID, context);
                if (null == mTencent) {
                    return;
                }
                final Bundle params = QQshare.createShareBundle(context, title, summary, url_plus, imageUrl);
                AppExecutors.runOnMainThread(() -> mTencent.shareToQzone(activity, params, new IUiListener() {
                    @Override
                    public void onComplete(Object v) {
                        ToastUtils.showToast(activity, R.string.toast_share_smll_video_success, false);
                        if (isShareTaskFlag) {
                            TaskRecordModel taskRecordModel = TaskRecordModel.getInstance();
                            // Unlike the friend path, a null TaskRecordModel instance is guarded
                            // against here.
                            if (taskRecordModel != null) {
                                taskRecordModel.updateTaskRecord(20, "1", 0L);
                            }
                        }
                    }

                    @Override
                    public void onError(UiError e) {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onWarning(int i) {
                    }
                }));
            }
        });
    }

    /**
     * Checks by package name against the application context from AppContextHolder, so it can be
     * called without an Activity.
     */
    public static boolean isQQInstalled() {
        return AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), QQ_PACKAGE_NAME);
    }
}
