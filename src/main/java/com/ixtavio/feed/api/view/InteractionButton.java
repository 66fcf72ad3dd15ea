/*
 * Wraps an ad's interaction logic in a one-line progress button that shows its text and progress
 * and forwards taps to it. The constructor obtains an InteractionImpl from FeedUiAdapterHelper, or
 * falls back to ButtonInteraction, and keeps it for the button's whole life. bindData passes the
 * ad and its container to that object, picks visibility from the interaction type and installs the
 * click handler. While the view is attached, a listener copies the interaction's text and progress
 * onto the button. The deprecated methods form a round trip with ButtonInteraction: its overrides
 * call into the button, which hands back to the InteractionImpl default through the super*
 * methods.
 */
package com.ixtavio.feed.api.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.apiimpl.FeedUiAdapterHelper;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.provider.CalendarAdHelper;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.Interaction;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.DownloadInfo;

import java.util.List;

public class InteractionButton extends ProgressButton implements View.OnClickListener, CalendarAdHelper.UiCallback {
    private static final String TAG = "InteractionButton";
    /**
     * Set once in the constructor and never replaced; every lifecycle, mode and tap event is
     * forwarded to it.
     */
    private final InteractionImpl mInteractions;
    /**
     * Kept only so setFullProgressOnInit can re-run bindData; null until the first bind.
     */
    private FeedAdImpl mFeedAd;
    private ViewGroup mAdView;
    private boolean mFullProgressOnInit;
    private OnTextChangedListener mOnTextChangedListener;
    /**
     * Skips ButtonInteraction, because that class overrides setTextAndProgress to write straight
     * to this button.
     */
    private final Interaction.InteractionListener mInteractionListener = new Interaction.InteractionListener() {
        @Override
        public void onChange(@NonNull Interaction interaction) {
            if (!(mInteractions instanceof ButtonInteraction)) {
                setTextAndProgress(mInteractions.getText(), mInteractions.getProgress());
            }
        }
    };

    public InteractionButton(Context context) {
        this(context, null);
    }

