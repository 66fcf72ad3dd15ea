/*
 * Builds the carousel card that shows a group of recommended ads, and decides which page in it
 * plays video. The outer factory creates one BannerCardView per group, and bindHolderView hands
 * the group's ads and the RecyclerAdHelper to that card. The card feeds a BannerAdapter2 inside a
 * VideoCarouselBanner, and the adapter asks the helper to create and bind each page by the ad's
 * uid. Page selections are debounced on the main thread and routed through the adapter's holder
 * cache to a VideoAdCardView, which starts or releases its video. A shared BannerViewRegistry
 * weakly tracks attached cards, so setBannerResume can pause or resume all of them, and closing an
 * ad inside a page removes it from the card's list.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.banner.adapter.COUIBannerBaseAdapter;
import com.garberex.appcompat.cardView.COUIShadowCardView;
import com.garberex.appcompat.recyclerview.COUIBaseViewHolder;
import com.ixtavio.ca.mediaplayer.api.view.MediaPlayerView;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.ca.ui.common.view.PressFeedbackAnimationHelper;
import com.ixtavio.ca.video.ui.api.factory.ClickRecommendAdViewFactory;
import com.ixtavio.ca.video.ui.utils.VideoUtils;
import com.ixtavio.ca.video.ui.view.SimplePlayerView;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoCarouselBanner;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.AdViewFactory;
import com.ixtavio.feed.api.RecyclerAdHelper;
import com.ixtavio.feed.api.SingleGroupAdViewFactory;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告View工厂
 */
public class RecommendAdViewFactoryImpl extends SingleGroupAdViewFactory {

    private static final String TAG = "FeedAdViewRecommendFactoryImpl";

    /**
     * May be null. Every read in BannerCardView checks for null and falls back: loop time 3, auto
     * loop off, no removal listener.
     */
    private final ClickRecommendAdViewFactory.BannerConfig mBannerConfig;
    /**
     * One registry per factory, shared by every BannerCardView it creates. Cards add themselves on
     * attach and remove themselves on detach.
     */
    private final BannerViewRegistry bannerRegistry;

    public RecommendAdViewFactoryImpl(ClickRecommendAdViewFactory.BannerConfig bannerConfig) {
        // The base class gets a RecommendAdViewFactory built with the same config. That factory
        // creates the page views and supplies the ad filter.
        super(new RecommendAdViewFactory(bannerConfig));
        this.mBannerConfig = bannerConfig;
        bannerRegistry = new BannerViewRegistry();
        LogTool.i(TAG, "mBannerConfig=" + bannerConfig);
    }

    @Override
    public boolean bindHolderView(View view, UniqueAd uniqueAd) {
        long startTime = System.currentTimeMillis();
        List<UniqueAd> ads = uniqueAd.getGroupAds();
        // Binds only when the view is a BannerCardView and the group has at least one ad.
        // Otherwise it returns false without touching the view.
        if (view instanceof BannerCardView && ads != null && !ads.isEmpty()) {
            BannerCardView bannerCardView = (BannerCardView) view;
            // The helper travels with the ads so the card's adapter can create and bind each page
            // from the ad's uid.
            bannerCardView.bindAds(ads, getRecyclerAdHelper());
            LogTool.i(TAG, "bindHolderView,cost=" + (System.currentTimeMillis() - startTime));
            return true;
        }
        return false;
    }

    /**
     * 设置banner卡片的滚动
     */
    public void setBannerResume(boolean resume) {
        LogTool.i(TAG, "setBannerResume=" + resume);
        // Reaches only cards that are attached and still reachable. True re-runs the loop and
        // selection state; false stops auto loop and deselects the current page.
        bannerRegistry.setResume(resume);
    }

