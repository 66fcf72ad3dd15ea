/*
 * Builds the themed video ad card on top of VideoBaseAdView and keeps its extra widgets in step
 * with the bound ad and the current day or night mode. The constructor looks up the duration
 * label, shake, hint, logo and red packet views, then wraps all known player controllers in one
 * NestedPlayerController. bindData fills those widgets and hands the ad to the BlockController.
 * The red packet widget only shows if setRedPacketsInfo was called before bindData. onModeChanged
 * and performModeChanged re-apply colors, and any UiConfig colors are applied after the base mode
 * change.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.ca.api.dialog.BlockController;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.AdCountDownView;
import com.ixtavio.ca.ui.common.view.AdFlagCloseImageView;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.api.params.IRedPacketsDataBind;
import com.ixtavio.ca.video.ui.api.params.RedPacketsInfo;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.BlockingTag;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@SuppressLint("ViewConstructor")
public class ThemeAdView extends VideoBaseAdView implements SimplePlayerView.PlayingChangedListener, IRedPacketsDataBind {

    /**
     * Owns the blocking-feedback UI for this card; set up on each bindData and shown from
     * showBlockingDialog.
     */
    private final BlockController blockController;
    /**
     * Set by setRedPacketsInfo and read on the next bindData; cleared again when that bind finds
     * the ad does not qualify for a red packet.
     */
    private RedPacketsInfo redPacketsInfo;
    private final TextView durationView;

    private final ShakeView shakeView;
    private final ShakeHintView shakeHintView;
    private final ContentHintView contentHintView;
    private final View logoRoundView;
    private final RedPacketView redPacketView;
    /**
     * Configs from the latest bindData; shouldShowBlockingDialog reads them.
     */
    private AdConfigs adConfigs3;

    public ThemeAdView(@NonNull Context context, int uiStyle) {
        super(context, uiStyle);
        // Any of these lookups may return null when the layout for the given uiStyle lacks the
        // view, so every getter is nullable and callers check it.
        durationView = findViewById(R.id.opos_ca_video_duration_text);
        shakeView = findViewById(R.id.shake_view);
        shakeHintView = findViewById(R.id.shake_hint_view);
        logoRoundView = findViewById(R.id.ad_logo_round_container);
        contentHintView = findViewById(R.id.content_hint_view);
        redPacketView = findViewById(R.id.red_packet_view_theme);
        blockController = new BlockController(context);

        //Set nested mediaplayer controllers
        AdCountDownView adCountDownView = findViewById(R.id.count_down_view);
        PlayerView videoPlayerView = getPlayerView();
        if (videoPlayerView != null) {
            //Use set to remove duplicated controllers;
            Set<MediaPlayerController> controllers = new HashSet<>();
            if (adCountDownView != null) {
                controllers.add(adCountDownView.getPlayerController());
            }

            // collectControllers is called from the constructor, so a subclass override runs
            // before that subclass's own fields are initialised.
            Set<MediaPlayerController> customControllers = collectControllers(videoPlayerView);
            if (customControllers != null) {
                controllers.addAll(customControllers);
            }

            // Read before setController replaces it, so the player's original controller stays
            // inside the nested one.
            MediaPlayerController defaultController = videoPlayerView.getController();
            if (defaultController != null) {
                controllers.add(defaultController);
            }
            NestedPlayerController nestedPlayerController = new NestedPlayerController(controllers.toArray(new MediaPlayerController[0]));
            videoPlayerView.setController(nestedPlayerController);

            LogTool.d("ThemeAdView", "controllers size=" + controllers.size());
        }
    }

    /**
     * Only SimpleImageView and BrandLogoView react; any other ImageView, or null, is left
     * unchanged because instanceof is false.
     */
    public static void applyImageMode(ImageView imageView, boolean isNightMod) {
        if (imageView instanceof SimpleImageView) {
            ((SimpleImageView) imageView).applyPlaceholderState(isNightMod);
        }
        if (imageView instanceof BrandLogoView) {
            ((BrandLogoView) imageView).applyNightMode(isNightMod);
        }
    }

    public void applyCloseViewMode(boolean isNightMod, boolean isEInkMode) {
        View closeView = getCloseView();
        if (closeView instanceof AdFlagCloseImageView) {
            ((AdFlagCloseImageView) closeView).onModeChanged(isNightMod);
        }
    }

    public void applyTextColors(boolean nightMod, boolean eInkMod) {
        TextView titleText = getTitleView();
        TextView subTitleText = getSubTitleView();
        TextView adFlag = getAdFlagView();
        TextView brandText = getBrandView();

        // Despite the names, these hold resolved color values, not resource ids, since pickColor
        // already calls getColor.
        int titleColorId = pickColor(nightMod, R.color.opos_ca_video_text_color_d_0, R.color.opos_ca_video_text_color_n_0);
        int subTitleColorId = pickColor(nightMod, R.color.opos_ca_video_text_color_d_4, R.color.opos_ca_video_text_color_n_4);

        if (titleText != null) {
            titleText.setTextColor(titleColorId);
        }

        if (brandText != null) {
            // The brand text uses the same color as the title.
            brandText.setTextColor(titleColorId);
        }

        if (subTitleText != null) {
            subTitleText.setTextColor(subTitleColorId);
        }

        if (adFlag instanceof AdFlagCloseView) {
            ((AdFlagCloseView) adFlag).onModeChanged(nightMod);
        }

        VideoAppInfoView appInfoView = getVideoAppInfoView();
        if (appInfoView != null) {
            appInfoView.setNightMode(nightMod);
        }
    }

    /**
     * Returns the resolved color of alternateColor in night mode and of defaultColor otherwise.
     */
    public int pickColor(boolean isNightMode, int defaultColor, int alternateColor) {
        Resources resources = getResources();
        return isNightMode ? resources.getColor(alternateColor) : resources.getColor(defaultColor);
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
        // Stored before super.bindData so shouldShowBlockingDialog already sees the new configs.
        this.adConfigs3 = adConfigs;
        super.bindData(feedAd, adConfigs);

        long durationInMs = feedAd.getNativeAd().getDuration();

        if (durationView != null) {
            if (durationInMs > 0) {
                //format as h:mm:ss, or mm:ss when shorter than an hour
                durationInMs = durationInMs / 1000;
                long seconds = durationInMs % 60;
                long minutes = (durationInMs / 60) % 60;
                long hours = durationInMs / 3600;
                String text = null;
                if (hours > 0) {
                    text = String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
                } else {
                    text = String.format(Locale.US, "%02d:%02d", minutes, seconds);
                }
                durationView.setText(text);
                durationView.setAlpha(1);
            } else {
                durationView.setText("");
                // Alpha 0 hides the label but keeps its layout space, unlike changing visibility.
                durationView.setAlpha(0);
            }
        }


        // Uses the info stored by an earlier setRedPacketsInfo call; without one, the red packet
        // view is hidden.
        bindRedPacketInfo(feedAd, redPacketsInfo);

        ShakeView shakeView = getShakeView();
        if (shakeView != null) {
            shakeView.bindData(feedAd, this);
        }

        ShakeHintView shakeHintView = getShakeHintView();
        if (shakeHintView != null) {
            shakeHintView.updateVisibility(feedAd);
        }

        ContentHintView contentHintView = getContentHintView();
        if (contentHintView != null) {
            contentHintView.bindAd(feedAd);
        }

        // Night mode is taken as getNightMode() == 1, the same test onModeChanged applies to its
        // mode argument.
        blockController.setup(feedAd, getNightMode() == 1, new BlockController.OnBlockFeedbackListener() {
            @Override
            public void onBlockFeedback(int originCode, BlockingTag blockingTag) {
                // Feedback chosen in the block dialog is routed through this view's onFeedback.
                ThemeAdView.this.onFeedback(originCode, blockingTag);

            }
        });
    }

    @Override
    public void onModeChanged(int mode, boolean einkMode) {
        // The base mode change runs first; the steps below then override the colors and drawables
        // of this card's own widgets.
        super.onModeChanged(mode, einkMode);
        boolean isNightMode = mode == 1;
        applyTextColors(isNightMode, einkMode);
        applyCloseViewMode(isNightMode, einkMode);
        applyImageModes(isNightMode, einkMode);
        ShakeHintView shakeHintView = getShakeHintView();
        if (shakeHintView != null) {
            shakeHintView.setDarkMode(isNightMode);
        }
        ContentHintView contentHintView = getContentHintView();
        if (contentHintView != null) {
            contentHintView.setDarkTheme(isNightMode);
        }

        View logoRoundView = getLogoRoundView();
        if (logoRoundView != null) {
            logoRoundView.setBackgroundResource(isNightMode ? R.drawable.opos_ca_video_ad_logo_center_round_dark :
                    R.drawable.opos_ca_video_ad_logo_center_round_light);
        }
    }

    /**
     * Also switches the block controller's mode, then the main image, the three group images and
     * the brand logo.
     */
    public void applyImageModes(boolean isNightMod, boolean isEInkMod) {
        blockController.onModeChanged(isNightMod);
        applyImageMode(getImageView(), isNightMod);
        applyImageMode(getGroupImage1(), isNightMod);
        applyImageMode(getGroupImage2(), isNightMod);
        applyImageMode(getGroupImage3(), isNightMod);
        applyImageMode(getBrandLogo(), isNightMod);
    }

    @Override
    public void performModeChanged() {
        super.performModeChanged();
        // Runs after super so the explicit UiConfig colors are set last.
        applyUiConfigColors();
    }

    /**
     * Applies each UiConfig color only when it is non-null, leaving the mode defaults for the
     * rest.
     */
    public void applyUiConfigColors() {
        UiConfig uiConfig = getUiConfig();
        if (uiConfig == null) {
            return;
        }
        // Any throwable, such as a ClassCastException from the VideoAppInfoView casts below, is
        // only logged, and the colors after the failing step are not applied.
        try {
            LogTool.i("ThemeAdView", "setUiConfigColor:" + uiConfig);
            Integer titleTextColor = uiConfig.getTitleTextColor();
            Integer subTitleTextColor = uiConfig.getSubTitleTextColor();
            Integer placeHolderColor = uiConfig.getImagePlaceHolderColor();
            Integer adViewBackgroundColor = uiConfig.getAdViewBackgroundColor();
            Integer adMarkTextColor = uiConfig.getAdFlagTextColor();
            Integer closeIconColor = uiConfig.getCloseIconColor();
            Integer appInfoTextColor = uiConfig.getAppInfoTextColor();
            Integer appInfoLinkColor = uiConfig.getAppInfoLinkColor();
            Integer interButtonColor = uiConfig.getButtonColor();

            if (titleTextColor != null) {
                ViewUtilities.setTextColor(getTitleView(), titleTextColor);
            }
            if (subTitleTextColor != null) {
                ViewUtilities.setTextColor(getSubTitleView(), subTitleTextColor);
            }

            if (placeHolderColor != null) {
                PlayerView playerView = this.getPlayerView();
                if (playerView instanceof SimplePlayerView) {
                    ((SimplePlayerView) playerView).setPlayerViewPlaceHolderColor(placeHolderColor);
                }
            }

            if (adViewBackgroundColor != null) {
                setBackgroundColor(adViewBackgroundColor);
            }

            if (adMarkTextColor != null) {
                TextView adMarkView = getAdFlagView();
                if (adMarkView != null) {
                    ViewUtilities.setTextColor(adMarkView, adMarkTextColor);
                    Drawable drawable = adMarkView.getBackground();
                    if (drawable != null) {
                        // mutate gives this view its own copy of the background, so changing the
                        // stroke does not affect other views that share the same drawable state.
                        drawable = drawable.mutate();
                    }
                    if (drawable instanceof GradientDrawable) {
                        ((GradientDrawable) drawable).setStroke(Utils.convertDpToPixel(0.66f), adMarkTextColor);
                    }
                }
            }
            if (closeIconColor != null) {
                View closeView = getCloseView();
                if (closeView instanceof ImageView) {
                    ((ImageView) closeView).setColorFilter(closeIconColor);
                }
            }

            if (appInfoTextColor != null) {
                AppInfoView appInfoVie = getAppInfoView();
                if (appInfoVie != null) {
                    ((VideoAppInfoView) appInfoVie).setNormalTextColor(appInfoTextColor);
                }
            }
            if (appInfoLinkColor != null) {
                AppInfoView appInfoVie = getAppInfoView();
                if (appInfoVie != null) {
                    ((VideoAppInfoView) appInfoVie).setTextLinkColor(appInfoLinkColor);
                }
            }

            if (interButtonColor != null) {
                com.ixtavio.feed.api.view.InteractionButton button = getInteractionButton();
                if (button instanceof VideoInteractionButton) {
                    ((VideoInteractionButton) button).setTranslucentState(interButtonColor);
                }
            }
        } catch (Throwable e) {
            LogTool.e("ThemeAdView", "setUiConfigColor:", e);
        }
    }

    /**
     * Passes the ad and config to the player when it can take them, and registers this view for
     * playing-state changes.
     */
    public void bindUiConfig(FeedAd feedAd, UiConfig uiConfig) {
        LogTool.i("ThemeAdView", "bindUIConfig=" + uiConfig);
        FeedNativeAd feedNativeAd2 = feedAd != null ? feedAd.getNativeAd() : null;
        PlayerView playerView = getPlayerView();

        if (playerView instanceof SimpleControlView.AdBinder) {
            SimpleControlView.AdBinder playerView2 = (SimpleControlView.AdBinder) playerView;
            playerView2.bindAd(feedAd, uiConfig);
        }

        if (playerView instanceof SimplePlayerView) {
            SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
            simplePlayerView.setOnPlayingChangedListener(this);
        }
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {

    }

    @Nullable
    public ShakeView getShakeView() {
        return shakeView;
    }

    @Nullable
    public ShakeHintView getShakeHintView() {
        return shakeHintView;
    }

    @Nullable
    public ContentHintView getContentHintView() {
        return contentHintView;
    }

    @Nullable
    public View getLogoRoundView() {
        return logoRoundView;
    }

    @Nullable
    public RedPacketView getRedPacketView() {
        return redPacketView;
    }

    /**
     * Unwraps the native ad, with null when there is no ad, and defers to bindRedPacket.
     */
    private void bindRedPacketInfo(FeedAd ad, RedPacketsInfo info) {
        LogTool.i("ThemeAdView", "bindRedPacketInfo=" + info);

        FeedNativeAd nativeAd = ad != null ? ad.getNativeAd() : null;

        bindRedPacket(nativeAd, info);
    }

    @Override
    public void setRedPacketsInfo(RedPacketsInfo info) {
        LogTool.i("ThemeAdView", "setRedPacketsInfo:" + info);
        this.redPacketsInfo = info;
    }

    /**
     * Shows the red packet only when all four conditions hold: info is non-null, the ad has a
     * non-empty rpBatchNo, its interaction type is 3, and the interaction button is visible.
     * Otherwise the widget is detached and hidden. If the layout has no red packet view, nothing
     * changes and the stored info is kept.
     */
    private void bindRedPacket(FeedNativeAd nativeAd, RedPacketsInfo info) {
        com.ixtavio.feed.api.view.InteractionButton interactionButton = getInteractionButton();

        boolean isAppAd = nativeAd != null && nativeAd.getInteractionType() == 3;
        boolean isInteractionVisible = interactionButton != null && interactionButton.getVisibility() == View.VISIBLE;
        String rpBatchNo = nativeAd != null ? nativeAd.getExtraInfo().getRpBatchNo() : null;

        boolean isRedPackets = info != null && !TextUtils.isEmpty(rpBatchNo) && isAppAd && isInteractionVisible;

        LogTool.i("ThemeAdView", "rpBatchNo=" + rpBatchNo + ",isDownload=" + isAppAd + ",isVisible=" + isInteractionVisible + ",isRedPackets=" + isRedPackets);

        RedPacketView redPacketView = getRedPacketView();
        if (redPacketView != null) {
            if (isRedPackets) {
                if (interactionButton instanceof VideoInteractionButton) {
                    ((VideoInteractionButton) interactionButton).attachRedPacketView(redPacketView);
                }

                TextView titleView = getTitleView();
                if (titleView != null) {
                    // The title is replaced only when the red packet info has a non-empty title.
                    if (!TextUtils.isEmpty(info.title)) {
                        titleView.setText(info.title);
                    }
                }
                redPacketView.setVisibility(View.VISIBLE);
                RedPacketView.RedPacketInfo2 redPacketInfo2 = new RedPacketView.RedPacketInfo2();
                redPacketInfo2.isRedPacket = true;
                // Holds the ad weakly, so the red packet info kept by RedPacketsManager does not
                // keep the ad object reachable.
                redPacketInfo2.adRef = new WeakReference<>(nativeAd);
                redPacketInfo2.pkgName = nativeAd.getAppInfo() != null ? nativeAd.getAppInfo().getPackageName() : "";
                // Rebuilds the config with the batch number read from the ad itself, not from the
                // caller's info.
                redPacketInfo2.config = new RedPacketsInfo.Builder().setTransParams(info.mTransMap)
                        .setGetRedPacket(info.mGetRedPacket)
                        .setRpBatchNo(rpBatchNo)
                        .setTitle(info.title).build();
                redPacketView.bindInfo(this, redPacketInfo2);
                RedPacketsManager.getInstance(getContext()).updateRedPacketInfo(redPacketInfo2);
            } else {
                // Dropping the stored info means a later bindData shows no red packet unless
                // setRedPacketsInfo is called again.
                this.redPacketsInfo = null;
                if (interactionButton instanceof VideoInteractionButton) {
                    ((VideoInteractionButton) interactionButton).attachRedPacketView((RedPacketView) null);
                }
                redPacketView.setVisibility(View.GONE);
                redPacketView.bindInfo(this, null);
            }
        }
    }

    /**
     * Extension point: extra controllers to merge into the nested player controller during
     * construction; null means none.
     */
    public Set<MediaPlayerController> collectControllers(@NonNull PlayerView playerView) {
        return null;
    }

    @Override
    public void setVisibleRect(@Nullable Rect rect) {
        super.setVisibleRect(rect);
        ShakeView shakeView = getShakeView();
        if (shakeView != null) {
            // The shake view is told after super has stored the new visible rect.
            shakeView.onVisibleRectChanged();
        }
    }

    @Override
    public boolean shouldShowBlockingDialog() {
        // The dialog is shown unless bound configs exist and set showBlockingDialog to 2; before
        // the first bindData it is shown.
        return adConfigs3 == null || adConfigs3.showBlockingDialog != 2;
    }

    @Override
    public void showBlockingDialog(@NonNull List<BlockingTag> blockingTags) {
        super.showBlockingDialog(blockingTags);
        View closeView = getCloseView();

        // The base class handles the dialog first, then the block controller shows the given tags.
        blockController.show(blockingTags);
    }

}
