/*
 * Controls a NativeAdvanceAdView by wiring host-supplied child views to one FeedAdImpl. Most
 * setters give the view the ad's click listener, hand it to a NativeAdViewDataBindingHelper for
 * data binding, and keep a reference that the matching getter returns. The blocking (feedback)
 * dialog is created on demand through Providers, and its feedback callback records a close in the
 * ad's expose stats and notifies the ad's interaction listener. Night-mode changes are forwarded
 * to the dialog, the interaction object, the interaction button and the player view, while
 * playback and listener calls are delegated to the ad.
 */
package com.ixtavio.ca.core.apiimpl;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.BlockingDialog;
import com.ixtavio.ca.core.api.view.NativeAdvanceAdView;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.IAdView;
import com.ixtavio.ca.core.innerapi.provider.InteractionImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.play.NativeAdViewDataBindingHelper;
import com.ixtavio.ca.core.utils.ViewHelper;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.VideoController;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.AdInteractionListener;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.BlockingTag;

import java.util.List;

public class AdvanceAdViewController extends NativeAdvanceAdView.Controller implements IAdView {

    /**
     * Holds the last dialog created by tryShowBlockingDialog, so handleConfigurationChange can
     * update its mode; each attempt overwrites it, possibly with null.
     */
    private BlockingDialog blockingDialog;
    private final NativeAdvanceAdView adView;

    private InteractionButton interactionButton;
    private ImageView brandLogo;
    private ImageView imageView;
    private PlayerView playerView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView adFlagView;
    private View closeView;
    private ImageView groupImage1;
    private ImageView groupImage2;
    private ImageView groupImage3;
    private AppInfoView appInfoView;

    /**
     * Performs all data binding for the views passed to the setters and decides whether the
     * blocking dialog should be offered.
     */
    private final NativeAdViewDataBindingHelper playController;
    private final FeedAdImpl feedAd;
    private InteractionImpl interaction;

    public AdvanceAdViewController(@NonNull final NativeAdvanceAdView adView, @NonNull UniqueAd uniqueAd) {
        this.adView = adView;
        // The cast makes a FeedAdImpl a precondition; any other UniqueAd throws ClassCastException
        // here.
        this.feedAd = ((FeedAdImpl) uniqueAd);
        // The anonymous subclass routes the helper's own dialog request to tryShowBlockingDialog,
        // which, unlike showBlockingDialog, sends no feedback report through ActionUtilities.
        playController = new NativeAdViewDataBindingHelper(adView.getContext(), adView) {
            @Override
            public void showBlockingDialog2(@NonNull List<BlockingTag> tags) {
                LogTool.d(TAG, "showBlockingDialog: " + tags);
                tryShowBlockingDialog();
            }
        };
        playController.setFeedAd(feedAd);
    }

    private static final String TAG = "AdvanceAdViewController";

    @Override
    public void setAdFlagView(@Nullable TextView view) {
        applyClickListener(view);
        playController.bindAdFlag(view);
        this.adFlagView = view;
    }

    @Override
    public void setAppInfoView(@Nullable AppInfoView view) {
        // 不需要扩展点击热区
        playController.bindAppInfo(view);
        this.appInfoView = view;
    }

    @Override
    public void setBrandLogo(@Nullable ImageView view, @Nullable ImageLoader.Options options) {
        applyClickListener(view);
        playController.bindBrandLogo(view, options);
        this.brandLogo = view;
    }

