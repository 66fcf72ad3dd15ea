/*
 * Binds LongBanner's display entries to pages of three kinds: operation images with titles and a
 * subscribe button, video pages run by BannerVideoItemHolder, and ad pages built from image ad
 * data or SDK ad views. The view type follows the entry's class, and page size follows the owning
 * banner's itemHeight and style. Clicks, long clicks and subscribe taps reach the banner's
 * listeners with the entry's index in the data list. SDK ad views are cached by adapter position
 * and reused across binds, and LongBannerAdListener removes closed ads through removeData.
 */
package com.heytap.yoli.longvideo.datalist.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DecodeFormat;
import com.heytap.common.ad.bean.AdLongListBeanExpand;
import com.heytap.common.ad.bean.CaVideoTransAdInfo;
import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper;
import com.heytap.common.ad.cavideo.view.CaAdView;
import com.heytap.common.ad.manager.YoliAdManager;
import com.heytap.common.ad.stat.AdStatUtil;
import com.heytap.common.ad.widget.YoliBigCardImageAdView;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.config.business.BannerAdButtonConfigManager;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.longvideo.bean.LongBannerItemBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter;
import com.heytap.yoli.component.view.yolibanner.YoliCommonViewHolder;
import com.heytap.yoli.longvideo.datalist.databinding.FilmCoreLayoutBannerVideoViewBinding;
import com.heytap.yoli.longvideo.datalist.ui.adapter.holder.BannerVideoItemHolder;
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils;
import com.ixtavio.feed.api.params.AdInteractionListener;

import java.util.HashMap;
import java.util.List;

import longvideo.util.LongVideoAdsUtils;
import app.common3.BuildFlags;
import ui.image.ImageLoader2;
import app.log4.YoliLog;
import cardbackground.RoundOutlineProvider;
import rxview.ViewEvents;

public class LongBannerAdapter extends YoliBannerCommonAdapter<Object, View> {
        /**
         * Taken from the banner entity on each SDK ad bind; onViewRecycled uses the last one taken
         * to detach render state and the ad listener.
         */
        public FilmBannerCommercialAdHelper filmAdHelper = null;//广告帮助类
        public LongBanner.AdClickListener adClickListener = null;//广告关闭事件回调
        final LongBanner owner;
        /**
         * SDK ad views keyed by adapter position; a bind reuses any view found here, and
         * removeData and releaseSource clear it.
         */
        public final HashMap<Integer, CaAdView> adViewCache = new HashMap<>();//广告缓存列表
        /**
         * One listener shared by every SDK ad page; it is added on each SDK ad bind and removed
         * when an ad holder is recycled.
         */
        public final AdInteractionListener adInteractionListener = new LongBannerAdListener(this);


    @Override
    public void releaseSource() {
        super.releaseSource();
        // Cached ad views are dropped after the base adapter releases its own resources.
        adViewCache.clear();
    }

    public LongBannerAdapter(LongBanner longBanner, List datas, int bannerStyle) {
        super(datas, bannerStyle);
        // The owning banner supplies sizes, listeners, banner entity and ad data throughout
        // binding.
        owner = longBanner;
    }

    /**
     * Returns the adapter's own list, so removals through removeData are visible to the caller.
     */
    List getDataList() {
        return mData;
    }

    /** Drops the item at this index of the data list (a closed ad) and redraws the pages. */
    void removeData(int position) {
        // Clearing the whole cache means no cached ad view stays keyed to a position that now
        // belongs to a different entry.
        mData.remove(position);
        adViewCache.clear();
        notifyDataSetChanged();
    }

    private void onBannerItemClick(Object data, View view) {
        // indexOf reports the first equal entry in the data list, or -1 if the entry is no longer
        // there.
        owner.getBannerListener().OnBannerClick(mData.indexOf(data));
    }

    private void onBannerItemLongClick(Object longData, Object view) throws Exception {
        // Wired only when a long-click listener existed at bind time.
        owner.getLongBannerListener().onItemLongClick(mData.indexOf(longData));
    }

    private void onSubscribeClick(Object data, View view) {
        // ContentClickUtils.isDoubleClick drops rapid repeat taps before the listener is called.
        if (ContentClickUtils.isDoubleClick()) return;
        if (owner.getSubscribeListener() != null) {
            owner.getSubscribeListener().onSubscribeClick(mData.indexOf(data));
        }
    }

