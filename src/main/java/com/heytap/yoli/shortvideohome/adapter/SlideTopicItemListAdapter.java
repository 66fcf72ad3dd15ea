/*
 * Adapter for a horizontal list of app items taken from one UnifiedSlideTopicEntity, with
 * subscribe buttons, click routing and ad-style exposure statistics. setEntity must run before any
 * bind, since onBindViewHolder reads the entity's from id and style. setEntity copies the items,
 * stores the row position passed to listeners, and decides once for the whole list whether
 * subscribe buttons show. Each bind fills icon, title and subtitle, sends every click to
 * OnItemActionListener and gives the item's expose view a freshly filled YoliAdStatInfo. When that
 * view reports exposure, the ViewHolder forwards it to the OnItemReportListener given to the
 * constructor, and a nested ItemDecoration supplies edge and inner spacing.
 */
package com.heytap.yoli.shortvideohome.adapter;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.widget.ExposeStatViewProxy;
import com.heytap.mid_kit.common.game.GameSubscribeProxy;
import com.heytap.video.pb.pojo.common.AppInfoBean;
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabGameSlideTopicListItemBinding;

import java.util.ArrayList;
import java.util.List;

import adapteritem.InflatedView;

public class SlideTopicItemListAdapter extends RecyclerView.Adapter<SlideTopicItemListAdapter.ViewHolder> {

    private final List<SlideTopicStyle.SlideTopicItem> mItems = new ArrayList<>();
    /**
     * Fixed at construction and handed to each holder on bind, so exposure reports from any row
     * reach it.
     */
    private final OnItemReportListener mOnItemReportListener;
    private OnItemActionListener mOnItemActionListener = null;
    private static final String TAG = "SlideTopicItemListAdapter";
    /**
     * Position of this list within its host, as given to setEntity; it is passed to every action
     * listener call as the position argument.
     */
    private int mPosition = 0;
    private UnifiedSlideTopicEntity mEntity = null;
    private String mDebugId = null;
    private OnItemExposeListener mOnItemExposeListener;
    /**
     * True only when GameSubscribeProxy reports that every item needs subscribing; computed in
     * setEntity and applied to all rows alike.
     */
    private boolean mAllNeedSubscribe = false;

    public SlideTopicItemListAdapter(OnItemReportListener onItemReportListener) {
        mOnItemReportListener = onItemReportListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YoliMaintabGameSlideTopicListItemBinding binding = YoliMaintabGameSlideTopicListItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // One shared scale listener across root, icon, title and subtitle, so the same press
        // behavior applies whichever of them is touched.
        StViewScaleUtils.attachSharedScaleTouchListener(binding.itemRoot, binding.ivIcon, binding.tvTitle, binding.tvSubTitle);
        return new ViewHolder(new InflatedView(binding));
    }

