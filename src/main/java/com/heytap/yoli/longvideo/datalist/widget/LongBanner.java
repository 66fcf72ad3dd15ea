/*
 * Hosts a looping banner of operation items, ads and playable video items inside a fixed-height
 * card, and passes list-play control to whichever video page is current. A caller hands over lists
 * through setData, optional titles and listeners through the setters, and then calls build().
 * build() picks the style from the large-screen state, fills displayList with one entry per slot
 * and creates a new LongBannerAdapter over it. Item height is recomputed from the window width on
 * every measure and, on special-shaped devices, on orientation changes; onMeasure forces the view
 * to that height. The page-change callback stops video on the previous and neighbouring pages and
 * keeps the indicator in step, and the IChannelPlayHolder methods delegate to the
 * BannerVideoItemHolder on the current page or return a neutral default.
 */
package com.heytap.yoli.longvideo.datalist.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.indicator.COUIPageIndicator;
import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.garberex.responsiveui.config.UIConfig;
import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.ad.bean.AdLongListBeanExpand;
import com.heytap.common.ad.bean.CaVideoTransAdInfo;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher;
import com.heytap.longvideo.framework.player.listplay.holders.IChannelPlayHolder;
import com.heytap.player.strategynew.PlayerStrategy;
import com.heytap.video.unified.biz.entity.UnifiedBannerEntity;
import com.heytap.yoli.R;
import com.heytap.yoli.axelladapter.playable.constants.StopMode;
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPreloadable;
import com.heytap.yoli.commoninterface.longvideo.bean.LongBannerItemBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.component.app.BaseVideoActivity;
import com.heytap.yoli.component.extendskt.ContextExtKt2;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.heytap.yoli.component.utils.WindowSplitType;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter;
import com.heytap.yoli.component.view.yolibanner.YoliCommonViewHolder;
import com.heytap.yoli.component.view.yolibanner.banner.RecyclerBanner;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.BannerVideoItemHolder;
import com.youth.banner.listener.OnBannerListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log4.YoliLog;
import player.api.Playable;
import com.heytap.yoli.component.utils.ListUtils;

/**
 * description: 长视频banner组件，用于展示运营位、广告和订阅
 */
public class LongBanner extends FrameLayout implements IChannelPlayHolder {
    /**
     * Log tag used for this view's logging; the adapter also reads it for its debug logs.
     */
    public String tag = "LongBanner";

    /**
     * build() sets bannerStyle to -1 or 1, so of these two only STYLE_COMPACT matches a value that
     * is actually used.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_COMPACT = 1;
    /**
     * Height in dp, converted to pixels as itemHeight's starting value before the first
     * width-based calculation replaces it.
     */
    public static final float DEFAULT_ITEM_HEIGHT = 184.5f;//默认高度
    /**
     * Fallback loop interval used only when the view is inflated with XML attributes; without
     * attributes intervalMillis keeps its own 2000 ms default.
     */
    public static final int DEFAULT_INTERVAL_MILLIS = 4 * 1000;//默认自动轮播动画间隔
    /**
     * The adapter compares view types against the literals 0, 1 and 2, which correspond to
     * LongBannerItemBean, ad entries and SignContentEntity respectively.
     */
    public final int itemTypeBanner = 0;
    public final int itemTypeAd = 1;
    public final int itemTypeVideo = 2;
    private COUICardView cardView;//长视频Banner卡片容器
    private ImageView placeholderImage;//长视频banner占位图
    private YoliBanner<Object, YoliBannerCommonAdapter<Object, View>> bannerView; //长视频Banner
    /**
     * Overwritten by initAttributes (where the fallback is 4000 ms) and by setIntervalMillis;
     * setupBanner passes it to the banner on every build.
     */
    private long intervalMillis = 2 * 1000;//banner自动轮播时间
    private boolean autoLoop = true; //是否自动播放轮播
    private boolean flag = true;
    /**
     * Time in ms at which the current page became visible; it is reset on each page selection and
     * in onResumeBanner.
     */
    private long showItemStartTime;
    private YoliBannerCommonAdapter<Object, View> bannerAdapter; //长视频适配器
    private COUIPageIndicator pageIndicator; //指示器
    /**
     * Layout inflated into this view; it must contain the card, placeholder, banner and indicator
     * ids looked up in initView, and an XML attribute can replace it.
     */
    private int layoutResId = 2131558920; //banner使用布局
    private List<String> bannerTitles;
    private List<String> bannerSubTitles;
    /**
     * Raw title list from setData; its size at that moment is stored in itemCount, which bounds
     * the loop in bindData.
     */
    private List dataList;
    /**
     * Set only in setData; it drives the bindData loop, the indicator dot count and the text end
     * margins in the adapter.
     */
    private int itemCount = 0;
    /**
     * Entries actually shown, added by bindData: LongBannerItemBean, SignContentEntity,
     * CaVideoTransAdInfo or AdLongListBeanExpand; each new adapter built in setupBanner receives
     * this list.
     */
    private final List<Object> displayList;
    private final float defaultItemWidthRatio = 16f; //默认item宽度占比
    private final float defaultItemHeightRatio = 9f; //默认item高度占比
    /**
     * Pixel height of one page; onMeasure uses it as the exact height of this view, and
     * large-screen pages take their size from it.
     */
    private float itemHeight = DimenExtendsKt.getPx(DEFAULT_ITEM_HEIGHT); //默认item高度