    public InteractionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInteractions = createInteraction(context);
        // Defaults apply only when neither minimum was given, so a layout that sets just one
        // minimum keeps the other at zero.
        if (getMinimumWidth() == 0 && getMinimumHeight() == 0) {
            setMinimumHeight(FeedUtilities.dp2px(22.0F));
            setMinimumWidth(FeedUtilities.dp2px(60.0F));
        }
        setGravity(Gravity.CENTER);
        setMaxLines(1);
    }

    /**
     * 绑定广告数据
     *
     * @param feedAd 广告
     */
    public void bindData(@NonNull FeedAd feedAd, @NonNull NativeAdTemplateView templateView) {
        bindData(feedAd, (ViewGroup) templateView);
    }

    /**
     * The interaction is told the visibility before it binds, and the view's own visibility is set
     * last. Type 1 hides the button and every other type shows it. The click listener is installed
     * only for type 4 or 5, or type 3 with download type 0. For other types no listener is set,
     * but an earlier bind's listener is not cleared either.
     */
    public void bindData(@NonNull FeedAd feedAd, @NonNull ViewGroup adView) {
        mFeedAd = (FeedAdImpl) feedAd;
        mAdView = adView;
        int interactionType = mFeedAd.getInteractionType();
        int visibility = interactionType == 1 ? GONE : VISIBLE;
        mInteractions.onVisibilityChanged(visibility);
        mInteractions.bindData(feedAd, adView);
        if (interactionType == 3) {
            if (mFeedAd.getDownloadType() == 0) {
                setOnClickListener(this);
            }
        } else if (interactionType == 4 || interactionType == 5) {
            setOnClickListener(this);
        }
        setVisibility(visibility);
    }

    @NonNull
    public InteractionImpl createInteraction(Context context) {
        InteractionImpl impl = FeedUiAdapterHelper.getInstance().createInteraction(context);
        return null != impl ? impl : new ButtonInteraction(context, this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mInteractions.onAttachedToWindow();
        // Pushes the current state once before registering, so the button is up to date even if no
        // change event arrives after attaching.
        mInteractionListener.onChange(mInteractions);
        mInteractions.addInteractionsListener(mInteractionListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mInteractions.onDetachedFromWindow();
        // Paired with the registration in onAttachedToWindow, so a detached button stops receiving
        // updates.
        mInteractions.removeInteractionsListener(mInteractionListener);
    }

    public int getInteractionType() {
        return mInteractions.getInteractionType();
    }

    public void onModeChanged(boolean nightMode) {
        LogTool.d(TAG, "onModeChanged: " + nightMode);
        mInteractions.onModeChanged(nightMode);
    }

    /**
     * Public entry that only calls onModeChanged, so overriding onModeChanged also affects this
     * path.
     */
    public void performModeChanged(boolean nightMode) {
        onModeChanged(nightMode);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener is optional, and while it is null, text changes are only handled by the
        // superclass.
        if (null != mOnTextChangedListener) {
            mOnTextChangedListener.onTextChanged(this, text);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        mInteractions.onVisibilityChanged(visibility);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        mInteractions.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * When an ad and container are already stored, the flag takes effect through a full rebind;
     * before the first bind it is only stored.
     */
    public void setFullProgressOnInit(boolean fullProgressOnInit) {
        mFullProgressOnInit = fullProgressOnInit;
        if (null != mFeedAd && null != mAdView) {
            bindData(mFeedAd, mAdView);
        }
    }

    public boolean isFullProgressOnInit() {
        return mFullProgressOnInit;
    }

    public boolean isOnInit() {
        return mInteractions.isOnInit();
    }

    @Override
    public void onClick(View v) {
        mInteractions.onTap();
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    public void setTextAndProgress(CharSequence text, float progress) {
        // A progress of -1 becomes 100 only when the full-progress flag is on. For example, (-1,
        // flag on) gives 100, and (-1, flag off) passes -1 through unchanged.
        if (progress == -1.0F && mFullProgressOnInit) {
            progress = 100;
        }
        // Logs only real text changes, but setText and setProgress still run on every call.
        if (!TextUtils.equals(getText(), text)) {
            LogTool.d(TAG, "setTextAndProgress: text = " + text + ", progress = " + progress);
        }
        setText(text);
        setProgress(progress);
    }

    public void setTextOnDownload(String textOnDownload) {
        mInteractions.setTextOnDownload(textOnDownload);
    }

    @Deprecated
    @Override
    public void showAppointmentDialog(Runnable onConfirm, Runnable onCancel) {
    }

    @Deprecated
    @Override
    public void showToast(String msg) {
    }

    @Deprecated
    public void showGameReserveDialog(@NonNull Runnable onConfirm, @NonNull Runnable onCancel) {
        // Always takes the cancel branch without showing anything; onConfirm is never run.
        onCancel.run();
    }

    @Deprecated
    public DownloadInfo queryDownloadInfo() {
        return mInteractions.queryDownloadInfo();
    }

    @Deprecated
    public void onGameReserveChange(boolean reserve) {
    }

    @Deprecated
    public void handleAppointment() {
        // The handle and start methods below act only when the fallback ButtonInteraction is in
        // use. With an adapter-supplied InteractionImpl they do nothing.
        if (mInteractions instanceof ButtonInteraction) {
            ((ButtonInteraction) mInteractions).superHandleAppointment();
        }
    }

    @Deprecated
    public void startDownload(boolean doNavigate) {
        if (mInteractions instanceof ButtonInteraction) {
            ((ButtonInteraction) mInteractions).superStartDownload(doNavigate);
        }
    }

    @Deprecated
    public void setDownloadTextAndProgress(AppState appState, CharSequence text, float progress) {
        if (mInteractions instanceof ButtonInteraction) {
            ((ButtonInteraction) mInteractions).superSetDownloadTextAndProgress(appState, text, progress);
        }
    }

    @Deprecated
    public void handleStartDownload() {
        if (mInteractions instanceof ButtonInteraction) {
            ((ButtonInteraction) mInteractions).superHandleStartDownload();
        }
    }

    @Deprecated
    public void handleDownload() {
        if (mInteractions instanceof ButtonInteraction) {
            ((ButtonInteraction) mInteractions).superHandleDownload();
        }
    }

    @Deprecated
    public void showMobileDownloadDialog() {
        // 目前的策略，移动网络下直接继续下载
        LogTool.d(TAG, "showMobileDownloadDialog: ");
        // Goes through the no-argument overload, which calls startDownload(false).
        startDownload();
    }

    @Deprecated
    public void showNavigationDialog(@NonNull List<NavigateItem> navigateItems, @NonNull Runnable showWebRunnable) {
        // An empty list returns at once, and showWebRunnable is not run on any path.
        if (navigateItems.isEmpty()) return;
        // 默认选中第一个APP
        navigateItems.get(0).performClick();
    }

    @Deprecated
    public void startDownload() {
        startDownload(false);
    }

    @Deprecated
    public boolean isInstalledState() {
        return mInteractions.isInstalledState();
    }

    /**
     * Holds the package name, installed flag and download info in final fields set only by the
     * constructor. The package name and download info may each be null.
     */
    public static class AppState {
        @Nullable
        public final String packageName;
        public final boolean isInstalled;
        @Nullable
        public final DownloadInfoImpl downloadInfo;

        public AppState(@Nullable String pkgName, boolean isInstalled, @Nullable DownloadInfoImpl downloadInfo) {
            this.packageName = pkgName;
            this.isInstalled = isInstalled;
            this.downloadInfo = downloadInfo;
        }

        @Override
        public String toString() {
            return "AppState{packageName='" + packageName + "', isInstalled=" + isInstalled + ", downloadInfo="
                    + downloadInfo + "}";
        }
    }

    @Deprecated
    public static class ButtonInteraction extends InteractionImpl {
        private final InteractionButton mInteractionButton;

        public ButtonInteraction(Context context, InteractionButton interactionButton) {
            super(context);
            mInteractionButton = interactionButton;
        }

        @Override
        public void startDownload() {
            mInteractionButton.startDownload();
        }

        @Override
        public void startDownload(boolean doNavigate) {
            mInteractionButton.startDownload(doNavigate);
        }

        @Override
        public void handleAppointment() {
            mInteractionButton.handleAppointment();
        }

        @Override
        public void handleDownload() {
            mInteractionButton.handleDownload();
        }

        @Override
        public void handleStartDownload() {
            mInteractionButton.handleStartDownload();
        }

        @Override
        public void onGameReserveChange(boolean reserve) {
            mInteractionButton.onGameReserveChange(reserve);
        }

        @Override
        public void setDownloadTextAndProgress(AppState appState, CharSequence text, float progress) {
            mInteractionButton.setDownloadTextAndProgress(appState, text, progress);
        }

        @Override
        public void setTextAndProgress(CharSequence text, float progress) {
            mInteractionButton.setTextAndProgress(text, progress);
        }

        @Override
        public void showAppointmentDialog(Runnable onConfirm, Runnable onCancel) {
            mInteractionButton.showAppointmentDialog(onConfirm, onCancel);
        }

        @Override
        public void showGameReserveDialog(@NonNull Runnable onConfirm, @NonNull Runnable onCancel) {
            mInteractionButton.showGameReserveDialog(onConfirm, onCancel);
        }

        @Override
        public void showMobileDownloadDialog() {
            mInteractionButton.showMobileDownloadDialog();
        }

        @Override
        public void showNavigationDialog(@NonNull List<NavigateItem> navigateItems, @NonNull Runnable showWebRunnable) {
            mInteractionButton.showNavigationDialog(navigateItems, showWebRunnable);
        }

        @Override
        public void showToast(String msg) {
            mInteractionButton.showToast(msg);
        }

        /**
         * These bridges skip this class's own overrides and call InteractionImpl directly, which
         * ends the round trip through the button.
         */
        public void superHandleAppointment() {
            super.handleAppointment();
        }

        public void superStartDownload(boolean doNavigate) {
            super.startDownload(doNavigate);
        }

        public void superSetDownloadTextAndProgress(AppState appState, CharSequence text, float progress) {
            super.setDownloadTextAndProgress(appState, text, progress);
        }

        public void superHandleStartDownload() {
            super.handleStartDownload();
        }

        public void superHandleDownload() {
            super.handleDownload();
        }
    }

    /**
     * One app the navigation step can open; performClick is what the default navigation handling
     * invokes on the first item.
     */
    public abstract static class NavigateItem {
        public abstract Drawable getAppIcon();

        public abstract String getAppName();

        public abstract String getPkgName();

        public abstract void performClick();
    }

    /**
     * Receives the button itself with the new text each time the TextView text changes.
     */
    public interface OnTextChangedListener {
        void onTextChanged(InteractionButton interactionButton, CharSequence text);
    }
}
