/*
 * Shows several ads side by side in one horizontally scrolling card. createHolderView returns a
 * BannerAdCardView, and bindHolderView gives it the group ads of a UniqueAd. The card's
 * RecyclerView uses BannerAdAdapter, which asks the RecyclerAdHelper for each item's view type,
 * holder view and binding. Each holder is cast to CardAdView, the view CardAdViewFactory creates,
 * and its close callback comes back through AdCloseListener to the card. The card then removes the
 * ad from its list, which is the same list the adapter reads, and notifies the
 * BannerChangeListener in the configs. ItemSpacingDecoration sets each item's width from the
 * screen width and sets the edge and gap offsets.
 */
package com.ixtavio.ca.video.ui.factoryimpl;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.COUIRecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.ca.ui.common.view.AdFlagCloseView;
import com.ixtavio.ca.video.ui.api.factory.LongVideoAppCardViewFactory;
import com.ixtavio.ca.video.ui.view.ThemeAdView;
import com.ixtavio.ca.video.ui.view.VideoAppInfoView;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.syssvc.win.WinMgrTool;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.NightModeHelper;
import com.ixtavio.feed.api.RecyclerAdHelper;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdConfigs;
import com.ixtavio.feed.api.view.NativeAdTemplateView;
import com.ixtavio.feed.api.view.TemplateNativeAdView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 长视频app卡片广告样式
 */
public class LongVideoAppCardAdViewFactoryImpl extends WrapperAdViewFactory {

    /**
     * One filter per factory; getAdFilter always returns this same instance.
     */
    private final CardAdView.CardAdFilter cardAdFilter = new CardAdView.CardAdFilter();

    public LongVideoAppCardAdViewFactoryImpl() {
        // Passes a CardAdViewFactory to the wrapper base; that nested factory creates the
        // CardAdView items used inside the banner.
        super(new CardAdView.CardAdViewFactory());
    }

    @Nullable
    @Override
    public TemplateNativeAdView createHolderView(@NonNull ViewGroup parent, int adType, @Nullable View adContentView) {
        // adType and adContentView are not used; every holder is a new BannerAdCardView with the
        // same fixed layout.
        return new BannerAdCardView(parent.getContext(), 2131558610);
    }

    @Override
    public boolean bindHolderView(View holderView, UniqueAd uniqueAd) {
        // Returns true when the holder is a BannerAdCardView and the group list is not null, even
        // if the list is empty. Otherwise it returns false and binds nothing.
        List<UniqueAd> groupAds = uniqueAd.getGroupAds();
        if (holderView instanceof BannerAdCardView && groupAds != null) {
            BannerAdCardView bannerView = (BannerAdCardView) holderView;
            bannerView.bindAds(groupAds, getAdConfigs(), getRecyclerAdHelper());
            return true;
        }
        return false;
    }

    @Nullable
    @Override
    public AdFilter getAdFilter() {
        return cardAdFilter;
    }

    /**
     * BannerAdCardView implements this. The adapter gives that card to every CardAdView it
     * creates, so a closed item reports back to its card.
     */
    public interface AdCloseListener {
        void onAdClosed(UniqueAd uniqueAd);
    }

    /**
     * 卡片风格广告View
     */
    public static class CardAdView extends ThemeAdView {

        /**
         * The ad from the last bindData call, or null before the first one. A FeedAd is passed
         * where AdCloseListener expects a UniqueAd, so FeedAd must be a UniqueAd type.
         */
        private FeedAd feedAd4;
        private AdCloseListener closeListener;

        public CardAdView(@NonNull Context context, int layoutId) {
            super(context, layoutId);
        }

        public void setCloseListener(AdCloseListener listener) {
            this.closeListener = listener;
        }

        @Override
        public void bindData(@NonNull FeedAd ad, @NonNull AdConfigs configs) {
            super.bindData(ad, configs);
            this.feedAd4 = ad;
        }

        /**
         * The parent's close handling runs first; the listener is called only when one was set.
         */
        @Override
        public void onClose(int adapterPos, String closeAdId) {
            super.onClose(adapterPos, closeAdId);
            if (closeListener != null) {
                closeListener.onAdClosed(feedAd4);
            }
        }


        @Override
        public void onModeChanged(int oldMode, boolean dataSame) {
            // oldMode 1 counts as night. The title color, the close view's mode, the app info link
            // color and its non-medium font, and the 8dp rounded image corners are all applied
            // again on each mode change.
            super.onModeChanged(oldMode, dataSame);
            boolean nightMode = (oldMode == 1);
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setTextColor(pickColor(nightMode,
                        2131100001, 2131100002));
            }

            View closeView = getCloseView();
            if (closeView instanceof AdFlagCloseView) {
                ((AdFlagCloseView) closeView).onModeChanged(nightMode);
            }

