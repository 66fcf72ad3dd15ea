/*
 * Shows a grid of tappable icons inside a feed list item, with one inner RecyclerView per item
 * view. The outer item's onBindViewHolder reads channel theme settings from the item context,
 * picks the background and label color, and installs a new IconGroupAdapter on the holder's inner
 * list, which onCreateViewHolder has given a four-column grid. IconGroupAdapter binds each icon's
 * image and name, opens its link on tap, and reports click and exposure statistics tagged with the
 * group's strategy ID. Attach and detach hooks refresh the inner adapter and, once the view has
 * stayed attached for over a second, tell it to pause.
 */
package com.heytap.yoli.datalist.videolist.item.icongroup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.video.unified.biz.entity.UnifiedIconGroupEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.IconGroup;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.stat.ContentStatBuilder;
import com.heytap.yoli.component.utils.ActivityUtils;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.datalist.R;
import com.heytap.yoli.datalist.databinding.YoliDatalistIconItemBinding;

import feeds.stat.FeedsStatisticsHelper;

import app.service.ServiceRouter;

import adapteritem.AdapterItem;
import adapteritem.InflatedView;
import adapteritem.ItemContext;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply the layout and a ViewHolder whose getRecyclerView returns the inner list, and
 * all configuration here goes through that list.
 */
public abstract class BaseIconGroupViewItem<VH extends BaseIconGroupViewItem.ViewHolder> extends AdapterItem<UnifiedIconGroupEntity, VH> {

    public abstract static class ViewHolder extends AbsMultiItemTypeAdapter.ViewHolder {

        public ViewHolder(InflatedView rootView, AbsMultiItemTypeAdapter<UnifiedIconGroupEntity, ? extends ViewHolder> adapter) {
            super(rootView, adapter);
        }

        /**
         * Used by bind, create and the attach/detach hooks to reach the inner list's layout
         * manager and adapter.
         */
        @NonNull
        abstract public RecyclerView getRecyclerView();
    }

    public static class IconGroupAdapter extends AbsExposedAdapter<IconGroup.IconItem, IconGroupAdapter.IconGroupViewHolder> {

        /**
         * Taken directly from the entity's icon group; a null list is treated by getItemCount as
         * zero items.
         */
        public List<IconGroup.IconItem> datas;
        public UnifiedIconGroupEntity videoInterestInfo;
        public ItemContext mItemContext;
        /**
         * Position of the outer feed item, passed on to onIconClick with each tap.
         */
        public int listPos;
        /**
         * Channel label color string, or empty to fall back to the default title color in
         * onBindViewHolder.
         */
        public String secondaryTextColor;

        public IconGroupAdapter(LifecycleOwner lifecycleOwner, UnifiedIconGroupEntity videoInterestInfo, int pos, ItemContext itemContext, String textColor) {
            super(lifecycleOwner);
            // Requires an entity with a non-null icon group, whose icon list becomes the adapter's
            // data.
            datas = videoInterestInfo.getIconGroup().getIconList();
            this.videoInterestInfo = videoInterestInfo;
            mItemContext = itemContext;
            this.listPos = pos;
            this.secondaryTextColor = textColor;

            setDefaultExposureTime(1000);
            setDefaultOutPercent(0.01f);

            // The second argument accepts every item, so each item in a reported batch yields one
            // exposure event carrying its adapter position, icon ID and title.
            this.setExposureFunc(exposureItems -> {

                for (AbsExposedAdapter.ExposureItem exposureItem : exposureItems) {
                    IconGroup.IconItem video = (IconGroup.IconItem) exposureItem.getItem2();
                    ContentStatBuilder builder = FeedsStatisticsHelper.INSTANCE.buildCommonStatistics(
                            null, "shortvideo_channel_icon",
                            null, null, null, exposureItem.getAdapterPosition(),
                            null, "icon_shortvideo_channel",
                            null, videoInterestInfo.getStrategyId(), null,
                            video.getIconId(), video.getTitle()
                    );
                    long showTime = exposureItem.getStartTimeMillis();
                    // A start time of 0 means none was recorded, so the time of reporting is used
                    // instead.
                    if (showTime == 0) showTime = System.currentTimeMillis();
                    builder.put("showTime", String.valueOf(showTime));
                    // deepUrl is added only for non-empty jump values, and here it keeps any
                    // backslashes, unlike the click report.
                    if (!TextUtils.isEmpty(video.getJumpValue())) {
                        builder.put("deepUrl", video.getJumpValue());
                    }
                    builder.reportNormalContentExposureDefault();
                }
            }, exposureItem -> true);
        }

