/*
 * Abstract ad container that subclasses fill in by returning their child views. Binding, image
 * loading, close, feedback and visible-area changes are all passed to a NativeAdViewTemplate
 * created in every constructor. dispatchTouchEvent records the last non-zero touch point, read
 * back as the click position, and reports press state. A bit mask of ad flags is kept, and
 * night-mode changes are pushed to the interaction button and player view before the superclass
 * handles them.
 */
package com.ixtavio.feed.api.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.IAdView;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.monitor.BlockingDialogHost;
import com.ixtavio.ca.core.play.NativeAdViewTemplate;
import com.ixtavio.ca.mediaplayer.api.view.AvpMediaPlayerView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdViewHelper;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.nativead.BlockingTag;

import java.util.List;

public abstract class NativeAdTemplateView extends TemplateNativeAdView implements BlockingDialogHost, IAdView {
    /**
     * Single-bit values (1, 2 and 4), so they can be combined with | and tested together with
     * hasAdFlag.
     */
    public static final int AD_FLAG_SHAKE = 1 << 0;
    public static final int AD_FLAG_SWIPE = 1 << 1;
    public static final int AD_FLAG_SLIDE = 1 << 2;
    private static final String TAG = "NativeAdTemplateView";
    private final Rect mVisibleRect = new Rect();
    private int mAdFlags;
    private float mX;
    private float mY;
    private NativeAdViewTemplate mNativeAdViewTemplate;
    private AbsAdViewFactory mAdViewFactory;
    private OnExposeChangedListener mOnExposeChangedListener;

    public NativeAdTemplateView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NativeAdTemplateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NativeAdTemplateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * Shared by all constructors, so the template exists before any bind or touch call reaches
     * this view.
     */
    private void init(Context context) {
        mNativeAdViewTemplate = new NativeAdViewTemplate(context, this);
    }

    /**
     * Order of steps: the template binds first, then visited state and night mode are applied.
     * After that the view is registered with the activity holder and app info is bound.
     */
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        mNativeAdViewTemplate.bindData((FeedAdImpl) feedAd, adConfigs);
        setVisited(feedAd.getNativeAd().getMutableInfo().isVisited());
        updateNightMode();

        Providers providers = Providers.getInstance(getContext());
        providers.getActivityHolder().tryBind(this);
        setupAppInfo(feedAd);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        // A point where both x and y are 0 is taken as a bogus event and logged, and the last real
        // touch is kept.
        if (x != 0 || y != 0) {
            // Recorded before super dispatch, so click handlers that run during dispatch already
            // see this event's position through getClickX and getClickY.
            mX = x;
            mY = y;
        } else {
            LogTool.iArray(TAG, "dispatchTouchEvent: x=y=0, ev = ", ev);
        }
        boolean handled = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                LogTool.dArray(TAG, "dispatchTouchEvent: down, ev = ", ev);
                // Press feedback on down can be suppressed by AdViewHelper. Release on up or
                // cancel is always reported.
                if (!AdViewHelper.shouldDisallowPressFeedback(this)) {
                    onPressStateChanged(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogTool.dArray(TAG, "dispatchTouchEvent: up, ev = ", ev);
                onPressStateChanged(false);
                break;
            default:break;
        }
        return handled;
    }

    public void addAdFlags(int flag) {
        setAdFlags(flag, flag);
    }

    /**
     * Clears only the given bits. For example, with flags 7, clearAdFlags(2) leaves 5.
     */
    public void clearAdFlags(int flag) {
        setAdFlags(0, flag);
    }

    @Override
    @Nullable
    public abstract TextView getAdFlagView();

    public AbsAdViewFactory getAdViewFactory() {
        return mAdViewFactory;
    }

    @Override
    @Nullable
    public AppInfoView getAppInfoView() {
        return null;
    }

    @Nullable
    public TextView getAppNameView() {
        // stub for subclass
        return null;
    }

    @Nullable
    public AvpMediaPlayerView getAvpPlayerView() {
        // stub for subclass
        return null;
    }

    @Override
    @Nullable
    public ImageView getBrandLogo() {
        // stub for subclass
        return null;
    }

    @Nullable
    public TextView getBrandView() {
        // stub for subclass
        return null;
    }

    @Override
    @Nullable
    public View[] getClickViews() {
        // stub for subclass
        return null;
    }

    @Override
    public float getClickX() {
        return mX;
    }

    @Override
    public float getClickY() {
        return mY;
    }

    @Override
    @Nullable
    public abstract View getCloseView();

    @Override
    @Nullable
    public abstract ImageView getGroupImage1();

    @Override
    @Nullable
    public abstract ImageView getGroupImage2();

    @Override
    @Nullable
    public abstract ImageView getGroupImage3();

