/*
 * Shows a list of image ads as an auto-looping banner built on YoliBanner, with dot indicators and
 * a placeholder image when the list is empty. The constructor picks the loop delay and indicator
 * size from the ad style and inflates the layout. bindView copies the ads and theme, sets
 * indicator visibility, rebuilds the indicator images and installs a new adapter. That adapter
 * turns each ad's type string into a view type and an ad style for YoliAdManager. Page changes
 * drive the COUIPageIndicator and the indicator image list; looping starts on window attach and
 * stops on detach.
 */
package com.heytap.common.ad.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.heytap.common.ad.api.IYoliAdViewListener;
import com.heytap.common.ad.bean.AdDesignThemeRes;
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliContainerAdInfo;
import com.heytap.common.ad.bean.YoliImageAdInfo;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter;
import com.heytap.yoli.component.view.yolibanner.YoliCommonViewHolder;
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner;

import app.log4.YoliLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("ViewConstructor")
public class YoliAdBanner extends YoliContainerAdView<YoliImageAdInfo, YoliContainerAdInfo<YoliImageAdInfo>> {

    private static final String TAG = "FilmAdBanner";
    private static final String INDICATOR_TEXT_INFIX = "/";
    private static final String INDICATOR_TEXT_PREFIX = "1" + INDICATOR_TEXT_INFIX;
    private ImageView mBannerDefaultImage;
    private RecyclerBanner.PageChangeCallback mRvOnPageChangeCallback;
    private YoliBanner<YoliImageAdInfo, YoliBannerCommonAdapter<YoliImageAdInfo, View>> mYoliBanner;
    private LinearLayout mIndicator;
    private LinearLayout mIndicatorInside;
    private COUIPageIndicator mNearPageIndicator;
    private TextView mNumIndicator;
    private TextView mNumIndicatorInside;
    private int mBannerBackgroundImage;
    /**
     * One-based page position that was last marked selected. pageSelect maps it to an indicator
     * index, so 1 is the first dot.
     */
    private int mLastPosition = 1;
    private long mDelayTimeMs = 2000;
    private int mIndicatorHeight;
    private int mIndicatorWidth;
    /**
     * Number of ads from the last bindView. It sizes the indicators and is the modulus in
     * pageSelect.
     */
    private int mCount;
    private int mAdBannerStyle;
    private COUICardView mCardViewContainer;

    private AdDesignThemeRes designThemeRes;
    private final List<YoliImageAdInfo> mAdList;
    /**
     * One ImageView per ad, with index 0 for the first ad. pageSelect swaps each between the
     * selected and unselected drawables.
     */
    private final List<ImageView> mIndicatorImages;
    @DrawableRes
    private int mIndicatorSelectedResId = R.drawable.icon_detail_indicator_selected;
    @DrawableRes
    private int mIndicatorUnselectedResId = R.drawable.icon_detail_indicator_unselected;
    private IFeedBackClickListener mFeedBackClickListener;
    private YoliAdStatInfo mStatInfo;
    private int mIndicatorMargin = 5;
    /**
     * Indicator side in pixels, one eightieth of the screen width: a 1080 px screen gives 13 px by
     * integer division.
     */
    private final int mIndicatorSize;
    private final int mBannerStyle = Style.STYLE_DEFAULT;

    private final int mIndicatorStyle = 5;

    public YoliAdBanner(Context context, int adStyle) {
        super(context,adStyle);
        mAdBannerStyle = adStyle;
        mAdList = new ArrayList<>();
        mIndicatorImages = new ArrayList<>();
        mIndicatorSize = context.getResources().getDisplayMetrics().widthPixels / 80;
        initView(context);
    }

    private void initStyle() {
        initIndicatorStyle();
        // The top banner advances every 4000 ms; every other style advances every 3000 ms.
        if (mAdBannerStyle == Style.STYLE_TOP_AD_BANNER) {
            mDelayTimeMs = TimeUnit.SECONDS.toMillis(4);
        } else {
            mDelayTimeMs = TimeUnit.SECONDS.toMillis(3);
        }
        mBannerBackgroundImage = R.drawable.ic_ad_banner_background;
    }

    private void initIndicatorStyle() {
        mIndicatorWidth = mIndicatorSize;
        mIndicatorHeight = mIndicatorSize;
        mIndicatorMargin = 5;
        mIndicatorSelectedResId = R.drawable.icon_film_indicator_selected;
        mIndicatorUnselectedResId = R.drawable.icon_film_indicator_unselected;
    }

    public int getLayoutResId() {
        return R.layout.film_detail_ad_banner;
    }