    @Nullable
    @Override
    public TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int viewType, @Nullable View view) {
        // Always returns a new BannerCardView, whatever the viewType or passed view. All of them
        // share bannerRegistry.
        return new BannerCardView(parent.getContext(), 2131558580, bannerRegistry);
    }

    public static class RecommendAdFilter extends AdFilter {

        /**
         * Null when the factory reports no modes. In that case filter keeps every ad.
         */
        private final List<Integer> mSupportedModes;

        public RecommendAdFilter(@NonNull AdViewFactory adViewFactory) {
            // Called from RecommendAdViewFactory's field initializer, before that factory's
            // constructor body runs. It works because getSupportImageModes returns a constant
            // array.
            int[] supportImageModes = adViewFactory.getSupportImageModes();
            mSupportedModes = supportImageModes == null ? null : VideoUtils.toIntegerList(supportImageModes);
        }

        @Override
        public int filter(Context context, @NonNull List<UniqueAd> ads) {
            int count = 0;
            try {
                if (mSupportedModes == null || mSupportedModes.isEmpty()) {
                    return 0;
                }
                // Removing through the iterator is what lets the loop delete while it walks the
                // list.
                Iterator<UniqueAd> itr = ads.iterator();
                while (itr.hasNext()) {
                    UniqueAd uniqueAd = itr.next();
                    int imageMode = uniqueAd.getImageMode();
                    if (!mSupportedModes.contains(imageMode)) {
                        LogTool.i(TAG, "filter: uniqueAd = " + uniqueAd);
                        itr.remove();
                        count++;
                    }
                }
                int size = ads.size();
                // Caps the group at 10 ads by dropping everything from index 10 to the end.
                if (ads.size() > 10) {
                    ads.removeAll(ads.subList(10, size));
                    LogTool.i(TAG, "size=" + size);
                }
            } catch (Throwable tr) {
                LogTool.e(TAG, "filter error", tr);
            }
            return count;
        }

        @Override
        public boolean acceptOptionAd(Context context) {
            return true;
        }

        @Override
        public int getGroupBasic(Context context) {
            return 1;
        }
    }

    public static class RecommendAdViewFactory extends DefaultAdViewFactory {

        /**
         * One filter per factory, built from this factory's own image modes. getAdFilter returns
         * this same instance every time.
         */
        private final RecommendAdFilter adFilter = new RecommendAdFilter(this);
        private final ClickRecommendAdViewFactory.BannerConfig bannerConfig;

        public RecommendAdViewFactory(ClickRecommendAdViewFactory.BannerConfig bannerConfig) {
            this.bannerConfig = bannerConfig;
        }

        @Nullable
        @Override
        public NativeAdTemplateView createLargeImageAdView16x8(@NonNull ViewGroup parent) {
            // 16x8 delegates to 16x9, so both ratios get the same card layout.
            return createLargeImageAdView16x9(parent);
        }

        @Nullable
        @Override
        public NativeAdTemplateView createLargeImageAdView16x9(@NonNull ViewGroup parent) {
            // Image ads and video ads use different layouts, but both become a VideoAdCardView
            // carrying the banner config.
            return new VideoAdCardView(parent.getContext(), 2131558886, bannerConfig);
        }

        @Nullable
        @Override
        public NativeAdTemplateView createVideoAdView(@NonNull ViewGroup parent) {
            return new VideoAdCardView(parent.getContext(), 2131558887, bannerConfig);
        }

        @Nullable
        @Override
        public AdFilter getAdFilter() {
            return adFilter;
        }

        @Override
        public int[] getSupportImageModes() {
            // A new array each call. Modes 2 and 4 are the only ones RecommendAdFilter keeps.
            return new int[]{2, 4};
        }
    }

    /**
     * 广告被关闭了
     */
    public interface AdClosedListener {
        /**
         * Implemented by BannerCardView. VideoAdCardView calls it from onClose with the FeedAd it
         * last bound.
         */
        void onAdClosed(UniqueAd ad);
    }

    public static class BannerViewHolder extends COUIBaseViewHolder<UniqueAd> {

        @NonNull
        private final View itemView;
        @NonNull
        private final RecyclerAdHelper adHelper;

        public BannerViewHolder(@NonNull View view, @NonNull RecyclerAdHelper adHelper) {
            super(view);
            // The view is kept in a separate field so bind and setItemSelected can hand it to the
            // helper or cast it.
            this.itemView = view;
            this.adHelper = adHelper;
        }

        @Override
        public void bind(UniqueAd uniqueAd, int position) {
            LogTool.d(TAG, "bind position=" + position + ",ad=" + uniqueAd + ",view=" + itemView);
            // A null ad leaves the view showing whatever it was last bound to.
            if (uniqueAd == null) {
                return;
            }
            String adUid = uniqueAd.getAdUid();
            // Binding is keyed by the ad's uid, the same key getItemViewType uses to choose the
            // view type.
            adHelper.bindHolderView(itemView, adUid);
        }

        public void setItemSelected(UniqueAd adData, int position, boolean selected) {
            // Only VideoAdCardView pages react to selection. Other page views ignore it.
            if (itemView instanceof VideoAdCardView) {
                VideoAdCardView videoAdCardView = (VideoAdCardView) itemView;
                videoAdCardView.setSelectedState(selected);
            }
        }
    }

    public static class BannerAdapter2 extends COUIBannerBaseAdapter<UniqueAd, BannerViewHolder> {

        /**
         * Applied only in onCreateNormalView, so only page views created after setCloseListener
         * receive it. BannerCardView sets it right after constructing the adapter.
         */
        private AdClosedListener closeListener;
        /**
         * Maps a real ad index to a SparseArray of adapter position to holder. With looping, one
         * ad can be shown by more than one holder. onBindViewHolder keeps each holder in at most
         * one slot.
         */
        private final SparseArray<SparseArray<BannerViewHolder>> holderCache = new SparseArray<>();
        @NonNull
        private RecyclerAdHelper adHelper;

        public BannerAdapter2(@NonNull List<UniqueAd> uniqueAds, @NonNull RecyclerAdHelper adHelper) {
            // Keeps the adapter's data apart from the caller's list. BannerCardView later edits
            // its own list and passes it back to replaceAds.
            super(new ArrayList<>(uniqueAds));
            this.adHelper = adHelper;
        }

        public void updateData(@NonNull List<UniqueAd> uniqueAds, @NonNull RecyclerAdHelper adHelper) {
            // The helper is replaced before the data, so new views and holders use it. Holders
            // created earlier keep the helper they captured in createVH.
            this.adHelper = adHelper;
            replaceAds(uniqueAds);
        }

        @Override
        public int getItemCount() {
            int count = getRealCount();
            // With zero or one ad the real count is returned, so a single ad is not looped.
            // Otherwise it defers to the base class's count.
            if (count <= 1) {
                return count;
            }
            return super.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            List<UniqueAd> list = getList();
            // Maps the looped adapter position to a list index. An out-of-range index, or a null
            // ad, yields -1.
            int realPosition = getRealPosition(position);
            if (list != null && realPosition >= 0 && realPosition < list.size()) {
                UniqueAd adData = list.get(realPosition);
                if (adData != null) {
                    String adUid = adData.getAdUid();
                    return adHelper.getItemViewType(adUid);
                }
            }
            return -1;
        }

        @Override
        public View onCreateNormalView(ViewGroup viewgroup, int i) {
            View holderView = adHelper.createHolderView(viewgroup, i);
            // ViewPager2 requires its pages to fill the pager, so both dimensions are forced to
            // MATCH_PARENT.
            RecyclerView.LayoutParams ll = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
            holderView.setLayoutParams(ll);
            if (holderView instanceof VideoAdCardView) {
                ((VideoAdCardView) holderView).setCloseListener(closeListener);
            }
            return holderView;
        }

        @Override
        public View onCreateExpandView(ViewGroup viewgroup, int i) {
            // Expand views are built exactly like normal views.
            return onCreateNormalView(viewgroup, i);
        }

        @Override
        public BannerViewHolder createVH(View view) {
            // Each holder captures the adapter's current helper at creation time.
            return new BannerViewHolder(view, adHelper);
        }

        public void replaceAds(@NonNull List<UniqueAd> adList) {
            List<UniqueAd> list = getList();
            // If the base class has no list yet, one is created and installed. The data is then
            // cleared, refilled and fully refreshed.
            if (list == null) {
                list = new ArrayList<>();
                setList(list);
            }
            list.clear();
            list.addAll(adList);
            notifyDataSetChanged();
        }

        public void setCloseListener(AdClosedListener listener) {
            this.closeListener = listener;
        }

        @Override
        public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
            // After the base binds, the holder is recorded under its real index and adapter
            // position. Recycled holders are first removed from any earlier slot. Example: a
            // holder bound at position 3 (real 1) and later rebound at position 5 (real 3) leaves
            // cache[1] and lands in cache[3][5].
            super.onBindViewHolder(holder, position);
            int pos = getRealPosition(position);
            for (int i = 0; i < holderCache.size(); i++) {
                SparseArray<BannerViewHolder> cached = holderCache.valueAt(i);
                int index = cached.indexOfValue(holder);
                if (index >= 0) {
                    cached.removeAt(index);
                }
            }
            SparseArray<BannerViewHolder> array = holderCache.get(pos);
            // Per-index arrays are created lazily. Empty ones stay in the cache.
            if (array == null) {
                array = new SparseArray<>();
                holderCache.put(pos, array);
            }
            array.put(position, holder);
        }

        public void notifyPositionSelected(int position, boolean isSelect) {
            // The position is a real index: it keys holderCache and indexes the data list. With
            // one cached holder that holder is used. With two or more, the first is used only if
            // its view is partly on screen and its window has focus; otherwise the second is used.
            // Holders past the second are never chosen.
            LogTool.d(TAG, "notifyPosSelect,select position=" + position + "isSelect=" + isSelect);
            SparseArray<BannerViewHolder> array = holderCache.get(position);
            int size = array != null ? array.size() : 0;
            BannerViewHolder holder = null;
            BannerViewHolder holder1;
            BannerViewHolder holder2;
            if (size == 1) {
                holder = array.valueAt(0);
            } else if (size >= 2) {
                holder1 = array.valueAt(0);
                holder2 = array.valueAt(1);
                boolean border1 = holder1.itemView.getGlobalVisibleRect(new Rect());
                boolean hasWinFocus = holder1.itemView.hasWindowFocus();
                if (hasWinFocus && border1) {
                    holder = holder1;
                } else {
                    holder = holder2;
                }
            }
            List<UniqueAd> dataList = getList();
            // Bounds check. A missing ad or holder makes this a no-op.
            UniqueAd adData = dataList != null && position < dataList.size() && position >= 0 ? dataList.get(position) : null;
            if (holder != null && adData != null) {
                holder.setItemSelected(adData, position, isSelect);
            }
        }
    }

    /**
     * 轮播广告卡片
     */
    public class BannerCardView extends ThemeAdView implements AdClosedListener {

        /**
         * The list passed to bindAds itself, not a copy. onAdClosed removes from it directly.
         */
        private List<UniqueAd> ads;
        private BannerAdapter2 adapter;
        private final VideoCarouselBanner bannerPager;
        /**
         * Set true by bindAds and changed by setResumed. It gates auto loop in
         * updateBannerLoopState.
         */
        private boolean resumed;
        /**
         * Main-thread handler that runs the debounced page selection.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final PageSelectRunnable pageSelectRunnable = new PageSelectRunnable();
        private final BannerViewRegistry registry;

        public BannerCardView(@NonNull Context context, int layoutRes, @NonNull BannerViewRegistry registry) {
            super(context, layoutRes);
            this.registry = registry;
            // Finds the pager in the inflated layout, hides its indicator and turns page changes
            // into debounced selections.
            bannerPager = findViewById(2131362665);
            bannerPager.disableRecyclerPrefetch();
            bannerPager.getIndicator().setVisibility(GONE);
            bannerPager.addOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int pos) {
                    schedulePageSelect(pos);
                }
            });
        }

        /**
         * A single reused instance. position is set before each post, and lastPosition remembers
         * the page to deselect next time.
         */
        public class PageSelectRunnable implements Runnable {
            private int position;
            private int lastPosition = RecyclerView.NO_POSITION;

            private PageSelectRunnable() {
            }

            @Override
            public void run() {
                LogTool.d(TAG, "onPageSelected,select position=" + position + ",last=" + lastPosition);
                if (adapter != null) {
                    // Deselects the previous page only when it differs from the new one. After
                    // resetLastPosition there is nothing to deselect. Example: last 0 and new 1
                    // deselects 0, then selects 1.
                    if (lastPosition != RecyclerView.NO_POSITION && lastPosition != position) {
                        adapter.notifyPositionSelected(lastPosition, false);
                    }
                    adapter.notifyPositionSelected(position, true);
                    lastPosition = position;
                }
            }

            public void resetLastPosition() {
                lastPosition = RecyclerView.NO_POSITION;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }

        private void schedulePageSelect(int position) {
            // Cancelling then reposting with a 400 ms delay means a burst of selections processes
            // only the last one. Example: pages 1 and 2 selected 100 ms apart selects only 2.
            pageSelectRunnable.setPosition(position);
            handler.removeCallbacks(pageSelectRunnable);
            handler.postDelayed(pageSelectRunnable, 400L);
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Registers so setBannerResume reaches this card. The loop update is posted, so it
            // reads ads on a later main-thread pass; zero ads turns auto loop off.
            registry.addBannerView(this);
            post(new Runnable() {
                @Override
                public void run() {
                    int count = ads != null ? ads.size() : 0;
                    updateBannerLoopState(count);
                }
            });
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Unregisters so the registry stops addressing this card once it is off the window.
            registry.removeBannerView(this);
        }

        @Override
        public void onModeChanged(int newMode, boolean animIn) {
            super.onModeChanged(newMode, animIn);
            if (adapter != null) {
                // Rebinds every page through the adapter after a mode switch.
                adapter.notifyDataSetChanged();
            }
        }

        public void bindAds(@NonNull List<UniqueAd> uniqueAds, @NonNull RecyclerAdHelper helper) {
            long startTime = System.currentTimeMillis();
            int size = uniqueAds.size();
            // An empty group hides the card and keeps the previous adapter and ads.
            if (size <= 0) {
                setVisibility(GONE);
                return;
            }
            resumed = true;
            setVisibility(VISIBLE);
            // A fresh group must not deselect a page from the previous binding.
            pageSelectRunnable.resetLastPosition();

            ads = uniqueAds;
            if (adapter == null) {
                // The first bind creates the adapter and attaches it with this card as close
                // listener. Later binds only swap data and helper.
                adapter = new BannerAdapter2(uniqueAds, helper);
                adapter.setCloseListener(this);
                bannerPager.setBannerAdapter(adapter);
            } else {
                adapter.updateData(uniqueAds, helper);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The starting pager item is 2 for more than one ad and 1 for a single ad.
                        // updateCardState subtracts one, so it selects index 1 or index 0.
                        int position = size > 1 ? 2 : 1;
                        bannerPager.setCurrentItem(position, false);

                        int loopTime = mBannerConfig != null ? mBannerConfig.loopTime : 3;
                        // A null config gives 3, and values below 1 are raised to 1. Example: a
                        // configured 0 becomes 1.
                        loopTime = Math.max(1, loopTime);
                        bannerPager.setLoopDuration(loopTime);

                        updateCardState(size);
                    } catch (Throwable tr) {
                        LogTool.w(TAG, "bindData error!", tr);
                    }
                }
            });
            LogTool.i(TAG, "bindData,uniqueAds size=" + size + ",cost=" + (System.currentTimeMillis() - startTime));
        }

        /**
         * Order: loop state, then edge widths, then a debounced selection of the current item
         * minus one, floored at 0. Failures are logged, not thrown.
         */
        private void updateCardState(int count) {
            try {
                int currentItem = bannerPager.getCurrentItem();
                int position = currentItem - 1;
                updateBannerLoopState(count);
                updateItemWidths(count);
                schedulePageSelect(Math.max(position, 0));
            } catch (Throwable tr) {
                LogTool.w(TAG, "updateBannerCardState error!", tr);
            }
        }

        private void updateBannerLoopState(int count) {
            boolean autoLoop = mBannerConfig != null && mBannerConfig.autoLoop;
            // Auto loop needs more than one ad, the config flag, and a resumed card. Example: 3
            // ads with auto loop configured but paused gives false.
            boolean needLoop = count > 1 && autoLoop && resumed;
            bannerPager.setAutoLoop(needLoop);
            LogTool.i(TAG, "updateBannerLoopState=" + needLoop);
        }

        private void updateItemWidths(int count) {
            // A single ad gets 8 dp on both sides. Two or more get 12 dp on the left and 20 dp on
            // the right, converted to pixels.
            float leftSpaceW = count == 1 ? 8F : 12F;
            float rightSpaceW = count != 1 ? 20F : 8F;
            bannerPager.setLeftItemWidth(Utils.convertDpToPixel(leftSpaceW));
            bannerPager.setRightItemWidth(Utils.convertDpToPixel(rightSpaceW));
        }

        public void setResumed(boolean resumed) {
            this.resumed = resumed;
            // Resuming re-runs updateCardState, which restarts the loop if allowed and reselects
            // the current page. Pausing stops the loop at once and deselects index current item
            // minus one. With autoplay on, that deselection releases the page's video.
            if (resumed) {
                if (ads != null) {
                    updateCardState(ads.size());
                }
            } else {
                bannerPager.setAutoLoop(false);
                if (adapter != null) {
                    int currentItem = bannerPager.getCurrentItem();
                    int position = Math.max(currentItem - 1, 0);
                    adapter.notifyPositionSelected(position, false);
                }
            }
        }

        @Override
        public void onAdClosed(UniqueAd uniqueAd) {
            int size = ads != null ? ads.size() : 0;
            int removed = -1;
            if (size > 1 && uniqueAd != null && adapter != null) {
                int index = ads.indexOf(uniqueAd);
                if (index >= 0) {
                    removed = index;
                    ads.remove(index);
                    bannerPager.setBannerAdapter(adapter);
                    adapter.replaceAds(ads);
                }
            }
            int leftSize = size - 1;
            updateCardState(leftSize);
            ClickRecommendAdViewFactory.BannerListener listener = mBannerConfig != null ? mBannerConfig.mListener : null;
            if (listener != null) {
                listener.onBannerCardRemoved(this, uniqueAd, leftSize);
            }
            LogTool.iArray(TAG, "banner onAdClose,pos", removed, ",leftSize=", leftSize, "uniqueAd=", uniqueAd);
        }
    }

    /**
     * Holds cards through weak references in a copy-on-write list, so setResume iterates a
     * snapshot. The private constructor means only the enclosing factory creates it.
     */
    public static class BannerViewRegistry {
        private final CopyOnWriteArrayList<WeakReference<BannerCardView>> bannerViews = new CopyOnWriteArrayList<>();

        private BannerViewRegistry() {
        }

        /**
         * Null is ignored. There is no duplicate check: each attach adds one entry, and each
         * detach removes one.
         */
        public void addBannerView(BannerCardView adView) {
            if (adView == null) {
                return;
            }
            LogTool.d(TAG, "addBannerView: adView = " + adView);
            bannerViews.add(new WeakReference<>(adView));
        }

        public void removeBannerView(BannerCardView adView) {
            if (adView == null) {
                return;
            }
            WeakReference<BannerCardView> toRemove = null;
            // Matches by identity and removes only the first matching entry.
            for (WeakReference<BannerCardView> ref : bannerViews) {
                BannerCardView r = ref.get();
                if (r == adView) {
                    toRemove = ref;
                    break;
                }
            }
            if (toRemove != null) {
                bannerViews.remove(toRemove);
            }
            LogTool.d(TAG, "removeBannerView: adView = " + adView + ", toRemove = " + toRemove + ",size=" + bannerViews.size());
        }

        /**
         * 设置滚动
         *
         * @param resumed true：继续，false：暂停
         */
        public void setResume(boolean resumed) {
            LogTool.i(TAG, "setResume,adView size=" + bannerViews.size());
            // References already cleared by GC are skipped.
            for (WeakReference<BannerCardView> ref : bannerViews) {
                BannerCardView adView = ref.get();
                if (adView != null) {
                    adView.setResumed(resumed);
                }
            }
        }
    }

    /**
     * A single carousel page. With autoplay configured, it starts its video when selected and
     * focused, and releases it when deselected. It also scales on press, recolors its shadow per
     * mode and forwards close events.
     */
    public static class VideoAdCardView extends ThemeAdView {

        /**
         * The FeedAd from the last bindData, passed to the close listener. It is null before the
         * first bind.
         */
        private FeedAd feedAd3;
        //相同位置的卡片是否处于选中状态
        private boolean selected;
        //视频广告响应关闭回调
        private AdClosedListener closeListener;
        private final View adContentView;
        private final COUIShadowCardView shadowCardView;
        private final ClickRecommendAdViewFactory.BannerConfig bannerConfig;
        private final PressFeedbackAnimationHelper pressFeedbackHelper;
        private boolean pressFeedbackDisallowed;

        public VideoAdCardView(@NonNull Context context, int layoutResID, ClickRecommendAdViewFactory.BannerConfig bannerConfig) {
            super(context, layoutResID);
            this.bannerConfig = bannerConfig;
            this.adContentView = findViewById(2131362507);
            this.shadowCardView = findViewById(2131362410);
            // Both the image and the player get a round outline with a 0 dp radius.
            Utils.setViewRoundOutline(getImageView(), Utils.convertDpToPixel(0.0F));
            Utils.setViewRoundOutline(getPlayerView(), Utils.convertDpToPixel(0.0F));
            MediaPlayerView playerView = getPlayerView();
            // Only a SimplePlayerView has its controller and progress hidden and gets the
            // play-state listener that toggles adContentView.
            if (playerView instanceof SimplePlayerView) {
                SimplePlayerView simplePlayerView = (SimplePlayerView) playerView;
                simplePlayerView.setControllerViewVisible(false);
                simplePlayerView.setShowProgress(false);
                playerView.addOnPlayStateChangedListener(new MediaPlayerView.OnPlayStateChangedListener() {

                    @Override
                    public void onPlayStateChanged(int playState) {
                        //播放状态为8或2时隐藏内容视图
                        boolean needHidden = !(playState != 8 && playState != 2);
                        ViewUtilities.setVisibility(adContentView, needHidden ? GONE : VISIBLE);
                    }
                });
            }

            // The press feedback helper uses a scale of 0.96.
            pressFeedbackHelper = new PressFeedbackAnimationHelper(this) {
                @Override
                public float getScale() {
                    return 0.96F;
                }
            };
        }

        /**
         * 设置选中的状态
         */
        public void setSelectedState(final boolean selected) {
            // The new state takes effect at once, using the window's current focus to decide
            // between start and release.
            this.selected = selected;
            boolean hasWinFocus = this.hasWindowFocus();
            playOrPauseVideo(hasWinFocus);
        }

        @Override
        public void bindData(@NonNull FeedAd feedAd, @NonNull AdConfigs configs) {
            super.bindData(feedAd, configs);
            // Rebinding clears selection, so a recycled view does not keep a previous page's
            // selection. The ad is stored for onClose.
            selected = false;
            feedAd3 = feedAd;
            updateNightMode();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // The event is dispatched first, and its result is returned unchanged, so press
            // feedback never consumes touches.
            boolean dispatched = super.dispatchTouchEvent(event);

            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                //只在ACTION_DOWN时判断一次
                pressFeedbackDisallowed = shouldDisallowPressFeedback();
            }
            if (!pressFeedbackDisallowed) {
                pressFeedbackHelper.onTouchEvent(event);
            }
            // Resetting at the end of the gesture means the next ACTION_DOWN decides afresh.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                pressFeedbackDisallowed = false;
            }
            return dispatched;
        }

        @NonNull
        @Override
        public Rect getVisibleRect() {
            // Visible area in the view's own coordinates, as a new Rect on each call.
            Rect rect = new Rect();
            getLocalVisibleRect(rect);
            return rect;
        }

        @Override
        public boolean shouldPostModeChanged() {
            return false;
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // Night mode is refreshed whenever the card is reattached.
            updateNightMode();
            LogTool.d(TAG, "onAttachedToWindow");
        }

        @Override
        public void onClose(int reason, String extra) {
            // Without a listener, closing does nothing here.
            if (closeListener != null) {
                closeListener.onAdClosed(feedAd3);
            }
        }

        @Override
        public void onModeChanged(int newMode, boolean animIn) {
            super.onModeChanged(newMode, animIn);
            // Mode 1 is passed to updateShadow as night mode.
            updateShadow(newMode == 1);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            LogTool.d(TAG, "onWindowFocusChanged=" + hasFocus);
            MediaPlayerView playerView = getPlayerView();
            // In play state 64, focus changes do not call playOrPauseVideo.
            if (playerView != null && playerView.getPlayState() != 64) {
                playOrPauseVideo(hasFocus);
            }
        }

        private void playOrPauseVideo(boolean hasWindowFocus) {
            MediaPlayerView playerView = getPlayerView();
            // Acts only when autoplay is configured and a player exists. Selected with focus
            // starts playback. Selected without focus changes nothing. Not selected releases the
            // player.
            boolean autoPlay = bannerConfig != null && bannerConfig.autoPlayVideo;
            boolean nonNull = playerView != null;
            LogTool.iArray(TAG, "doVideoPlay,autoPlayVideo=", autoPlay,
                    ",hasPlayer=", nonNull, ",hasWinFocus=", hasWindowFocus,
                    ",mIsSelected=", selected, "globalVisibl=", getGlobalVisibleRect(new Rect()),
                    ",feedAd=" + feedAd3);
            if (autoPlay && nonNull) {
                if (selected) {
                    if (hasWindowFocus) {
                        playerView.start();
                    }
                } else {
                    playerView.release();
                }
            }
        }

        private void updateShadow(boolean nightMode) {
            if (shadowCardView != null) {
                // Night mode gets shadow color 0 and a mostly transparent white background.
                // Otherwise the shadow is light grey on opaque white.
                int shadowColor = nightMode ? 0 : 0xFFEDEDED;
                shadowCardView.setShadowColor(shadowColor);

                int backgroundColor = nightMode ? 0x1AFFFFFF : 0xFFFFFFFF;
                shadowCardView.setColorStateList(ColorStateList.valueOf(backgroundColor));
            }
        }

        public void setCloseListener(AdClosedListener closeListener) {
            // Set by BannerAdapter2 when the page view is created.
            this.closeListener = closeListener;
        }
    }
}