            // The cast is unchecked: getAppInfoView must return a VideoAppInfoView or null, or
            // this throws ClassCastException.
            VideoAppInfoView appInfoView = (VideoAppInfoView) getAppInfoView();
            if (appInfoView != null) {
                appInfoView.setTextLinkColor(pickColor(nightMode,
                        2131099973, 2131099974));
                appInfoView.setLinkTextMediumFont(false);
            }

            ImageView imageView = getImageView();
            if (imageView != null) {
                Utils.setViewRoundOutline(imageView, Utils.convertDpToPixel(8.0F));
            }

        }

        /**
         * Both values are fixed: group basic 2 and special config 128.
         */
        public static class CardAdFilter extends AdFilter {
            @Override
            public int getGroupBasic(Context context) {
                return 2;
            }

            @Override
            public int getSpecialConfig(Context context) {
                return 128;
            }
        }

        public static class CardAdViewFactory extends DefaultAdViewFactory {
            /**
             * The constructor is package-private, so only code in this package, such as the outer
             * factory's constructor, can create it.
             */
            CardAdViewFactory() {
            }

            @Nullable
            @Override
            public NativeAdTemplateView createDefaultAdView(@NonNull ViewGroup parent) {
                return new CardAdView(parent.getContext(), 2131558611);
            }
        }
    }

    /**
     * 多广告卡片View
     */
    public static class BannerAdCardView extends TemplateNativeAdView implements AdCloseListener {

        /**
         * recyclerView is null when the layout lacks a_card_view_recycler, and then bindAds does
         * nothing. adapter is created on the first bind and reused after that. ads is the same
         * list object the adapter reads, so a removal here changes what the adapter shows. configs
         * is kept only when the bound configs are BannerAdChangeConfigs; other configs leave the
         * earlier value in place.
         */
        private final COUIRecyclerView recyclerView;
        private BannerAdAdapter adapter;
        private List<UniqueAd> ads;
        private LongVideoAppCardViewFactory.BannerAdChangeConfigs configs;

        public BannerAdCardView(@NonNull Context context, int layoutId) {
            super(context);
            // Inflates into this view with attach true, so the layout's root becomes a child of
            // this card.
            LayoutInflater.from(context).inflate(layoutId, this, true);
            this.recyclerView = findViewById(R.id.a_card_view_recycler);
            if (recyclerView != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // 16dp is the outer edge spacing and 20dp the gap between items; see
                // getItemOffsets.
                recyclerView.addItemDecoration(new ItemSpacingDecoration(
                        FeedUtilities.dp2px(16.0F),
                        FeedUtilities.dp2px(20.0F),
                        getContext()
                ));
            }
        }

        @Override
        public void onModeChanged(int oldMode, boolean dataSame) {
            super.onModeChanged(oldMode, dataSame);
            boolean nightMode = (oldMode == 1);
            // The adapter rebinds its items only when the flag actually changes.
            if (adapter != null) {
                adapter.setNightMode(nightMode);
            }
        }

        public void bindAds(@NonNull List<UniqueAd> uniqueAds, AdConfigs configs, @NonNull RecyclerAdHelper helper) {
            int count = uniqueAds.size();
            if (recyclerView == null) {
                return;
            }
            // The first bind creates the adapter and attaches it. Later binds swap in the new list
            // and refresh all items.
            if (adapter == null) {
                adapter = new BannerAdAdapter(uniqueAds, helper);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.updateAds(uniqueAds);
            }
            this.ads = uniqueAds;

            if (configs instanceof LongVideoAppCardViewFactory.BannerAdChangeConfigs) {
                this.configs = (LongVideoAppCardViewFactory.BannerAdChangeConfigs) configs;
            }
            // Set after every bind. onCreateViewHolder reads the listener when it creates each
            // holder, so holders created after this point report closes to this card.
            adapter.setCloseListener(this);
        }

        @Override
        public void onAdClosed(UniqueAd uniqueAd) {
            int totalSize = ads.size();
            LogTool.dArray("LongVideoAppCardAdViewFactoryImpl", "banner onAdClose,pos",-1, ",leftSize=", totalSize, "uniqueAd=", uniqueAd);
            // An ad is removed only while more than one is left, so the last ad stays in the card.
            // The removal is reported to the adapter, and then all items are refreshed.
            if (totalSize > 1 && uniqueAd != null && ads != null && adapter != null) {
                int leftAdIndex = ads.indexOf(uniqueAd);
                if (leftAdIndex >= 0) {
                    ads.remove(leftAdIndex);
                    adapter.notifyItemRemoved(leftAdIndex);
                    adapter.notifyDataSetChanged();
                }
            }
            // Uses the size before removal. For example, closing one of 3 ads reports 2. The
            // listener is called even when nothing was removed, so with a single ad it reports 0.
            int rightAdPos = totalSize - 1;
            LongVideoAppCardViewFactory.BannerAdChangeConfigs cfg = this.configs;
            LongVideoAppCardViewFactory.BannerChangeListener listener = null;
            if (cfg != null) {
                listener = cfg.mListener;
            }
            if (listener != null) {
                listener.onBannerCardRemoved(uniqueAd, rightAdPos);
            }
        }
    }

    /**
     * 卡片广告适配器
     */
    public static class BannerAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * ads is shared with BannerAdCardView, which removes entries from it. The helper decides
         * each item's view type, creates the holder views and binds them.
         */
        private List<UniqueAd> ads;
        private boolean nightMode = false;
        @NonNull
        private final RecyclerAdHelper helper;

        private AdCloseListener closeListener;

        public BannerAdAdapter(List<UniqueAd> ads, @NonNull RecyclerAdHelper helper) {
            this.ads = ads;
            this.helper = helper;
        }

        public void setCloseListener(AdCloseListener closeListener) {
            this.closeListener = closeListener;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns -1 for a position past the end, a null list or a null entry.
            if (ads != null && position < ads.size()) {
                UniqueAd ad = ads.get(position);
                if (ad != null) {
                    return helper.getItemViewType(ad.getAdUid());
                }
            }
            return -1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (ads != null && position < ads.size()) {
                UniqueAd ad = ads.get(position);
                if (ad != null) {
                    // The helper binds first; the adapter's night flag is then applied to the
                    // bound item view.
                    helper.bindHolderView(holder.itemView, ad.getAdUid());
                    NightModeHelper.setViewNightMode(holder.itemView, nightMode);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TemplateNativeAdView holderView = helper.createHolderView(parent, viewType);
            ((CardAdView) holderView).setCloseListener(closeListener);
            return new CardViewHolder(holderView);
        }

        @Override
        public int getItemCount() {
            // A null list gives an empty card.
            return (ads == null) ? 0 : ads.size();
        }

        public void updateAds(List<UniqueAd> uniqueAds) {
            this.ads = uniqueAds;
            notifyDataSetChanged();
        }

        public void setNightMode(boolean nightMode) {
            // Refreshes only when the value changes, so repeated mode callbacks with the same flag
            // do not rebind the items.
            if (this.nightMode != nightMode) {
                this.nightMode = nightMode;
                notifyDataSetChanged();
            }
        }
    }

    public static class CardViewHolder extends RecyclerView.ViewHolder {

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * 对recyclerView拦截，偏移量修改
     */
    public static class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * All three values are in pixels. The screen width is read once, when the decoration is
         * created.
         */
        private final int edgeSpacing;
        private final int itemSpacing;
        private final int screenWidth;

        public ItemSpacingDecoration(int edgeSpacing, int itemSpacing, Context context) {
            this.edgeSpacing = edgeSpacing;
            this.itemSpacing = itemSpacing;
            this.screenWidth = WinMgrTool.getScreenWidth(context);
        }

        /**
         * Besides setting the offsets, this writes the item's width into its layout params. The
         * width is first set to the screen width minus two edge spacings, which is the single-item
         * case. With more than one item, the width is the screen width minus two item spacings
         * minus 45dp, so part of the next item shows. For example, with a 1080px screen, a 48px
         * edge spacing, a 60px item spacing and 45dp converting to 135px, a single item is 984px
         * wide and each of several items is 825px wide.
         */
        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, RecyclerView parent, @NotNull RecyclerView.State state) {
            if (parent != null) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                if (adapter != null) {
                    //外边距左右各取edgeSpacing
                    //item间距，左侧取itemSpacing
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = screenWidth - edgeSpacing * 2;
                    int itemCount = adapter.getItemCount();
                    if (itemCount > 1) {
                        int itemPosition = parent.getChildLayoutPosition(view);
                        lp.width = screenWidth - itemSpacing * 2 - Utils.convertDpToPixel(45f);
                        if (itemPosition != 0) {
                            outRect.left = itemSpacing;
                        }

                        if (itemPosition == 0) {
                            outRect.left = edgeSpacing;
                        }

                        // The last item has a position other than 0, so its left offset stays at
                        // itemSpacing; this step adds the right edge spacing after it.
                        if (itemPosition == itemCount - 1) {
                            outRect.left = itemSpacing;
                            outRect.right = edgeSpacing;
                        }
                    } else if (itemCount == 1) {
                        //只有一个条目
                        outRect.left = outRect.right = edgeSpacing;
                    }
                    // The layout params are written back on every offset pass, including when the
                    // item count is 0; then the item keeps the single-item width with no offsets.
                    view.setLayoutParams(lp);
                }
            }
        }
    }

}
