/*
 * Feeds a RecyclerView with collected long videos, each row showing a thumbnail, VIP tag, title,
 * optional info text, removed-video marks and, in select mode, a checkbox. The adapter owns a list
 * of CollectVideoEntity wrappers: addData and noData fill or empty it, and selectAll,
 * switchItemViewState and updateItemViewMode change each wrapper's selected flag and then trigger
 * a rebind. viewModel decides whether rows show checkboxes and whether a tap selects an item or
 * opens it, and both outcomes go through OnItemClickListener. When showEnd is set, one footer row
 * follows the data, so getItemCount and getDataListSize differ by one.
 */
package com.heytap.yoli.plugin.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.browser.video.common.databinding.YoliVideocomItemCollectLongBinding;
import com.heytap.longvideo.detail.utils.VipTagKt;
import com.heytap.unified.comment.base.common.utils.DimenUtils;
import com.heytap.video.unified.biz.entity.UnifiedCollectEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.mode.CollectVideoEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Answers the ICollectAdapter queries (selection count, select-all, mode) from dataList, and
 * serves UnifiedCollectEntity to the base adapter by unwrapping each wrapper in getItem.
 */
public class CollectLongAdapter extends AbsExposedAdapter<UnifiedCollectEntity, RecyclerView.ViewHolder>
    implements
        ICollectAdapter {
    private static final int TYPE_NORMAL = 0;
    /**
     * Used only for the single trailing footer row that appears when showEnd is true.
     */
    private static final int TYPE_END = TYPE_NORMAL + 1;

    /**
     * Starts false, so no footer is shown until setShowEnd turns it on.
     */
    private boolean showEnd = false;
    /**
     * Snapshot taken at each addData call of whether selections existed in select mode, read back
     * through suggestRefreshSelectChange.
     */
    private boolean refreshSelectStatus;
    // 0 means select (edit) mode, 1 means normal mode
    private int viewModel;

    /**
     * Holds only real rows; the footer is never stored here and is derived from showEnd instead.
     */
    private final List<CollectVideoEntity> dataList = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public CollectLongAdapter(Context context, @NotNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Starts in normal mode (1), so rows first bind without checkboxes and taps open items.
        viewModel = 1;
        inflater = LayoutInflater.from(context);
    }

    public void addData(List<CollectVideoEntity> collectVideoEntities, boolean replace) {
        // Taken before the list changes, so it reflects the selection state the caller had before
        // this load.
        refreshSelectStatus = isSelectMode() && hasSelectedItem();
        // An empty list takes this path even when replace is false, so a first page always does a
        // full refresh.
        if (dataList.isEmpty() || replace) {
            dataList.clear();
            dataList.addAll(collectVideoEntities);
            notifyDataSetChanged();
            return;
        }
        // Appends without rebinding old rows: with 10 rows and 5 new ones, positions 10 to 14 are
        // reported as inserted.
        int oldSize = dataList.size();
        dataList.addAll(collectVideoEntities);
        notifyItemRangeInserted(oldSize, collectVideoEntities.size());
    }

    @Override
    public int getSelectCount() {
        // Walks the whole list on each call, so the cost grows with the number of rows.
        int selectedCount = 0;
        for (CollectVideoEntity item : dataList) {
            if (item.isSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    public String[] getSelectSids() {
        List<String> sids = new ArrayList<>();
        for (CollectVideoEntity item : dataList) {
            if (item.isSelected()) {
                sids.add(item.getSid());
            }
        }
        // Sids keep list order, and the result is an empty array when nothing is selected.
        return sids.toArray(new String[0]);
    }

    public void noData() {
        // Skips the refresh when the list is already empty, which avoids a needless full rebind.
        if (!dataList.isEmpty()) {
            dataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        // The footer row has no entry in dataList, so it has nothing to bind.
        if (isEndItem(position)) {
            return;
        }
        // Non-end positions report TYPE_NORMAL, for which onCreateViewHolder always builds a
        // CollectItemViewHolder.
        CollectItemViewHolder vh = (CollectItemViewHolder) holder;
        YoliVideocomItemCollectLongBinding binding = vh.binding;
        CollectVideoEntity collectVideoEntity = dataList.get(position);
        UnifiedCollectEntity unifiedCollectEntity = collectVideoEntity.getEntity();

        binding.thumbnailView.setImageUrl(unifiedCollectEntity.getIcon());

        //set vip icon
        VipTagKt.setVipTag(binding.thumbnailView, unifiedCollectEntity.getMarkCode());

        binding.itemTitleLongTv.setText(unifiedCollectEntity.getTitle());
        String showMsg = unifiedCollectEntity.getShowMsg();
        // A null or empty message hides the view, so a reused row does not keep an older row's
        // text.
        if (TextUtils.isEmpty(showMsg)) {
            binding.itemRelativeVideoInfoSrc.setVisibility(View.GONE);
        } else {
            binding.itemRelativeVideoInfoSrc.setVisibility(View.VISIBLE);
            binding.itemRelativeVideoInfoSrc.setText(showMsg);
        }

        Integer status = unifiedCollectEntity.getStatus();
        // A null status is treated as not removed, and the removed marks stay hidden.
        if (status != null) {
            showOrHideDownStatus(binding, unifiedCollectEntity.isRemovedVideo(status));
        } else {
            showOrHideDownStatus(binding, false);
        }

        if (isSelectMode()) {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.setChecked(collectVideoEntity.isSelected());
        } else {
            binding.checkBox.setVisibility(View.GONE);
        }

        // Mode and listener are read when the tap happens, so a mode switch or a listener set
        // after binding still takes effect.
        binding.getRoot().setOnClickListener(e -> {
            boolean selectMode = isSelectMode();
            if (selectMode) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemSelected(collectVideoEntity);
                }
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(collectVideoEntity, position);
                }
            }
        });
    }

    /**
     * Switches the removed overlay and its tag together, so they are never shown apart.
     */
    private void showOrHideDownStatus(YoliVideocomItemCollectLongBinding collectItemBinding, boolean isNeedShow) {
        if (isNeedShow) {
            collectItemBinding.itemRemove.setVisibility(View.VISIBLE);
            collectItemBinding.tvTag.setVisibility(View.VISIBLE);
        } else {
            collectItemBinding.itemRemove.setVisibility(View.GONE);
            collectItemBinding.tvTag.setVisibility(View.GONE);
        }
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        if (TYPE_END == viewType) {
            View view = inflater.inflate(R.layout.yoli_videocom_view_no_data_more, parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The 64dp bottom margin is converted to pixels and applied only when the inflated
            // params support margins; other params are set back unchanged.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = DimenUtils.dp2px(view.getContext(), 64.0F);
            }
            view.setLayoutParams(layoutParams);
            return new NoDataMoreItemViewHolder(view);
        }
        return new CollectItemViewHolder(YoliVideocomItemCollectLongBinding.inflate(inflater, parent, false));
    }

    @Override
    public void selectAll(boolean isSelected) {
        // Every row's flag changes, so a full refresh is used rather than per-row updates.
        for (CollectVideoEntity item : dataList) {
            item.setSelected(isSelected);
        }
        notifyDataSetChanged();
    }

    public void setShowEnd(boolean showEnd, boolean isNotity) {
        // Does nothing when the value is unchanged; with isNotity false, the caller must refresh
        // the list itself.
        if (this.showEnd != showEnd) {
            this.showEnd = showEnd;
            if (isNotity) {
                notifyDataSetChanged();
            }
        }
    }

    public void switchItemViewState(CollectVideoEntity collectVideoEntity) {
        for (int i = 0; i < dataList.size(); i++) {
            CollectVideoEntity item = dataList.get(i);
            // Matches by sid rather than by instance, so a different object with the same sid
            // works; only the first match is toggled and only that row is rebound.
            if (item.getSid().equals(collectVideoEntity.getSid())) {
                item.setSelected(!item.isSelected());
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void updateItemViewMode(int viewModel) {
        this.viewModel = viewModel;
        // Switching mode in either direction clears every selection, so no checkbox state carries
        // over.
        for (CollectVideoEntity item : dataList) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    @Override
    @Nullable
    public UnifiedCollectEntity getItem(int position) {
        // Returns null for the footer position or any index outside dataList.
        if (ListUtils.isValidIndex(dataList, position)) {
            return dataList.get(position).getEntity();
        }
        return null;
    }

    private boolean isEndItem(int position) {
        // With showEnd true and 3 rows, the count is 4 and only position 3 is the end; with
        // showEnd false this is always false.
        return position >= getItemCount() - 1 && showEnd;
    }

    @Override
    public int getDataListSize() {
        return dataList.size();
    }

    @Override
    public int getItemCount() {
        return showEnd ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEndItem(position)) {
            return TYPE_END;
        }
        return TYPE_NORMAL;
    }

    @Override
    public boolean isHaveSelectData() {
        return hasSelectedItem();
    }

    @Override
    public boolean isSelectAll() {
        // An empty list gives 0 == 0, so it counts as all selected.
        return getSelectCount() == dataList.size();
    }

    @Override
    public boolean isSelectMode() {
        return viewModel == 0;
    }

    private boolean hasSelectedItem() {
        // Stops at the first selected row instead of counting every row.
        for (CollectVideoEntity item : dataList) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public boolean suggestRefreshSelectChange() {
        return refreshSelectStatus;
    }

    public static class CollectItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder can reach the row's views without lookups.
         */
        private final YoliVideocomItemCollectLongBinding binding;

        public CollectItemViewHolder(@NonNull @NotNull YoliVideocomItemCollectLongBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }
    }

    public static class NoDataMoreItemViewHolder extends RecyclerView.ViewHolder {
        public NoDataMoreItemViewHolder(@NonNull @NotNull View view) {
            super(view);
        }
    }

    /**
     * onItemSelected fires in select mode and onItemClick in normal mode, never both for one tap.
     */
    public interface OnItemClickListener {
        void onItemClick(CollectVideoEntity entity, int position);

        void onItemSelected(CollectVideoEntity entity);
    }
}
