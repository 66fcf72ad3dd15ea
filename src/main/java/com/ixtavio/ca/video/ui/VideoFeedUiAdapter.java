/*
 * Supplies the video module's feed UI choices to the shared feed code. These cover which web and
 * dialog activities to open, the dialog theme, and factories for download, blocking and web
 * injection objects. They also cover toasts, red packet interaction, the live manager, and SDK
 * version values read from BuildConfig. One instance is created through getInstance, and its
 * constructor registers it with FeedUiAdapterHelper, so the first getInstance call makes it the
 * adapter held there. Several factory methods build a new object per call, while the download
 * listener is cached in a field.
 */
package com.ixtavio.ca.video.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.api.params.ToastProvider;
import com.ixtavio.ca.core.innerapi.provider.AbsMobileDownloadDialog;
import com.ixtavio.ca.core.innerapi.provider.AppTheme;
import com.ixtavio.ca.core.innerapi.provider.ITkLiveManager;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.tklive.TkLiveManager;
import com.ixtavio.ca.ui.ca.api.CaUiFeedUiAdapter;
import com.ixtavio.ca.ui.ca.api.DialogWebActivity;
import com.ixtavio.ca.ui.ca.api.dialog.BlockController;
import com.ixtavio.ca.ui.ca.api.dialog.BlockingDialogImpl;
import com.ixtavio.ca.ui.ca.api.dialog.MobileDownloadDialogImpl;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.BaseDownloadListener;
import com.ixtavio.ca.ui.common.view.FeedToast;
import com.ixtavio.ca.ui.common.view.SnackView;
import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.video.BuildConfig;
import com.ixtavio.ca.video.ui.api.WebActivity;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.view.RedPacketInteraction;
import com.ixtavio.ca.video.ui.view.RedPacketsManager;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelper;
import com.ixtavio.feed.api.IFeedUiAdapter;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.DownloadListener;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.Map;

@IFeedUiAdapter.UiAdapter(priority = 1)
public class VideoFeedUiAdapter extends CaUiFeedUiAdapter {
    private static final String TAG = "VideoFeedUiAdapter";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * adapter to other threads.
     */
    private static volatile VideoFeedUiAdapter sFeedAdManager;

    /**
     * Created on the first call to getDownloadListener and then reused for every caller.
     */
    private DownloadListener mDownloadListener;

    /**
     * Private so that instances come only from getInstance. Registering here makes the singleton
     * the adapter that FeedUiAdapterHelper holds.
     */
    private VideoFeedUiAdapter() {
        FeedUiAdapterHelper.setFeedUiAdapter(this);
    }

    public static VideoFeedUiAdapter getInstance() {
        // The unsynchronized check avoids locking once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating and registering
        // an adapter.
        if (sFeedAdManager == null) {
            synchronized (VideoFeedUiAdapter.class) {
                if (sFeedAdManager == null) {
                    sFeedAdManager = new VideoFeedUiAdapter();
                }
            }
        }
        return sFeedAdManager;
    }

    @Override
    public int getJsSdkType() {
        return 2;
    }

    @Override
    public int getSpecialConfig(Context context) {
        return 2;
    }

    @Override
    @NonNull
    public Class<? extends Activity> getWebActivity() {
        return WebActivity.class;
    }

    @Nullable
    @Override
    public AppTheme getAppTheme(Context context) {
        // Returns a new theme object on each call. Its dialog wrapper picks the dark or the light
        // red COUI style according to isDarkMode.
        return new COUIAppTheme() {
            @Override
            public Context createDialogContextWrapper(Context base, boolean isDarkMode) {
                return new ContextThemeWrapper(base,
                        isDarkMode ? com.support.appcompat.R.style.Theme_COUI_Dark_Red
                                : com.support.appcompat.R.style.Theme_COUI_Red);
            }
        };
    }

    @NonNull
    @Override
    public Class<? extends Activity> getDialogWebActivity() {
        return DialogWebActivity.class;
    }

    @Override
    @Nullable
    public AbsMobileDownloadDialog createMobileDownloadDialog(Context context) {
        return new MobileDownloadDialogImpl(context);
    }

    @Override
    public BlockingDialog createBlockingDialog(Context context) {
        BlockController blockController = new BlockController(context);
        // The blocking dialog is set to dismiss when its window loses focus.
        blockController.setDismissOnWindowFocusLost(true);
        return new BlockingDialogImpl(context, blockController);
    }

    @Override
    public WebInjection createWebInjection(Context context) {
        return WebUtilities.createWebInjection(context, null);
    }

    @Override
    public int getSDKVersionCode() {
        // Version values come from this module's BuildConfig, so they follow the build that
        // produced it.
        return BuildConfig.VERSION_CODE;
    }

