/*
 * Builds the banner ad shown on a long-video detail page: one container view holding a paged,
 * looping banner, where each page is a single ad card. The outer factory creates a
 * LongVideoBannerAdView for a group ad and hands it the group's child ads, the configs and a
 * RecyclerAdHelper. The wrapped BannerAdViewFactory creates each page's card view, choosing small
 * or large layouts by the configured style, and filters out ads whose image mode it cannot show.
 * BannerAdapter2 feeds the ads to the banner and caches a holder per real position so the selected
 * page can be rebound. When a card closes, the container removes that ad, resets the adapter,
 * updates looping and the indicator, and reports the new count to the configured listener.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.banner.COUIBanner;
import com.garberex.appcompat.banner.COUIPageIndicatorKit;
import com.garberex.appcompat.banner.adapter.COUIBannerBaseAdapter;
import com.garberex.appcompat.recyclerview.COUIBaseViewHolder;
import com.ixtavio.ca.ui.ca.api.view.PressFeedbackAnimationHelper;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.ui.common.view.AspectRatioFrameLayout;
import com.ixtavio.ca.video.ui.api.factory.LongVideoDetailBannerViewFactory;
import com.ixtavio.ca.video.ui.utils.AdUiUtils;
import com.ixtavio.ca.video.ui.utils.VideoUtils;
import com.ixtavio.ca.video.ui.view.BlurImageView;
import com.ixtavio.ca.video.ui.view.RatioFrameLayout;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.RecyclerAdHelper;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.params.ImageLoader;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.PlayerView;
import com.ixtavio.feed.api.view.TemplateNativeAdView;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.Iterator;
import java.util.List;

/**
 * 详情页banner卡
 */
public class LongVideoDetailBannerViewFactoryImpl extends WrapperAdViewFactory {
    /**
     * Log tag shared by every nested class in this factory.
     */
    private static final String TAG = "LongVideoDetailBannerViewFactoryImpl";


    /**
     * Removes ads whose image mode is not in the list of modes the given factory reports as
     * supported. The list is captured once, in the constructor, so later changes to what the
     * factory returns are not seen by this filter.
     */
    public static class ImageModeAdFilter extends AdFilter {
        private List<Integer> supportedModes;

        public ImageModeAdFilter(@NonNull AdViewFactory viewFactory) {
            int[] supports = viewFactory.getSupportImageModes();
            // A null support array leaves the list null, and filter then keeps every ad.
            supportedModes = supports != null ? VideoUtils.toIntegerList(supports) : null;
        }

        @Override
        public int getSpecialConfig(Context context) {
            return 128;
        }

        @Override
        public int getGroupBasic(Context context) {
            return 2;
        }

        /**
         * Removes unsupported ads from the caller's list in place, through the iterator so the
         * loop does not fail on concurrent modification, and returns how many were removed. With a
         * null or empty supported list, nothing is removed and 0 is returned. Example: supported
         * {2, 4} and ads with modes 2, 16, 4 leave the ads with modes 2 and 4, and the call
         * returns 1.
         */
        @Override
        public int filter(Context context, @NonNull List<UniqueAd> uniqueAds) {
            int count = 0;
            if (supportedModes != null && !supportedModes.isEmpty()) {
                Iterator<UniqueAd> iterator = uniqueAds.iterator();
                while (iterator.hasNext()) {
                    UniqueAd uniqueAd = iterator.next();
                    int imageMode = uniqueAd.getImageMode();
                    if (!supportedModes.contains(imageMode)) {
                        LogTool.i(TAG, "filter: uniqueAd = " + uniqueAd);
                        iterator.remove();
                        count++;
                    }
                }
            }
            return count;
        }
    }

    /**
     * Creates the card view for each banner page. Every choice depends on the style in the current
     * ad configs: style 1 selects the small-card views and a smaller set of image modes, and any
     * other style selects the large cards.
     */
    public static class BannerAdViewFactory extends AdViewFactory2 {
        private final ImageModeAdFilter imageModeFilter;

        public BannerAdViewFactory() {
            // Built with this factory, so the filter checks ads against this factory's
            // getSupportImageModes.
            imageModeFilter = new ImageModeAdFilter(this);
        }