    private void fillAdStatInfo(SlideTopicStyle.SlideTopicItem bean, YoliAdStatInfo adStatInfo, final int position) {
        // Builds the location and stat id from the entity and item. With item id I, from id F, app
        // id A and position 2, the location is horizontalFeed_F and the id is
        // IhorizontalFeed_F_A_2, since no separator follows the item id.
        adStatInfo.setAdLocation("horizontalFeed_" + mEntity.getFromId());
        adStatInfo.setItemPosition(position);
        adStatInfo.setAdStatId(mEntity.getItemID()
                + adStatInfo.getAdLocation() + "_"
                + bean.appInfo.getAppId() + "_" + position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position past the end of the current list returns without binding anything.
        if (position > mItems.size() - 1) {
            return;
        }
        final SlideTopicStyle.SlideTopicItem bean = mItems.get(position);
        // Items with no app info are skipped and their view is hidden.
        if (bean == null || bean.appInfo == null) {
            // INVISIBLE rather than GONE keeps the slot's space in the row.
            holder.itemView.setVisibility(View.INVISIBLE);
            return;
        }
        // Visibility is reset here because a recycled holder may have been hidden by the branch
        // above.
        holder.itemView.setVisibility(View.VISIBLE);
        // bind must run before fillAdStatInfo: it creates the holder's YoliAdStatInfo, which
        // fillAdStatInfo then fills.
        holder.bind(mEntity.getFromId(), bean, position, mOnItemReportListener);

        holder.getBinding().ivIcon.setImageUrl(bean.appInfo.getIconUrl());
        holder.getBinding().tvTitle.setText(bean.appInfo.getAppName());

        // Advert-style topics show the item's own summary; other topics show the app's short
        // description.
        if (mEntity.getSlideTopicStyle().isAdvertSlideTopic()) {
            holder.getBinding().tvSubTitle.setText(bean.summary);
        } else {
            holder.getBinding().tvSubTitle.setText(bean.appInfo.getShortDesc());
        }

        TextView btnSubscribe = holder.getBinding().btnSubscribe;
        // Every row shares the one decision made in setEntity, so the button shows on all rows or
        // on none.
        if (mAllNeedSubscribe) {
            btnSubscribe.setVisibility(View.VISIBLE);
            GameSubscribeProxy.updateSubscribeStatus(bean.appInfo, btnSubscribe, 1);
        } else {
            btnSubscribe.setVisibility(View.GONE);
        }

        View itemRoot = holder.getBinding().itemRoot;
        // Root, icon, title and subtitle all reach onItemClickWithSource, with source codes 1, 1,
        // 6 and 3; the root view, not the tapped child, is passed as the view.
        holder.getBinding().itemRoot.setOnClickListener(v -> {
            onItemClick(position, bean, itemRoot, v);
        });

        holder.getBinding().ivIcon.setOnClickListener(v -> {
            onIconClick(position, bean, itemRoot, v);
        });

        holder.getBinding().tvTitle.setOnClickListener(v -> {
            onTitleClick(position, bean, itemRoot, v);
        });

        holder.getBinding().tvSubTitle.setOnClickListener(v -> {
            onSubTitleClick(position, bean, itemRoot, v);
        });

        // Subscribe taps go to onSubscribeClick with the button itself as the view.
        holder.getBinding().btnSubscribe.setOnClickListener(v -> {
            onSubscribeClick(position, bean, v);
        });

        fillAdStatInfo(bean, holder.getAdStatInfo(), position);
        // Registers the stat info and this holder as the exposure callback, then sets an app
        // name/id debug label before onBindView.
        holder.getBinding().exposeItem.setExposeCallback(holder.getAdStatInfo(), holder);
        holder.getBinding().exposeItem.setDebugId(bean.appInfo.getAppName() + "/" + bean.appInfo.getAppId());
        holder.getBinding().exposeItem.onBindView();
    }

    /**
     * Each click handler does nothing while no action listener is set.
     */
    private void onItemClick(int position, SlideTopicStyle.SlideTopicItem slideTopicItem, View itemRoot, View v) {
        if (mOnItemActionListener != null) {
            String sideSourceClick = "1";
            mOnItemActionListener.onItemClickWithSource(position, slideTopicItem, mEntity, mPosition, sideSourceClick, itemRoot);
        }
    }

    private void onIconClick(int position, SlideTopicStyle.SlideTopicItem slideTopicItem, View itemRoot, View v) {
        if (mOnItemActionListener != null) {
            String sideSourceClick = "1";
            mOnItemActionListener.onItemClickWithSource(position, slideTopicItem, mEntity, mPosition, sideSourceClick, itemRoot);
        }
    }

    private void onTitleClick(int position, SlideTopicStyle.SlideTopicItem slideTopicItem, View itemRoot, View v) {
        if (mOnItemActionListener != null) {
            String sideSourceClick = "6";
            mOnItemActionListener.onItemClickWithSource(position, slideTopicItem, mEntity, mPosition, sideSourceClick, itemRoot);
        }
    }

    private void onSubTitleClick(int position, SlideTopicStyle.SlideTopicItem slideTopicItem, View itemRoot, View v) {
        if (mOnItemActionListener != null) {
            String sideSourceClick = "3";
            mOnItemActionListener.onItemClickWithSource(position, slideTopicItem, mEntity, mPosition, sideSourceClick, itemRoot);
        }
    }

    private void onSubscribeClick(int position, SlideTopicStyle.SlideTopicItem slideTopicItem, View v) {
        if (mOnItemActionListener != null) {
            mOnItemActionListener.onSubscribeClick(position, slideTopicItem, mEntity, mPosition, v);
        }
    }

    /**
     * A null entity is ignored. When the style has no item list, the entity and position are still
     * replaced but the old items stay, and the subscribe flag below is then computed from those
     * old items.
     */
    public void setEntity(UnifiedSlideTopicEntity slideTopicEntity, int position, String debugId) {
        if (slideTopicEntity == null) {
            return;
        }
        mEntity = slideTopicEntity;
        mPosition = position;
        mDebugId = debugId;
        SlideTopicStyle slideTopicStyle = slideTopicEntity.getSlideTopicStyle();
        slideTopicEntity.getSlideTopicStyle();
        List<SlideTopicStyle.SlideTopicItem> items = slideTopicStyle.getSlideTopicItems();
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        // Collects each item's app info, including null for an item without one, for the
        // all-need-subscribe check.
        List<AppInfoBean> infoBeans = new ArrayList<>();
        for (SlideTopicStyle.SlideTopicItem item : mItems) {
            infoBeans.add(item.appInfo);
        }
        mAllNeedSubscribe = GameSubscribeProxy.isAllNeedSubscribe(infoBeans);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public UnifiedSlideTopicEntity getEntity() {
        return mEntity;
    }

    public String getDebugId() {
        return mDebugId;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * Sets the OnItemActionListener that receives item and subscribe clicks.
     */
    public void setOnItemClickListener(OnItemActionListener listener) {
        this.mOnItemActionListener = listener;
    }

    /**
     * Of these, the adapter calls onItemClickWithSource and onSubscribeClick; itemPosition is the
     * item's index and position is the list's own position from setEntity.
     */
    public interface OnItemActionListener {

        void onItemClick(int itemPosition, SlideTopicStyle.SlideTopicItem slideTopicItem,
                         UnifiedSlideTopicEntity entity, final int position, View v);

        void onSubscribeClick(int itemPosition, SlideTopicStyle.SlideTopicItem slideTopicItem,
                              UnifiedSlideTopicEntity entity, final int position, View v);

        void onItemClickWithSource(int itemPosition, SlideTopicStyle.SlideTopicItem slideTopicItem,
                                   UnifiedSlideTopicEntity entity, final int position, String sideSourceClick, View v);

    }

    /**
     * Remembers the last bound from id, item, position and report listener so it can answer
     * exposure callbacks from the expose view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements
            ExposeStatViewProxy.ExposeStatCallback {
        private String fromId;
        private int position = 0;

        public ViewHolder(@NonNull InflatedView itemView) {
            super(itemView.getView());
            this.inflatedView = itemView;
        }

        private final InflatedView inflatedView;

        private YoliAdStatInfo adStatInfo = null;
        private SlideTopicStyle.SlideTopicItem slideTopicItem = null;
        private OnItemReportListener reportListener = null;

        public void bind(String fromId, SlideTopicStyle.SlideTopicItem slideTopicItem,
                         int position, OnItemReportListener reportListener) {
            this.fromId = fromId;
            this.slideTopicItem = slideTopicItem;
            this.position = position;
            this.reportListener = reportListener;
            // A new stat info on every bind keeps values from a previously bound item out of this
            // one.
            adStatInfo = new YoliAdStatInfo();
        }

        @Override
        public void onExposeStatReport() {
            if (reportListener != null) {
                SlideTopicItemListAdapter adapter = null;
                // Passes null as the adapter when the holder is not bound to a
                // SlideTopicItemListAdapter, for example once it is no longer bound to any
                // adapter.
                if (getBindingAdapter() instanceof SlideTopicItemListAdapter) {
                    adapter = (SlideTopicItemListAdapter) getBindingAdapter();
                }
                reportListener.onItemReport(adapter, fromId, slideTopicItem, position);
            }
        }

        public YoliMaintabGameSlideTopicListItemBinding getBinding() {
            return (YoliMaintabGameSlideTopicListItemBinding) inflatedView.getContent();
        }

        public SlideTopicStyle.SlideTopicItem getSlideTopicItem() {
            return slideTopicItem;
        }

        public YoliAdStatInfo getAdStatInfo() {
            return adStatInfo;
        }

        public int getItemPosition() {
            return position;
        }
    }

    /**
     * Horizontal spacing only: edgeSpacing before the first item and after the last, spacing after
     * every other item, and no vertical offset.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        private int edgeSpacing;
        private int spacing;

        public ItemDecoration(int spacing, int edgeSpacing) {
            this.spacing = spacing;
            this.edgeSpacing = edgeSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int cacheSpacing = spacing;
            // For three items with spacing 8 and edgeSpacing 16, the offsets are (16,0,8,0),
            // (0,0,8,0) and (0,0,16,0); a single item gets 16 on both sides. A view with no
            // adapter position gives -1, which matches neither edge unless the adapter is empty.
            int itemPosition = parent.getChildAdapterPosition(view);
            outRect.set(itemPosition == 0 ? edgeSpacing : 0, 0,
                    parent.getAdapter() != null && parent.getAdapter().getItemCount() - 1 == itemPosition ? edgeSpacing : cacheSpacing, 0);
        }
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Called from ViewHolder.onExposeStatReport with the holder's last bound values and, when
     * available, the adapter it is bound to.
     */
    public interface OnItemReportListener {
        void onItemReport(SlideTopicItemListAdapter adapter, String fromId, SlideTopicStyle.SlideTopicItem slideTopicItem, int position);
    }

    public interface OnItemExposeListener {
        void onItemExpose(int itemPosition, int position, UnifiedSlideTopicEntity entity,
                          SlideTopicStyle.SlideTopicItem slideTopicItem);
    }

    public void setOnItemExposeListener(OnItemExposeListener listener) {
        this.mOnItemExposeListener = listener;
    }
}