    /**
     * Height applied by the adapter on its last bind; in large-screen mode updateItemHeight
     * refreshes the adapter only when the new height differs from it.
     */
    private float lastItemHeight = 0f;//上一次item高度
    private OnBannerListener onBannerListener;
    private LongBannerListener longBannerListener;
    private SubscribeListener subscribeListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Weak reference to the holder shown after the last page selection, so its video can be
     * stopped on the next selection without keeping a recycled holder alive.
     */
    private WeakReference<RecyclerView.ViewHolder> holderRef;
    /**
     * -1 selects the large-screen layout (fixed 16:9 pages and no indicator), 1 the normal layout;
     * build() sets it from isLargeScreen.
     */
    public int bannerStyle = -1;//banner样式
    private List<AdLongListBean> adList; //广告数据
    private List<CaVideoTransAdInfo> transAdList; // sdk广告数据
    /**
     * Only cleared in initView; the cache that ad pages actually use lives in the adapter.
     */
    private HashMap<Integer, View> adViewCache;
    private boolean isLargeScreen = false; //是否是大屏
    /**
     * Held weakly and read by setupBanner and by video holders through getLifecycleOwnerRef, so it
     * has to be set before build().
     */
    private WeakReference<LifecycleOwner> lifecycleOwnerRef;
    /**
     * Image views bound for operation items: the adapter adds them on bind and removes them on
     * recycle. Created lazily in setupBanner, so the list is null before the first build.
     */
    private List<DrawableView> drawableViews;
    private RecyclerBanner.PageChangeCallback pageListener;
    private AdClickListener adClickListener; //广告关闭事件
    private UnifiedBannerEntity bannerEntity;

    /**
     * Read only from XML, and -1 when the attribute is absent.
     */
    private float aspectRatio = -1;//大屏宽高比，默认-1.0f
    /**
     * Created in the constructor, registered on attach and removed on detach; on each change it
     * only recomputes itemHeight.
     */
    private final Observer<Integer> orientationObserver;
    private final Context context;

    public interface SubscribeListener {
        void onSubscribeClick(int position);
    }

    public interface LongBannerListener {
        void onItemLongClick(int position);
    }

    public void setOnBannerLongListener(LongBannerListener longListener) {
        this.longBannerListener = longListener;
    }

    public void setOnSubscribeListener(SubscribeListener listener) {
        this.subscribeListener = listener;
    }

    public interface AdClickListener {
        void onAdClose(int position);
    }

    public void setOnBannerAdListener(AdClickListener adListener) {
        this.adClickListener = adListener;
    }

    public LongBanner(Context context) {
        this(context, null);
    }

