/*
 * Base for the video ad cards, adding to BaseAdView the app info header, UiConfig-driven image
 * placeholders and click and touch handling that include the player's own views. bindData copies
 * the UiConfig from the ad view factory before calling super, so getUiConfig and getImageOptions
 * use the current factory's config. shouldDisallowPressFeedback gathers the interaction button,
 * app info view, close view and any touchable views from the player or a subclass. It returns true
 * while any of them that is Touchable reports a touch.
 */
package com.ixtavio.ca.video.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.BaseAdView;
import com.ixtavio.ca.ui.common.view.Touchable;
import com.ixtavio.ca.video.ui.api.params.UiConfig;
import com.ixtavio.ca.video.ui.factoryimpl.DefaultAdViewFactory;
import com.ixtavio.ca.video.ui.factoryimpl.ThemedAdViewFactory;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.AppInfoView;
import com.ixtavio.feed.api.view.PlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ViewConstructor")
public class VideoBaseAdView extends BaseAdView {
    private FeedAd feedAd;
    private View.OnClickListener clickListener;
    private AdConfigs adConfigs;
    private final VideoAppInfoView videoAppInfoView;
    private UiConfig uiConfig;

    public VideoBaseAdView(@NonNull Context context, int uiStyle) {
        super(context, uiStyle);
        // The interaction button is clipped to a rounded outline of 14 dp.
        Utils.setViewRoundOutline(getInteractionButton(), Utils.convertDpToPixel(14));
        videoAppInfoView = findViewById(R.id.opos_ca_video_top_app_info_view);
        if (videoAppInfoView != null) {
            videoAppInfoView.binNativeAdView(this);
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Opting out of force dark keeps the colors this view sets for its own night mode.
            setForceDarkAllowed(false);  //avoid being changed by the forced system night mode.
        }
    }

    /**
     * Used when UiConfig gives no placeholder color; without a context it falls back to a fixed
     * translucent color instead of the resource.
     */
    public Drawable getPlaceholderDrawable(ImageView imageView) {
        int color;
        if (getContext() == null) {
            color = 0x14000000;
        } else {
            color = getResources().getColor(R.color.opos_ca_feed_video_default_placeholder_normal);
        }
        return new ColorDrawable(color);
    }

    /**
     * Applies the listener saved by setOnClickListener to every click view, so setOnClickListener
     * must come first or the views get a null listener.
     */
    public void bindClickListeners() {
        View[] views = getClickViews();
        if (views != null) {
            for (View it : views) {
                ViewUtilities.setOnClickListener(it, clickListener);
            }
        }
    }

    @Override
    public @Nullable
    View[] getClickViews() {
        // Merges the base click views with the player's clickable views; if anything throws, the
        // base list alone is returned.
        try {
            ArrayList<View> views = new ArrayList<>();
            View[] views2 = super.getClickViews();
            if (views2 != null) {
                views.addAll(Arrays.asList(views2));
            }

            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                ArrayList<View> clickableViews = simplePlayerView.getClickableViews();
                if (clickableViews != null) {
                    views.addAll(clickableViews);
                }
            }
            return views.toArray(new View[0]);
        } catch (Throwable e) {
            LogTool.w("VideoBaseAdView", "getClickViews error", e);
        }

        return super.getClickViews();
    }


    @Override
    public ImageLoader.Options getImageOptions(ImageView imageView) {
        Drawable drawable = null;
        if (uiConfig != null && uiConfig.getImagePlaceHolderColor() != null) {
            drawable = new ColorDrawable(uiConfig.getImagePlaceHolderColor());
        } else {
            drawable = getPlaceholderDrawable(imageView);
        }
        // The same drawable serves as both placeholder and error image.
        return new ImageLoader.Options.Builder().placeholder(drawable).error(drawable).build();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        // Kept so bindClickListeners can later apply the same listener to the child click views.
        this.clickListener = listener;
        super.setOnClickListener(listener);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogTool.i("VideoBaseAdView", "onConfigurationChanged,newConfig=" + newConfig + "view=" + this);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs extParams) {
        this.feedAd = feedAd;
        this.adConfigs = extParams;
        // If the factory is neither themed nor default, uiConfig keeps the value from any earlier
        // bind.
        AbsAdViewFactory factory = (AbsAdViewFactory) this.getAdViewFactory();
        if (factory != null) {
            if (factory instanceof ThemedAdViewFactory) {
                this.uiConfig = ((ThemedAdViewFactory) factory).getUiConfig();
            } else if (factory instanceof DefaultAdViewFactory) {
                this.uiConfig = ((DefaultAdViewFactory) factory).getUiConfig();
            }
        }
        super.bindData(feedAd, extParams);
        boolean appInfoViewVisible = setupAppInfo(feedAd);
    }

    @Nullable
    public FeedAd getFeedAd() {
        return feedAd;
    }

    @Nullable
    public AdConfigs getAdConfigs() {
        return adConfigs;
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    @Nullable
    public VideoAppInfoView getVideoAppInfoView() {
        return videoAppInfoView;
    }

    @Override
    public boolean setupAppInfo(@NonNull FeedAd feedAd) {
        // Returns false when the layout has no app info view; otherwise rebinds the view to this
        // card and returns the result of its bindData.
        AppInfoView appInfoVie = getVideoAppInfoView();
        if (appInfoVie == null) {
            return false;
        }
        appInfoVie.binNativeAdView(this);
        boolean appInfoViewVisible = appInfoVie.bindData(feedAd);
        return appInfoViewVisible;
    }


    /**
     * Extension point for subclasses: extra views checked by shouldDisallowPressFeedback; null
     * adds none.
     */
    public List<View> getTouchableViews() {
        return null;
    }

    @Override
    public boolean shouldDisallowPressFeedback() {

        List<View> list = new ArrayList<>();

        // Null entries are harmless because isAnyViewTouching skips anything that is not
        // Touchable.
        list.add(getInteractionButton());
        list.add(getVideoAppInfoView());
        list.add(getCloseView());

        PlayerView playerView = getPlayerView();
        if (playerView instanceof TouchableViewProvider) {
            TouchableViewProvider touchProvider = (TouchableViewProvider) playerView;
            List<View> views = touchProvider.getTouchableViews();
            if (views != null) {
                list.addAll(views);
            }
        }
        List<View> views2 = getTouchableViews();
        if (views2 != null && views2.size() > 0) {
            list.addAll(views2);
        }

        return isAnyViewTouching(list.toArray(new View[list.size()]));
    }

    /**
     * Returns true if any of the specified views is touching currently.
     *
     * @param views views to check touching state
     * @return true if any of the specified views is touching currently
     */
    public static boolean isAnyViewTouching(View... views) {
        // Stops at the first view that is Touchable and touching; null or empty input gives false.
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view instanceof Touchable && ((Touchable) view).isTouching()) {
                    LogTool.d("VideoBaseAdView", "isViewTouching: view = " + view);
                    return true;
                }
            }
        }
        return false;
    }
}
