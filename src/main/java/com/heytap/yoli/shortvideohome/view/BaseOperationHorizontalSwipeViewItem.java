/*
 * Binds a feed card with a title, an optional 'more' link and a horizontal inner list of topic
 * entries. Each bind writes dark or light colours into the entity's slide-topic style. It gives
 * the inner list a subclass-built adapter if the list lacks one of the right type, passes the
 * entity to that adapter and scrolls back to the saved position. A scroll listener stores the
 * first visible entry's position and offset in that style for the next bind. Entry clicks are
 * throttled, need network, are reported and then follow the entry's deeplink. Subclasses supply
 * the adapter, the holder's views and extra binding.
 */
package com.heytap.yoli.shortvideohome.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.darkmode.COUIDarkModeUtil;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.config.business.AbTestConfigManager;
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity;
import com.heytap.yoli.R;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextKt;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ImageObj;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.jump.jumper.JumpHelper;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ClickThrottle;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.shortvideohome.adapter.BaseOperationHorizontalSwipeAdapter;

import adapteritem.AdapterItem;
import adapteritem.InflatedView;

import app.AppContextHolder;

import cardbackground.RoundOutlineProvider;

import feeds.stat.FeedsStatisticsHelper;

public abstract class BaseOperationHorizontalSwipeViewItem<VH extends BaseOperationHorizontalSwipeViewItem.ViewHolder>
        extends AdapterItem<UnifiedSlideTopicEntity, VH> {

    /**
     * Parsed with Color.parseColor on every bind; AppUtilsVideo.isDarkMode alone picks the dark or
     * the light pair.
     */
    private static final String darkBgColor = "#191919";
    private static final String lightBgColor = "#F9F9F9";
    private static final String darkTextColor = "#FFFFFF";
    private static final String lightTextColor = "#000000";
    /**
     * Time of the latest attach that found an inner adapter, read on detach. It is a single field
     * on this item, so each such attach overwrites the earlier value; 0 means no attach has been
     * recorded.
     */
    private long attachTime = 0L;

    /**
     * Stores the colours on the style object rather than on any view, so they travel with the
     * entity that the inner adapter receives afterwards.
     */
    private void applyThemeColors(Context context, SlideTopicStyle storage) {
        if (AppUtilsVideo.isDarkMode(context)) {
            //黑暗模式
            storage.setBgColor(Color.parseColor(darkBgColor));
            storage.setTextColor(Color.parseColor(darkTextColor));
        } else {
            storage.setBgColor(Color.parseColor(lightBgColor));
            storage.setTextColor(Color.parseColor(lightTextColor));
        }
    }

    /**
     * Shared by the 'more' text and its container; without network it shows a toast and skips the
     * jump.
     */
    private void openImageUrl(ImageObj image, Activity activity) {
        if (!APIExtendKt.isNetworkAvailable()) {
            ToastEx.makeText(activity, R.string.no_network_detail_tips_bar_title).show();
            return;
        }
        JumpHelper.jump(image.getUrl(), activity);
    }

    /**
     * The throttle check comes first, so a tap that arrives too fast is dropped silently, even
     * when the network is down.
     */
    private void handleItemClick(UnifiedSlideTopicEntity item, AbsExposedAdapter adapter, SlideTopicStyle.SlideTopicItem itemInfo, int position) { //点击触发
        if (ClickThrottle.isClickTooFast()) {
            return;
        }
        if (!APIExtendKt.isNetworkAvailable()) {
            ToastEx.makeText(getItemContext().context, R.string.no_network_detail_tips_bar_title).show();
        } else {
            // The click is reported before the jump, and only when the network is available.
            reportItemClick(item, adapter, itemInfo, position);
            JumpHelper.jump(itemInfo.deeplink, getItemContext().activity);
        }
    }

    private static void markExposed(int position, SlideTopicStyle.SlideTopicItem itemInfo) {
        if (itemInfo.hasExpose) {
            return;
        }
        itemInfo.hasExpose = true;
    }

    private void reportItemClick(UnifiedSlideTopicEntity item, AbsExposedAdapter adapter, SlideTopicStyle.SlideTopicItem itemInfo, int position) {
        // The lookup goes through the card's own adapter that holds the items, so this
        // check decides whether the click gets reported.
        if (adapter.getItem(position) == null) {
            return;
        }

        // Recorded on the entity itself, so the click position is already set when the statistics
        // call receives the entity.
        item.setLastClickPosition(position);

        // 运营位点击上报
        FeedsStatisticsHelper.INSTANCE.reportPoolClick(item, position,
                "content_list",
                "content_sideslip",
                null,
                ItemContextKt.getModulePosAsString(getItemContext()),
                null);
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {

        ViewBinding binding = holder.getBinding();
        UnifiedSlideTopicEntity item = getInfo(position);
        SlideTopicStyle section = item.getSlideTopicStyle();

        View operationResourceView = binding.getRoot();
        operationResourceView.setVisibility(View.VISIBLE);

        final String titleText;
        final ImageObj title = section.title;
        // A missing title yields an empty string, so a recycled card never keeps an earlier card's
        // title.
        titleText = title != null ? title.getName() : "";

        final TextView titleTv = holder.getTitleText();
        final TextView moreTv = holder.getMoreText();
        titleTv.setText(titleText);

        final ImageObj moreInfo = section.moreImage;

        COUIDarkModeUtil.isNightMode(AppContextHolder.getInstance().getContext()); //是否黑暗模式
        final Activity activity = getActivity();

        if (moreInfo == null) {
            // INVISIBLE rather than GONE, so the 'more' view keeps its space and the title layout
            // does not shift.
            moreTv.setVisibility(View.INVISIBLE);
        } else {
            moreTv.setVisibility(View.VISIBLE);
            moreTv.setText(moreInfo.getName());
            // The text and its container open the same link, using the activity captured when the
            // card is bound.
            holder.getMoreText().setOnClickListener(
                    (v) -> this.onMoreTextClick(moreInfo, activity, v)
            );
            holder.getMoreContainer().setOnClickListener(
                    (v) -> this.onMoreIconClick(moreInfo, activity, v)
            );
        }

        RecyclerView itemRecyclerView = holder.getItemRecyclerView();
        // Removes the listener from a previous bind of this recycled holder, so scroll positions
        // are written only into the entity now bound.
        itemRecyclerView.clearOnScrollListeners();
        itemRecyclerView.addOnScrollListener(new LastPositionScrollListener(item));

        applyThemeColors(activity, section);

        // Each card's list gets its own adapter on its first bind, so cards never share items.
        if (!(itemRecyclerView.getAdapter() instanceof BaseOperationHorizontalSwipeAdapter)) {
            BaseOperationHorizontalSwipeAdapter created = createAdapter(); //子类实现
            // The show listener is attached only once. The click handler is set on every bind so
            // it captures the item currently bound.
            created.setOnItemShowListener((position1, item1) -> markExposed(position1, item1));
            itemRecyclerView.setAdapter(created);
        }
        // The cast holds because the branch above installs the right adapter type whenever the
        // current one is missing or of another type.
        final BaseOperationHorizontalSwipeAdapter adapter = (BaseOperationHorizontalSwipeAdapter) itemRecyclerView.getAdapter();
        adapter.setOnItemClickListener((position1, item1) -> this.onItemClick(item, adapter, position1, item1)); //点击事件

        adapter.setItems(item); //数据UnifiedSlideTopicEntity

        RecyclerView.LayoutManager layoutManager = itemRecyclerView.getLayoutManager();
        // Restores what LastPositionScrollListener saved and relies on the LinearLayoutManager set
        // in onCreateViewHolder. For example, leaving entry 3 with its left edge at -40 px reopens
        // the list with entry 3 shifted 40 px left.
        if (layoutManager != null) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(section.getLastPosition(), section.getLastOffset());
        }
        bindContent(holder, position); // 如果有后续业务逻辑，子类可抽取
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The superclass builds the holder and the cast to VH is unchecked; each new holder then
        // gets its own horizontal LinearLayoutManager.
        final VH holder = (VH) super.onCreateViewHolder(viewGroup, viewType);

        Context ctx = viewGroup.getContext();

        RecyclerView itemRecyclerView = holder.getItemRecyclerView();
        LinearLayoutManager lm = new LinearLayoutManager(ctx);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemRecyclerView.setLayoutManager(lm);
        itemRecyclerView.setFocusable(false);

        // Rounded-corner clipping applies to every feed style except the four named here; the
        // style is read each time a holder is created.
        if (!AbTestConfigManager.INSTANCE.getFeedStyle().equals("noEdgeStyle")
                && !AbTestConfigManager.INSTANCE.getFeedStyle().equals("noEdgeSimpleStyle")
                && !AbTestConfigManager.INSTANCE.getFeedStyle().equals("noEdgeClassicStyle")
                && !AbTestConfigManager.INSTANCE.getFeedStyle().equals("graphicStyle")) {
            // 圆角遮罩
            holder.itemView.setOutlineProvider(new RoundOutlineProvider(
                    ResourceUtils.Companion.getDimensionFloat(R.dimen.item_corner_radius)));
            holder.itemView.setClipToOutline(true);
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        RecyclerView.Adapter<?> adapter = holder.getItemRecyclerView().getAdapter();
        // The attach time is recorded only when an inner adapter is present, and in that case
        // every inner entry is rebound when the card returns to the window.
        if (adapter != null) {
            attachTime = System.currentTimeMillis();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewDetachedToWindow(@NonNull VH holder) {
        super.onViewDetachedToWindow(holder);
        // The inner adapter is paused only after more than 1000 ms on screen: attach at 5000 and
        // detach at 5800 gives 800, so there is no pause. With attachTime still 0 the gap is large
        // enough to pause.
        if ((System.currentTimeMillis() - attachTime) > 1000) {
            if (holder.getItemRecyclerView().getAdapter() instanceof BaseOperationHorizontalSwipeAdapter) {
                ((BaseOperationHorizontalSwipeAdapter) holder.getItemRecyclerView().getAdapter()).onPause(getItemContext().lifecycleOwner);
            }
        }
    }

    private void onMoreTextClick(ImageObj image, Activity activity, View v) {
        openImageUrl(image, activity);
    }

    private void onMoreIconClick(ImageObj image, Activity activity, View v) {
        openImageUrl(image, activity);
    }

    private void onItemClick(UnifiedSlideTopicEntity item, AbsExposedAdapter adapter, int position, SlideTopicStyle.SlideTopicItem itemInfo) {
        handleItemClick(item, adapter, itemInfo, position);
    }

    /**
     * Called only when the holder's inner list has no adapter of this type, so one result serves
     * all later binds of that holder.
     */
    public abstract BaseOperationHorizontalSwipeAdapter createAdapter();

    public Activity getActivity() {
        return getItemContext().activity;
    }

    public abstract void bindContent(VH holder, int position);

    /**
     * Subclasses map these accessors onto their own layout; binding and holder creation
     * dereference each result without a null check.
     */
    public static abstract class ViewHolder extends AbsMultiItemTypeAdapter.ViewHolder {
        public ViewHolder(@NonNull InflatedView inflatedView,
                          @NonNull AbsMultiItemTypeAdapter<UnifiedSlideTopicEntity, ? extends BaseOperationHorizontalSwipeViewItem.ViewHolder> adapter) {
            super(inflatedView, adapter);
        }

        @NonNull
        public abstract RecyclerView getItemRecyclerView();

        @NonNull
        public abstract TextView getTitleText();

        @NonNull
        public abstract TextView getMoreText();

        @NonNull
        public abstract LinearLayout getMoreContainer();
    }

    /**
     * Tied to one entity; onBindViewHolder swaps in a new listener on every bind, so a recycled
     * list never writes into a previous card's style.
     */
    public static class LastPositionScrollListener extends RecyclerView.OnScrollListener {

        public final UnifiedSlideTopicEntity entity;

        public LastPositionScrollListener(UnifiedSlideTopicEntity entity) {
            super();
            this.entity = entity;
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

            if (lm != null) {
                View childAt = lm.getChildAt(0);
                if (childAt != null) {
                    entity.getSlideTopicStyle().setLastOffset(childAt.getLeft());
                    entity.getSlideTopicStyle().setLastPosition(lm.getPosition(childAt));
                }
            }
        }
    }
}
