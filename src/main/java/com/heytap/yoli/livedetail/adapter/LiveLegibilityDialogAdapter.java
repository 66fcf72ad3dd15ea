/*
 * Builds the rows of a choice list for a live stream, where each item is either a definition level
 * or a seat type, and highlights the current choice. For each row, onBindViewHolder passes the
 * item to bindItem, which checks its runtime type and sends it to bindDefinition or bindSeatType.
 * Those two set the label, show or hide the badge, and pick the highlight colour by comparing the
 * item with selectedItem. Because selectedItem and selectedSeatType are only read at bind time,
 * set them before setData or rebind the rows afterwards. Row clicks go to a listener that the
 * adapter holds only weakly.
 */
package com.heytap.yoli.livedetail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.LiveDetailAdapterItemLegibilityBinding;
import com.heytap.longvideo.framework.utils.DefinitionTextUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.livedetail.bean.LiveDetailBean;
import com.heytap.yoli.livedetail.util.LiveDetailUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * An item that is neither bean type gets no binding, so its row keeps whatever text and badge its
 * recycled view last showed.
 */
public class LiveLegibilityDialogAdapter<T> extends RecyclerView.Adapter<LiveLegibilityDialogAdapter.LegibilityViewHolder> {
    private List<T> items;
    private T selectedItem;
    /**
     * Held weakly, so the adapter does not keep the listener alive. Once the listener is
     * collected, clicks are ignored without any error.
     */
    private WeakReference<OnItemClickListener> itemClickListener;

    /**
     * When this seat is paid, the badge is hidden on every definition row.
     */
    private LiveDetailBean.SeatTypeBean selectedSeatType;

    public LiveLegibilityDialogAdapter() {
        items = new ArrayList<>();
    }


    private void bindItem(@NonNull LegibilityViewHolder holder, final int position) {
        T item = items.get(position);

        final TextView tvLegibility = LegibilityViewHolder.getBinding(holder).tvLegibility;
        final TextView ivVipLegibility = LegibilityViewHolder.getBinding(holder).ivVipLegibility;
        if (item instanceof LiveDetailBean.DefinitionTypeBean) {
            bindDefinition((LiveDetailBean.DefinitionTypeBean) item, tvLegibility, ivVipLegibility);
        } else if (item instanceof LiveDetailBean.SeatTypeBean) {
            bindSeatType((LiveDetailBean.SeatTypeBean) item, tvLegibility, ivVipLegibility);
        }
    }

    private void bindDefinition(LiveDetailBean.DefinitionTypeBean item, TextView tvLegibility, TextView ivVipLegibility) {
        final LiveDetailBean.DefinitionTypeBean checkDefinitionTypeBean = (LiveDetailBean.DefinitionTypeBean) selectedItem;
        tvLegibility.setText(DefinitionTextUtils.getLabel((item.getLevel())));

        // A paid seat hides the badge on all definition rows. Otherwise each row shows the badge
        // only when its definition is locked. For example, a locked definition with no seat
        // selected is VISIBLE, and the same definition with a paid seat selected is GONE.
        if (selectedSeatType != null && LiveDetailUtil.INSTANCE.isSeatPaid(selectedSeatType)) {
            ivVipLegibility.setVisibility(View.GONE);
        } else {
            int visibility = LiveDetailUtil.INSTANCE.isDefinitionLocked(item) ? View.VISIBLE : View.GONE;
            ivVipLegibility.setVisibility(visibility);
        }

        // The selected definition is matched by its level rather than by object identity, so a
        // bean from a rebuilt list with the same level is still highlighted.
        if (checkDefinitionTypeBean != null && checkDefinitionTypeBean.getLevel() == item.getLevel()) {
            tvLegibility.setTextColor(ResourceUtils.INSTANCE.getColorFromContext(tvLegibility.getContext(), R.color.livedetail_theme_special_color));
        } else {
            tvLegibility.setTextColor(tvLegibility.getContext().getResources().getColor(R.color.livedetail_theme_white_65alpha_color));
        }

    }

    private void bindSeatType(LiveDetailBean.SeatTypeBean item, TextView tvLegibility, TextView ivVipLegibility) {
        final LiveDetailBean.SeatTypeBean checkSeatTypeBean = (LiveDetailBean.SeatTypeBean) selectedItem;
        tvLegibility.setText((item.getTitle()));
        ivVipLegibility.setVisibility(LiveDetailUtil.INSTANCE.isSeatPaid(item) ? View.VISIBLE : View.GONE);

        // The selected seat is matched by eid rather than by object identity.
        if (checkSeatTypeBean != null && checkSeatTypeBean.getEid() == item.getEid()) {
            tvLegibility.setTextColor(ResourceUtils.INSTANCE.getColorFromContext(tvLegibility.getContext(), R.color.livedetail_theme_special_color));
        } else {
            tvLegibility.setTextColor(tvLegibility.getContext().getResources().getColor(R.color.livedetail_theme_white_65alpha_color));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull LegibilityViewHolder holder, final int position) {
        // Guard for an empty backing list. getItemCount reports zero in that case anyway.
        if (ListUtils.isEmpty(items)) {
            return;
        }

        bindItem(holder, position);

        // The lambda captures the position passed to this bind, so a click reports the index the
        // row had when it was last bound. The listener is looked up at click time, so a listener
        // set after binding still receives clicks.
        LegibilityViewHolder.getBinding(holder).getRoot().setOnClickListener(v -> {
            if (itemClickListener != null && itemClickListener.get() != null) {
                itemClickListener.get().onItemClick(this, position);
            }
        });
    }

    @NonNull
    @Override
    public LegibilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LiveDetailAdapterItemLegibilityBinding binding = LiveDetailAdapterItemLegibilityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new LegibilityViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    public void setData(List<T> items) {
        // An empty incoming list is ignored and the current rows stay on screen.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // Every old row is removed, then the new rows are inserted. For example, 3 old and 4 new
        // items notify removal of positions 0 to 2, then insertion of positions 0 to 3. addAll
        // copies the elements into the adapter's own list, so later changes to the caller's list
        // are not shown.
        final int oldSize = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, oldSize);
        this.items.addAll(items);
        notifyItemRangeInserted(0, this.items.size());
    }

    /**
     * Returns the backing list itself, so changes made through it send no notifications to the
     * RecyclerView.
     */
    public List<T> getData() {
        return items;
    }

    /**
     * Only stores the value. Rows that are already bound keep their colours until they are
     * rebound.
     */
    public void setSelectedItem(T item) {
        this.selectedItem = item;
    }

    public void setSelectedSeatType(LiveDetailBean.SeatTypeBean selectedSeatType) {
        this.selectedSeatType = selectedSeatType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = new WeakReference<>(listener);
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull LiveLegibilityDialogAdapter adapter, int position);
    }

    public static class LegibilityViewHolder extends RecyclerView.ViewHolder {
        public LiveDetailAdapterItemLegibilityBinding binding;

        public LegibilityViewHolder(LiveDetailAdapterItemLegibilityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static LiveDetailAdapterItemLegibilityBinding getBinding(LegibilityViewHolder holder) {
            return holder.binding;
        }
    }
}