    public LongBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bannerTitles = new ArrayList<>();
        bannerSubTitles = new ArrayList<>();
        dataList = new ArrayList<>();
        displayList = new ArrayList<>();
        adList = new ArrayList<>();
        extraList = new ArrayList<>();
        adViewCache = new HashMap<>();
        // initView runs first because it reads the XML attributes and inflates the layout, so
        // every child view exists before anything below uses it.
        initView(context, attrs);
        // 屏幕方向变化时重新计算item高度
        orientationObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                onScreenSizeChanged(integer);
            }
        };
        // The large-screen flag has to be known before updateItemHeight, which picks its formula
        // from it.
        updateLargeScreenState();
        updateItemHeight();
    }

    /**
     * 大屏切换辅助
     */
    private void onScreenSizeChanged(Integer integer) {
        // The orientation value is ignored and isLargeScreen is not re-evaluated here, only in
        // refresh(), so the formula from the last state update stays in use.
        updateItemHeight();//重新赋值itemHeight高度
    }


    @SuppressLint("CustomViewStyleable")
    private void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // 处理xml传入值
        if (attrs == null) return;
        // Index 1 of the Banner styleable gives the layout and index 0 the placeholder image; each
        // TypedArray is recycled before the next one is obtained.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        layoutResId = ta.getResourceId(1, layoutResId);
        placeholderResId = ta.getResourceId(0, 2131233219); //默认占位图
        ta.recycle();
        // Index 0 of the LongBanner styleable gives aspectRatio and index 1 the loop interval,
        // which falls back to DEFAULT_INTERVAL_MILLIS rather than to the current field value.
        ta = context.obtainStyledAttributes(attrs, R.styleable.LongBanner);
        aspectRatio = ta.getFloat(0, aspectRatio);
        intervalMillis = ta.getInt(1, DEFAULT_INTERVAL_MILLIS);
        ta.recycle();

    }

    /**
     * 处理宫格视频隐藏切换
     * @param isHidden true：不可见 false：可见
     */
    public void onFragmentHiddenChanged2(boolean isHidden) {
        // Walks layout positions 0 to displayList.size() - 1; only holders currently laid out at
        // those positions receive the hidden state, and other positions are skipped.
        for (int i = 0; i < displayList.size(); i++) {
            RecyclerView.ViewHolder holder = bannerView.getRecycleView().findViewHolderForLayoutPosition(i);
            if (holder != null && holder instanceof YoliCommonViewHolder) {
                ((YoliCommonViewHolder) holder).onFragmentHiddenChanged(isHidden);
            }
        }
    }

    /**
     * 更新item高度
     */
    private void updateItemHeight() {
        // Large-screen formula: the width left after both edge margins and the gaps between
        // spanCount columns, divided by spanCount and scaled to 16:9. For example, width 1600 px,
        // margin 40, gap 24 and LARGE (3 columns) give (1600-80-48)/3 ≈ 490.7, then × 9/16 ≈ 276
        // px.
        if (ResponsiveUtilsKt.isSpecialShapedDevice() && isLargeScreen) { //大屏计算高度
            Activity findActivity = ContextExtKt2.findActivity(getContext());
            // For any other activity type, itemHeight keeps its previous value in large-screen
            // mode.
            if (findActivity instanceof BaseVideoActivity) {
                UIConfig.WindowType windowType = ((BaseVideoActivity) findActivity).getDeviceStateViewModel().getWindowType();
                int spanCount;
                int marginEdge;
                // LARGE windows use three columns and the large margin; MEDIUM uses two columns
                // with the medium margin, and every other type uses two with the small margin.
                if (windowType == UIConfig.WindowType.LARGE) {
                    marginEdge = ResponsiveUtilsKt.getMarginLarge();
                    spanCount = 3;
                } else {
                    marginEdge = windowType == UIConfig.WindowType.MEDIUM ? ResponsiveUtilsKt.getMarginMedium() : ResponsiveUtilsKt.getMarginSmall();
                    spanCount = 2;
                }
                float real = (ScreenUtils3.getAppScreenWidth(findActivity) - marginEdge * 2 - (spanCount - 1) * ResourceUtils.Companion.getDimensionFloat(2131168052))
                        / (spanCount * 1.0f) / defaultItemWidthRatio * defaultItemHeightRatio;
                itemHeight = real;
                //item高度发生变化时刷新
                if (bannerAdapter != null && lastItemHeight != real) {
                    // Rebinding lets onBindView resize existing pages to the new height; when the
                    // height matches the last bound value, nothing is refreshed.
                    bannerAdapter.notifyDataSetChanged();
                }
            }
        } else { //竖屏计算高度
            Activity findActivity = ContextExtKt2.findActivity(getContext());
            if (findActivity != null) {
                // Normal formula: window width minus twice a side dimension, scaled to 16:9. The
                // int cast applies only to the width difference, e.g. 1080 - 2×24 = 1032, then
                // 1032/16×9 = 580.5 px. This path never refreshes the adapter.
                itemHeight = (int) (ScreenUtils3.getAppScreenWidth(findActivity) - ResourceUtils.Companion.getDimensionFloat(2131167912) * 2.0f) / defaultItemWidthRatio * defaultItemHeightRatio;
            }
        }
    }

    /**
     * 更新指定节目的订阅状态
     *
     * @param videoName        节目的linkValue
     * @param isSubscribeState true订阅，false取消订阅
     */
    public void refreshSubscribeStatus(String videoName, boolean isSubscribeState) {
        // Every item whose content linkValue equals videoName gets the new state, and the adapter
        // is then refreshed even if nothing matched.
        if (bannerAdapter != null && bannerAdapter.getData() != null) {
            bannerAdapter.getData().forEach(d -> notifySubscribeItemChange(videoName, isSubscribeState, d));
            bannerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores entries that are not LongBannerItemBean or have no content entity; TextUtils.equals
     * treats two nulls as equal, so a null videoName matches a null linkValue.
     */
    private void notifySubscribeItemChange(String videoName, boolean isSubscribeState, Object d) {
        if (d instanceof LongBannerItemBean && ((LongBannerItemBean) d).getContentEntity() != null && TextUtils.equals(((LongBannerItemBean) d).getContentEntity().linkValue, videoName)) {
            ((LongBannerItemBean) d).getContentEntity().setIsTelveNex(isSubscribeState);
            YoliLog.info(tag, "notifySubscribeItemChange: hasTelveNex=%s,video=%s", isSubscribeState, ((LongBannerItemBean) d).getContentEntity().title);
        }
    }

    /**
     * 批量更新订阅按钮状态
     */
    public void updateSubscribeStatus(Map<String, Object> subscribeStatus) {
        // The adapter is refreshed only if at least one item's flag changed; the AtomicBoolean
        // collects that result from inside the lambda, where a plain local could not be
        // reassigned.
        if (bannerAdapter != null && bannerAdapter.getData() != null) {
            AtomicBoolean isUpdated = new AtomicBoolean(false);
            bannerAdapter.getData().forEach(d -> updateSubscribeState(subscribeStatus, isUpdated, d));

            if (isUpdated.get()) {
                bannerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新单项订阅状态
     */
    private static void updateSubscribeState(Map<String, Object> subscribeStatus, AtomicBoolean isUpdated, Object d) {
        if (!(d instanceof LongBannerItemBean)  ||
                ((LongBannerItemBean) d).getContentEntity() == null) return;

        SignContentEntity contentEntity = ((LongBannerItemBean) d).getContentEntity();
        String subscribe;
        // The map key is the bare linkValue when featureType is 1 and linkValue plus "_subscribe"
        // otherwise, e.g. linkValue "abc" with featureType 2 looks up "abc_subscribe".
        if (contentEntity.featureType == 1) {
            subscribe = contentEntity.linkValue;
        } else {
            subscribe = contentEntity.linkValue + "_subscribe";
        }

        // Items with no entry in the map keep their current state.
        if (!subscribeStatus.containsKey(subscribe)) return;

        Object flag = subscribeStatus.get(subscribe);
        // Only the exact string "1" counts as subscribed; null, any other string or a non-string
        // value such as Integer 1 counts as not subscribed.
        boolean isCatch = flag != null && "1".equals(flag);
        // isUpdated is set only on a real change, so repeating a call with the same map causes no
        // refresh.
        if (isCatch != contentEntity.isTelveNex()) {
            contentEntity.setIsTelveNex(isCatch);
            isUpdated.set(true);
        }
    }

    private void registerOrientationObserver() {
        Activity findActivity;
        // Only special-shaped devices observe orientation, and the found activity is cast to
        // FragmentActivity to serve as lifecycle owner, so it has to be one.
        if (ResponsiveUtilsKt.isSpecialShapedDevice() && (findActivity = ContextExtKt2.findActivity(getContext())) != null) {
            ResponsiveUIConfig.newInstance(findActivity).getUiOrientation().observe((FragmentActivity) findActivity, orientationObserver);
        }
    }

    private void unregisterOrientationObserver() {
        Activity findActivity;
        // Removal uses the same activity lookup as registration.
        if (ResponsiveUtilsKt.isSpecialShapedDevice() && (findActivity = ContextExtKt2.findActivity(getContext())) != null) {
            ResponsiveUIConfig.newInstance(findActivity).getUiOrientation().removeObserver(orientationObserver);
        }
    }


    private void initPageListener() {
        // The callback is built once and reused, so every later build registers the same object.
        if (pageListener != null) return;
        pageListener = new RecyclerBanner.PageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                RecyclerView.ViewHolder viewHolder = null;
                // The holder remembered from the previous selection is stopped first, using the
                // player strategy that belongs to its own type.
                if (holderRef != null) viewHolder = holderRef.get();
                // 停止上一个holder的视频播放
                if (viewHolder instanceof BannerVideoItemHolder) {
                    ((BannerVideoItemHolder) viewHolder).stopPlay(ListPlayDispatcher.getInstance().getStrategy(((BannerVideoItemHolder) viewHolder).type()));
                }
                // Restarting the show timer here makes getShowItemStartTime refer to the page that
                // was just selected.
                showItemStartTime = System.currentTimeMillis();
                int realItem = i;
                // Pages on either side of the new one are stopped too, so no video keeps playing
                // off screen.
                updateAdjacentHolders(realItem);
                if (pageChangeListener != null) pageChangeListener.onPageSelected(realItem);
                // Stored last, after the old holder was stopped, so the next selection stops this
                // one; it is looked up by getCurrentItem and is null if that position is not laid
                // out.
                holderRef = new WeakReference<>(getHolderAt(bannerView.getCurrentItem()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
                // The scroll state goes to both the external listener and the indicator.
                if (pageIndicator != null) pageIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onIndicatorSelected(int index) {
                super.onIndicatorSelected(index);
                if (pageIndicator != null) pageIndicator.onPageSelected(index);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (null != pageIndicator) {
                    // When both offsets are -1 the indicator is set straight to the position
                    // instead of being animated.
                    if (positionOffset == -1 && positionOffsetPixels == -1) {
                        pageIndicator.setCurrentPosition(position);
                    } else {
                        pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }
                if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        };
    }

    /**
     * The neighbour positions come from the banner, not from the argument. Only the left one is
     * checked for being non-negative; the right one relies on getHolderAt returning null when the
     * position is out of range or not laid out.
     */
    private void updateAdjacentHolders(int position) {
        //保证切页时，停止掉左右两边holder的视频播放
        int leftEffectivePosition = bannerView.getPreviousEffectivePosition();
        int rightEffectivePosition = bannerView.getNextEffectivePosition();
        if (leftEffectivePosition >= 0) {
            RecyclerView.ViewHolder leftViewHolder = getHolderAt(leftEffectivePosition);
            if (leftViewHolder instanceof BannerVideoItemHolder) {
                ((BannerVideoItemHolder) leftViewHolder).stopPlay(ListPlayDispatcher.getInstance().getStrategy(((BannerVideoItemHolder) leftViewHolder).type()));
            }
        }
        //右侧Holder停止播放
        RecyclerView.ViewHolder rightViewHolder = getHolderAt(rightEffectivePosition);
        if (rightViewHolder instanceof BannerVideoItemHolder) {
            ((BannerVideoItemHolder) rightViewHolder).stopPlay(ListPlayDispatcher.getInstance().getStrategy(((BannerVideoItemHolder) rightViewHolder).type()));
        }
    }

    private void initView(Context context, AttributeSet attrs) {

        // Attributes are read before inflating because they can replace layoutResId.
        adViewCache.clear();
        initAttributes(context, attrs);
        View view = LayoutInflater.from(context).inflate(layoutResId, this, true);
        cardView = view.findViewById(R.id.long_banner_card_view);
        placeholderImage = view.findViewById(R.id.long_banner_placeholder_image);
        bannerView = view.findViewById(R.id.long_banner);
        pageIndicator = view.findViewById(R.id.long_banner_page_indicator);

        // placeholderResId is assigned only in initAttributes, so without XML attributes it keeps
        // its field default.
        placeholderImage.setImageResource(placeholderResId);

    }

    private boolean isCurrentHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) {
            return false;
        }
        // Compares against the holder at the current effective position; the result is false when
        // either holder is null, such as while the page is not laid out.
        RecyclerView.ViewHolder currentHolder = getHolderAt(bannerView.getCurrentEffectivePosition());
        if (currentHolder == null) {
            return false;
        }
        return currentHolder.equals(viewHolder);
    }

    public RecyclerView.ViewHolder getHolderAt(int position) {
        // Null when the banner or its RecyclerView is missing, when the banner reports the
        // position out of range, or when no holder is bound at that adapter position.
        if (bannerView != null && bannerView.getRecycleView() != null && !bannerView.isOutOfRange(position)) {
            return bannerView.getRecycleView().findViewHolderForAdapterPosition(position);
        }
        return null;
    }

    /**
     * Second list given to setData; bindData receives it as the per-slot subtitle list.
     */
    private List subTitleList;
    /**
     * Fifth list given to setData; bindData reads it as integers in which 1 marks an ad slot.
     */
    private List extraList;
    private int placeholderResId;

    /**
     * 设置长视频轮播数据
     *
     * @return LongBanner
     */
    public LongBanner setData(List<?> datas, List<?> parentName, List<AdLongListBean> adsList, ArrayList<CaVideoTransAdInfo> transAdInfoList, List<?> subTitleList, String ivList, UnifiedBannerEntity entity) {
        // Only stores references, and nothing is shown until build(). itemCount is fixed from
        // datas now, so datas must not be null, and the untyped lists must hold the element types
        // bindData casts them to.
        this.dataList = datas;
        this.adList = adsList;
        this.transAdList = transAdInfoList;
        this.extraList = subTitleList;
        this.itemCount = datas.size();
        this.subTitleList = parentName;
        this.bannerEntity = entity;

        return this;
    }

    /**
     * The flag is false on devices that are not special-shaped. Otherwise it is true for MEDIUM or
     * LARGE windows of a BaseVideoActivity, and also for a tablet in WINDOW_SPLIT_55 whatever the
     * window type.
     */
    private void updateLargeScreenState() {
        if (!ResponsiveUtilsKt.isSpecialShapedDevice()) {
            isLargeScreen = false;
        } else {
            Activity activity = ContextExtKt2.findActivity(getContext());
            if (activity instanceof BaseVideoActivity) {
                UIConfig.WindowType windowTypes = ((BaseVideoActivity) activity).getDeviceStateViewModel().getWindowType();
                switch (windowTypes) {
                    case MEDIUM:
                    case LARGE:
                        isLargeScreen = true;
                        break;
                    default:
                        isLargeScreen = false;
                }
            } else {
                isLargeScreen = false;
            }
            // 平板分屏时使用大屏样式
            if (ResponsiveUtilsKt.isTabletDevice() && activity instanceof BaseVideoActivity && ((BaseVideoActivity) activity).getDeviceStateViewModel().getWindowSplitType() == WindowSplitType.WINDOW_SPLIT_55) {
                isLargeScreen = true;
            }
        }
    }

    /**
     * 设置轮播图
     */
    private void setupBanner() {
        // Each call builds a new adapter over displayList, so bindData has to fill it first;
        // looping is enabled only when there is more than one entry.
        if (drawableViews == null) drawableViews = new ArrayList<>();
        cardView.setBackground(null);
        bannerAdapter = new LongBannerAdapter(this, displayList, bannerStyle);
        bannerView.setNestedScrolling(false);
        bannerView.setStyleInternal(bannerStyle,false);
        bannerView.setBannerAdapterAndLoop(bannerAdapter, displayList.size() > 1);
        // The banner binds to a lifecycle only if setLifecycleOwner was called before build and
        // the owner is still reachable.
        if (lifecycleOwnerRef != null && lifecycleOwnerRef.get() != null) {
            bannerView.bindLifecycle(lifecycleOwnerRef.get());
        }
        initPageListener();
        bannerView.addOnPageChangeCallback(pageListener);
        bannerView.setAutoLoopTime(intervalMillis);
    }


    /**
     * 设置轮播数据
     */
    private void bindData(List<String> titles, List<String> datas, List<AdLongListBean> list, List<CaVideoTransAdInfo> transAdInfoList, List<Integer> ivList) {
        // 没有数据，展示占位图
        if (titles == null || titles.size() == 0 || titles.size() != ivList.size()) {
            // With no titles, or a title count that differs from the slot-type list, only the
            // placeholder is shown: displayList keeps its previous entries and build() still
            // rebuilds the adapter over them.
            placeholderImage.setVisibility(View.VISIBLE);
            return;
        } else {
            // Dot count comes from itemCount, not from how many entries end up in displayList.
            updateIndicatorCount(); //设置指示器数量
        }
        displayList.clear();
        placeholderImage.setVisibility(View.GONE);
        // adIndex is the first slot marked 1, or 0 if none is marked; e.g. slot types [0,1,0,1]
        // give adIndex 1, and every AdLongListBeanExpand receives this same value.
        int adIndex = 0;  //第一个广告位的下标
        for (int i = 0; i < ivList.size(); i++) {
            if (1 == ivList.get(i)) {
                adIndex = i;
                break;
            }
        }

        // adCounter counts the ad slots seen so far and indexes the ad lists, so with [0,1,0,1]
        // slot 1 takes ad 0 and slot 3 takes ad 1.
        int adCounter = 0;
        for (int i = 0; i < itemCount; i++) {
            String title = titles.get(i);
            String subTitle = datas.get(i);
            // A non-empty subtitle replaces the title for this slot.
            if (!TextUtils.isEmpty(subTitle)) title = subTitle;

            String memberTitle = null;
            String memberDesc = null;
            // Member title and description come from setBannerTitles and setBannerSubTitles, which
            // may be shorter than the slot count; any missing entries stay null.
            if (bannerTitles != null && bannerTitles.size() != 0 && bannerTitles.size() > i) {
                memberTitle = bannerTitles.get(i);
            }
            if (bannerSubTitles != null && bannerSubTitles.size() != 0 && bannerSubTitles.size() > i) {
                memberDesc = bannerSubTitles.get(i);
            }
            boolean isAD = 1 == ivList.get(i);
            if (isAD) {
                // SDK ads take precedence: if transAdInfoList has entries, list is not used for
                // any slot. A missing or null ad leaves its slot out of displayList, yet adCounter
                // still advances, so later ads keep their own index.
                if (ListUtils.isNotEmpty(transAdInfoList)) {
                    if (adCounter < transAdInfoList.size() && transAdInfoList.get(adCounter) != null) {
                        displayList.add(transAdInfoList.get(adCounter));
                    }
                } else if (ListUtils.isNotEmpty(list)) {
                    if (adCounter < list.size() && list.get(adCounter) != null) {
                        displayList.add(new AdLongListBeanExpand(list.get(adCounter), adCounter, adIndex));
                    }
                }
                adCounter++;
            } else {
                // The content entity is the bannerEntity content at the same slot index, or null
                // past its end. Entities that isAdBanner accepts are added raw, and the adapter
                // gives SignContentEntity items the video view type.
                SignContentEntity contentEntity = i < bannerEntity.getContentsBeans().size() ? (SignContentEntity) bannerEntity.getContentsBeans().get(i) : null;
                if (UnifiedBannerEntity.Companion.isAdBanner(contentEntity)) {
                    displayList.add(contentEntity);
                } else {
                    // - 夹杂运营位
                    displayList.add(new LongBannerItemBean(title, memberTitle, memberDesc, contentEntity));
                }
            }
        }
    }

    public void onResumeBanner() {
        // Resets the show timer, restarts auto looping and moves the indicator to the real current
        // item without animation.
        showItemStartTime = System.currentTimeMillis();
        bannerView.startLoop();
        if (pageIndicator != null) {
            pageIndicator.setCurrentPosition(bannerView.getRealCurrentItem());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the removal in onDetachedFromWindow.
        registerOrientationObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Looping stops on detach; onResumeBanner restarts it.
        bannerView.stopLoop();
        unregisterOrientationObserver();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is taken as given and made exact, while height is always the freshly recomputed
        // itemHeight, so the parent's height spec is ignored.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        updateItemHeight();
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) itemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean isValid() {
        // Each IChannelPlayHolder method below delegates to the BannerVideoItemHolder on the
        // current page; for any other holder, or none, it returns false, 0, "" or null, or does
        // nothing.
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());

        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).isValid();
        }

        return false;
    }

    @Override
    public boolean isPlayingWith(@NonNull PlayerStrategy strategy) {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).isPlayingWith(strategy);
        }

        return false;
    }

    @Override
    public int getVisibleAreaPercent() {
        // Here, in startPlayWithStrategy and in shouldAutoStart the holder is looked up by
        // getCurrentItem, whereas the other delegating methods use getCurrentEffectivePosition.
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentItem());
        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).getVisibleAreaPercent();
        }
        return 0;
    }

    @Override
    @NonNull
    public String type() {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).type();
        }
        return "";
    }

    @Override
    public void startPlayWithStrategy(@NonNull PlayerStrategy strategy, boolean autoPlay) {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentItem());
        if (rawHolder instanceof BannerVideoItemHolder) {
            ((BannerVideoItemHolder) rawHolder).startPlayWithStrategy(strategy, autoPlay);
        }
    }

    @Override
    public void stopPlay(@NonNull PlayerStrategy strategy) {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            ((BannerVideoItemHolder) rawHolder).stopPlay(strategy);
        }
    }

    @Override
    public void stopPlayWithMode(@NonNull PlayerStrategy strategy, @NonNull StopMode mode) {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            ((BannerVideoItemHolder) rawHolder).stopPlayWithMode(strategy, mode);
        }
    }

    @Override
    public void setPlayMode(@NonNull String mode) {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            ((BannerVideoItemHolder) rawHolder).setPlayMode(mode);
        }
    }

    @Override
    public boolean isFullscreen() {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).isFullscreen();
        }
        return false;
    }

    @Override
    public boolean shouldAutoStart() {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentItem());
        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).shouldAutoStart();
        }
        return false;
    }

    @Override
    public boolean shouldAutoStop() {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());
        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).shouldAutoStop();
        }
        return false;
    }

    @Override
    public IFilmPreloadable getIFilmPreloadable() {
        final RecyclerView.ViewHolder rawHolder =
                getHolderAt(bannerView.getCurrentEffectivePosition());

        if (rawHolder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) rawHolder).getIFilmPreloadable();
        }
        return null;
    }

    @Override
    public Playable getIPlayable() {
        final RecyclerView.ViewHolder holder =
                getHolderAt(bannerView.getCurrentEffectivePosition());

        if (holder instanceof BannerVideoItemHolder) {
            return ((BannerVideoItemHolder) holder).getIPlayable();
        }
        return null;
    }

    public LongBanner build() {

        // The order below matters: indicator visibility depends on the bannerStyle chosen here,
        // and setupBanner builds the adapter over the displayList that bindData has just filled.
        if (isLargeScreen) {
            bannerStyle = -1;
        } else {
            bannerStyle = 1;
        }

        // 设置指示器可见性
        updateIndicatorVisibility();
        // 绑定数据
        bindData(dataList, subTitleList, adList, transAdList, extraList);
        setupBanner();
        return this;
    }

    private void updateIndicatorVisibility() {
        // The indicator is hidden in large-screen style; otherwise it is shown only when there is
        // more than one item.
        if (bannerStyle == -1) {//隐藏指示器
            pageIndicator.setVisibility(GONE);
        } else {
            pageIndicator.setVisibility(itemCount > 1 ? VISIBLE : GONE);
        }
    }

    public void clearDrawableViews() {
        // Returns at once if nothing is tracked, including before the first build; otherwise it
        // clears every tracked image and empties the list.
        if (drawableViews == null || drawableViews.size() == 0) {
            return;
        }
        for (DrawableView image : drawableViews) {
            ImageManager.clearView(image);
        }
        drawableViews.clear();
    }

    /**
     * 按数据数量设置指示器数量
     */
    private void updateIndicatorCount() {
        pageIndicator.setDotsCount(itemCount);
    }

    /**
     * 设置指示器数量
     */
    private void setDotsCount(int dotsCount) {
        pageIndicator.setDotsCount(dotsCount);
    }


    public LongBanner setCurrentItem(int currentItem) {
        // Jumps to the real, unlooped index without animation.
        bannerView.setRealItem(currentItem, false);
        return this;
    }

    /**
     * 设置是否自动播放轮播
     */
    public LongBanner setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        bannerView.setAutoLoop(autoLoop);
        return this;
    }

    /**
     * 设置自动播放轮播时间
     */
    public LongBanner setIntervalMillis(long intervalMillis) {
        // Also stored so that later builds reapply it through setupBanner.
        this.intervalMillis = intervalMillis;
        bannerView.setAutoLoopTime(intervalMillis);
        return this;
    }

    public LongBanner setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwnerRef = new WeakReference<>(owner);
        return this;
    }

    public long getShowItemStartTime() {
        return showItemStartTime;
    }

    public void stopBanner() {
        bannerView.stopLoop();
    }


    public void setOnBannerListener(OnBannerListener listener) {
        this.onBannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setIsRefresh(boolean isRefresh) {
        // false does nothing; only true resets the banner position.
        if (isRefresh) {
            bannerView.resetPosition();
        }
    }

    public void refresh() {
        // Re-evaluates the large-screen state first so that build() can switch style.
        updateLargeScreenState();
        this.build();
    }

    public void releaseSource() {
        // Requires a prior build(), since bannerAdapter is created only in setupBanner.
        pageChangeListener = null;
        longBannerListener = null;
        onBannerListener = null;
        adClickListener = null;
        bannerAdapter.releaseSource();
    }

    public void setBannerTitles(List<String> bannerTitles) {
        this.bannerTitles = bannerTitles;
    }

    public void setBannerSubTitles(List<String> bannerSubTitles) {
        this.bannerSubTitles = bannerSubTitles;
    }

    // 供适配器及其回调访问
    OnBannerListener getBannerListener() {
        return onBannerListener;
    }

    LongBannerListener getLongBannerListener() {
        return longBannerListener;
    }

    SubscribeListener getSubscribeListener() {
        return subscribeListener;
    }

    AdClickListener getAdClickListener() {
        return adClickListener;
    }

    List<DrawableView> getDrawableViews() {
        return drawableViews;
    }

    boolean isLargeScreen() {
        return isLargeScreen;
    }

    float getItemHeight() {
        return itemHeight;
    }

    void setLastItemHeight(float height) {
        // Called on every bind, so updateItemHeight compares against the height the pages were
        // last laid out with.
        lastItemHeight = height;
    }

    UnifiedBannerEntity getBannerEntity() {
        return bannerEntity;
    }

    WeakReference<LifecycleOwner> getLifecycleOwnerRef() {
        return lifecycleOwnerRef;
    }

    int getItemCount() {
        return itemCount;
    }

    List<AdLongListBean> getAdList() {
        return adList;
    }

    boolean isCurrentHolderOf(RecyclerView.ViewHolder holder) {
        return isCurrentHolder(holder);
    }

    YoliBanner<Object, YoliBannerCommonAdapter<Object, View>> getBannerView() {
        return bannerView;
    }

    void setIndicatorCount(int count) {
        // Used after an ad is closed to set the dots to the remaining data size.
        setDotsCount(count);
    }
}
