/*
 * Builds ad views for image modes 2 and 4: large images of either ratio and video ads each produce
 * a PersonalTopAdView, and the remaining formats return null. The factory keeps the
 * PersonalTopAdViewConfig given at construction, and each view, being an inner class, reads it
 * during bindData to configure its button control. On construction a view hands its error view to
 * a RedPacketPlayerController nested in the player's controller; when binding, it restyles the
 * interaction button for every interaction type except 1. The filter and overlay objects are fixed
 * and shared by every view of this factory.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.common.view.AdFlagCountDownView;
import com.ixtavio.ca.video.ui.api.factory.PersonalTopAdViewFactory;
import com.ixtavio.ca.video.ui.view.ButtonVisibleControlView;
import com.ixtavio.ca.video.ui.view.NestedPlayerController;
import com.ixtavio.ca.video.ui.view.RedPacketPlayerController;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoInteractionButton;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.InteractionButton;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.HashSet;
import java.util.Set;

public class PersonalTopAdViewFactoryImpl extends AdViewFactory {
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            // Fixed special config of 64, independent of the context passed in.
            return 64;
        }
    };
    private final AdOverlay adOverlay = new AdOverlay() {
        @Override
        public boolean shouldShowToViewDetail(int interactionType) {
            // True only for interaction type 3.
            return interactionType == 3;
        }
    };

    /**
     * Held for the factory's lifetime and read by each PersonalTopAdView through
     * PersonalTopAdViewFactoryImpl.this.
     */
    private PersonalTopAdViewFactory.PersonalTopAdViewConfig config;

    public PersonalTopAdViewFactoryImpl(PersonalTopAdViewFactory.PersonalTopAdViewConfig config) {
        this.config = config;
    }

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2, 4};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        return new PersonalTopAdView(context, 2131558637);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        // Delegates to the 16:9 creator, so both ratios get identical views.
        return createLargeImageAdView16x9(parent);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        // Video ads use their own constant, differing from the large-image one.
        return new PersonalTopAdView(context, 2131558638);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return null;
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    @Override
    public AdOverlay getAdOverlay() {
        return adOverlay;
    }

    public class PersonalTopAdView extends ThemeAdView {

        private View errorView;
        private ButtonVisibleControlView buttonControl;

        public PersonalTopAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            // Both lookups happen before the player controller is inspected; errorView is then
            // handed to the RedPacketPlayerController if one is nested inside the current
            // controller.
            buttonControl = findViewById(R.id.button_click_control_view);
            errorView = findViewById(R.id.error_view);
            PlayerView playerView = getPlayerView();
            MediaPlayerController oldController = null;
            if (playerView != null) {
                oldController = playerView.getController();
            }

            if (oldController instanceof NestedPlayerController) {
                MediaPlayerController c = ((NestedPlayerController) oldController).findController(RedPacketPlayerController.class);
                if (c != null) {
                    ((RedPacketPlayerController) c).setErrorView(errorView);

                }
            }
        }

        /**
         * When the count-down view is present, the returned set holds only its controller and the
         * superclass's controllers are not collected; without that view the superclass result is
         * returned unchanged.
         */
        @Override
        public Set<MediaPlayerController> collectControllers(@NonNull PlayerView playerView) {
            final Set<MediaPlayerController> subset = new HashSet<>();
            final AdFlagCountDownView flagCountDownView = findViewById(R.id.ad_flag_count_down_view);
            if (flagCountDownView != null) {
                final MediaPlayerController controller = flagCountDownView.getPlayerController();
                subset.add(controller);
            }
            if (!subset.isEmpty()) {
                return subset;
            }
            return super.collectControllers(playerView);
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs configs) {
            super.bindData(feedAd, configs);
            InteractionButton interactionButton = getInteractionButton();
            // This runs after super.bindData, so the colour and text changes below are layered
            // over the base binding.
            int interactionType = feedAd.getNativeAd().getInteractionType();

            // Type 1 keeps the default button; any other type gets white text, the resource
            // background, the colour-override flag and the factory config, and type 2 additionally
            // has its label replaced.
            if (interactionButton instanceof VideoInteractionButton && interactionType != 1) {
                interactionButton.setTextColor(Color.WHITE);
                interactionButton.setBackgroundColor(getResources().getColor(2131100013));
                ((VideoInteractionButton) interactionButton).setColorOverridden(true);
                buttonControl.bindConfig(PersonalTopAdViewFactoryImpl.this.config);
                if (interactionType == 2) {
                    interactionButton.setText("查看详情");
                }
            }

            // Logs the interaction type and title on every bind, whether or not the button was
            // restyled.
            LogTool.dArray("PersonalTopAdViewFactoryImpl", "interactionType=", interactionType, ",ad title", feedAd.getTitle());
        }
    }
}