    @Override
    public void onViewRecycled(@NonNull YoliCommonViewHolder<View> holder) {
        super.onViewRecycled(holder);
        // Type 0 cancels the image load and stops tracking the view; type 2 lets the video holder
        // release itself; type 1 detaches SDK render state and the shared listener, then empties
        // the container so a cached CaAdView can be added to another holder.
        if (holder.getItemViewType() == 0) {
            DrawableView image = holder.itemView.findViewById(R.id.long_banner_view_image);
            ImageManager.clearView(image);
            owner.getDrawableViews().remove(image);
        } else if (holder.getItemViewType() == 2) {
            ((BannerVideoItemHolder) holder).onViewRecycled();
        } else if (holder.getItemViewType() == 1) {
            if (filmAdHelper != null) {
                filmAdHelper.getAdSdkHelperRender().onViewRecycled();
                filmAdHelper.removeAdActionCallback(adInteractionListener);
            }
            ((ViewGroup) holder.itemView).removeAllViews();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions go through getRealPosition because looping adapter positions can exceed the
        // data size; LongBannerItemBean maps to 0, SignContentEntity to 2 and anything else to 1.
        if (mData.get(getRealPosition(position)) instanceof LongBannerItemBean) {
            return 0;
        } else if (mData.get(getRealPosition(position)) instanceof SignContentEntity) {
            return 2;//yoli数据源
        } else {
            return 1;//广告数据源
        }
    }

    @Override
    public YoliCommonViewHolder<View> onCreateHolder(ViewGroup parent, int viewType, int bannerStyle) {
        View view;
        if (BuildFlags.isDebug) {
            YoliLog.debug(owner.tag, "onCreateHolder viewType: " + viewType);
        }

        if (viewType == 2) { //视频
            FilmCoreLayoutBannerVideoViewBinding binding =
                    FilmCoreLayoutBannerVideoViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ViewGroup.MarginLayoutParams layoutParams;
            // In large-screen style (-1) a page gets a fixed 16:9 size from itemHeight, e.g.
            // height 276 px gives width 490 px; otherwise it fills the banner with equal start and
            // end margins. The same sizing is repeated for each view type.
            if (bannerStyle == -1) {
                layoutParams = new ViewGroup.MarginLayoutParams((int) (owner.getItemHeight() * 16.0F / 9.0F),
                        (int) owner.getItemHeight());
            } else {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMarginStart((int) owner.getContext().getResources().getDimension(2131165331));
                layoutParams.setMarginEnd((int) owner.getContext().getResources().getDimension(2131165331));
            }
            binding.getRoot().setLayoutParams(layoutParams);
            return new BannerVideoItemHolder(binding, owner.getLifecycleOwnerRef());
        } else if (viewType == 0) { //普通运营位
            //item布局文件
            view = LayoutInflater.from(parent.getContext()).inflate(2131558922, parent, false);
            ViewGroup.MarginLayoutParams layoutParams;
            if (bannerStyle == -1) {
                layoutParams = new ViewGroup.MarginLayoutParams((int) (owner.getItemHeight() * 16.0F / 9.0F),
                        (int) owner.getItemHeight());
            } else {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.setMarginStart((int) owner.getContext().getResources().getDimension(2131165331));
                layoutParams.setMarginEnd((int) owner.getContext().getResources().getDimension(2131165331));
            }
            view.setLayoutParams(layoutParams);
            //YoliCommonViewHolder创建holder
            return new YoliCommonViewHolder<>(view);
        }
        //填充广告布局
        FrameLayout holderFrameLayout = new FrameLayout(owner.getContext());
        // The banner's ad-close listener is copied only here, so LongBannerAdListener has it once
        // an ad page has been created.
        adClickListener = owner.getAdClickListener();
        ViewGroup.MarginLayoutParams layoutParams;
        if (bannerStyle == -1) {
            layoutParams = new ViewGroup.MarginLayoutParams((int) (owner.getItemHeight() * 16.0F / 9.0F),
                    (int) owner.getItemHeight());
        } else {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.setMarginStart((int) owner.getContext().getResources().getDimension(2131165331));
            layoutParams.setMarginEnd((int) owner.getContext().getResources().getDimension(2131165331));
        }
        // An ad page starts as an empty coloured FrameLayout, and the ad view is added in
        // onBindView.
        holderFrameLayout.setBackgroundColor(ContextCompat.getColor(owner.getContext(), 2131102841));
        holderFrameLayout.setLayoutParams(layoutParams);

        return new YoliCommonViewHolder<>(holderFrameLayout);
    }

    @Override
    public void onBindView(YoliCommonViewHolder<View> holder, Object dataBean, int position, int bannerStyle) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(owner.tag, "onBindView position: " + position + " ,holder: " + holder);
        }

