/*
 * Builds full-page ad views in a portrait or landscape layout, chosen from optional configs given
 * at construction. Each LocalRecommendPageAdView owns a BlockController. The controller is set up
 * on every bind with the ad, the night state and a callback that routes block feedback to the
 * view's onFeedback. It is then told of mode changes and shows the blocking tags passed to
 * showBlockingDialog. Large image shapes go through createPageAdView and video through
 * createPageVideoAdView; shapes not overridden here fall to DefaultAdViewFactory.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.ca.api.dialog.BlockController;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.video.ui.api.factory.LocalRecommendPageAdViewFactory;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.VideoBaseAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.nativead.BlockingTag;

import java.util.List;

public class LocalRecommendPageAdViewFactoryImpl extends DefaultAdViewFactory {
    private static final String TAG = "LocalRecommendPageAdViewFactoryImpl";
    /**
     * May be null; null is treated like any screenDirection other than 2.
     */
    private final LocalRecommendPageAdViewFactory.LocalRecommendPageAdViewConfigs configs;

    public class LocalRecommendPageAdView extends VideoBaseAdView {
        /**
         * One controller per view, created with the view's context and reused across binds.
         */
        private final BlockController blockController;

        public LocalRecommendPageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            this.blockController = new BlockController(context);
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setControllerViewVisible(false);
            }
            // The outline is applied to the player whatever its type, while the controller is
            // hidden only for a SimplePlayerView.
            Utils.setViewRoundOutline(playerView, Utils.convertDpToPixel(8.0f));
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
            super.bindData(feedAd, adConfigs);
            // Running setup on each bind points the controller at the newly bound ad; night is
            // passed as getNightMode() == 1.
            this.blockController.setup(feedAd, getNightMode() == 1, new BlockController.OnBlockFeedbackListener() {
                @Override
                public void onBlockFeedback(int feedbackType, BlockingTag blockingTag) {
                    // The qualified this reaches the enclosing view from inside the anonymous
                    // listener, so feedback goes through the view's own onFeedback.
                    LocalRecommendPageAdView.this.onFeedback(feedbackType, blockingTag);
                }
            });
        }

        @Override
        public void onModeChanged(int mode, boolean forced) {
            super.onModeChanged(mode, forced);
            // Mode 1 is passed on as true and every other mode as false.
            this.blockController.onModeChanged(mode == 1);
        }

        @Override
        public void showBlockingDialog(@NonNull List<BlockingTag> list) {
            // The base handling runs first, then the controller shows the same tag list.
            super.showBlockingDialog(list);
            this.blockController.show(list);
        }
    }

    public LocalRecommendPageAdViewFactoryImpl(@Nullable LocalRecommendPageAdViewFactory.LocalRecommendPageAdViewConfigs localRecommendPageAdViewConfigs) {
        this.configs = localRecommendPageAdViewConfigs;
        LogTool.d(TAG, "mImmersiveDetailAdViewConfigs = " + localRecommendPageAdViewConfigs);
    }

    public LocalRecommendPageAdView createPageAdView(@NonNull ViewGroup viewGroup) {
        LocalRecommendPageAdViewFactory.LocalRecommendPageAdViewConfigs localRecommendPageAdViewConfigs = this.configs;
        // Example: configs with screenDirection 2 select the horizontal image layout; null configs
        // or any other value, such as 1, select the regular page layout.
        if (localRecommendPageAdViewConfigs != null && localRecommendPageAdViewConfigs.screenDirection == 2) {
            return new LocalRecommendPageAdView(viewGroup.getContext(), R.layout.view_ad_image_local_recommend_horizontal_page);
        }
        return new LocalRecommendPageAdView(viewGroup.getContext(), R.layout.view_ad_image_local_recommend_page);
    }

    public LocalRecommendPageAdView createPageVideoAdView(@NonNull ViewGroup viewGroup) {
        LocalRecommendPageAdViewFactory.LocalRecommendPageAdViewConfigs localRecommendPageAdViewConfigs = this.configs;
        // Same rule as createPageAdView, with the video layouts.
        if (localRecommendPageAdViewConfigs != null && localRecommendPageAdViewConfigs.screenDirection == 2) {
            return new LocalRecommendPageAdView(viewGroup.getContext(), R.layout.view_ad_video_local_recommend_horizontal_page);
        }
        return new LocalRecommendPageAdView(viewGroup.getContext(), R.layout.view_ad_video_local_recommend_page);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup viewGroup) {
        return createPageAdView(viewGroup);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup viewGroup) {
        return createPageAdView(viewGroup);
    }

    @Override
    @Nullable
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup viewGroup) {
        return createPageVideoAdView(viewGroup);
    }

    @Override
    public int[] getSupportImageModes() {
        // Only modes 4 and 2 are claimed.
        return new int[]{4, 2};
    }
}