        public void onIconClick(Activity activity, IconGroup.IconItem iconItem, String channelId, int pos, int listPos) {
            // The offline check runs before the fast-click check, so with no network every tap
            // shows the toast and nothing else happens.
            if (!APIExtendKt.isNetworkConnected()) {
                ToastEx.makeText(activity, R.string.account_fail_no_net_error)
                        .show();
                return;
            }
            // isClickTooFast throttles repeated taps, and an icon without a jump value is ignored
            // with no message.
            if (!ActivityUtils.isClickTooFast() && iconItem != null && iconItem.getJumpValue() != null) {
                // Only the exact type "deeplink" goes through JumpHelper; any other or null type
                // is opened as a URL by the app service.
                if ("deeplink".equals(iconItem.getJumpType())) {
                    JumpHelper.jump(iconItem.getJumpValue(), activity);
                } else {
                    ServiceRouter.getService(IAppService.class).
                            startActivityByUrl(activity, iconItem.getJumpValue(), true, false);
                }
            }
        }

        @Nullable
        @Override
        public IconGroup.IconItem getItem(int position) {
            // Out-of-range positions return null rather than throwing, unlike onBindViewHolder,
            // which indexes datas directly.
            if (!ListUtils.isValidIndex(datas, position)) {
                return null;
            }
            return datas.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull IconGroupViewHolder holder, final int position) {
            final IconGroup.IconItem iconItem = datas.get(position);

            holder.binding.img.setImageUrl(iconItem.getIconUrl());
            holder.binding.iconName.setText(iconItem.getIconName());

            // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so the
            // channel value must be a color string such as #RRGGBB.
            if (!TextUtils.isEmpty(secondaryTextColor)) {
                int color = Color.parseColor(secondaryTextColor);
                holder.binding.iconName.setTextColor(color);
            }

            // The listener captures this bind's icon and position and is replaced on each rebind;
            // navigation runs before the click is reported.
            holder.binding.itemRoot.setOnClickListener(v -> {
                Channel channel = ItemContextKt.getChannelInfo(mItemContext);
                onIconClick(mItemContext.activity, iconItem, channel != null ? channel.getChannelId() : null, position, listPos);

                ContentStatBuilder builder = FeedsStatisticsHelper.INSTANCE.fillCommonStatistics(
                        null, "shortvideo_channel_icon",
                        null, null, null, position,
                        null, "icon_shortvideo_channel",
                        null, videoInterestInfo.getStrategyId(), null,
                        iconItem.getIconId(), iconItem.getTitle()
                );
                if (!TextUtils.isEmpty(iconItem.getJumpValue())) {
                    // The regex matches one literal backslash, so every backslash is removed from
                    // the reported URL.
                    builder.put("deepUrl", iconItem.getJumpValue().replaceAll("\\\\",""));
                }
                builder.reportNormalContentClickDefault();
            });

            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.binding.iconName.getLayoutParams();
            // Fixes the label height at 16 dp in pixels, and the text is centered without font
            // padding so it fits that height.
            lp.height = DimenExtendsKt.getPx(16);
            holder.binding.iconName.setGravity(Gravity.CENTER);
            holder.binding.iconName.setIncludeFontPadding(false);
            // The title color yoli_video_title_color applies only when no channel color was set
            // above.
            if (TextUtils.isEmpty(secondaryTextColor)) {
                holder.binding.iconName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.yoli_video_title_color));
            }
            holder.binding.iconName.setLayoutParams(lp);
        }

        @NonNull
        @Override
        public IconGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent supplies layout params, and their width is then forced to
            // 70 dp, so the root must come back with non-null params.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yoli_datalist_icon_item, parent, false);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.width = DimenExtendsKt.getPx(70);
            v.setLayoutParams(lp);
            StViewScaleUtils.attachScaleTouchListeners(v);
            return new IconGroupViewHolder(v);
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        public static class IconGroupViewHolder extends RecyclerView.ViewHolder {
            public YoliDatalistIconItemBinding binding;

            public IconGroupViewHolder(@NonNull View itemView) {
                super(itemView);
                // The binding is created once per holder and reused across rebinds.
                binding = YoliDatalistIconItemBinding.bind(itemView);
            }
        }
    }

    /**
     * Holds the adapter from the most recent bind only, which is shared by every holder of this
     * item type; attach and detach act on the holder's own adapter.
     */
    private IconGroupAdapter mAdapter = null;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NotNull VH viewHolder, int position) {
        // Defaults are a white background and an empty text color, kept when the item context
        // carries no channel.
        UnifiedIconGroupEntity videoInterestInfo = getInfo(position);
        final ItemContext itemContext = getItemContext();
        Channel channel = ItemContextKt.getChannelInfo(itemContext);
        boolean channelThemeColor = false;
        String backColor = "#ffffff";
        String secondaryTextColor = "";
        if (channel != null) {
            channelThemeColor = channel.isColorfulTheme();
            backColor = channel.getImmersiveBackColor();
            secondaryTextColor = channel.getDefaultTabColor();
        }

        RecyclerView recyclerView = viewHolder.getRecyclerView();
        if (videoInterestInfo != null) {
            IconGroup iconGroup = videoInterestInfo.getIconGroup();

            // Channel colors apply only when the channel uses a colorful theme and the group is
            // immersive. Otherwise the label color is cleared so icons use the default title
            // color, and the background is left unchanged.
            if (channelThemeColor && iconGroup.isImmersion()) {
                if (!TextUtils.isEmpty(backColor)) {
                    recyclerView.setBackgroundColor(Color.parseColor(backColor));
                }
            } else {
                secondaryTextColor = "";
            }

            // A new adapter is built on every bind, capturing this position and color, and it
            // replaces whatever the inner list held.
            mAdapter = new IconGroupAdapter(itemContext.lifecycleOwner, videoInterestInfo, position, itemContext, secondaryTextColor);
            RecyclerView.Adapter rvAdapter = recyclerView.getAdapter();
            if (rvAdapter != mAdapter) recyclerView.setAdapter(mAdapter);
        }
    }

    @NotNull
    @Override
    public VH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        VH vh = super.onCreateViewHolder(parent, viewType);
        Context context = parent.getContext();
        RecyclerView recyclerView = vh.getRecyclerView();
        // Four columns by default; a subclass may replace the layout manager when it binds.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        return vh;
    }

    /**
     * Time of the latest attach of any holder of this item, compared against on detach.
     */
    private long viewAttachedToWindowTime = 0L;

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);

        RecyclerView.Adapter adapter = holder.getRecyclerView().getAdapter();
        if (adapter instanceof IconGroupAdapter) {
            // Updated only when an icon adapter is installed, so a holder bound with no entity
            // does not reset it.
            viewAttachedToWindowTime = System.currentTimeMillis();
            // Rebinds every icon cell when the item comes back on screen.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewDetachedToWindow(@NonNull VH holder) {
        super.onViewDetachedToWindow(holder);

        // Example: attached at 10000 ms and detached at 10800 ms gives 800, so onPause is skipped;
        // detaching at 11500 gives 1500, and the adapter is paused with the item's lifecycle
        // owner.
        long offsetTime = System.currentTimeMillis() - viewAttachedToWindowTime;
        RecyclerView.Adapter adapter = holder.getRecyclerView().getAdapter();
        if (offsetTime > 1000 && adapter instanceof IconGroupAdapter) {
            ((IconGroupAdapter) adapter).onPause(getItemContext().lifecycleOwner);
        }
    }
}
