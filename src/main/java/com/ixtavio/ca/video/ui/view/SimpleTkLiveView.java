/*
 * Composite live-ad cover that inflates a fixed layout, links its TkLiveView to an animation
 * player through a TkLiveController and listens to the live view's state. bindData picks one cover
 * URL from the ad and loads it twice: sharp into the cover image through the shared image loader,
 * and blurred into the video cover through Glide; it then binds the live view and starts the
 * Lottie animation. Each state change swaps which group of child views is visible, and vertical
 * mode keeps the blurred cover and its container visible in every state.
 */
package com.ixtavio.ca.video.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.tklive.TkAnimPlayerView;
import com.ixtavio.ca.tklive.TkLiveController;
import com.ixtavio.ca.tklive.TkLiveView;
import com.ixtavio.ca.video.ui.utils.BlurTransformation2;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.Material;

import java.util.List;

public class SimpleTkLiveView extends FrameLayout implements TkLiveView.OnStateChangedListener {

    private final View imageContainer;
    private final View infoView;
    private final ImageView coverImage;
    private final ImageView videoCoverImage;
    private final TkLiveView liveView;
    private final View hiddenOverlay;
    private final TkAnimPlayerView animPlayer;
    private final RatioFrameLayout ratioLayout;
    private final LottieAnimationView lottieView;
    private boolean verticalMode;
    private final LinearLayout bottomBar;

    public SimpleTkLiveView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Placeholder and error each prefer a drawable over a resource id, and a resource id counts
     * only when above 0. The blur transform and scale type are applied only when options exist;
     * any failure, including one thrown by Glide, is logged and swallowed so binding goes on.
     */
    private void loadThumbnail(ImageView view, String url) {
        try {
            ImageLoader.Options options = createImageOptions(view);
            RequestBuilder<Drawable> builder = Glide.with(view.getContext())
                    .load(url);
            if (options != null) {
                if (null != options.placeholderDrawable) {
                    builder = builder.placeholder(options.placeholderDrawable);
                } else if (options.placeholderRes > 0) {
                    builder = builder.placeholder(options.placeholderRes);
                }
                if (null != options.errorDrawable) {
                    builder = builder.error(options.errorDrawable);
                } else if (options.errorRes > 0) {
                    builder = builder.error(options.errorRes);
                }
                builder.apply(RequestOptions.bitmapTransform(new BlurTransformation2(100, 8)));
                if (null != options.scaleType) {
                    view.setScaleType(options.scaleType);
                }
            }
            builder.into(view);
        } catch (Throwable e) {
            LogTool.w("SimpleTkLiveView", "setUpThumbnail error", e);
        }
    }