    private void initView(Context context) {
        initStyle();
        // Inflated with attachToRoot true, so contentView is this view and the inflated children
        // become its own.
        View contentView = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        mCardViewContainer = contentView.findViewById(R.id.detail_ad_banner_card_view_container);
        mBannerDefaultImage = contentView.findViewById(R.id.detail_ad_banner_default_image);
        mYoliBanner = contentView.findViewById(R.id.detail_ad_banner);
        mIndicator = contentView.findViewById(R.id.detail_ad_banner_indicator);
        mIndicatorInside = contentView.findViewById(R.id.detail_ad_banner_indicator_inside);
        mNearPageIndicator = contentView.findViewById(R.id.detail_ad_banner_near_indicator_inside);
        mNumIndicator = contentView.findViewById(R.id.detail_ad_banner_num_indicator);
        mNumIndicatorInside = contentView.findViewById(R.id.detail_ad_banner_num_indicator_inside);
        mBannerDefaultImage.setImageResource(mBannerBackgroundImage);

        // On the top banner, the dot indicator's bottom margin becomes base817_px, while its start
        // and end margins are kept.
        if (mAdBannerStyle == Style.STYLE_TOP_AD_BANNER) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mNearPageIndicator.getLayoutParams();
            params.setMargins(params.getMarginStart(), 0, params.getMarginEnd(),
                    (int) getContext().getResources().getDimension(R.dimen.base817_px));
            mNearPageIndicator.setLayoutParams(params);
        }
        // Runs after inflation so the banner's inner RecyclerView exists. Only direct children of
        // mYoliBanner are checked.
        fitBannerTouchEventConflict();
    }

    /**
     * 关闭banner内部RecyclerView的嵌套滚动。
     */
    private void fitBannerTouchEventConflict() {
        int childCount = mYoliBanner.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mYoliBanner.getChildAt(i);
            if (view instanceof RecyclerView) {
                view.setNestedScrollingEnabled(false);
            }
        }
    }

    private void initYoliBanner() {
        // Called from every bindView, so each bind builds a new adapter over the shared mAdList.
        mCardViewContainer.setBackground(null);
        YoliBannerCommonAdapter<YoliImageAdInfo, View> bannerAdapter = new YoliBannerCommonAdapter<YoliImageAdInfo, View>(mAdList,
                1) {

            private static final int AD_TYPE_BIG_IMAGE = 1;
            private static final int AD_TYPE_SMALL_IMAGE = 2;
            private static final int AD_TYPE_DEFAULT = 0;

            @Override
            public int getItemViewType(int position) {
                // Positions go through getRealPosition before indexing mData. A null entry falls
                // back to the default type.
                if (mData.get(getRealPosition(position)) != null) {
                    YoliImageAdInfo image = mData.get(getRealPosition(position));
                    return adTypeToStyle(image.getAdType());
                }
                return AD_TYPE_DEFAULT;
            }

            // A null or unknown string gives the default type: "smallPicture" gives 2,
            // "bigPicture" gives 1, and anything else gives 0.
            private int adTypeToStyle(String adType) {
                if (adType == null) {
                    return AD_TYPE_DEFAULT;
                }
                switch (adType) {
                    case "smallPicture":
                        return AD_TYPE_SMALL_IMAGE;
                    case "bigPicture":
                        return AD_TYPE_BIG_IMAGE;
                    default:
                        return AD_TYPE_DEFAULT;
                }
            }

            @Override
            public void onBindView(YoliCommonViewHolder<View> holder, YoliImageAdInfo item, int position, int itemViewType) {
                YoliImageAdView imageAdView = (YoliImageAdView) holder.itemView;
                // A new stat object is built per item from mStatInfo and carries this item's
                // position as its ad index.
                YoliAdStatInfo statInfo = new YoliAdStatInfo(mStatInfo);
                statInfo.setAdIndex(position);
                // 顶部广告Banner按广告Uid生成统计Id
                if (mAdBannerStyle == Style.STYLE_TOP_AD_BANNER) {
                    statInfo.genDefaultStatId(item.getAdUid());
                }
                imageAdView.bindView(item, statInfo, null);
                // Feedback clicks pass on the bound item and the position given to onBindView.
                // Nothing happens if no listener is set.
                imageAdView.setAdViewListener(new IYoliAdViewListener() {
                    @Override
                    public void onFeedbackClick(View view) {
                        if (mFeedBackClickListener != null) {
                            mFeedBackClickListener.onFeedBackClickListener(item, position);
                        }
                    }
                });
            }

            @Override
            public YoliCommonViewHolder<View> onCreateHolder(ViewGroup parent, int itemViewType, int viewType) {
                // View type 1 becomes ad style 25, type 2 becomes 26, and type 0 or any other
                // value becomes 4. YoliAdManager then creates the view for that style.
                int adStyle = getAdStyle(itemViewType);
                YoliImageAdView yoliAdView = YoliAdManager.get().createAdView(YoliAdBanner.this.getContext(), YoliImageAdView.class, adStyle);
                // When the manager returns no view, a plain empty View becomes the holder's item.
                if (yoliAdView == null) {
                    return new YoliCommonViewHolder<>(new View(YoliAdBanner.this.getContext()));
                }
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Style 4 fills the width with no side margins. Other styles get base501_px on
                // each side and show the bottom indicator padding only when there is more than one
                // real ad.
                if (adStyle == 4) {
                    layoutParams.setMarginStart(0);
                    layoutParams.setMarginEnd(0);
                } else {
                    yoliAdView.setAdBottomBannerIndicatorPaddingViewVisible(getRealCount() > 1);
                    layoutParams.setMarginStart((int) YoliAdBanner.this.getContext().getResources().getDimension(R.dimen.base501_px));
                    layoutParams.setMarginEnd((int) YoliAdBanner.this.getContext().getResources().getDimension(R.dimen.base501_px));
                }
                yoliAdView.setLayoutParams(layoutParams);
                return new YoliCommonViewHolder<>(yoliAdView);
            }

            private int getAdStyle(int itemViewType) {
                switch (itemViewType) {
                    case AD_TYPE_BIG_IMAGE:
                        return 25;
                    case AD_TYPE_SMALL_IMAGE:
                        return 26;
                    case AD_TYPE_DEFAULT:
                    default:
                        return 4;
                }
            }

        };
        mYoliBanner.setStyleInternal(mBannerStyle, false);
        // Looping is turned on only with two or more ads.
        mYoliBanner.setBannerAdapterAndLoop(bannerAdapter, mAdList.size() > 1);
        // The callback is built once and reused across binds. It is then registered and the banner
        // is given the current delay.
        initOnPageChangeCallback();
        mYoliBanner.addOnPageChangeCallback(mRvOnPageChangeCallback);
        mYoliBanner.setAutoLoopTime(mDelayTimeMs);
    }

    private void initOnPageChangeCallback() {
        if (mRvOnPageChangeCallback != null) {
            return;
        }
        mRvOnPageChangeCallback = new RecyclerBanner.PageChangeCallback() {
            @Override
            public void onIndicatorSelected(int indicatorPosition) {
                super.onIndicatorSelected(indicatorPosition);
                if (mNearPageIndicator != null) {
                    mNearPageIndicator.onPageSelected(indicatorPosition);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (mNearPageIndicator != null) {
                    mNearPageIndicator.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (mNearPageIndicator != null) {
                    // An offset of -1 together with -1 pixels is taken as a jump, so the indicator
                    // sets its position directly instead of following a scroll.
                    if (positionOffset == -1.0f && positionOffsetPixels == -1) {
                        mNearPageIndicator.setCurrentPosition(position);
                    } else {
                        mNearPageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageSelect(position);
            }
        };
    }

    @SuppressLint("SetTextI18n")
    private void pageSelect(int curPosition) {
        // Positions are one-based and wrap around. With mCount 3, position 1 maps to index 0, 3 to
        // 2, 0 to 2 and 4 to 0. The old dot is reset before the new one is marked, so repeating
        // the same position still ends selected.
        mIndicatorImages.get((mLastPosition - 1 + mCount) % mCount).setImageDrawable(getIndicatorImageDrawable(false));
        mIndicatorImages.get((curPosition - 1 + mCount) % mCount).setImageDrawable(getIndicatorImageDrawable(true));
        mLastPosition = curPosition;
    }

    private Drawable getIndicatorImageDrawable(boolean selected) {
        int drawableRes = selected ? mIndicatorSelectedResId : mIndicatorUnselectedResId;
        Drawable drawable = ResourceUtils.INSTANCE.getDrawableById(drawableRes);
        if (designThemeRes != null && drawable != null) {
            // With a theme, the selected dot is tinted color1 and unselected dots color3. Without
            // a theme the drawable keeps its own colors.
            DrawableCompat.setTint(drawable, selected ? designThemeRes.getColor1() : designThemeRes.getColor3());
        }
        return drawable;
    }

    private void setBannerStyleUI() {
        // The dot indicator shows only when there are at least two ads.
        int indicatorVisibility = mCount > 1 ? View.VISIBLE : View.GONE;
        mNearPageIndicator.setVisibility(indicatorVisibility);
    }

    private void setImageList() {
        // An empty list shows the default image and returns without rebuilding the indicators.
        if (mAdList == null || mAdList.size() <= 0) {
            mBannerDefaultImage.setVisibility(VISIBLE);
            return;
        }
        for (YoliImageAdInfo ad : mAdList) {
            YoliLog.debug(TAG, "setImageList adId:" + ad.getAdId() + " posId:" + ad.getPosId());
        }
        mBannerDefaultImage.setVisibility(GONE);
        // add indicators
        initIndicators();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mYoliBanner.stopLoop();
    }

    public YoliAdBanner setDelayTime(long delayTimeMS) {
        mDelayTimeMs = delayTimeMS;
        // The new delay goes to the banner at once and is also kept for the next adapter install.
        mYoliBanner.setAutoLoopTime(mDelayTimeMs);
        return this;
    }

    /**
     * if auto turn page is on, you should set a value
     *
     * @param autoPlay auto play
     * @return instance
     */
    public YoliAdBanner isAutoPlay(boolean autoPlay) {
        mYoliBanner.setAutoLoop(autoPlay);
        return this;
    }

    public YoliAdBanner start() {
        mYoliBanner.startLoop();
        return this;
    }

    private void createIndicator() {
        mIndicatorImages.clear();
        mIndicator.removeAllViews();
        mIndicatorInside.removeAllViews();
        // Theme colors for the dot indicator: the trace dot gets color1, and the other dots get
        // color4 on the top banner or color3 otherwise.
        if (designThemeRes != null) {
            mNearPageIndicator.setTraceDotColor(designThemeRes.getColor1());
            if (mAdBannerStyle == Style.STYLE_TOP_AD_BANNER) {
                mNearPageIndicator.setPageIndicatorDotsColor(designThemeRes.getColor4());
            } else {
                mNearPageIndicator.setPageIndicatorDotsColor(designThemeRes.getColor3());
            }
        }
        // One dot and one ImageView per ad. The first starts selected, matching mLastPosition 1.
        mNearPageIndicator.setDotsCount(mCount);
        for (int i = 0; i < mCount; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorHeight);
            params.leftMargin = params.rightMargin = mIndicatorMargin;
            imageView.setImageDrawable(getIndicatorImageDrawable(i == 0));
            mIndicatorImages.add(imageView);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initIndicators() {
        createIndicator();
    }

    public YoliAdBanner setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mYoliBanner != null) {
            mYoliBanner.bindLifecycle(lifecycleOwner);
        }
        return this;
    }

    public void stopAutoPlay() {
        // Stops the current loop and then turns off auto-loop. startAutoPlay does the reverse, in
        // the opposite order.
        mYoliBanner.stopLoop();
        mYoliBanner.setAutoLoop(false);
    }

    public void startAutoPlay() {
        mYoliBanner.setAutoLoop(true);
        mYoliBanner.startLoop();
    }

    /**
     * show position item
     * <p>
     * Please do not call this method in the view constructor, because at this time the adapter has not been set
     *
     * @param curPosition current Item position
     * @return instance
     */
    public YoliAdBanner setCurrentItem(int curPosition) {
        mYoliBanner.setRealItem(curPosition, false);
        return this;
    }

    @Override
    public void bindView(@NonNull YoliContainerAdInfo<YoliImageAdInfo> data, @NonNull YoliAdStatInfo statInfo, @Nullable YoliAdImmerseColorCfg immerseColorCfg) {
        // Order matters here. mCount and designThemeRes must be set before setBannerStyleUI and
        // setImageList read them. mAdList must be filled before initYoliBanner builds the adapter
        // over it.
        mStatInfo = statInfo;
        mAdList.clear();
        mAdList.addAll(data.getAdList());
        mCount = mAdList.size();
        designThemeRes = data.getDesignThemeRes();
        setBannerStyleUI();
        setImageList();
        initYoliBanner();
    }

    @Override
    public void unBindView() {

    }

    public void setmFeedBackClickListener(IFeedBackClickListener mFeedBackClickListener) {
        this.mFeedBackClickListener = mFeedBackClickListener;
    }

    /**
     * Receives the ad and its adapter position when that ad's feedback control is clicked.
     */
    public interface IFeedBackClickListener {
        void onFeedBackClickListener(YoliImageAdInfo imageAdInfo, int position);
    }

    /**
     * Ad style values that are compared with the constructor's adStyle. STYLE_DEFAULT is also the
     * banner style passed to setStyleInternal.
     */
    public static class Style {
        public static final int STYLE_DEFAULT = 1;
        public static final int STYLE_TOP_AD_BANNER = 2;

        private Style() {
        }
    }
}
