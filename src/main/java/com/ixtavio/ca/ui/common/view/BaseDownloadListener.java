/*
 * Watches download state changes and, for each package that earlier reported state 4 or 6, treats
 * a later state 7 as a finished install and handles it on an IO thread. That handling checks an
 * overridable on/off switch and resolves the app label and icons. It then posts to the main
 * thread, which shows a snackbar over the foreground activity's content unless an Interceptors
 * instance claims it, and which may also post a system notification. The snackbar, the
 * notification, the action color and the bottom margin are all public methods that a subclass can
 * override.
 */
package com.ixtavio.ca.ui.common.view;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.params.Interceptors;
import com.ixtavio.ca.core.innerapi.provider.ActionInterceptor;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.common.TransferActivity;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.DownloadListener;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.ActionImpl;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载监听器 BaseDownloadListener
 */
public class BaseDownloadListener extends DownloadListener {
    private static final String TAG = "BaseDownloadListener";
    /**
     * This prefix is joined with the package name to form the notification tag, so each package
     * gets its own notification even though they all share id 2021.
     */
    private static final String TAG_INSTALLED = "feed_tag_ins:";
    private static final String CHANNEL_ID = "feed_default";
    private static final String CHANNEL_NAME = "feed_channel";
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used as a concurrent set keyed by package name, where the value "1" only marks presence. It
     * is written on the thread that reports download changes and drained on an IO pool thread.
     */
    private final ConcurrentHashMap<String, String> mDownloadPackages = new ConcurrentHashMap<>();