        /**
         * 卡片样式 1:小卡片 其他：大卡片
         */
        private int getBannerStyle() {
            // Null configs or configs of any other type fall back to style 0, which means the
            // large card.
            AdConfigs configs = getAdConfigs2();
            if (configs instanceof LongVideoDetailBannerViewFactory.BannerAdConfigs) {
                return ((LongVideoDetailBannerViewFactory.BannerAdConfigs) configs).style;
            }
            return 0;
        }

        @Nullable
        @Override
        public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
            // Style 1 gives a SmallBannerCardAdView; any other style gives a BannerCardAdView.
            // Each is built from its own layout id.
            if (getBannerStyle() == 1) {
                return new SmallBannerCardAdView(parent.getContext(), 2131558619);
            }
            return new BannerCardAdView(parent.getContext(), 2131558614);
        }

        @Nullable
        @Override
        public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
            // 16:8 ads reuse the exact views chosen for 16:9.
            return createLargeImageAdView16x9(parent);
        }

        @Nullable
        @Override
        public NativeAdTemplateView createVerticalImageAdView(@NonNull ViewGroup parent) {
            // With style 1 the base factory's vertical image view is used; otherwise a
            // VerticalImageAdView with its own layout.
            if (getBannerStyle() == 1) {
                return super.createVerticalImageAdView(parent);
            }
            return new VerticalImageAdView(parent.getContext(), 2131558615);
        }

        @Nullable
        @Override
        public NativeAdTemplateView createVerticalVideoAdView(@NonNull ViewGroup parent) {
            // Vertical video follows the same rule as vertical image: the base vertical image view
            // for style 1, otherwise a VerticalImageAdView on a separate layout id.
            if (getBannerStyle() == 1) {
                return super.createVerticalImageAdView(parent);
            }
            return new VerticalImageAdView(parent.getContext(), 2131558617);
        }

        @Nullable
        @Override
        public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
            if (getBannerStyle() == 1) {
                return new SmallBannerCardAdView(parent.getContext(), 2131558620);
            }
            return new BannerCardAdView(parent.getContext(), 2131558616);
        }

        @Override
        public int[] getSupportImageModes() {
            // The small style accepts modes 2 and 4 only; the large style accepts 16, 15 and 17 as
            // well.
            if (getBannerStyle() == 1) {
                return new int[]{
                        2,
                        4
                };
            }
            return new int[]{
                    2,
                    4,
                    16,
                    15,
                    17,
            };
        }

        @Nullable
        @Override
        public AdFilter getAdFilter() {
            return imageModeFilter;
        }
    }

    /**
     * Card for a single banner page. It has a 12dp rounded outline, a player with its controller
     * hidden, a press animation on touch, colors that follow the theme, and a close callback that
     * passes the bound ad to its container.
     */
    public static class BannerCardAdView extends ThemeAdView {
        private BannerCardCloseListener closeListener;
        /**
         * Holds the most recently bound ad, so onClose can tell the listener which ad was closed.
         */
        private FeedAd feedAd5;
        private final PressFeedbackAnimationHelper pressFeedbackHelper;
        /**
         * Decided once on ACTION_DOWN and kept until UP or CANCEL, so the press feedback never
         * switches on or off partway through a gesture.
         */
        private boolean disallowPressFeedback;

        public BannerCardAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            Utils.setViewRoundOutline(this, Utils.convertDpToPixel(12f));
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                Resources resources = getResources();
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                // Uses the same two placeholder colors that getImageOptions chooses between for
                // day and night.
                simplePlayerView.setPlaceholderColors(resources.getColor(2131099988), resources.getColor(2131099989));
            }
            pressFeedbackHelper = new PressFeedbackAnimationHelper(this);
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
            super.bindData(feedAd, adConfigs);
            this.feedAd5 = feedAd;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            // The super dispatch runs first, so child views get every event. The helper only
            // watches the event, and the super's result is returned unchanged.
            boolean result = super.dispatchTouchEvent(ev);
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                disallowPressFeedback = shouldDisallowPressFeedback();
            }
            if (!disallowPressFeedback) {
                pressFeedbackHelper.onTouchEvent(ev);
            }
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Cleared at the end of the gesture, so the next ACTION_DOWN checks again.
                disallowPressFeedback = false;
            }
            return result;
        }

        @Nullable
        @Override
        public ImageLoader.Options getImageOptions(ImageView ivLogo) {
            ColorDrawable placeholder;
            // The placeholder color is picked by the current night mode, and the same drawable is
            // used as the error image.
            if (AdUiUtils.isNightMode3(getContext())) {
                placeholder = new ColorDrawable(getResources().getColor(2131099989));
            } else {
                placeholder = new ColorDrawable(getResources().getColor(2131099988));
            }
            return new ImageLoader.Options.Builder().placeholder(placeholder).error(placeholder).build();
        }

        @Override
        public void onClose(int reason, String cusReason) {
            super.onClose(reason, cusReason);
            // BannerAdapter2 sets this listener when it creates the page view; without a listener,
            // closing runs only the base behaviour.
            if (closeListener != null) {
                closeListener.onCardClosed(feedAd5);
            }
        }

        @Override
        public void onModeChanged(int mode, boolean darkMode) {
            super.onModeChanged(mode, darkMode);
            // Night is taken as mode 1. The close view, the subtitle and the background all follow
            // that flag.
            boolean nightMode = mode == 1;
            View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(nightMode);
            }

            TextView descView = getSubTitleView();
            if (descView != null) {
                descView.setTextColor(pickColor(nightMode, 2131100001, 2131100002));
            }
            // In night mode the background is white at alpha 0x19 (about 10% opacity); in day mode
            // it is opaque white.
            int bgColor = nightMode ? 0x19FFFFFF : Color.WHITE;
            setBackgroundColor(bgColor);
        }

        public void setCloseListener(BannerCardCloseListener closeListener) {
            this.closeListener = closeListener;
        }
    }

    /**
     * Small-style card. It reruns the parent's theme update, then replaces the subtitle color with
     * its own day/night pair and keeps the parent's background.
     */
    public static class SmallBannerCardAdView extends BannerCardAdView {

        public SmallBannerCardAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        public void onModeChanged(int mode, boolean darkMode) {
            super.onModeChanged(mode, darkMode);
            boolean nightMode = mode == 1;
            View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(nightMode);
            }

            TextView descView = getSubTitleView();
            if (descView != null) {
                descView.setTextColor(pickColor(nightMode, 2131100003, 2131100004));
            }
        }
    }

    /**
     * Card for vertical media. It fills the cover view with a blurred copy of the ad's cover image
     * and forces a 9/16 aspect ratio on the player and the ratio layout.
     */
    public static class VerticalImageAdView extends BannerCardAdView {

        public VerticalImageAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }

        /**
         * Non-video ads use their first material and video ads use the video cover. A missing,
         * empty or invalid material gives an empty URL.
         */
        private String getCoverUrl(@NonNull FeedAd feedAd) {
            com.ixtavio.feed.nativead.Material imageMaterial = null;
            boolean videoMode = feedAd.isVideoMode();
            FeedNativeAd nativeAd = feedAd.getNativeAd();
            if (!videoMode) {
                List<com.ixtavio.feed.nativead.Material> materials = nativeAd.getMaterials();
                if (materials != null && !materials.isEmpty()) {
                    imageMaterial = materials.get(0);
                }
            } else {
                imageMaterial = nativeAd.getVideoCover();
            }
            final String imageUrl;
            if (imageMaterial != null && imageMaterial.isValid()) {
                imageUrl = imageMaterial.getUrl();
            } else {
                imageUrl = "";
            }
            return imageUrl;
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs adConfigs) {
            super.bindData(feedAd, adConfigs);
            // 图片高斯模糊填充
            ImageView coverView = findViewById(R.id.coverView);
            // Only a BlurImageView gets the blur; any other cover view is left as the base binding
            // set it.
            if (coverView instanceof BlurImageView) {
                String imageUrl = getCoverUrl(feedAd);
                ((BlurImageView) coverView).setUpBlur(imageUrl);
            }
            // The ratio is applied again on every bind, after the base binding has run.
            applyRatioLayout();
        }

        private void applyRatioLayout() {
            // 9 / 16f evaluates to 0.5625. The float literal avoids integer division, which would
            // give 0.
            float ratio = 9 / 16f;
            PlayerView playerView = getPlayerView();
            if (playerView instanceof SimplePlayerView) {
                ((SimplePlayerView) playerView).setAspectRatioAndBackground(ratio, Color.TRANSPARENT);
            }
            RatioFrameLayout ratioLayout = findViewById(R.id.ratioLayout);
            if (ratioLayout != null) {
                ViewGroup.LayoutParams lp1 = ratioLayout.getLayoutParams();
                if (lp1 != null) {
                    // The ratio layout's width is switched to WRAP_CONTENT and given the same
                    // 0.5625 ratio; if the layout has no params, it is left alone.
                    lp1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ratioLayout.setLayoutParams(lp1);
                    ratioLayout.setAspectRatio(ratio);
                }
            }
            AspectRatioFrameLayout aspectRatioLayout = findViewById(R.id.aspectRatioLayout);
            if (aspectRatioLayout != null) {
                aspectRatioLayout.setBackgroundColor(Color.BLACK);
            }
        }
    }

    /**
     * 用于viewPager2加载banner卡
     */
    public static final class BannerViewHolder extends COUIBaseViewHolder<UniqueAd> {
        @NonNull
        private final RecyclerAdHelper adHelper;
        @NonNull
        private final View adView;

        public BannerViewHolder(@NonNull View itemView, @NonNull RecyclerAdHelper adHelper) {
            super(itemView);
            this.adView = itemView;
            this.adHelper = adHelper;
        }

        /**
         * Binds the existing item view to this ad's data by passing the ad's uid to the helper. A
         * null ad is logged and skipped.
         */
        @Override
        public void bind(UniqueAd uniqueAd, int i) {
            LogTool.d(TAG, "bind position=" + i + ",ad=" + uniqueAd + ",view=" + adView);
            if (uniqueAd == null) {
                return;
            }
            String adUid = uniqueAd.getAdUid();
            adHelper.bindHolderView(adView, adUid);
        }
    }

    /**
     * Adapter for the banner pages. It works on the caller's ads list directly, so removals made
     * by the container show up here. It creates each page through the helper and caches one holder
     * per real data position.
     */
    public static class BannerAdapter2 extends COUIBannerBaseAdapter<UniqueAd, COUIBaseViewHolder<UniqueAd>> {
        @NonNull
        private final RecyclerAdHelper adHelper;
        /**
         * Keyed by real position. Only the first holder bound at a position is stored, and later
         * holders for the same position are not.
         */
        private SparseArray<COUIBaseViewHolder<UniqueAd>> holders;
        private final List<UniqueAd> ads;
        private BannerCardCloseListener closeListener;

        public BannerAdapter2(@NonNull List<UniqueAd> dataList, @NonNull RecyclerAdHelper adHelper) {
            super(dataList);
            holders = new SparseArray<>();
            ads = dataList;
            this.adHelper = adHelper;
        }

        public void setCloseListener(BannerCardCloseListener closeListener) {
            this.closeListener = closeListener;
        }

        @Override
        public int getItemCount() {
            // With zero or one ad the real count is returned, so the banner does not loop. With
            // more ads the base count is used, which adds the extra positions needed for looping.
            int count = getRealCount();
            if (count <= 1) {
                return count;
            }
            // 支持循环滚动
            return super.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // A looped position is first mapped to its real index. Indexes out of range, or a null
            // ad, give view type -1.
            int realPos = getRealPosition(position);
            LogTool.dArray(TAG, "getItemViewType,realPos", realPos, ",position=", position);
            if (ads != null && realPos < ads.size() && realPos >= 0) {
                UniqueAd uniqueAd = ads.get(realPos);
                if (uniqueAd != null) {
                    String adUid = uniqueAd.getAdUid();
                    return adHelper.getItemViewType(adUid);
                }
            }
            return -1;
        }

        @Override
        public COUIBaseViewHolder<UniqueAd> createVH(View itemView) {
            return new BannerViewHolder(itemView, adHelper);
        }

        @Override
        public View onCreateNormalView(ViewGroup viewGroup, int posOfData) {
            View view = adHelper.createHolderView(viewGroup, posOfData);
            // Pages are sized MATCH_PARENT in both directions, because ViewPager2 requires each
            // page to fill the pager.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
            );
            view.setLayoutParams(lp);
            if (view instanceof BannerCardAdView) {
                ((BannerCardAdView) view).setCloseListener(closeListener);
                // Bottom padding is 34dp when there are several ads and 16dp for a single ad. It
                // is read once, when the view is created, and is not updated if ads are removed
                // later.
                int paddingBottom = Utils.convertDpToPixel(ads != null && ads.size() > 1 ? 34f : 16f);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
            }
            return view;
        }

        @Override
        public View onCreateExpandView(ViewGroup viewGroup, int i) {
            // Expanded views are built exactly like normal ones.
            return onCreateNormalView(viewGroup, i);
        }

        /**
         * 根据position绑定对应的ViewHolder
         */
        public void bindHolderAt(int position) {
            // Binds only when both a cached holder and an ad exist at this index. An index outside
            // the list, or one with no holder cached yet, does nothing.
            COUIBaseViewHolder<UniqueAd> holder = holders.get(position);
            UniqueAd uniqueAd = ads != null && position < ads.size() && position >= 0 ? ads.get(position) : null;
            if (holder != null && uniqueAd != null) {
                holder.bind(uniqueAd, position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull COUIBaseViewHolder holder, int position) {
            // After the base binding, the holder is cached under its real position if none is
            // stored there yet, so bindHolderAt can find it later.
            super.onBindViewHolder(holder, position);
            int realPos = getRealPosition(position);
            COUIBaseViewHolder<UniqueAd> holder1 = holders.get(realPos);
            if (holder1 == null) {
                holders.put(realPos, holder);
            }
        }
    }

    /**
     * Callback from a page card to its container when the card is closed.
     */
    public interface BannerCardCloseListener {
        void onCardClosed(UniqueAd uniqueAd);
    }

    /**
     * Container view for the banner. Each bind builds a new adapter. It rebinds the selected page
     * on every page change, applies day/night colors to the indicator, and shrinks when cards are
     * closed.
     */
    public static class LongVideoBannerAdView extends ThemeAdView implements BannerCardCloseListener {

        private final COUIBanner banner;
        private List<UniqueAd> ads;
        private LongVideoDetailBannerViewFactory.BannerAdConfigs configs;
        private BannerAdapter2 adapter;
        /**
         * Null means no theme has been applied yet, so the first updateTheme call always runs.
         */
        private Boolean darkMode;

        public LongVideoBannerAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
            banner = findViewById(R.id.viewPager);
            // When a page is selected, its cached holder is rebound through the adapter.
            banner.addOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (adapter != null) {
                        adapter.bindHolderAt(position);
                    }
                }
            });

            View view = banner.getIndicator();
            ViewGroup.LayoutParams params1 = view.getLayoutParams();
            // The 14dp bottom margin is set only when the indicator sits in a ConstraintLayout.
            if (params1 instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) params1).bottomMargin = Utils.convertDpToPixel(14f);
            }

            boolean nightMode = AdUiUtils.isNightMode3(getContext());
            updateTheme(nightMode);
        }

        @Override
        public void onModeChanged(int mode, boolean darkMode) {
            super.onModeChanged(mode, darkMode);
            boolean nightMode = mode == 1;
            updateTheme(nightMode);
        }

        private void updateTheme(boolean nightMode) {
            // Skipped when the requested mode is already applied, so repeated mode callbacks do
            // not reset the colors.
            if (this.darkMode != null) {
                if (this.darkMode == nightMode) {
                    return;
                }
            }
            this.darkMode = nightMode;
            COUIPageIndicatorKit indicator = banner.getIndicator();
            if (indicator != null) {
                indicator.setPageIndicatorDotsColor(pickColor(nightMode, 2131099981, 2131099982));
                indicator.setTraceDotColor(pickColor(nightMode, 2131099979, 2131099980));
            }
        }

        /**
         * An empty list hides the whole view and returns before any adapter work. Otherwise a new
         * adapter, with this view as its close listener, replaces the previous one. Loop duration
         * and banner state are set in a posted runnable, which runs after the banner has taken the
         * adapter.
         */
        public void bindAds(@NonNull List<UniqueAd> ads, AdConfigs adConfigs, @NonNull RecyclerAdHelper adHelper) {
            long start = System.currentTimeMillis();
            final int adsSize = ads.size();
            if (adsSize > 0) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
                return;
            }
            if (adConfigs instanceof LongVideoDetailBannerViewFactory.BannerAdConfigs) {
                this.configs = (LongVideoDetailBannerViewFactory.BannerAdConfigs) adConfigs;
            }
            this.ads = ads;
            this.adapter = new BannerAdapter2(ads, adHelper);
            adapter.setCloseListener(this);
            banner.setBannerAdapter(adapter);
            // Type 0 is the value that updateBannerState treats as looping, which allows the
            // indicator to show.
            banner.setType(0);

            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int autoLoopDuration = 4;
                        if (configs != null) {
                            autoLoopDuration = configs.bannerLoopDuring;
                        }
                        // Clamped to the range [4, 600]. A configured 2 becomes 4, 1000 becomes
                        // 600 and 10 stays 10; with no configs the value is 4.
                        autoLoopDuration = Math.min(Math.max(4, autoLoopDuration), 600);

                        banner.setLoopDuration(autoLoopDuration);
                        updateBannerState(adsSize);
                    } catch (Throwable t) {
                        LogTool.w(TAG, "bindData error!", t);
                    }
                }
            });
            long cost = System.currentTimeMillis() - start;
            LogTool.i(TAG, "bindData,configs=" + adConfigs + ",uniqueAds size=" + adsSize + ",cost=" + cost);
        }

        /**
         * banner卡被移除
         */
        @Override
        public void onCardClosed(UniqueAd uniqueAd) {
            // The closed ad is removed only when more than one ad is left and it is found in the
            // list; the same adapter is then set again so the banner redraws from the shorter
            // list. Example: 3 ads, one closed, leaves 2 ads, the banner keeps looping and the
            // listener is told 2. With 1 ad, the list is unchanged and size 0 turns looping and
            // the indicator off.
            int oldCount = this.ads.size();
            int curPos = -1;
            LogTool.dArray(TAG, "banner onAdClose,pos", curPos, ",leftSize=", oldCount, "uniqueAd=", uniqueAd);
            if (oldCount > 1 && uniqueAd != null) {
                if (this.ads != null && adapter != null) {
                    int index = this.ads.indexOf(uniqueAd);
                    if (index >= 0) {
                        this.ads.remove(index);
                        banner.setBannerAdapter(adapter);
                    }
                }
            }

            final int size = oldCount - 1;
            updateBannerState(size);
            // The listener comes from the last BannerAdConfigs that was bound; if there is none,
            // no one is notified.
            LongVideoDetailBannerViewFactory.BannerListener listener = configs != null ? configs.mListener : null;
            if (listener != null) {
                listener.onBannerCardRemoved(uniqueAd, size);
            }
        }

        /**
         * Looping is on only for more than one ad, and the indicator shows only when looping is on
         * and the type is 0. Example: size 2 with type 0 gives looping and the indicator; size 1
         * gives neither. Failures are logged.
         */
        private void updateBannerState(int size) {
            try {
                boolean multi = size > 1;
                banner.setAutoLoop(multi);
                boolean autoLoop = banner.getType() == 0;
                banner.getIndicator().setVisibility(multi && autoLoop ? VISIBLE : GONE);
            } catch (Throwable t) {
                LogTool.w(TAG, "updateBannerCardState error!", t);
            }
        }
    }

    @Nullable
    @Override
    public TemplateNativeAdView createHolderView(@NonNull ViewGroup viewGroupParent, int viewType, @Nullable View reusedView) {
        // A new container is built on every call, whatever the viewType or reusedView.
        int layoutId = 2131558618;
        return new LongVideoBannerAdView(viewGroupParent.getContext(), layoutId);
    }

    /**
     * Hands the group's child ads to the container. Returns false without binding when the view is
     * not a LongVideoBannerAdView or the group has no children, and true after binding.
     */
    @Override
    public boolean bindHolderView(View holderView, UniqueAd groupAd) {
        long start = System.currentTimeMillis();
        List<UniqueAd> uniqueAds = groupAd.getGroupAds();
        if (!(holderView instanceof LongVideoBannerAdView)) {
            return false;
        }
        if (uniqueAds != null && uniqueAds.size() > 0) {
            LongVideoBannerAdView containerView = (LongVideoBannerAdView) holderView;
            AdConfigs adConfigs = getAdConfigs();
            RecyclerAdHelper adHelper = getRecyclerAdHelper();
            containerView.bindAds(uniqueAds, adConfigs, adHelper);
            long cost = System.currentTimeMillis() - start;
            LogTool.i(TAG, "bindHolderView,config=" + adConfigs + ",cost=" + cost);
            return true;
        }
        return false;
    }


    public LongVideoDetailBannerViewFactoryImpl() {
        // The wrapped BannerAdViewFactory supplies each banner page's card view.
        super(new BannerAdViewFactory());
    }
}