    @Override
    public void setClickViews(@Nullable View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            applyClickListener(view);
        }
    }

    @Override
    public void setCloseView(@Nullable View view) {
        // Unlike the other setters, the close view does not get the ad's click listener and is
        // only passed to the helper.
        playController.bindCloseView(view);
        this.closeView = view;
    }

    @Override
    public void setGroupImage(@Nullable ImageView view1, @Nullable ImageView view2, @Nullable ImageView view3, @Nullable ImageLoader.Options options) {
        applyClickListener(view1);
        applyClickListener(view2);
        applyClickListener(view3);
        playController.bindThreeImages(view1, view2, view3, options);
        this.groupImage1 = view1;
        this.groupImage2 = view2;
        this.groupImage3 = view3;
    }

    @Override
    public void setImageView(@Nullable ImageView view, @Nullable ImageLoader.Options options) {
        applyClickListener(view);
        playController.bindImage(view, options);
        this.imageView = view;
    }

    @Override
    public void setInteractionButton(InteractionButton view) {
        applyClickListener(view);
        playController.bindInteractionButton(view);
        this.interactionButton = view;
    }

    @Override
    public void setPlayerView(PlayerView view) {
        // Delegates to the two-argument overload with no image options.
        setPlayerView(view, null);
    }

    @Override
    public void setSubTitleView(@Nullable TextView view) {
        applyClickListener(view);
        playController.bindSubTitle(view);
        this.subTitleView = view;
    }

    @Override
    public void setTitleView(@Nullable TextView view) {
        applyClickListener(view);
        playController.bindTitle(view);
        this.titleView = view;
    }

    @Override
    public boolean showBlockingDialog() {
        final boolean shown = tryShowBlockingDialog();
        // Feedback is reported only when the dialog was actually shown; a failed attempt returns
        // false without a report.
        if (shown) {
            ActionUtilities.onFeedback(adView.getContext(), 1, null, feedAd.getNativeAd(), null, null, null);
        }
        return shown;
    }

    private boolean isNightMode2() {
        return Providers.getInstance(adView.getContext()).getAppNightMode().isNightMode();
    }

    /**
     * Returns false without showing anything when the external feature supplies no dialog or the
     * ad has no blocking tags. The created dialog, or null, is stored in the field before these
     * checks run.
     */
    public boolean tryShowBlockingDialog() {
        final Context context = adView.getContext();
        BlockingDialog blockingDialog = Providers.getInstance(context).getExternalFeature().createBlockingDialog(context);
        this.blockingDialog = blockingDialog;
        if (blockingDialog == null) {
            LogTool.d(TAG, "showBlockingDialog: mBlockingDialog is null");
            return false;
        }
        List<BlockingTag> blockingTags = feedAd.getNativeAd().getBlockingTags();
        if (blockingTags == null || blockingTags.isEmpty()) {
            LogTool.d(TAG, "showBlockingDialog: blockingTags isEmpty");
            return false;
        }
        final BlockingDialog.BlockingDialogParams params = new BlockingDialog.BlockingDialogParams.Builder()
                .setUniqueAd(feedAd)
                .setOnFeedbackListener(new BlockingDialog.OnFeedbackListener() {
                    @Override
                    public void onFeedback(@Nullable BlockingTag tag) {
                        LogTool.d(TAG, "onFeedback: " + tag);
                        // A null tag or an empty name gives the plain action "onClosed", while a
                        // tag named "spam" gives "onClosed:spam"; the same name, or the empty
                        // string, is passed to the listener.
                        String blockingTagName = tag != null ? tag.getName() : "";
                        String action = TextUtils.isEmpty(blockingTagName) ? "onClosed" : "onClosed:" + blockingTagName;
                        feedAd.getNativeAd().getMutableInfo().getExposeStat().onClosed(action);
                        AdInteractionListener adInteractionListener = feedAd.getAdInteractionListener();
                        // The interaction listener is optional; when none is set, the close is
                        // only recorded in the expose stats.
                        if (adInteractionListener != null) {
                            adInteractionListener.onAdClose(adView, feedAd, 0, blockingTagName, null);
                        }
                    }
                })
                .build();
        // The dialog is themed with the night mode read at the moment it is shown.
        blockingDialog.show(isNightMode2(), adView, params);
        return true;
    }

    /**
     * 获取广告交互对象,首次调用时创建
     */
    @NonNull
    @Override
    public InteractionImpl getInteraction() {
        // An interaction supplied by FeedUiAdapterHelperImpl is preferred, with a plain
        // InteractionImpl as the fallback. It is also set on the ad, so the controller and the ad
        // share the same object.
        if (interaction == null) {
            Context context = adView.getContext();
            InteractionImpl interaction = FeedUiAdapterHelperImpl.getInstance().createInteraction(context);
            if (interaction == null) {
                interaction = new InteractionImpl(context);
            }
            this.interaction = interaction;
            feedAd.setInteraction(interaction);
        }
        return interaction;
    }

    @Override
    public void setPlayerView(@Nullable PlayerView view, @Nullable ImageLoader.Options options) {
        // The view is bound both on the ad and on the helper, so the ad's video controller and the
        // helper's binding refer to the same player view.
        applyClickListener(view);
        feedAd.bindPlayerView(view);
        playController.bindVideo(view, options);
        this.playerView = view;
    }

    /**
     * Sets the ad's listener on the view and makes the view clickable only when that listener is
     * non-null, so a view bound while the ad has no listener ends up not clickable. Null targets
     * go straight to ViewHelper's *Safely methods.
     */
    private void applyClickListener(@Nullable View target) {
        final View.OnClickListener feedListener = feedAd.getOnClickListener();
        ViewHelper.setOnClickListenerSafely(target, feedListener);
        ViewHelper.setClickableSafely(target, feedListener != null);
    }

    /**
     * Ignores newConfig and re-reads night mode from Providers, then pushes it to each part that
     * exists. getInteraction creates the interaction when needed, so that part is always updated.
     */
    public void handleConfigurationChange(Configuration newConfig) {
        final boolean nightMode2 = isNightMode2();
        BlockingDialog blockingDialog = this.blockingDialog;
        if (blockingDialog != null) {
            blockingDialog.onModeChanged(nightMode2);
        }
        getInteraction().onModeChanged(nightMode2);
        InteractionButton interactionButton = this.interactionButton;
        if (interactionButton != null) {
            interactionButton.performModeChanged(nightMode2);
        }
        PlayerView playerView = this.playerView;
        if (playerView != null) {
            playerView.onModeChanged(nightMode2);
        }
    }

    @Override
    @Nullable
    public TextView getAdFlagView() {
        return adFlagView;
    }

    @Override
    @Nullable
    public AppInfoView getAppInfoView() {
        return appInfoView;
    }

    @Override
    @Nullable
    public ImageView getBrandLogo() {
        return brandLogo;
    }

    @Override
    @Nullable
    public View[] getClickViews() {
        // Click views are never stored, so this always returns null.
        return null;
    }

    @Override
    @Nullable
    public View getCloseView() {
        return closeView;
    }

    @Override
    @Nullable
    public ImageView getGroupImage1() {
        return groupImage1;
    }

    @Override
    @Nullable
    public ImageView getGroupImage2() {
        return groupImage2;
    }

    @Override
    @Nullable
    public ImageView getGroupImage3() {
        return groupImage3;
    }

    @Override
    @Nullable
    public ImageView getImageView() {
        return imageView;
    }

    @Override
    @Nullable
    public InteractionButton getInteractionButton() {
        return interactionButton;
    }

    @Override
    @Nullable
    public PlayerView getPlayerView() {
        return playerView;
    }

    @Override
    @Nullable
    public TextView getSubTitleView() {
        return subTitleView;
    }

    @Override
    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    @Nullable
    public VideoController getVideoController() {
        // The video controller comes from the ad rather than from the bound player view.
        return feedAd.getVideoController();
    }

    @Override
    public void onPlayPause(long position, long duration) {
        feedAd.onPlayPause(position, duration);
    }

    @Override
    public void onPlayPositionChanged(long position, long duration) {
        feedAd.onPlayPositionChanged(position, duration);
    }

    @Override
    public void setAdConfigs(AdConfigs configs) {
        playController.setAdConfigs(configs);
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener adMediaListener) {
        feedAd.setAdInteractionListener(adMediaListener);
    }

    @Override
    public boolean shouldShowBlockingDialog() {
        // The decision is left entirely to the binding helper.
        return playController.shouldShowBlockingDialog2();
    }

}
