/*
 * Creates rounded ad views for image modes 2, 4, 16, 15 and 17 and supplies a fixed filter and
 * overlay for them. The landscape creators return ThemeVideoAdView, which on construction rounds
 * its corners, hands its error view to a RedPacketPlayerController nested in the player's
 * controller and moves the mute and duration views. The vertical creators return
 * VerticalBlurAdView, which on each bind also blurs the ad's cover image into the background and
 * forces a 9:16 player. Both view types are inner classes, so each instance keeps a reference to
 * this factory.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.api.AdOverlay;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerController;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.view.BlurImageView;
import com.ixtavio.ca.video.ui.view.NestedPlayerController;
import com.ixtavio.ca.video.ui.view.RatioFrameLayout;
import com.ixtavio.ca.video.ui.view.RedPacketPlayerController;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

public class ImmersiveThemeAdViewFactory extends AdViewFactory2 {
    /**
     * Shared by every ad served through this factory; its special config is the constant 64
     * whatever context is passed.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 64;
        }
    };
    /**
     * Reports that the detail view should be shown only for interaction type 3; every other type
     * yields false.
     */
    private final AdOverlay adOverlay = new AdOverlay() {
        @Override
        public boolean shouldShowToViewDetail(int interactionType) {
            return interactionType == 3;
        }
    };

    @Override
    public int[] getSupportImageModes() {
        return new int[]{2, 4, 16, 15, 17};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // Video and 16:8 large images share one constant; only 16:9 large images are built with a
        // different value.
        return new ThemeVideoAdView(parent.getContext(), 2131558642);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return new ThemeVideoAdView(parent.getContext(), 2131558640);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        return new ThemeVideoAdView(parent.getContext(), 2131558642);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        // Vertical video and vertical image each get their own constant but the same blur view
        // class.
        return new VerticalBlurAdView(parent.getContext(), 2131558643);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return new VerticalBlurAdView(parent.getContext(), 2131558641);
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

    /**
     * 铺满视频画面, 使用高斯模糊背景
     */
    public class VerticalBlurAdView extends ThemeVideoAdView {

        /**
         * Construction is left entirely to ThemeVideoAdView; the blur and 9:16 sizing happen later
         * in bindData.
         */
        public VerticalBlurAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * In image mode the first material is used and in video mode the video cover; a null or
         * empty materials list, a null material or one whose isValid is false all give an empty
         * string.
         */
        private String getCoverUrl(@NonNull FeedAd feedAd) {
            final boolean videoMode = feedAd.isVideoMode();
            final Material material;
            final FeedNativeAd feedNativeAd = feedAd.getNativeAd();
            if (!videoMode) {
                List<Material> materials = feedNativeAd.getMaterials();
                if (materials != null && !materials.isEmpty()) {
                    material = materials.get(0);
                } else {
                    material = null;
                }
            } else {
                material = feedNativeAd.getVideoCover();
            }
            return material != null && material.isValid() ? material.getUrl() : "";
        }

        // 设置好播放器容器画面比例, 以及视频画面比例为[9:16], 做铺满.
        private void setupLayout() {
            // 因为竖图，竖视频 素材的宽高比是9:16，所以设置播放器容器的宽高比也同为9:16，这样视频画面就会充满容器
            final PlayerView playerView = getPlayerView();
            // 0.5625 is 9 / 16, the same ratio set on the video frame below.
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setAspectRatioAndBackground(0.5625f, Color.TRANSPARENT);
            }
            //---> 竖视频播放器容器更新 画面比例
            final RatioFrameLayout videoFrame = findViewById(R.id.ad_video_personal_player_layout);
            if (videoFrame != null) {
                final ViewGroup.LayoutParams param = videoFrame.getLayoutParams();
                if (param != null) {
                    final ViewGroup.LayoutParams layoutParams = param;
                    // Width is switched to WRAP_CONTENT before the 9:16 ratio is set, and the
                    // params are reassigned so the view relayouts with them.
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    videoFrame.setLayoutParams(layoutParams);
                    videoFrame.setAspectRatio(9.f / 16.f);
                }
            }

            //---> 容器背景设置成黑色
            final AspectRatioFrameLayout imageFrame = findViewById(R.id.ad_image_frame_layout);
            if (imageFrame != null) imageFrame.setBackgroundColor(Color.BLACK);
        }

        /**
         * 启用高斯模糊背景
         */
        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs configs) {
            // super.bindData runs first so the base binding is complete before the blur source and
            // sizing are applied; setupLayout runs on every bind, so rebinding reapplies the same
            // sizes.
            super.bindData(feedAd, configs);
            final View blur = findViewById(R.id.video_background);
            if (blur instanceof BlurImageView) {
                final String coverUrl = getCoverUrl(feedAd);
                final BlurImageView bgBlur = (BlurImageView) blur;
                bgBlur.setUpBlur(coverUrl);
            }
            setupLayout();
        }
    }

    /**
     * Landscape theme view with a 12dp rounded outline; VerticalBlurAdView extends it, so this
     * constructor's work also applies to vertical ads.
     */
    public class ThemeVideoAdView extends ThemeAdView {
        private View errorView;

        public ThemeVideoAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            errorView = findViewById(R.id.error_view);
            Utils.setViewRoundOutline(this, Utils.convertDpToPixel(12f));
            PlayerView playerView = getPlayerView();
            MediaPlayerController oldController = null;
            if (playerView != null) {
                oldController = playerView.getController();
            }

            // The error view is wired only when the current controller is a NestedPlayerController
            // containing a RedPacketPlayerController; otherwise nothing is attached.
            if (oldController instanceof NestedPlayerController) {
                MediaPlayerController c = ((NestedPlayerController) oldController).findController(RedPacketPlayerController.class);
                if (c != null) {
                    ((RedPacketPlayerController) c).setErrorView(errorView);

                }
            }
            // Runs last, after the player view has been looked up; a null player skips the margin
            // changes.
            adjustMargins(playerView);
        }

        private void adjustMargins(PlayerView playerView) {
            if (playerView == null) {
                return;
            }

            // The casts to FrameLayout.LayoutParams throw if a view sits in another parent type;
            // the catch absorbs that, so the constructor still completes.
            try {
                View muteView = playerView.findViewById(R.id.mute_button);
                if (muteView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) muteView.getLayoutParams();
                    if (layoutParams != null) {
                        // The mute button sits 12dp from the left and bottom; the duration holder
                        // below gets 0dp left and 7dp bottom.
                        layoutParams.leftMargin = Utils.convertDpToPixel(12f);
                        layoutParams.bottomMargin = Utils.convertDpToPixel(12f);
                    }
                }

                View durationView = playerView.findViewById(R.id.ad_duration_holder);
                if (durationView != null) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) durationView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.leftMargin = Utils.convertDpToPixel(0f);
                        layoutParams.bottomMargin = Utils.convertDpToPixel(7f);
                    }
                }
            } catch (Throwable th) {

            }
        }
    }
}