    public void bindData(@NonNull FeedAd ad, @NonNull AdConfigs configs) {
        // An ad with no usable material yields an empty string, which loadImage6 turns into a
        // plain black image.
        String url = extractCoverUrl(ad);
        loadImage6(coverImage, url);
        loadThumbnail(videoCoverImage, url);
        if (liveView != null) {
            liveView.bindData(ad, configs);
        }
        if (lottieView != null) {
            lottieView.playAnimation();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // Unlisted states change nothing here, though vertical mode still forces the cover views
        // on below. In 3 and 4 only the blurred cover group and hiddenOverlay show; in 1 the sharp
        // cover, live view, player, info and bottom bar show; 2 keeps the blurred cover with the
        // live view, player and bottom bar; 0 shows the sharp cover, player and bottom bar alone.
        switch (newState) {
            default:
                break;
            case 3:
            case 4: {
                setVisibilityOf(View.VISIBLE,
                        videoCoverImage,
                        imageContainer,
                        hiddenOverlay
                );
                setVisibilityOf(View.GONE,
                        coverImage,
                        liveView,
                        animPlayer,
                        infoView,
                        bottomBar
                );
                break;
            }
            case 1: {
                setVisibilityOf(View.VISIBLE,
                        coverImage,
                        liveView,
                        animPlayer,
                        infoView,
                        bottomBar
                );
                setVisibilityOf(View.GONE,
                        videoCoverImage,
                        imageContainer,
                        hiddenOverlay
                );
                break;
            }
            case 2: {
                setVisibilityOf(View.VISIBLE,
                        videoCoverImage,
                        imageContainer,
                        liveView,
                        animPlayer,
                        bottomBar
                );
                setVisibilityOf(View.GONE,
                        coverImage,
                        hiddenOverlay,
                        infoView
                );
                break;
            }
            case 0: {
                setVisibilityOf(View.VISIBLE,
                        coverImage,
                        animPlayer,
                        bottomBar
                );
                setVisibilityOf(View.GONE,
                        videoCoverImage,
                        imageContainer,
                        liveView,
                        hiddenOverlay,
                        infoView
                );
                break;
            }
        }
        // Runs after the switch so vertical mode wins over any state that hid these two views;
        // state 1 hides videoCoverImage, but it is shown again here.
        if (verticalMode) {
            ViewUtilities.setVisibility(View.VISIBLE, videoCoverImage, imageContainer);
        }
    }

    public SimpleTkLiveView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public SimpleTkLiveView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // With this view as root, inflate attaches the layout and returns this view, so
        // root.findViewById and findViewById search the same tree.
        View root = inflate(context, R.layout.layout_detail_page_ad_cover_normal, this);
        imageContainer = root.findViewById(R.id.iv_root);
        infoView = root.findViewById(R.id.iv_info);
        coverImage = root.findViewById(R.id.iv_cover);
        videoCoverImage = root.findViewById(R.id.iv_lite_background);
        liveView = root.findViewById(R.id.sv_text_scroll_layout);
        hiddenOverlay = root.findViewById(R.id.iv_hidden);
        animPlayer = root.findViewById(R.id.layout_feed_place_tk_play_player_view);
        ratioLayout = root.findViewById(R.id.smallvideo_banner_view);
        lottieView = findViewById(R.id.ad_widget_lottie_player_view);
        bottomBar = findViewById(R.id.ll_ad_widget_bottom_bar);
        // Registers this view first, so onStateChanged drives the child visibility;
        // addStateListener adds further listeners to the same live view.
        liveView.addLiveListener(this);
        // hiddenOverlay starts hidden whatever the layout says, until a state change shows it.
        hiddenOverlay.setVisibility(GONE);
        // The controller is not kept in a field; it only links the live view and the player here.
        TkLiveController liveController = new TkLiveController(liveView);
        liveController.bindPlayerView(animPlayer);
    }

    /**
     * Once called, verticalMode stays true for the life of the view; nothing clears it.
     */
    public void setVerticalLayout() {
        LogTool.d("SimpleTkLiveView", "setVerticalTkLive");
        verticalMode = true;
        ViewUtilities.setVisibility(View.VISIBLE, videoCoverImage, imageContainer);
        if (ratioLayout != null) {
            ViewGroup.LayoutParams lp = ratioLayout.getLayoutParams();
            if (lp != null) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ratioLayout.setLayoutParams(lp);
                // Width becomes WRAP_CONTENT and the ratio is 9f / 16 = 0.5625, a portrait frame.
                ratioLayout.setAspectRatio(9f / 16);
            }
        }
    }

    /**
     * Empty or null URLs skip the loader and show a black ColorDrawable; a null target is ignored.
     */
    public void loadImage6(ImageView target, String url) {
        if (target != null) {
            if (!TextUtils.isEmpty(url)) {
                Providers.getInstance(this.getContext())
                         .getImageLoader()
                         .loadImage(target, url, this.createImageOptions(target));
            } else {
                target.setImageDrawable(new ColorDrawable(Color.BLACK));
            }
        }
    }

    /**
     * Builds options with no setters called; being non-null, they always let loadThumbnail add its
     * blur transform.
     */
    public ImageLoader.Options createImageOptions(ImageView target) {
        ImageLoader.Options options = (new ImageLoader.Options.Builder())
                .build();
        return options;
    }

    /**
     * Video ads take the video cover, others the first entry of the materials list; a missing or
     * invalid material gives an empty string rather than null.
     */
    private String extractCoverUrl(@NonNull FeedAd feedAd) {
        boolean videoMode = feedAd.isVideoMode();
        FeedNativeAd nativeAd = feedAd.getNativeAd();
        Material material = null;
        if (!videoMode) {
            List<Material> materials = nativeAd.getMaterials();
            if (materials != null && !materials.isEmpty()) {
                material = materials.get(0);
            }
        } else {
            material = nativeAd.getVideoCover();
        }
        return material != null && material.isValid()
                ? material.getUrl()
                : "";
    }

    public void addStateListener(TkLiveView.OnStateChangedListener listener) {
        if (listener != null && liveView != null) {
            liveView.addLiveListener(listener);
        }
    }

    /**
     * Null views are skipped, which covers ids that findViewById did not find in the inflated
     * layout.
     */
    private void setVisibilityOf(int visibility, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }

}
