/*
 * Builds the native ad views this factory hands out. Each AdViewFactory hook picks a fixed layout
 * and wraps it in one of the nested view classes. BaseAdView2 holds the shared day and night
 * styling: title and subtitle colors, the close icon and the background. It reports only a
 * Touchable player as a touch target. VerticalVideoAdView and VerticalImageAdView reshape the
 * player or image frame in their constructors, right after the layout is inflated. TkLiveAdView
 * adds a live view: it registers for that view's state changes to show or hide a Lottie overlay,
 * and bindData passes the ad on to it. The factory returns one shared AdFilter instance.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtavio.ca.tklive.TkLiveView;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.ui.common.view.Touchable;
import com.ixtavio.ca.video.ui.view.RatioFrameLayout;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.SimpleTkLiveView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class HorizonDetailAdViewFactoryImpl extends AdViewFactory {

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalTkLiveAdView(@NonNull ViewGroup parent) {
        // Uses the same layout as createTkLiveAdView; the true flag makes the constructor switch
        // the live view to its vertical layout.
        return new TkLiveAdView(parent.getContext(), 2131558588, true);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
        return new VerticalVideoAdView(parent.getContext(), 2131558589);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
        return new VerticalImageAdView(parent.getContext(), 2131558585);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createTkLiveAdView(@NonNull ViewGroup parent) {
        // The two-argument constructor passes false, so the live view keeps its default layout.
        return new TkLiveAdView(parent.getContext(), 2131558588);
    }

    @Override
    public int[] getSupportImageModes() {
        // A new array is built on each call, so a caller that changes the returned array does not
        // affect later calls.
        return new int[]{2, 4, 15, 16};
    }

    @Nullable
    @Override
    public NativeAdTemplateView createGroupImageAdView(@NonNull ViewGroup parent) {
        // This factory makes no view for group image ads; the @Nullable contract allows null here.
        return null;
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
        // 2.00 is 16 divided by 8; the 16x9 case below uses 1.778, which is 16 divided by 9,
        // rounded.
        return createAspectRatioAdView(parent, 2.00f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
        return createAspectRatioAdView(parent, 1.778f);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createSmallImageAdView(@NonNull ViewGroup parent) {
        return new VerticalVideoAdView(parent.getContext(), 2131558589);
    }

    @Nullable
    @Override
    public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
        // Shares the vertical video layout but uses the plain BaseAdView2, so the 0.5625 player
        // ratio from VerticalVideoAdView is not applied.
        return new BaseAdView2(parent.getContext(), 2131558589);
    }

    /**
     * Inflates the image layout and sets the ratio on its root AspectRatioFrameLayout. The result
     * of findViewById is used without a check, so the layout must contain root_layout.
     */
    private NativeAdTemplateView createAspectRatioAdView(@NonNull ViewGroup parent, float aspectRatio) {
        BaseAdView2 baseAdView = new BaseAdView2(parent.getContext(), 2131558585);
        AspectRatioFrameLayout imageLayout = baseAdView.findViewById(R.id.root_layout);
        imageLayout.setAspectRatio(aspectRatio);
        return baseAdView;
    }

    /**
     * Created once per factory, so every getAdFilter call returns the same instance, and its
     * special config is always 224.
     */
    private final AdFilter adFilter = new AdFilter() {
        @Override
        public int getSpecialConfig(Context context) {
            return 224;
        }
    };


    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return adFilter;
    }

    /**
     * 通用广告View
     */
    public static class BaseAdView2 extends ThemeAdView {

        public BaseAdView2(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Runs the parent's color pass first, then replaces the title and subtitle colors with one
         * shared pair chosen by oldNightMode.
         */
        @Override
        public void applyTextColors(boolean oldNightMode, boolean dataSame) {
            super.applyTextColors(oldNightMode, dataSame);
            TextView titleView = getTitleView();
            TextView subTitleView = getSubTitleView();
            if (titleView != null) {
                titleView.setTextColor(pickColor(oldNightMode,
                        2131099977, 2131099978));
            }
            if (subTitleView != null) {
                subTitleView.setTextColor(pickColor(oldNightMode,
                        2131099977, 2131099978));
            }
        }

        /**
         * Returns a new list on each call, never null. It holds the player view only when that
         * view implements Touchable, and is empty otherwise.
         */
        @Override
        public List<View> getTouchableViews() {
            List<View> views = new ArrayList<>();
            PlayerView playerView = getPlayerView();
            if (playerView instanceof Touchable) {
                views.add(playerView);
            }
            return views;
        }

        /**
         * Does not call super. Only an ImageView close view gets the icon, chosen by oldNightMode;
         * other close views are left as they are.
         */
        @Override
        public void applyCloseViewMode(boolean oldNightMode, boolean dataSame) {
            View closeView = getCloseView();
            if (closeView instanceof ImageView) {
                LogTool.d("HorizonDetailAdViewFactoryImpl","setAdCloseViewImageResource");
                ((ImageView) closeView).setImageResource(oldNightMode ?
                        2131231813 : 2131231812);
            }
        }

        /**
         * Treats oldMode 1 as night. The night background is white with alpha 0x1A, about 10
         * percent opacity; the day background is opaque white.
         */
        @Override
        public void onModeChanged(int oldMode, boolean dataSame) {
            super.onModeChanged(oldMode, dataSame);
            boolean nightMode = (oldMode == 1);
            String bgNight = "#1AFFFFFF";
            String bgDay = "#FFFFFF";
            String corlor = nightMode ? bgNight : bgDay;
            setBackground(new ColorDrawable(Color.parseColor(corlor)));
        }
    }

    /**
     * 视频的竖版广告View
     */
    public static class VerticalVideoAdView extends BaseAdView2 {
        /**
         * setVerticalMode runs after super, so the inflated player view already exists when it is
         * looked up.
         */
        public VerticalVideoAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            setVerticalMode();
        }


        private void setVerticalMode() {
            LogTool.d("HorizonDetailAdViewFactoryImpl","setVerticalModel");
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                // 0.5625 is 9 divided by 16. It is applied only when the player is a
                // SimplePlayerView; other player types keep their own sizing.
                float videoRatio = 0.5625f;

                simplePlayerView.setVerticalModel(videoRatio);
            }
        }
    }

    /**
     * 图片的竖版广告View
     */
    public static class VerticalImageAdView extends BaseAdView2 {

        public VerticalImageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            setVerticalMode();
        }

        /**
         * Keeps the image frame's existing height, makes its width wrap content, and fixes the
         * ratio at 1080/1920, which is also 0.5625. The root layout gets an opaque black
         * background behind it. A missing view or missing layout params skips only that step.
         */
        private void setVerticalMode() {
            LogTool.d("HorizonDetailAdViewFactoryImpl","setVerticalModel");
            RatioFrameLayout imageRatioFrameLayout = findViewById(R.id.image_layout);
            if (imageRatioFrameLayout != null) {
                ViewGroup.LayoutParams layoutParams = imageRatioFrameLayout.getLayoutParams();
                if (layoutParams != null) {
                    //宽度自适应
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    imageRatioFrameLayout.setLayoutParams(layoutParams);
                    imageRatioFrameLayout.setAspectRatio(1080f / 1920f);
                }
            }

            AspectRatioFrameLayout imageLayout = findViewById(R.id.root_layout);
            if (imageLayout != null) {
                imageLayout.setBackgroundColor(0xFF000000);
            }
        }
    }

    /**
     * 直播广告View
     */
    public class TkLiveAdView extends BaseAdView2 implements TkLiveView.OnStateChangedListener {

        /**
         * Either view can be null when the layout lacks its id, so every use below checks for null
         * first.
         */
        private final SimpleTkLiveView tkLiveView;
        private final LottieAnimationView lottieView;

        public TkLiveAdView(@NonNull Context context, int layoutId) {
            this(context, layoutId, false);
        }

        public TkLiveAdView(@NonNull Context context, int layoutId, boolean isVerticalMode) {
            super(context, layoutId);

            tkLiveView = findViewById(R.id.tk_live);
            lottieView = findViewById(R.id.video_play_layer_lottie);
            if (tkLiveView != null) {
                //添加状态监听
                tkLiveView.addStateListener(this);

                if (isVerticalMode) {
                    tkLiveView.setVerticalLayout();
                }
            }
        }

        @Override
        public void bindData(@NonNull FeedAd ad, @NonNull AdConfigs configs) {
            // The base ad view is bound before the live view. The overlay animation is restarted
            // on every bind, whatever the live view's current state.
            super.bindData(ad, configs);
            if (tkLiveView != null) {
                tkLiveView.bindData(ad, configs);
            }
            if (lottieView != null) {
                lottieView.playAnimation();
            }
        }

        @Override
        public void applyTextColors(boolean oldNightMode, boolean dataSame) {
            super.applyTextColors(oldNightMode, dataSame);
            TextView titleView = getTitleView();
            TextView subTitleView = getSubTitleView();
            if (titleView != null) {
                titleView.setTextColor(pickColor(oldNightMode,
                        2131099993, 2131099994));
            }
            if (subTitleView != null) {
                subTitleView.setTextColor(pickColor(oldNightMode,
                        2131099993, 2131099994));
            }
        }

        @Override
        public List<View> getTouchableViews() {
            // Adds the live view, when it is Touchable, to the parent's list, so both the player
            // and the live view can be touch targets.
            List<View> touchableViews = super.getTouchableViews();
            if (touchableViews == null) {
                touchableViews = new ArrayList<>();
            }
            if (tkLiveView instanceof Touchable) {
                touchableViews.add(tkLiveView);
            }
            return touchableViews;
        }

        @Override
        public void onStateChanged(int newState) {
            if (lottieView != null) {
                //状态为4或3时隐藏动效
                boolean visible = !(newState == 4 || newState == 3);
                // GONE also removes the overlay from layout. The visibility is set again on every
                // state change, so any later state other than 3 or 4 shows it again.
                lottieView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