    @Nullable
    public ImageLoader.Options getImageOptions(ImageView imageView) {
        return null;
    }

    @Override
    @Nullable
    public abstract ImageView getImageView();

    @Override
    @Nullable
    public abstract InteractionButton getInteractionButton();

    @Override
    @Nullable
    public abstract PlayerView getPlayerView();

    @Override
    @Nullable
    public abstract TextView getSubTitleView();

    @Override
    @Nullable
    public abstract TextView getTitleView();

    /**
     * 获取广告的可见区域，初始为空区域；setVisibleRect传入null时会被置空
     */
    @Override
    @NonNull
    public Rect getVisibleRect() {
        // Returns the stored instance itself, so a caller that mutates it changes the view's rect
        // without the template being notified.
        return mVisibleRect;
    }

    @Override
    public boolean shouldShowBlockingDialog() {
        return true;
    }

    public boolean hasAdFlag(int flag) {
        // Requires every bit of the argument to be set. With flags 5, hasAdFlag(1) is true and
        // hasAdFlag(3) is false, since 5 & 3 = 1.
        return (mAdFlags & flag) == flag;
    }

    public boolean hasVideoContent() {
        return mNativeAdViewTemplate.shouldShowBlockingDialog2();
    }

    public boolean loadImage(ImageView imageView, String url) {
        mNativeAdViewTemplate.loadImage4(imageView, url);
        // Returns true whatever the template does with the request.
        return true;
    }

    public void onClose(int closedType, String closeExt) {
        mNativeAdViewTemplate.onClose2(closedType, closeExt);
    }

    public void onConversionFail() {
        LogTool.d(TAG, "onConversionFail: ");
    }

    public void onExposeChanged(boolean expose) {
        LogTool.i(TAG, "onExposeChanged: expose = " + expose);
        if (null != mOnExposeChangedListener) {
            mOnExposeChangedListener.onExposeChanged(expose);
        }
    }

    public void onFeedback(int action, @Nullable BlockingTag tags) {
        mNativeAdViewTemplate.onFeedback2(action, tags);
    }

    @Override
    public void performModeChanged() {
        int nightMode = getNightMode();
        LogTool.d(TAG, "performModeChanged: nightMode = " + nightMode);
        InteractionButton interactionButton = getInteractionButton();
        LogTool.d(TAG, "performModeChanged: interactionButton = " + interactionButton);
        if (null != interactionButton) {
            // Only a night mode value of 1 is passed on as night. The children are updated before
            // super.performModeChanged runs.
            interactionButton.onModeChanged(nightMode == 1);
        }
        PlayerView playerView = getPlayerView();
        if (null != playerView) {
            playerView.onModeChanged(nightMode == 1);
        }
        super.performModeChanged();
    }

    public void onPressStateChanged(boolean pressed) {
        LogTool.d(TAG, "onPressStateChanged: pressed = " + pressed);
    }

    // 只修改flagMask中的位，其余位保持不变
    private void setAdFlags(int adFlags, int flagMask) {
        // For example, with mAdFlags 3, addAdFlags(4) gives (3 & ~4) | (4 & 4) = 7, and
        // clearAdFlags(2) then gives (7 & ~2) | 0 = 5.
        mAdFlags = (mAdFlags & ~flagMask) | (adFlags & flagMask);
    }

    public void setAdViewFactory(AbsAdViewFactory adViewFactory) {
        mAdViewFactory = adViewFactory;
    }

    public void setOnExposeChangedListener(OnExposeChangedListener listener) {
        mOnExposeChangedListener = listener;
    }

    public boolean setupAppInfo(@NonNull FeedAd feedAd) {
        // The feedAd argument is not used. In this base class getAppInfoView returns null, so the
        // template gets null unless a subclass returns a view.
        return mNativeAdViewTemplate.bindAppInfo(getAppInfoView());
    }

    @Override
    public void setVisibleRect(@Nullable Rect visibleRect) {
        LogTool.d(TAG, "setVisibleRect: " + visibleRect);
        // An equal rect returns without notifying the template. Rect.equals(null) is false, so
        // null always empties the rect and notifies, even when it is already empty.
        if (mVisibleRect.equals(visibleRect)) return;
        if (visibleRect != null) {
            mVisibleRect.set(visibleRect);
        } else {
            mVisibleRect.setEmpty();
        }
        mNativeAdViewTemplate.onVisibleRectChanged();
    }

    public void showBlockingDialog(@NonNull List<BlockingTag> tags) {
        LogTool.d(TAG, "showBlockingDialog: " + tags);
    }

    /**
     * Notified from onExposeChanged with the exposure state; only one listener is held, and
     * setting another replaces it.
     */
    public abstract static class OnExposeChangedListener {
        public abstract void onExposeChanged(boolean expose);
    }
}