        // Rounded 12 dp clipping applies only outside large-screen mode.
        if (!owner.isLargeScreen()) {
            holder.itemView.setOutlineProvider(new RoundOutlineProvider(
                    DimenExtendsKt.getPx(12f)));
            holder.itemView.setClipToOutline(true);
        }
        StViewScaleUtils.attachScaleTouchListener(holder.itemView, false);

        // Recording the height used for this bind lets updateItemHeight skip refreshes while the
        // height stays the same.
        owner.setLastItemHeight(owner.getItemHeight());
        // In large-screen style the size is reapplied on every bind, so pages created before a
        // height change take the new size after notifyDataSetChanged.
        if (this.getBannerStyle() == -1) { //大屏head样式
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = (int) owner.getItemHeight();
            layoutParams.width = (int) (owner.getItemHeight() * 16.0F / 9.0F);
            holder.itemView.setLayoutParams(layoutParams);
        }
        // Video pages get the module position from the banner entity's report context and a new
        // LongBannerHolderCallback that ties their playback to looping.
        if (holder.getItemViewType() == 2) {
           ((BannerVideoItemHolder) holder).bind(dataBean,position,bannerStyle,owner.getBannerEntity().getReportContext().getModulePosition(),new LongBannerHolderCallback(this, holder));
        } else if (holder.getItemViewType() == 0) {
            LongBannerItemBean itemData = (LongBannerItemBean) dataBean;
            DrawableView imageView = holder.itemView.findViewById(R.id.long_banner_view_image);
            TextView tvSubscribeButton = holder.itemView.findViewById(R.id.tv_subscribe_button);
            //使用核心库加载图片
            ImageLoader2.loadImageWithFormat(imageView, itemData.getUrl(), null, DecodeFormat.PREFER_ARGB_8888);
            // Tracked so LongBanner.clearDrawableViews can cancel the load; the contains check
            // keeps one entry per view when a holder is rebound.
            if (!owner.getDrawableViews().contains(imageView)) { //回收判断
                owner.getDrawableViews().add(imageView);
            }
            // 底部区域展示
            holder.itemView.findViewById(R.id.ll_root_left_bot).setVisibility(View.VISIBLE);

            TextView tvTitle = holder.itemView.findViewById(R.id.tv_title);
            TextView tvDesc = holder.itemView.findViewById(R.id.tv_desc);
            tvDesc.setVisibility(TextUtils.isEmpty(itemData.getBannerSubTitle()) ? View.GONE : View.VISIBLE);
            // In style 1 the text keeps an end margin that grows with the item count: 0 dp for one
            // item, otherwise count × 12 + 12 dp, e.g. 5 items give 72 dp. The title takes that
            // margin only when there is no subtitle; otherwise the subtitle carries it.
            if (this.getBannerStyle() == 1) {
                LinearLayout.LayoutParams descLayoutParams = (LinearLayout.LayoutParams) tvDesc.getLayoutParams();
                descLayoutParams.setMarginEnd(DimenExtendsKt.getPx(owner.getItemCount() == 1 ? 0 : owner.getItemCount() * 12 + 12));
                tvDesc.setLayoutParams(descLayoutParams);
                LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
                if (TextUtils.isEmpty(itemData.getBannerSubTitle())) {
                    titleLayoutParams.setMarginEnd(DimenExtendsKt.getPx(owner.getItemCount() == 1 ? 0 : owner.getItemCount() * 12 + 12));//title间距
                } else {
                    titleLayoutParams.setMarginEnd(0);
                }
                tvTitle.setLayoutParams(titleLayoutParams);
            }
            tvTitle.setVisibility(TextUtils.isEmpty(itemData.getBannerTitle()) ? View.GONE : View.VISIBLE);
            tvTitle.setText(itemData.getBannerTitle());//主title文本
            tvDesc.setText(itemData.getBannerSubTitle());
            // 预约关注按钮
            StViewScaleUtils.attachScaleTouchListener(tvSubscribeButton, false);
            // Visibility comes from canShowSubscribeBtn, and the subscribed state picks the
            // selected flag and one of two texts.
            tvSubscribeButton.setVisibility(itemData.canShowSubscribeBtn() ? View.VISIBLE : View.GONE);
            if (itemData.hasSubscribed()) {
                tvSubscribeButton.setSelected(true);
                tvSubscribeButton.setText(2131886949);
            } else {
                tvSubscribeButton.setSelected(false);
                tvSubscribeButton.setText(2131886950);
            }
            tvSubscribeButton.setOnClickListener(v -> onSubscribeClick(dataBean, v));
        } else if (holder.getItemViewType() == 1) {
            // Image ads get stat info with a 1-based slot (position + 1) and take their data from
            // the banner's ad list at the bean's adIndex.
            if (dataBean instanceof AdLongListBeanExpand) {
                AdLongListBeanExpand dataBean1 = (AdLongListBeanExpand) dataBean;

                holder.itemView.setBackgroundColor(ContextCompat.getColor(owner.getContext(), 2131102841));
                int indexPosition = dataBean1.adIndex;
                FilmChannelReportContext reportContext = owner.getBannerEntity().getReportContext();
                YoliAdStatInfo adStatInfo = AdStatUtil.covertUniversalToAdStatInfo(owner.getBannerEntity().getFromId(), "banner", "0", "longvideo_banner", position + 1, 1, reportContext.getModuleId(), reportContext.getModuleTitle(), reportContext.getModulePosition(), "100001");
                YoliHeytapAdInfo adInfo = LongVideoAdsUtils.createImageAdInfo(owner.getAdList().get(indexPosition));
                // The configured delay is in seconds and is converted to milliseconds, e.g. 3
                // becomes 3000.
                adInfo.setBtnShowTime(BannerAdButtonConfigManager.INSTANCE.getDelayTime() * 1000L);
                FrameLayout bigCardContainer = (FrameLayout) holder.itemView;
                //绑定广告
                LongVideoAdsUtils.bindAdViewWithListener(bigCardContainer, null, YoliBigCardImageAdView.class,
                        101, null, adInfo, adStatInfo, null);
            } else if (dataBean instanceof CaVideoTransAdInfo) { //sdk广告
                if (BuildFlags.isDebug) YoliLog.debug(owner.tag, "enter sdk bind");
                CaVideoTransAdInfo temp = (CaVideoTransAdInfo) dataBean;
                filmAdHelper = owner.getBannerEntity().getFilmBannerAdHelper();
                // Without a helper on the banner entity the page stays empty and the listener is
                // not added.
                if (filmAdHelper == null) return;

                //广告事件监听包括：onShow、onAdClick、onAdClose
                filmAdHelper.addAdActionCallback(adInteractionListener);

                // A cached view for this adapter position is reused; otherwise a new one is
                // created, cached and bound.
                CaAdView caAdView = null;
                if (!adViewCache.isEmpty()) {
                    caAdView = adViewCache.get(position);
                }

                if(caAdView == null) {
                    caAdView = (CaAdView) YoliAdManager.get().createAdView(holder.itemView.getContext(), CaAdView.class, 17);
                    // The result is cached even when null, and since a null entry reads back as
                    // null, the next bind tries to create it again.
                    adViewCache.put(position, caAdView);
                    if (caAdView != null) {
                        if(BuildFlags.isDebug) YoliLog.debug(owner.tag, "caAdView recreated, bind sdk ad!");
                        caAdView.setIsNeedPrepare(false);
                        caAdView.bindView(temp, new YoliAdStatInfo(), null);
                        ViewGroup holderViewGroup = (ViewGroup) holder.itemView;
                        holderViewGroup.addView(caAdView);
                    }
                } else {
                    // Removing every child of the old parent detaches the cached view so it can be
                    // added here; a parent that is not a View is left alone.
                    ViewParent parent = caAdView.getParent();
                    if (parent instanceof View) {
                        ((ViewGroup) parent).removeAllViews();
                    }
                    if(BuildFlags.isDebug) YoliLog.debug(owner.tag, "caAdView has exited, bind sdk ad!");
                    ViewGroup holderViewGroup = (ViewGroup) holder.itemView;
                    holderViewGroup.addView(caAdView);
                }
            }
        }

        // Only operation and video pages get click handling, and only for listeners the banner had
        // at bind time.
        if (holder.getItemViewType() == 2 || holder.getItemViewType() == 0) {
            if (owner.getBannerListener() != null) { // 点击事件处理
                holder.itemView.setOnClickListener(v -> onBannerItemClick(dataBean, v));
            }
            if (owner.getLongBannerListener() != null) { // 长按事件处理
                // A new long-click subscription is made on every bind.
                ViewEvents.longClicks(holder.itemView).subscribe(o -> onBannerItemLongClick(dataBean, o));
            }
        }
    }
}