    /**
     * 安装完成，显示安装完成后的Toast
     *
     * @param context    上下文
     * @param ad         广告对象
     * @param ext        透传数据
     */
    public void onAppInstalled(@NonNull final Context context, @NonNull DownloadInfo downloadInfo, @Nullable final FeedNativeAd ad, @Nullable final Map<String,String> ext) {
        // The switch is checked first. Its default returns true, so a subclass turns the feature
        // off by overriding isInstalledFeatureEnable.
        if (!isInstalledFeatureEnable(context, downloadInfo, ad, ext)) {
            LogTool.d(TAG, "onIns: !Enable");
            return;
        }
        final String pkgName = downloadInfo.getPackageName();
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        // The label and both icons are resolved here on the calling thread, which is the IO thread
        // when this is reached through onDownloadChanged, so the main-thread runnable only does UI
        // work.
        final String appLabel = Utils.getAppLabel(context, pkgName);
        final Drawable icon = Utils.getAppIcon(context, pkgName);
        final Drawable smallIcon = Utils.getAppIcon(context, context.getPackageName());
        LogTool.d(TAG, "onIns: appLabel = " + appLabel + ", appIcon = " + icon);
        // With no label there is nothing to show, so both the snackbar and the notification are
        // skipped.
        if (TextUtils.isEmpty(appLabel)) {
            return;
        }

        mMainHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Activity activity = Providers.getInstance(context).getActivityHolder().getForegroundActivity();
                            LogTool.d(TAG, "onIns: activity = " + activity);
                            if (activity != null) {
                                // Only an android.R.id.content view that is a FrameLayout is used,
                                // because showInstalledToast needs a FrameLayout parent. Otherwise
                                // the snackbar is skipped without an error.
                                final View contentportView = activity.findViewById(android.R.id.content);
                                boolean isIntercept = false;
                                if (contentportView instanceof FrameLayout) {
                                    final Interceptors interceptors = Providers.getInstance(context).getInterceptors();
                                    // An interceptor returning true suppresses only the snackbar.
                                    // The notification check below still runs.
                                    if (interceptors != null && interceptors.interceptInstalledToast(pkgName)) {
                                        isIntercept = true;
                                    }
                                    if (!isIntercept) {
                                        showInstalledToast((FrameLayout) contentportView, downloadInfo, ad, appLabel, icon);
                                    }
                                }
                            }

                            final boolean marketIsolatedDownload = Providers.getInstance(context).getInitConfigs().marketIsolatedDownload;
                            // The notification does not depend on whether an activity was found.
                            // It needs both the host app icon and the marketIsolatedDownload init
                            // config. For example, with the config false no notification is posted
                            // even when the icon resolved.
                            boolean showNotification = smallIcon != null && marketIsolatedDownload;
                            LogTool.i(TAG, "onIns: showNotification = " + showNotification
                                    + ", smallIcon = " + smallIcon
                                    + ", marketIsolatedDownload = " + marketIsolatedDownload
                            );
                            if (showNotification) {
                                showInstalledNotification(context, downloadInfo, ad, appLabel, icon, smallIcon);
                            }
                        } catch (Exception e) {
                            // Any failure in the UI work is logged, so an exception does not
                            // escape the posted runnable.
                            LogTool.w(TAG, "FeedWarn onIns:", e);
                        }
                    }
                }
        );

    }

    /**
     * 下载状态改变回调
     *
     * @param context        上下文
     * @param downloadInfo   下载信息
     * @param ad             广告对象
     * @param ext            透传数据
     */
    @Override
    public void onDownloadChanged(@NonNull final Context context, @NonNull final DownloadInfo downloadInfo, @Nullable final FeedNativeAd ad, @Nullable final Map<String,String> ext) {
        final String pkgName = downloadInfo.getPackageName();
        final int state = downloadInfo.getState();
        // Only these two states mark a package. A state 7 for a package that was never marked does
        // nothing in the IO task.
        if (state == 4 || state == 6) {
            mDownloadPackages.put(pkgName, "1");
        }

        // Every state other than 7 ends here, after the marking above.
        if (state != 7) {
            return;
        }

        ThreadPoolTool.io().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        // remove is atomic, so each marked download triggers onAppInstalled at
                        // most once. For example, states 4, 7, 7 give "1" on the first removal and
                        // null on the second, so the second state 7 is ignored.
                        String remove = mDownloadPackages.remove(pkgName);
                        LogTool.d(TAG, "onDownloadChanged: packageName = " + pkgName + ", remove = " + remove);
                        if (remove != null) {
                            onAppInstalled(context, downloadInfo, ad, ext);
                        }
                    }
                }
        );
    }

    /**
     * 是否启用安装完成弹窗
     *
     * @param context    上下文
     * @param ad         广告对象
     * @param ext        透传数据
     */
    public boolean isInstalledFeatureEnable(@NonNull Context context, @NonNull DownloadInfo downloadInfo, @Nullable FeedNativeAd ad, @Nullable Map<String, String> ext) {
        // Always true by default; this is the override point that disables the installed snackbar
        // and notification.
        return true;
    }

    /**
     * 显示安装完成的通知
     *
     * @param context         上下文
     * @param downloadInfo    下载信息
     * @param ad              广告对象
     * @param appName         应用名
     * @param appIcon         应用Icon
     * @param smallIcon       宿主应用Icon，用于 setSmallIcon
     */
    public void showInstalledNotification(@NonNull Context context, @NonNull DownloadInfo downloadInfo, @Nullable final FeedNativeAd ad, @NonNull String appName, @Nullable Drawable appIcon, @NonNull Drawable smallIcon) {
        LogTool.d(TAG, "showNotification: downloadInfo = " + downloadInfo);
        Notification.Builder builder;
        // Without a NotificationManager the method returns silently.
        final NotificationManager manager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        // From Android O onward a notification needs a channel, so the channel is created before
        // it is used. Calling createNotificationChannel again with an existing id does not
        // recreate that channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(context, CHANNEL_ID);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("");
            manager.createNotificationChannel(channel);
        } else {
            builder = new Notification.Builder(context);
        }
        final String packageName = downloadInfo.getPackageName();
        // Tapping the notification opens TransferActivity with the package name and an event code,
        // and passes whether the ad allows showing over the lock screen.
        Intent intent = new Intent(context, TransferActivity.class)
                .putExtra("event", 1)
                .putExtra("package_name", packageName)
                .putExtra("show_when_locked", FeedUtilities.isShowWhenLocked(ad));

        int pendingIntentFlag;
        LogTool.d(TAG, "showInstalledNotification: SDK_INT " + Build.VERSION.SDK_INT);
        // FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new extras.
        // FLAG_IMMUTABLE is added only from Android R upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            pendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        try {
            // Using the package name's hash as the request code separates the PendingIntents of
            // different packages, while a repeat for the same package reuses and updates its
            // entry.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, packageName.hashCode(), intent, pendingIntentFlag);
            builder.setContentTitle(appName + " 安装完成")
                    .setContentText("打开看看有什么新功能吧")
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(Utils.drawableToBitmap(appIcon))
                    .setAutoCancel(true);

            builder.setSmallIcon(Icon.createWithBitmap(Utils.drawableToBitmap(smallIcon)));

            // The pair of tag and id 2021 identifies one notification per package, so a second
            // install of the same package replaces the earlier notification instead of adding
            // another.
            manager.notify(TAG_INSTALLED + packageName, 2021, builder.build());
        } catch (Exception e) {
            LogTool.w(TAG, "FeedWarn showNotification:", e);
        }
    }

    /**
     * 显示安装完成吐司
     *
     * @param parent         父容器
     * @param downloadInfo   下载信息
     * @param ad             广告对象
     * @param appName        应用名
     * @param appIcon        应用Icon
     */
    public void showInstalledToast(@NonNull final FrameLayout parent, @NonNull final DownloadInfo downloadInfo, @Nullable final FeedNativeAd ad, @NonNull final String appName, @Nullable final Drawable appIcon) {
        LogTool.i(TAG, "showToast: parent = " + parent + ", downloadInfo = " + downloadInfo);
        // The snackbar shows for 3000 and is raised by the overridable getToastBottomMargin.
        final SnackView installedPtr = SnackView.make(parent, "“" + appName + "”已安装完成", 3000, getToastBottomMargin());
        installedPtr.supportNightMode();
        installedPtr.getActionView().setTextColor(getActionTextColor(parent.getContext()));
        installedPtr.setIconDrawable(appIcon);
        final Context context = parent.getContext();
        final String packageName = downloadInfo.getPackageName();
        installedPtr.setOnAction(
                "打开", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UniqueAd uniqueAd = null;
                        if (ad != null) {
                            // The ad's UniqueAd decides which launch path the "打开" action takes. A
                            // null ad always takes the direct launch path below.
                            uniqueAd = ad.getMutableInfo().getUniqueAd();
                        }
                        if (uniqueAd instanceof FeedAdImpl) {
                            // For a FeedAdImpl the launch goes through the interceptor chain with
                            // action type 7 and a throwaway View. The last interceptor launches
                            // the app and passes its result type as the source to the finish
                            // listener, which reports the launch.
                            FeedUtilities.startActionInterceptor((FeedAdImpl) uniqueAd, 7,
                                    new ActionImpl.Builder().setPackageName(packageName).build(),
                                    /* actionView = */new View(context),
                                    /* actionFinishListener = */new RealActionInterceptorChain.OnActionFinishListener() {
                                        @Override
                                        public void onActionFinish(String source) {
                                            ActionUtilities.reportLaunchApp(context, ad, null, null, source);
                                        }
                                    },
                                    /* from = */TAG,
                                    /* lastInterceptor= */new ActionInterceptor() {
                                        @Override
                                        public void intercept(@NonNull ActionChain chain) {
                                            chain.onActionFinish(ActionUtilities.launchAppWithResultType(context, packageName, ad));
                                        }
                                    });
                        } else {
                            try {
                                // Without a FeedAdImpl the app is launched directly, and a failure
                                // is only logged.
                                ActionUtilities.launchAppWithOpenStat(context, packageName, ad);
                            } catch (Exception e) {
                                LogTool.w(TAG, "FeedWarn showInstalledToast:", e);
                            }
                        }
                    }
                }
        );
        installedPtr.show();
    }

    public int getActionTextColor(Context context) {
        // The default returns a fixed color and ignores the context; a subclass overrides this to
        // change the action text color.
        return Color.parseColor("#2660F5");
    }

    public int getToastBottomMargin() {
        // 80dp converted to pixels for the current display density.
        return Utils.convertDpToPixel(80);
    }

}