    @Override
    public String getSDKVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Shows an install-complete toast with an open button, and suppresses it while a WebActivity
     * is in front. The private constructor means only the enclosing adapter creates it.
     */
    public static class InstalledToastDownloadListener extends BaseDownloadListener {

        private InstalledToastDownloadListener() {
        }

        @Override
        public int getActionTextColor(Context context) {
            return AdUiUtils.getThemeColor(context);
        }

        @Override
        public boolean isInstalledFeatureEnable(@NonNull Context context, @NonNull final DownloadInfo downloadInfo, @Nullable FeedNativeAd nativeAd, @Nullable Map<String, String> style) {
            // Returns false only when the foreground activity is a WebActivity. With no foreground
            // activity, instanceof sees null, so the feature stays enabled.
            return !(Providers.getInstance(context).getActivityHolder()
                    .getForegroundActivity() instanceof WebActivity);
        }

        @Override
        public void showInstalledToast(@NonNull FrameLayout parent, @NonNull final DownloadInfo downloadInfo, @Nullable final FeedNativeAd nativeAd, @NonNull final String title, @Nullable Drawable iconDrawable) {
            // The toast text is the app title followed by a fixed suffix, and the button label is
            // also fixed.
            final String text = title + " 已安装完成";
            AdUiUtils.showCustomToast(parent != null ? parent.getContext() : null, iconDrawable, text, "打开", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A failed launch is logged at debug level and swallowed, so it never escapes
                    // the click handler.
                    try {
                        ActionUtilities.launchAppWithOpenStat(v.getContext(), downloadInfo.getPackageName(), nativeAd);
                    } catch (Exception e) {
                        LogTool.d(TAG, "FeedWarn showToast:", e);
                    }
                }
            });
        }
    }

    @Override
    @Nullable
    public DownloadListener getDownloadListener(Context context) {
        if (mDownloadListener == null) {
            mDownloadListener = new InstalledToastDownloadListener();
        }
        return mDownloadListener;
    }

    @Override
    public void onLaunchApp(Context context, String packageName, FeedNativeAd nativeAd, boolean isStatus) {
        // Only launches reported with isStatus true can change red packet state.
        if (isStatus) {
            // A null ad gives a null batch number. TextUtils.isEmpty treats null like an empty
            // string, so no status is written in that case.
            String redPacketBatchNo = nativeAd == null ? null : nativeAd.getExtraInfo().getRpBatchNo();
            // Status is set to 1 only when the ad carries a batch number and the package's current
            // status is not 2. For example, a package already at 2 keeps that value.
            if (!TextUtils.isEmpty(redPacketBatchNo)
                    && RedPacketsManager.getInstance(context).getStatus(packageName) != 2) {
                LogTool.i(TAG, "launch red packet app, pkgName=" + packageName);
                RedPacketsManager.getInstance(context).setStatus(packageName, 1);
            }
        }
    }

    @Override
    @Nullable
    public ToastProvider getToastProvider(){
        // Builds a new provider on each call; the plain variant goes straight to FeedToast.
        return new ToastProvider() {
            @Override
            public void showToast(Context context, String msg, int duration) {
                FeedToast.showToast(context, msg, duration);
            }

            @Override
            public void showToast(Context context, Drawable drawable, String text, String btnText, final View.OnClickListener onClickListener) {
                // The snack variant needs a context and a foreground activity. It draws only when
                // that activity's content root is a FrameLayout; otherwise nothing is shown.
                if (context == null) {
                    return;
                }
                Activity activity = Providers.getInstance(context).getActivityHolder().getForegroundActivity();
                if (activity == null) {
                    return;
                }
                View contentView  = activity.findViewById(android.R.id.content);
                if (contentView instanceof FrameLayout) {
                    // The maximum width is 80 dp converted to pixels for the current display, and
                    // 3000 is passed as the snack duration.
                    int maxWidth = Utils.convertDpToPixel(80.0F);
                    SnackView snackView = SnackView.make((FrameLayout) contentView, text, 3000, maxWidth);
                    snackView.supportNightMode();
                    snackView.getActionView().setTextColor(contentView.getResources().getColor(2131099967));
                    snackView.setIconDrawable(drawable);
                    // The wrapper makes a tap harmless when onClickListener is null.
                    snackView.setOnAction(btnText, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onClickListener != null) {
                                onClickListener.onClick(v);
                            }
                        }
                    });
                    snackView.show();
                }
            }
        };
    }

    @Nullable
    @Override
    public InteractionImpl createInteraction(Context context) {
        // Returns a new RedPacketInteraction bound to the given context on each call.
        return new RedPacketInteraction(context);
    }

    @Nullable
    @Override
    public ITkLiveManager getTkManager(Context context) {
        // Delegates to the TkLiveManager obtained for this context.
        return TkLiveManager.getInstance(context).createTkLiveManager();
    }
}
