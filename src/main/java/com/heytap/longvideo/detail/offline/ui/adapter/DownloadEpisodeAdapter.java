/*
 * Backs a RecyclerView of downloadable episodes, drawing every row either as a numbered cell or as
 * a thumbnail cell, chosen once from the list type given to the constructor. A full bind sets the
 * text, the pay tag, the title color, the corner icon and the click handler. A partial bind
 * carrying PAYLOAD_SELECTION redraws only the corner icon, which shows a check state in selection
 * mode and the download status otherwise. Selection is kept as a set of indexes into entities,
 * separate from each entity's own check flag; toggleSelected, setRangeSelected and selectAll each
 * add only downloadable entries. setData replaces rows wholesale, while updateListWithDiff
 * dispatches fine-grained changes through ItemDiffCallback.
 */
package com.heytap.longvideo.detail.offline.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContextHolder;
import longvideo.util.BusChannelUtils;
import com.heytap.yoli.component.utils.ListUtils;
import app.log4.YoliLog;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.ViewExtendsKt;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus;
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatusKt;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineDownloadEpisodeNumStyleBinding;
import com.heytap.longvideo.detail.databinding.FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.longvideo.protocols.download.bean.DownloadItemEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ListItemType;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.utils.VibratorHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

public class DownloadEpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DownloadEpisodeAdapter";
    /**
     * Marker passed with notify calls so the payload overload of onBindViewHolder refreshes only
     * the corner icon instead of rebinding the whole row.
     */
    private static final int PAYLOAD_SELECTION = 1;
    private List<DownloadItemEntity> entities = new ArrayList<>();
    private String listType;
    /**
     * Holds indexes into entities rather than the entities themselves; getSelectedEntities maps
     * them back to items.
     */
    private final HashSet<Integer> selectedPositions = new HashSet<>();
    private boolean themeEnabled;
    /**
     * When true, downloadable rows show a check icon and taps are not forwarded to the listener.
     */
    private boolean selectionMode;
    private OnItemClickListener listener;

    /**
     * listType fixes the single view type used for every row; themeEnabled forces themed colors
     * and icons even for entities that carry no DesignThemeRes.
     */
    public DownloadEpisodeAdapter(String listType, boolean themeEnabled) {
        this.listType = listType;
        this.themeEnabled = themeEnabled;
    }

    /**
     * Full bind, dispatched by holder class; the two checks are independent, so a holder of
     * neither class is left untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //数字item
        if (holder instanceof NumViewHolder) {
            bindNumItem((NumViewHolder) holder, position);
        }
        //缩略图item
        if (holder instanceof ThumbnailViewHolder) {
            final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
            bindThumbnailItem(thumbnailViewHolder, position);
        }
    }

    /**
     * The check icon appears only when selection mode is on and the entity is downloadable; in
     * every other case the status icon is drawn, with isNum true picking the numbered-cell icon
     * set.
     */
    private void bindNumSelect(DownloadItemEntity cacheEntity, NumViewHolder holder, int position) {
        if (cacheEntity == null) {
            return;
        }
        //如果是编辑模式才显示勾选，否则显示状态图标
        if (selectionMode && isDownloadable(cacheEntity)) {
            updateSelectIcon(cacheEntity, NumViewHolder.getBinding(holder).videoDownloadSelect, position);
        } else {
            updateStatusIcon(cacheEntity, NumViewHolder.getBinding(holder).videoDownloadSelect, true);
        }


    }

    /**
     * A downloadable flag of 0 wins over the selected state. The selected color is read through
     * the app context and ignores the theme, and the selected state comes from the entity's own
     * isCheck flag, not from selectedPositions.
     */
    private void bindNumTitleColor(DownloadItemEntity cacheEntity, NumViewHolder holder) {

        final int isDownloadAble = cacheEntity.getDownLoadDefinitionBean().getDownloadAble();
        final boolean isSelect = cacheEntity.isCheck();
        boolean isThemeColor = themeEnabled || cacheEntity.getDesignThemeRes() != null;
        if (isDownloadAble == 0) {
            NumViewHolder.getBinding(holder).tvEpisode.setTextColor(isThemeColor ? holder.itemView.getContext().getResources().getColor(2131101810) : holder.itemView.getContext().getResources().getColor(2131101809));
            return;
        }
        if (isSelect) {
            NumViewHolder.getBinding(holder).tvEpisode.setTextColor(AppContextHolder.getInstance().getContext().getResources().getColor(2131102708));
        } else {
            NumViewHolder.getBinding(holder).tvEpisode.setTextColor(isThemeColor ? holder.itemView.getContext().getResources().getColor(2131101803) : holder.itemView.getContext().getResources().getColor(2131101801));
        }
    }

    /**
     * The checked look is decided by selectedPositions at this position, not by the entity; the
     * theme only chooses between two pairs of drawables.
     */
    private void updateSelectIcon(DownloadItemEntity cacheEntity, ImageView ivSelect, int position) {
        ivSelect.setVisibility(View.VISIBLE);
        final boolean isTheme = themeEnabled || cacheEntity.getDesignThemeRes() != null;
        Drawable checkDrawable = isTheme ?
                ResourceUtils.Companion.getDrawableById(2131232759) :
                ResourceUtils.Companion.getDrawableById(2131232755);
        Drawable uncheckedDrawable = isTheme ?
                ResourceUtils.Companion.getDrawableById(2131232760) :
                ResourceUtils.Companion.getDrawableById(2131232756);
        ivSelect.setImageDrawable(selectedPositions.contains(position) ? checkDrawable : uncheckedDrawable);
    }

    /**
     * Unlike bindNumSelect, this method looks the entity up by position itself, and it passes
     * isNum false so the thumbnail icon set is used.
     */
    private void bindThumbnailSelect(int position, ThumbnailViewHolder holder) {
        final DownloadItemEntity cacheEntity = entities.get(position);
        if (cacheEntity == null) {
            return;
        }
        //如果是编辑模式才显示勾选，否则显示状态图标
        if (selectionMode && isDownloadable(cacheEntity)) {
            updateSelectIcon(cacheEntity, ThumbnailViewHolder.getBinding(holder).videoDownloadSelect, position);
        } else {
            updateStatusIcon(cacheEntity, ThumbnailViewHolder.getBinding(holder).videoDownloadSelect, false);
        }
    }

    /**
     * A non-downloadable title gets one fixed color whatever the theme. A selected title takes
     * color5 from the entity's DesignThemeRes when present, so themeEnabled alone does not change
     * the selected color.
     */
    private void bindThumbnailTitleColor(DownloadItemEntity cacheEntity, ThumbnailViewHolder holder) {

        final int isDownloadAble = cacheEntity.getDownLoadDefinitionBean().getDownloadAble();
        final boolean isSelect = cacheEntity.isCheck();

        DesignThemeRes designThemeRes = cacheEntity.getDesignThemeRes();
        boolean isThemeColor = themeEnabled || cacheEntity.getDesignThemeRes() != null;
        if (isDownloadAble == 0) {
            ThumbnailViewHolder.getBinding(holder).tvTitle.setTextColor(holder.itemView.getContext().getResources().getColor(2131101807));
            return;
        }
        if (isSelect) {
            ThumbnailViewHolder.getBinding(holder).tvTitle.setTextColor(designThemeRes != null ? designThemeRes.getColor5() : holder.itemView.getContext().getResources().getColor(2131101805));
        } else {
            ThumbnailViewHolder.getBinding(holder).tvTitle.setTextColor(isThemeColor ? holder.itemView.getContext().getResources().getColor(2131101803) : holder.itemView.getContext().getResources().getColor(2131101801));
        }
    }

    /**
     * Visibility is set back to VISIBLE before the image because updateStatusIcon hides this same
     * view in its other branches, and a recycled row may still be hidden.
     */
    private void setIconRes(ImageView view, @DrawableRes int resId) {
        view.setVisibility(View.VISIBLE);
        view.setImageResource(resId);
    }

    /**
     * An out-of-range position or a null entity returns early and leaves whatever the recycled
     * holder showed before.
     */
    private void bindNumItem(NumViewHolder holder, int position) {
        if (position >= entities.size()) {
            return;
        }
        final DownloadItemEntity cacheEntity = entities.get(position);
        if (cacheEntity == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        // Both tints are resolved on every bind; the themed one applies when the adapter theme is
        // on or the entity carries its own theme.
        ColorStateList parentTitleColor = AppCompatResources.getColorStateList(context, 2131101744);
        ColorStateList themeParentTitleColor = AppCompatResources.getColorStateList(context, 2131101617);
        boolean isOriginThemeItem = themeEnabled || cacheEntity.getDesignThemeRes() != null;
        NumViewHolder.getBinding(holder).cvRoot.setBackgroundTintList(isOriginThemeItem ?
                themeParentTitleColor : parentTitleColor);
        //交互反馈
        StViewScaleUtils.attachScaleTouchListener(NumViewHolder.getBinding(holder).root, true);
        final String posString = String.valueOf(cacheEntity.getEpisodeItemBean().getEpisode());
        NumViewHolder.getBinding(holder).tvEpisode.setText(posString);
        int payStatus = cacheEntity.getDownLoadDefinitionBean().getPayStatus();
        // The source is mapped to a channel key, which alone picks the pay tag drawable below.
        String rewardTypeVip = BusChannelUtils.mapBusType(cacheEntity.getEpisodeItemBean().getSource());
        // Only pay status 1 shows a tag, and only for the mapped channels listed. Other channels
        // with status 1 show no tag.
        if (1 == payStatus) {
            if ("bus_fs".equals(rewardTypeVip) || "bus_sh".equals(rewardTypeVip)) {
                NumViewHolder.getBinding(holder).ivTag.setImageDrawable(ResourceUtils.Companion.getDrawableById(2131232748));
            } else {
                if ("bus_mg".equals(rewardTypeVip)) {
                    NumViewHolder.getBinding(holder).ivTag.setImageDrawable(ResourceUtils.Companion.getDrawableById(2131232750));
                } else {
                    NumViewHolder.getBinding(holder).ivTag.setImageDrawable(null);
                }
            }
        } else {
            NumViewHolder.getBinding(holder).ivTag.setImageDrawable(null);
        }
        // The corner icon is bound before the title color; neither step depends on the other.
        bindNumSelect(cacheEntity, holder, position);
        bindNumTitleColor(cacheEntity, holder);

        //点击事件
        ViewExtendsKt.clickWithTrigger(NumViewHolder.getBinding(holder).root, (it) -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onNumItemClick(cacheEntity, adapterPosition, it);
            }
            return null;
        });

    }

    //缩略图详情item
    private void bindThumbnailItem(ThumbnailViewHolder holder, int position) {
        if (position >= entities.size()) {
            return;
        }
        final DownloadItemEntity cacheEntity = entities.get(position);
        if (cacheEntity == null) {
            return;
        }

        // Image, title and episode subtitle all come from the episode bean.
        ThumbnailViewHolder.getBinding(holder).thumbnailView.setImageUrl(cacheEntity.getEpisodeItemBean().getHorizontalIcon());
        ThumbnailViewHolder.getBinding(holder).tvTitle.setText(cacheEntity.getEpisodeItemBean().getTitle());
        ThumbnailViewHolder.getBinding(holder).thumbnailView.getVideoDescribeView().setText(cacheEntity.getEpisodeItemBean().getEpisodeTitle());
        int payStatus = cacheEntity.getDownLoadDefinitionBean().getPayStatus();
        String rewardTypeVip = BusChannelUtils.mapBusType(cacheEntity.getEpisodeItemBean().getSource());
        // Same tag rule as the numbered cell: with pay status 1, an unmatched channel shows no
        // tag.
        if (1 == payStatus) {
            if ("bus_fs".equals(rewardTypeVip) || "bus_sh".equals(rewardTypeVip)) {
                ThumbnailViewHolder.getBinding(holder).thumbnailView.getVipTagView().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), 2131232748));
            } else {
                if ("bus_mg".equals(rewardTypeVip)) {
                    ThumbnailViewHolder.getBinding(holder).thumbnailView.getVipTagView().setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), 2131232750));
                } else {
                    ThumbnailViewHolder.getBinding(holder).thumbnailView.getVipTagView().setImageDrawable(null);
                }
            }
        } else {
            ThumbnailViewHolder.getBinding(holder).thumbnailView.getVipTagView().setImageDrawable(null);
        }

        bindThumbnailTitleColor(cacheEntity, holder);


        //绑定选中状态
        bindThumbnailSelect(position, holder);
        //交互反馈
        StViewScaleUtils.attachScaleTouchListener(ThumbnailViewHolder.getBinding(holder).root, true);
        //点击事件
        ViewExtendsKt.clickWithTrigger(ThumbnailViewHolder.getBinding(holder).root, (it) -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onThumbnailItemClick(cacheEntity, adapterPosition, it);
            }
            return null;
        });
    }

    /**
     * 判断当前是否允许下载，用于控制能否选中逻辑
     */
    private boolean isDownloadable(DownloadItemEntity cacheEntity) {
        if (cacheEntity == null) {
            return false;
        }
        final FilmDownloadTaskStatus downloadStatus = cacheEntity.getDownloadStatus();
        final int isDownloadAble = cacheEntity.getDownLoadDefinitionBean().getDownloadAble();

        return downloadStatus == null && isDownloadAble == 1;

    }

    /**
     * An entity whose error code equals "60xx" only shows a toast. Otherwise, outside selection
     * mode, the tap goes to the listener with a 20 ms vibration; in selection mode nothing happens
     * here, since toggling goes through toggleSelected. null is returned because the click lambda
     * expects a Kotlin Unit.
     */
    private Unit onNumItemClick(DownloadItemEntity cacheEntity, int position, ConstraintLayout it) {
        if ("60xx".equals(cacheEntity.getErrorCode())) {
            ToastUtils.showToast(2131886990);
            return null;
        }
        if (null != listener && !selectionMode) {
            listener.onItemClick2(position, cacheEntity);
            VibratorHelper.vibrate(20L);
        }
        return null;
    }

    /**
     * Same rules as onNumItemClick, for thumbnail rows.
     */
    private Unit onThumbnailItemClick(DownloadItemEntity cacheEntity, int position, ConstraintLayout it) {
        if ("60xx".equals(cacheEntity.getErrorCode())) {
            ToastUtils.showToast(2131886990);
            return null;
        }
        if (null != listener && !selectionMode) {
            listener.onItemClick2(position, cacheEntity);
            VibratorHelper.vibrate(20L);
        }
        return null;
    }


    /**
     * The icon is hidden when there is no status or the flag is 0. The error and in-progress
     * groups are tested first through the status helpers, then PAUSE and FINISHED; any other
     * status hides the icon. For example, a paused, themed, numbered row draws
     * getPauseIconRes(true, true).
     */
    private void updateStatusIcon(DownloadItemEntity cacheEntity, ImageView view, boolean isNum) {
        FilmDownloadTaskStatus downloadStatus = cacheEntity.getDownloadStatus();
        if (downloadStatus == null || cacheEntity.getDownLoadDefinitionBean().getDownloadAble() == 0) {
            view.setVisibility(View.INVISIBLE);
            view.setImageDrawable(null);
            return;
        }
        // This local shadows the field and adds the entity's own theme to the adapter-wide switch.
        boolean themeEnabled = this.themeEnabled || cacheEntity.getDesignThemeRes() != null;
        int ic;
        if (FilmDownloadTaskStatusKt.isErrorStatus(downloadStatus)) {
            ic = getErrorIconRes(themeEnabled, isNum);
            setIconRes(view, ic);
        } else if (FilmDownloadTaskStatusKt.isIngStatus(downloadStatus)) {
            setIconRes(view, getIngIconRes(themeEnabled, isNum));
        } else {
            switch (downloadStatus) {
                case PAUSE:
                    ic = getPauseIconRes(themeEnabled, isNum);
                    setIconRes(view, ic);
                    break;
                case FINISHED:
                    setIconRes(view, getFinishedIconRes(themeEnabled, isNum));
                    break;
                default:
                    view.setVisibility(View.INVISIBLE);
                    view.setImageDrawable(null);
                    break;
            }
        }
    }

    /**
     * Leaving selection mode empties the selection. Every row is notified with the payload, so
     * only the icons redraw and no full rebind happens.
     */
    public void setSelectionMode(boolean mode) {
        this.selectionMode = mode;
        if (!mode) selectedPositions.clear();
        notifyItemRangeChanged(0, getItemCount(), PAYLOAD_SELECTION);

    }

    /**
     * Both ends are inclusive: start 2 and end 4 visit positions 2, 3 and 4 and notify a count of
     * 3. Non-downloadable positions are removed even when select is true, and indexes outside
     * entities throw from entities.get.
     */
    public void setRangeSelected(int start, int end, boolean select) {
        for (int i = start; i <= end; i++) {
            if (select && isDownloadable(entities.get(i))) {
                selectedPositions.add(i);
            } else {
                selectedPositions.remove(i);
            }
        }
        notifyItemRangeChanged(start, end - start + 1, PAYLOAD_SELECTION);
    }

    /**
     * Removing is always allowed, but adding needs a downloadable entity; the row is notified even
     * when nothing changed.
     */
    public void toggleSelected(int pos) {
        if (selectedPositions.contains(pos)) {
            selectedPositions.remove(pos);
        } else if (isDownloadable(entities.get(pos))) {
            selectedPositions.add(pos);
        }
        notifyItemChanged(pos, PAYLOAD_SELECTION);
    }


    public boolean isSelected(int pos) {
        return selectedPositions.contains(pos);
    }

    /**
     * Returns the live set, so changes the caller makes alter the adapter's selection directly.
     */
    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * 编辑模式下从选中集合中移除不可下载的项
     *
     * @param newList 原始数据集
     */
    public void pruneSelection(List<DownloadItemEntity> newList) {
        if (ListUtils.isEmpty(newList)) {
            return;
        }
        //非编辑模式,直接返回
        if (!selectionMode) {
            return;
        }
        for (int i = 0; i < newList.size(); i++) {
            if (newList.get(i).getDownLoadDefinitionBean().getDownloadAble() == 0) {
                selectedPositions.remove(i);
            }
        }
    }

    /**
     * Returns the backing list itself, which setData and updateListWithDiff refill in place.
     */
    public List<DownloadItemEntity> getData() {
        return entities;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * A null or empty list is ignored, so the old rows stay shown.
     */
    public void setData(List<DownloadItemEntity> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    //全选所有可下载项
    public void selectAll() {
        for (int i = 0; i < entities.size(); i++) {
            if (isDownloadable(entities.get(i))) {
                selectedPositions.add(i);
            } else {
                selectedPositions.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The diff must be computed before entities is cleared, because the callback holds this same
     * list as its old list; clearing first would make it compare against the new contents. An
     * empty newList is ignored.
     */
    public void updateListWithDiff(List<DownloadItemEntity> newList) {
        if (ListUtils.isEmpty(newList)) {
            return;
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(entities, newList));
        entities.clear();
        entities.addAll(newList);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Only the first payload is checked; a non-Integer payload maps to -1 and binds nothing. Diff
     * updates carry no payload and so take the full bind path.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        int type = payloads.get(0) instanceof Integer ? (Integer) payloads.get(0) : -1;
        if (type == PAYLOAD_SELECTION) {
            if (holder instanceof ThumbnailViewHolder) {
                bindThumbnailSelect(position, (ThumbnailViewHolder) holder);
            }
            if (holder instanceof NumViewHolder) {
                bindNumSelect(entities.get(position), (NumViewHolder) holder, position);
            }
        }
    }

    /**
     * Every position returns the same type, so one adapter never mixes the two cell styles.
     */
    @Override
    public int getItemViewType(int position) {
        return ListItemType.getType(listType);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (ListItemType.THUMBNAIL.ordinal() == viewType) {
            // 缩略图
            return new ThumbnailViewHolder(FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding.inflate(inflater, parent, false));
        }
        return new NumViewHolder(FilmDetailOfflineDownloadEpisodeNumStyleBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ImageManager.clearView((DrawableView) holder.itemView.findViewById(R.id.thumbnail_view));
        ImageManager.clearView((ImageView) holder.itemView.findViewById(R.id.iv_select));
    }

    /**
     * The order follows HashSet iteration rather than ascending position; the raw positions are
     * logged.
     */
    public List<DownloadItemEntity> getSelectedEntities() {
        List<DownloadItemEntity> selectedEntities = new ArrayList<>();
        for (int pos : selectedPositions) {
            selectedEntities.add(entities.get(pos));
        }
        YoliLog.debug(TAG, "getSelectEntities: " + selectedPositions);
        return selectedEntities;
    }


    /**
     * 缩略图详情Holder
     */
    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding binding;

        public ThumbnailViewHolder(@NonNull FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static FilmDetailOfflineDownloadEpisodeThumbnailStyleBinding getBinding(ThumbnailViewHolder holder) {
            return holder.binding;
        }
    }

    /**
     * 数字剧集Holder
     */
    public static class NumViewHolder extends RecyclerView.ViewHolder {
        public FilmDetailOfflineDownloadEpisodeNumStyleBinding binding;


        public NumViewHolder(@NonNull FilmDetailOfflineDownloadEpisodeNumStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static FilmDetailOfflineDownloadEpisodeNumStyleBinding getBinding(NumViewHolder holder) {
            return holder.binding;
        }

    }

    /**
     * Like the three icon helpers after it, isNum chooses the numbered-cell set over the thumbnail
     * set, and isTheme chooses the themed variant inside that set.
     */
    private int getErrorIconRes(boolean isTheme, boolean isNum) {
        if (isNum) {
            return isTheme ? 2131232602 : 2131232601;
        }
        return isTheme ? 2131232594 : 2131232593;
    }

    private int getIngIconRes(boolean isTheme, boolean isNum) {
        if (isNum) {
            return isTheme ? 2131232604 : 2131232603;
        }
        return isTheme ? 2131232596 : 2131232595;
    }

    private int getFinishedIconRes(boolean isTheme, boolean isNum) {
        if (isNum) {
            return isTheme ? 2131232606 : 2131232605;
        }

        return isTheme ? 2131232598 : 2131232597;
    }

    /**
     * Lets callers check selectability before calling toggleSelected or setRangeSelected.
     */
    public boolean isDownloadableAt(int position) {
        return isDownloadable(getData().get(position));
    }


    private int getPauseIconRes(boolean isTheme, boolean isNum) {
        if (isNum) {
            return isTheme ? 2131232608 : 2131232607;
        }
        return isTheme ? 2131232600 : 2131232599;
    }

    /**
     * Invoked only for taps outside selection mode on entities without the "60xx" error code.
     */
    public interface OnItemClickListener {
        void onItemClick2(int position, DownloadItemEntity entity);
    }

    /**
     * diff比较工具
     */
    public class ItemDiffCallback extends DiffUtil.Callback {


        private List<DownloadItemEntity> oldList;
        private List<DownloadItemEntity> newList;

        public ItemDiffCallback(List<DownloadItemEntity> oldList, List<DownloadItemEntity> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            DownloadItemEntity oldItem = oldList.get(oldItemPosition);
            DownloadItemEntity newItem = newList.get(newItemPosition);
            // Rows match only when both episode beans are present and both sid and eid are equal;
            // a missing bean never matches, so such a row is removed and inserted rather than
            // moved.
            return
                    oldItem.getEpisodeItemBean() != null
                            && newItem.getEpisodeItemBean() != null
                            && TextUtils.equals(
                            oldItem.getSid(), newItem.getSid())
                            && TextUtils.equals(
                            oldItem.getEpisodeItemBean().getEid(),
                            newItem.getEpisodeItemBean().getEid());
        }


        /**
         * Contents are treated as equal when identity and download status both match.
         */
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Statuses are compared by reference, and other fields such as pay status or title are
            // ignored, so changing only those leaves the row unrebound.
            return areItemsTheSame(oldItemPosition, newItemPosition)
                    && oldList.get(oldItemPosition).getDownloadStatus() == newList.get(newItemPosition).getDownloadStatus();
        }
    }
}
