/*
 * Shows a list of ItemBean rows with an optional trailing "no more content" footer, and supports a
 * normal mode and an edit mode. Selection is kept in each bean's isSelect flag; edit mode shows
 * checkboxes, and row clicks become onItemSelect in edit mode and onItemClick otherwise. Toggling
 * selection sends a select-state payload, so only the checkbox is rebound instead of the whole
 * row. The footer counts as a row only while showEndFooter is set and the item list is non-empty;
 * getItem and getDataListSize leave it out.
 */
package com.heytap.longvideo.detail.telvenex.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean.ItemBean;
import com.heytap.longvideo.detail.databinding.FilmDetailTelveNexItemInfoBinding;
import com.heytap.longvideo.detail.utils.VipTagKt;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding;

import app.hooks.StringCodec;
import app.service.ServiceRouter;
import com.heytap.yoli.component.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FilmTelveNexAdapter extends AbsExposedAdapter<ItemBean, RecyclerView.ViewHolder> {

    /**
     * 编辑模式
     */
    public static final int MODE_EDIT = 0;
    /**
     * 普通模式
     */
    public static final int MODE_NORMAL = 1;
    /**
     * View-type ids that getItemViewType returns and onCreateViewHolder checks.
     */
    private static final int VIEW_TYPE_ITEM = 1000;
    private static final int VIEW_TYPE_FOOTER = 1001;
    /**
     * 选中标记
     */
    private static final String PAYLOAD_SELECT_STATE = "select_state";

    /**
     * Partial-bind key that updates only checkbox visibility from the current view mode.
     */
    private static final String PAYLOAD_VIEW_MODE = "VIEW_MODE";

    /**
     * onItemClick receives the bean and its position in normal mode; onItemSelect receives only
     * the bean in edit mode.
     */
    public interface Callback2 {

        void onItemClick(ItemBean itemBean, int position);

        void onItemSelect(ItemBean itemBean);
    }

    /**
     * Passed to every ItemViewHolder at creation; a null callback makes clicks do nothing.
     */
    private Callback2 callback;
    private List<ItemBean> items = new ArrayList<>();
    /**
     * MODE_NORMAL or MODE_EDIT; it controls checkbox visibility and which callback a click fires.
     */
    private int viewMode;
    /**
     * Changed only through setIsShowEnd, which sends no notification.
     */
    private boolean showEndFooter;


    public FilmTelveNexAdapter(Callback2 callback, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.callback = callback;
        this.viewMode = MODE_NORMAL;
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer on, the last position is the footer, e.g. 4 items give a count of 5 and
        // position 4 is the footer.
        if (position >= getItemCount() - 1 && showEndFooter) {
            return VIEW_TYPE_FOOTER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // The flag is checked again here, so an item holder is built if the footer was turned off
        // in between.
        if (VIEW_TYPE_FOOTER == viewType && showEndFooter) {
            StNoMoreContentLayoutFooterBinding footerBinding = StNoMoreContentLayoutFooterBinding.inflate(layoutInflater, viewGroup, false);
            return new FooterViewHolder(footerBinding);
        } else {
            FilmDetailTelveNexItemInfoBinding binding = FilmDetailTelveNexItemInfoBinding.inflate(layoutInflater, viewGroup, false);
            return new ItemViewHolder(binding, callback);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows have nothing to bind, and excluding them keeps items.get(position) in range.
        if (position >= getItemCount() - 1 && showEndFooter) {
            return;
        }

        ItemBean bean = items.get(position);
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        FilmDetailTelveNexItemInfoBinding binding = itemHolder.getBinding();

        itemHolder.getBinding().itemRelativeVideoInfoTitle.setText(bean.title);
        itemHolder.getBinding().itemUpdate.setVisibility(bean.haveUpdate() ? View.VISIBLE : View.GONE);
        itemHolder.getBinding().itemRelativeVideoInfoSrc.setVisibility(TextUtils.isEmpty(bean.updateInfo) ? View.GONE : View.VISIBLE);
        itemHolder.getBinding().dividerLine.setVisibility(TextUtils.isEmpty(bean.historyInfo) ? View.GONE : View.VISIBLE);
        itemHolder.getBinding().itemRelativeVideoInfoSrc.setText(bean.updateInfo);
        itemHolder.getBinding().itemRelativeVideoHistoryInfo.setText(bean.historyInfo);
        itemHolder.getBinding().itemRelativeVideoHistoryInfo.setVisibility(TextUtils.isEmpty(bean.historyInfo) ? View.GONE : View.VISIBLE);
        binding.thumbnailView.setImageUrl(bean.horizontalIcon);

        // A non-empty markCode passes through the home config's encode; an empty one gives null,
        // which hides the tag view.
        String markCode = getMarkText(bean);
        if (binding.thumbnailView.getVipTagView() != null) {
            ImageLoadUtil.loadDrawableUrl(binding.thumbnailView.getVipTagView(), markCode);
            binding.thumbnailView.getVipTagView().setVisibility(TextUtils.isEmpty(markCode) ? View.GONE : View.VISIBLE);
        }
        binding.checkBox.setVisibility(viewMode == MODE_NORMAL ? View.GONE : View.VISIBLE);
        VipTagKt.setVipTag(binding.thumbnailView, bean.markCode);
        // Checkbox state 2 marks a selected bean and 0 an unselected one.
        binding.checkBox.setState(bean.isSelect ? 2 : 0);
        // Rebinding the holder's listener with the current mode and position keeps click dispatch
        // in step with this bind.
        if (itemHolder.clickListener != null) {
            itemHolder.clickListener.bind(bean, position, viewMode);
        }
    }

    private String getMarkText(ItemBean bean) {
        String markCode = null;
        StringCodec homeConfig = ServiceRouter.getService(IHomeService.class).getHomeConfig();
        if (!TextUtils.isEmpty(bean.markCode)) {
            markCode = homeConfig.encode(bean.markCode);
        }
        return markCode;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The superclass call runs before any early return, so footer rows also go through it.
        super.onBindViewHolder(holder, position, payloads);
        if (position >= getItemCount() - 1 && showEndFooter) {
            return;
        }
        // With no payloads the row is fully bound; otherwise each recognised payload updates only
        // the checkbox.
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            ItemBean bean = items.get(position);
            for (Object item : payloads) {
                if (PAYLOAD_SELECT_STATE.equals(String.valueOf(item))) {
                    ((ItemViewHolder) holder).getBinding().checkBox.setState(bean.isSelect ? 2 : 0);
                } else if (PAYLOAD_VIEW_MODE.equals(String.valueOf(item))) {
                    ((ItemViewHolder) holder).getBinding().checkBox.setVisibility(viewMode == MODE_NORMAL ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows even when showEndFooter is set, so no lone footer appears.
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        return showEndFooter ? items.size() + 1 : items.size();
    }

    @Nullable
    @Override
    public ItemBean getItem(int position) {
        // Returns null for the footer position or any index out of range, e.g. position 4 with 4
        // items.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Creates one click listener per holder; binds later point it at whichever bean the holder
     * currently shows.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public FilmDetailTelveNexItemInfoBinding binding;
        public ItemClickListener clickListener;

        public ItemViewHolder(@NonNull FilmDetailTelveNexItemInfoBinding binding, Callback2 callback) {
            super(binding.getRoot());
            clickListener = new ItemClickListener(callback);
            binding.getRoot().setOnClickListener(v -> {
                // The live adapter position replaces the bound one when available, so a click
                // after items move still reports the current index.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    clickListener.position = adapterPosition;
                }
                clickListener.onClick(v);
            });
            this.binding = binding;
        }

        public FilmDetailTelveNexItemInfoBinding getBinding() {
            return binding;
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public StNoMoreContentLayoutFooterBinding binding;

        public FooterViewHolder(@NonNull StNoMoreContentLayoutFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the bean, position and mode from the last bind and routes a click by that mode.
     */
    public static class ItemClickListener implements View.OnClickListener {
        public Callback2 callback;
        public ItemBean item;
        public int position;
        public int mode;

        public ItemClickListener(Callback2 callback) {
            this.callback = callback;
        }

        public void bind(ItemBean item, int position, int mode) {
            this.item = item;
            this.position = position;
            this.mode = mode;
        }

        @Override
        public void onClick(View v) {
            if (callback == null) {
                return;
            }
            if (mode == MODE_EDIT) {
                callback.onItemSelect(item);
            } else {
                callback.onItemClick(item, position);
            }
        }
    }


    public void addData(List<ItemBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Appends after the existing items; an empty or null list is ignored. The change
        // notification passes the number of new items as the count. For example, 3 old items plus
        // 2 new gives (3, 2), not (3, 5).
        int oldSize = 0;
        // An empty current list is replaced by a new one with oldSize 0, so the inserted range
        // starts at position 0.
        if (items != null && !items.isEmpty()) {
            oldSize = items.size();
        } else {
            items = new ArrayList<>();
        }

        items.addAll(data);
        this.notifyItemRangeInserted(oldSize, data.size());
    }

    /**
     * Removes only the first item whose sid equals the model's (two null sids count as equal).
     */
    public void removeItem(ItemBean model) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        for (int index = 0; index < items.size(); ) {
            ItemBean tempSub = items.get(index);
            if (TextUtils.equals(model.sid, tempSub.sid)) {
                items.remove(index);
                // When the list becomes empty the count falls straight to 0, footer included, e.g.
                // from 2 to 0, so a full refresh is sent instead of a single removal.
                if (items.isEmpty()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(index);
                }
                break;
            } else {
                index++;
            }
        }
    }

    public void clearData() {
        items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 列表实际展示元素个数
     */
    public int getDataListSize() {
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        return items.size();
    }


    public int getSelectCount() {
        if (ListUtils.isEmpty(items)) {
            return 0;
        }
        int count = 0;
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).isSelect) {
                count++;
            }
        }
        return count;
    }

    /**
     * 是否有选中过数据
     */
    public boolean isHaveSelectData() {
        // Stops at the first selected item.
        boolean hasSelectData = false;
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).isSelect) {
                hasSelectData = true;
                break;
            }
        }
        return hasSelectData;
    }

    /**
     * 是否全选
     */
    public boolean isSelectAll() {
        // True only for a non-empty list in which every item is selected, e.g. 3 selected of 3; 2
        // of 3 gives false.
        if (ListUtils.isEmpty(items)) {
            return false;
        }

        List<ItemBean> temp = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemBean subHis = items.get(i);
            if (subHis.isSelect) {
                temp.add(subHis);
            }
        }
        if (ListUtils.isEmpty(temp)) {
            return false;
        } else {
            return temp.size() == items.size();
        }
    }

    /**
     * 获取选中的数据
     */
    public List<ItemBean> getSelectedItems() {
        // Returns a new list in display order; it is empty when nothing is selected.
        List<ItemBean> selectedDownLoad = new ArrayList<>();
        if (ListUtils.isEmpty(items)) {
            return selectedDownLoad;
        }
        for (int index = 0; index < items.size(); index++) {
            ItemBean item = items.get(index);
            if (item.isSelect) {
                selectedDownLoad.add(item);
            }
        }
        return selectedDownLoad;
    }

    public void toggleSelect(ItemBean model) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        int index;
        // Items with an empty sid are skipped, and the loop stops at the first sid equal to the
        // model's.
        for (index = 0; index < items.size(); index++) {
            ItemBean ss = items.get(index);
            if (TextUtils.isEmpty(ss.sid)) {
                continue;
            }
            if (ss.sid.equals(model.sid)) {
                break;
            }
        }

        // The adapter's own instance is toggled, not the model passed in; if no match is found,
        // nothing changes.
        if (index < items.size()) {
            model = items.get(index);
            model.isSelect = !model.isSelect;
            notifyItemChanged(index, PAYLOAD_SELECT_STATE);
        }
    }

    /**
     * Switching mode clears every selection, and the full refresh rebinds checkbox visibility and
     * state on all rows.
     */
    public void setViewMode(int object) {
        viewMode = object;
        for (int index = 0; index < items.size(); index++) {
            if (items.get(index).isSelect) {
                items.get(index).isSelect = false;
            }
        }
        this.notifyDataSetChanged();
    }

    public void selectAll(boolean isAll) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        int index;
        for (index = 0; index < items.size(); index++) {
            ItemBean model = items.get(index);
            // Each row gets its own select-state payload, so only checkboxes are rebound.
            model.isSelect = isAll;
            notifyItemChanged(index, PAYLOAD_SELECT_STATE);
        }

    }

    /**
     * A null or empty list is ignored; otherwise old items are removed, then the new ones
     * inserted, each as one range from 0.
     */
    public void setData(List<ItemBean> listBeans) {
        if (listBeans == null || listBeans.isEmpty()) {
            return;
        }
        int oldSize = items.size();
        items.clear();
        this.notifyItemRangeRemoved(0, oldSize);

        items.addAll(listBeans);
        this.notifyItemRangeInserted(0, items.size());
    }

    /**
     * Returns the live list that the adapter itself reads.
     */
    public List<ItemBean> getData() {
        return items;
    }

    public boolean isEditMode() {
        return viewMode == MODE_EDIT;
    }

    /**
     * Only sets the flag; the footer row appears in or leaves the count from the next getItemCount
     * call.
     */
    public void setIsShowEnd(boolean isShow) {
        showEndFooter = isShow;
    }
}
