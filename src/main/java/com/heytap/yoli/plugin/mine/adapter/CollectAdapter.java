/*
 * Feeds a RecyclerView with collected videos: each CollectMode wraps a UnifiedVideoArticleEntity
 * plus an isSelect flag. When isShow is set, it appends one footer row after the data. The adapter
 * switches between a normal mode, where a tap opens the item, and a select mode, where a tap
 * toggles its checkbox. Selection lives on the CollectMode objects themselves. Updates use
 * DiffUtil, ranged notifies or string payloads, and the payloads rebind only the checkbox.
 * Exposure and click events go to FeedsStatisticsHelper.
 */
package com.heytap.yoli.plugin.mine.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cardbackground.RoundOutlineProvider;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.mid_kit.common.utils.TextViewForAndroidPUtil;
import com.heytap.video.pb.pojo.shortvideo.LabelObjBean;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding;
import com.heytap.yoli.component.utils.FormatUtils;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.plugin.mine.CollectItemDiffUtilCallback;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.databinding.YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding;
import com.heytap.yoli.plugin.mine.mode.CollectMode;
import com.heytap.yoli.plugin.mine.util.SmallVideoCoverUtil;

import feeds.stat.FeedsStatisticsHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class CollectAdapter extends AbsExposedAdapter<UnifiedVideoArticleEntity, RecyclerView.ViewHolder> implements ICollectAdapter {
    /**
     * Payload for notifyItemChanged; bindDataByPayLoads then only resets the checkbox state from
     * isSelect, with no full rebind.
     */
    private static final String SELECT_STATE = "select_state";
    /**
     * Payload that makes bindDataByPayLoads only set checkbox visibility from mPreviewMode.
     */
    private static final String VIEW_MODE = "VIEW_MODE";
    private static final int ITEM_TYPE_INFO = 1000;
    /**
     * The footer view type; getItemViewType returns it only for the last position while isShow is
     * true.
     */
    private static final int ITEM_TYPE_END = 1001;
    public static final int SELECT_MODE = 0;
    public static final int NORMAL_MODE = 1;
    /**
     * When true and data is non-empty, getItemCount adds one footer row after the data.
     */
    private boolean isShow;

    @IntDef({SELECT_MODE, NORMAL_MODE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CollectPreviewMode {
    }

    private final Context mContext;
    private final LayoutInflater mInflater;
    private int mPreviewMode;
    /**
     * setData may adopt the caller's list itself as this field, so later changes here show up in
     * that list.
     */
    private List<CollectMode> mData = new ArrayList<>();
    private OnItemClickListener listener;

    public CollectAdapter(Context context, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Uses the application context for inflation and colour lookups, not the context passed
        // in.
        this.mContext = context.getApplicationContext();
        this.mInflater = LayoutInflater.from(mContext);
        this.mPreviewMode = NORMAL_MODE;
        setDefaultExposureTime(1000);
        setDefaultOutPercent(0.01f);
        // The exposure callback reports each exposed item with its adapter position and exposure
        // start time. It casts getItem2 to the entity type, which matches what getItem returns.
        // The second lambda accepts every item.
        setExposureFunc(list -> {
            for (AbsExposedAdapter.ExposureItem exposureItem : list) {
                UnifiedVideoArticleEntity videoArticleEntity = (UnifiedVideoArticleEntity) exposureItem.getItem2();
                FeedsStatisticsHelper.INSTANCE.reportEvent(
                        videoArticleEntity,
                        exposureItem.getAdapterPosition(),
                        "content_list",
                        "list_video_card",
                        null,
                        null,
                        exposureItem.getStartTimeMillis()
                );
            }
        }, exposureItem -> true);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips negative positions and, with a footer shown, the last position. For example, 3
        // items with isShow give a count of 4, so position 3 is the footer and is skipped.
        if (position < 0 || (position >= getItemCount() - 1 && isShow)) {
            return;
        }
        // The cast holds because every non-footer position has ITEM_TYPE_INFO, and
        // onCreateViewHolder builds a CollectHolder for that type.
        final YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding bind = ((CollectHolder) holder).getBind();
        CollectMode collectMode = mData.get(position);
        UnifiedVideoArticleEntity videoEntity = collectMode.videoArticleEntity;
        this.setRemovedVideoStyle(holder, collectMode);
        bindDataOnView(bind, collectMode, videoEntity, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The footer needs no binding, even for a payload update.
        if (position >= getItemCount() - 1 && isShow) {
            return;
        }
        // With no payloads it does a full bind; otherwise only the checkbox parts named by the
        // payloads change.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        bindDataByPayLoads(holder, payloads, position);
    }

    private void bindDataByPayLoads(@NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads, int position) {
        CollectMode collectMode = mData.get(position);
        for (Object o : payloads) {
            // Payloads are compared by their string form, and any other payload is ignored.
            String s = String.valueOf(o);
            if (s.equals(SELECT_STATE)) {
                ((CollectHolder) holder).getBind().checkBox.setState(collectMode.isSelect ? 2 : 0);
            } else if (s.equals(VIEW_MODE)) {
                ((CollectHolder) holder).getBind().checkBox.setVisibility(mPreviewMode == NORMAL_MODE ? View.GONE : View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The footer layout is built only while isShow is true; if isShow is false, even
        // ITEM_TYPE_END gets the normal item layout.
        if (ITEM_TYPE_END == viewType && isShow) {
            StNoMoreContentLayoutFooterBinding binding = StNoMoreContentLayoutFooterBinding.inflate(mInflater, parent, false);
            View root = binding.getRoot();
            ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
            // Adds a 64 dp bottom margin only when the inflated params support margins, then
            // applies the params again.
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = DimenExtendsKt.getPx(64);
            }
            root.setLayoutParams(layoutParams);
            return new NoMoreHolder(binding);

        } else {
            YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding binding = YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding.inflate(mInflater, parent, false);
            // Clips the card to an outline with 8 dp rounded corners.
            RoundOutlineProvider outlineProvider = new RoundOutlineProvider(DimenExtendsKt.getPx(8.0f));
            binding.roundLayout.setOutlineProvider(outlineProvider);
            binding.roundLayout.setClipToOutline(true);
            return new CollectHolder(binding);
        }
    }

    private void setRemovedVideoStyle(RecyclerView.ViewHolder holder, CollectMode collectMode) {
        if (mContext == null) {
            return;
        }
        if (holder instanceof CollectHolder) {
            YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding binding = ((CollectHolder) holder).mBinding;
            // Holders are recycled, so both branches set the same views. A removed-from-shelf
            // video hides its duration, shows the overlay views and greys every text and the
            // divider. The else branch restores the normal colours and visibility.
            if (collectMode.videoArticleEntity.getVideoArticle().isShouldRemoveShelves()) {
                binding.itemRelativeVideoDuration.setVisibility(View.GONE);
                binding.roundedText.setVisibility(View.VISIBLE);
                binding.itemRelativeVideoCover.setVisibility(View.VISIBLE);
                binding.itemRelativeLeftLabel.setTextColor(mContext.getColor(R.color.yoli_videocom_item_video_remove_text_tip_color));
                binding.itemRelativeVideoInfoSrc.setTextColor(mContext.getColor(R.color.yoli_videocom_item_video_remove_text_tip_color));
                binding.itemRelativeVideoInfoTitle.setTextColor(mContext.getColor(R.color.yoli_videocom_item_video_remove_text_tip_color));
                binding.itemRelativeVideoInfoCnt.setTextColor(mContext.getColor(R.color.yoli_videocom_item_video_remove_text_tip_color));
                binding.line.getRoot().setBackgroundColor(mContext.getColor(R.color.yoli_videocom_item_video_remove_text_tip_color));

            } else {
                binding.itemRelativeVideoDuration.setVisibility(View.VISIBLE);
                binding.roundedText.setVisibility(View.GONE);
                binding.itemRelativeVideoCover.setVisibility(View.GONE);
                binding.itemRelativeLeftLabel.setTextColor(mContext.getColor(R.color.yoli_component_item_video_info_left_label_text_color));
                binding.itemRelativeVideoInfoSrc.setTextColor(mContext.getColor(R.color.yoli_component_item_video_info_text_src_color));
                binding.itemRelativeVideoInfoTitle.setTextColor(mContext.getColor(R.color.st_video_info_text_title_color));
                binding.itemRelativeVideoInfoCnt.setTextColor(mContext.getColor(R.color.yoli_component_item_video_info_text_src_color));
                binding.line.getRoot().setBackgroundColor(mContext.getColor(R.color.yoli_videocom_divider_line_color));
            }
        }
    }

    /**
     * 界面绑定数据
     */
    private void bindDataOnView(YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding bind, CollectMode collectMode, UnifiedVideoArticleEntity videoEntity, int position) {
        // The checkbox shows only in select mode. State 2 marks a selected item and 0 an
        // unselected one, the same values bindDataByPayLoads uses.
        bind.checkBox.setVisibility(mPreviewMode == NORMAL_MODE ? View.GONE : View.VISIBLE);
        bind.checkBox.setState(collectMode.isSelect ? 2 : 0);
        bind.itemRelativeVideoInfoImg.setImageUrl(videoEntity.getVideoImage());
        //时长
        bind.itemRelativeVideoDuration.setText(FormatUtils.formatDuration(videoEntity.getVideoArticle().getVideo().getLength()));
        //角标处理
        LabelObjBean cntLabel = videoEntity.getLeftLabel0();
        // The label shows only for a non-null, non-empty name. Both other paths hide it, so a
        // recycled row never keeps an old label.
        if (cntLabel != null) {
            String labelText = cntLabel.getName();
            if (labelText != null && !TextUtils.isEmpty(labelText)) {
                //左上角标
                bind.itemRelativeLeftLabel.setText(labelText);
                bind.itemRelativeLeftLabel.setVisibility(View.VISIBLE);
            } else {
                bind.itemRelativeLeftLabel.setVisibility(View.GONE);
            }
        } else {
            bind.itemRelativeLeftLabel.setVisibility(View.GONE);
        }

        bind.itemRelativeVideoInfoTitle.setText(videoEntity.getTitle());
        TextViewForAndroidPUtil.setSpanText(bind.itemRelativeVideoInfoTitle, 14);
        bind.itemRelativeVideoInfoCnt.setText(FormatUtils.formatCountWithSuffix(videoEntity.getVideoArticle().getVideo().getViewCnt()));
        bind.itemRelativeVideoInfoSrc.setText(videoEntity.getVideoArticle().getSourceName());
        // The listener captures this bind's collectMode and position.
        bind.getRoot().setOnClickListener(
                getOnClickListener(collectMode, position)
        );
        // This content-type test chooses the small-video cover layout below.
        Boolean isSmallVideo = UnifiedVideoArticleEntityKt.isContentType5(collectMode.videoArticleEntity);

        updateViewWhenSmallVideo(bind, videoEntity, isSmallVideo);

        // Tags the root view with its entity so code holding only the view can find the item.
        bind.getRoot().setTag(R.id.tag_video_info_item_data, videoEntity);
    }

    /**
     * 刷新为小视频样式
     */
    private void updateViewWhenSmallVideo(YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding bind,
                                          UnifiedVideoArticleEntity videoEntity,
                                          Boolean isSmallVideo) {
        // A small video shows the background and small image views, hides the regular cover and
        // loads the image through SmallVideoCoverUtil. Otherwise those views are reset so a
        // recycled row shows the regular cover.
        if (isSmallVideo) {
            bind.itemRelativeVideoImgBg.setVisibility(View.VISIBLE);
            bind.itemRelativeVideoImgSmall.setVisibility(View.VISIBLE);
            bind.itemRelativeVideoInfoImg.setVisibility(View.GONE);

            SmallVideoCoverUtil.INSTANCE.fixHeightLoadImage(bind.itemRelativeVideoImgBg, bind.itemRelativeVideoImgSmall, videoEntity.getVideoImage(), 79f);

        } else {

            bind.itemRelativeVideoImgBg.setVisibility(View.GONE);
            bind.itemRelativeVideoImgSmall.setVisibility(View.GONE);
            bind.itemRelativeVideoInfoImg.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows even with isShow, so the footer never shows alone. For
        // example, 5 items with isShow give 6 rows.
        if (mData.isEmpty()) {
            return 0;
        } else if (!isShow) {
            return mData.size();
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer, the last position (count minus one) is the footer.
        if (position >= getItemCount() - 1 && isShow) {
            return ITEM_TYPE_END;
        }
        return ITEM_TYPE_INFO;
    }

    public List<CollectMode> getData() {
        return mData;
    }

    @Override
    public void updateItemViewMode(@CollectPreviewMode int mode) {
        // Changing mode clears every selection and rebinds all rows, so both checkbox visibility
        // and state are reset.
        this.mPreviewMode = mode;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                mData.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    public int getPreviewMode() {
        return mPreviewMode;
    }


    public void setData(List<CollectMode> data) {
        // Null or empty input is ignored, so this cannot clear the list; clearData does that.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The first load adopts the given list and does a full refresh.
        if (mData == null || mData.isEmpty()) {
            mData = data;
            notifyDataSetChanged();
        } else {
            // Later loads build the old items followed by the new ones. They diff the old list
            // against that combined list by video id and replace mData before dispatching, so the
            // adapter already reports the new size when the updates arrive.
            final List<CollectMode> beforeItems = new ArrayList<>(mData);
            beforeItems.addAll(data);
            CollectItemDiffUtilCallback collectItemDiffUtilCallback = new CollectItemDiffUtilCallback(mData, beforeItems);
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(collectItemDiffUtilCallback);
            mData = beforeItems;
            diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Returns a new list of the small-video entities in list order, or an empty list.
     */
    public ArrayList<UnifiedVideoArticleEntity> getSmallList() {
        ArrayList<UnifiedVideoArticleEntity> entities = new ArrayList<>();
        if (mData != null && !mData.isEmpty()) {

            for (int i = 0; i < mData.size(); i++) {
                CollectMode collectMode = mData.get(i);
                UnifiedVideoArticleEntity videoEntity = collectMode.videoArticleEntity;

                Boolean isSmallVideo = UnifiedVideoArticleEntityKt.isContentType5(videoEntity);

                if (isSmallVideo) {
                    entities.add(videoEntity);
                }

            }
        }
        return entities;
    }

    public void addData(List<CollectMode> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // Inserts at the old data size; on an empty adapter it starts a new list at position 0.
        int position = 0;
        if (mData != null && !mData.isEmpty()) {
            position = mData.size();
        } else {
            mData = new ArrayList<>();
        }
        int oldCount = getItemCount();
        mData.addAll(data);
        // Notifies an insert of the rows added at the old size; into an empty list the footer row
        // is inserted too.
        notifyItemRangeInserted(position, getItemCount() - oldCount);
    }

    @Override
    public int getDataListSize() {
        // Counts data items only; the footer is not included.
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        return mData.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearData() {
        // Clears the list in place and refreshes everything; the footer also disappears, since an
        // empty list has 0 rows.
        mData.clear();
        notifyDataSetChanged();
    }

    public void deleteInfo(CollectMode collectMode) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // Removes only the first item whose video id matches. If the list becomes empty it does a
        // full refresh, because getItemCount then drops the footer too and one removal notice
        // would not match the count.
        for (int i = 0; i < mData.size(); i++) {
            CollectMode collectModeCurrent = mData.get(i);
            if (TextUtils.equals(collectMode.videoArticleEntity.getId(), collectModeCurrent.videoArticleEntity.getId())) {
                mData.remove(i);
                if (mData.isEmpty()) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(i);
                }
                break;
            }
        }
    }

    @Override
    public boolean isSelectMode() {
        return this.mPreviewMode == SELECT_MODE;
    }

    @Nullable
    @Override
    public UnifiedVideoArticleEntity getItem(int postion) {
        // Out-of-range positions, the footer position among them, return null.
        if (!ListUtils.isIndexValid(mData, postion)) {
            return null;
        }
        return mData.get(postion).videoArticleEntity;
    }

    /**
     * Showing or hiding the footer changes the row count and view types, so every row is
     * refreshed.
     */
    public void isShowEnd(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    public void updateSelectState(CollectMode collectMode) {
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // Toggles isSelect on the first item with the same video id and rebinds only its checkbox
        // through SELECT_STATE.
        for (int i = 0; i < mData.size(); i++) {
            CollectMode collectModeCurrent = mData.get(i);
            if (collectModeCurrent.videoArticleEntity.getId().equals(collectMode.videoArticleEntity.getId())) {
                collectModeCurrent.isSelect = !collectModeCurrent.isSelect;
                notifyItemChanged(i, SELECT_STATE);
                break;
            }
        }
    }

    /**
     * 条目点击：选择模式下切换选中，否则打开条目并上报点击
     */
    private View.OnClickListener getOnClickListener(CollectMode collectMode, int position) {
        // Reads the mode at tap time, not bind time. Select mode calls onItemSelect; normal mode
        // calls onItemClick and then reports the click. With no listener set, a tap does nothing
        // and nothing is reported.
        return view -> {
            if (mPreviewMode == SELECT_MODE) {
                if (listener != null) {
                    listener.onItemSelect(collectMode);
                }
            } else {
                if (listener != null) {
                    listener.onItemClick(collectMode, position);
                    FeedsStatisticsHelper.INSTANCE.reportPoolClick(
                            collectMode.videoArticleEntity,
                            position,
                            "content_list",
                            "list_video_card",
                            null,
                            null,
                            null
                    );
                }
            }
        };
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isSelectAll() {
        // True only when the list is non-empty and every item is selected. For example, 3 of 3
        // selected gives true, 2 of 3 gives false.
        if (mData == null || mData.isEmpty()) {
            return false;
        }
        List<CollectMode> selectList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            CollectMode collectMode = mData.get(i);
            if (collectMode.isSelect) {
                selectList.add(collectMode);
            }
        }

        if (selectList.isEmpty()) {
            return false;
        }

        return selectList.size() == mData.size();
    }

    @Override
    public boolean isHaveSelectData() {
        // Stops at the first selected item.
        for (int i = 0; i < mData.size(); i++) {
            CollectMode collectMode = mData.get(i);
            if (collectMode.isSelect) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void selectAll(boolean select) {
        // Sets the same flag on every item and notifies each row with the SELECT_STATE payload, so
        // only the checkboxes rebind.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).isSelect = select;
            notifyItemChanged(i, SELECT_STATE);
        }
    }

    @Override
    public int getSelectCount() {
        // Counts the items whose isSelect flag is set; an empty list gives 0.
        if (mData == null || mData.isEmpty()) {
            return 0;
        }
        int selectCount = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * Receives taps from item rows: onItemClick in normal mode and onItemSelect in select mode.
     */
    public interface OnItemClickListener {
        void onItemClick(CollectMode collectMode, int position);

        void onItemSelect(CollectMode collectMode);
    }

    /**
     * Holds the item binding; both bind paths reach the views through it.
     */
    public static class CollectHolder extends RecyclerView.ViewHolder {
        private final YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding mBinding;

        public CollectHolder(YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding getBind() {
            return this.mBinding;
        }

    }

    /**
     * Holds the footer binding; onBindViewHolder never binds data to it.
     */
    public static class NoMoreHolder extends RecyclerView.ViewHolder {
        private StNoMoreContentLayoutFooterBinding mBinding;

        public NoMoreHolder(StNoMoreContentLayoutFooterBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }

        public StNoMoreContentLayoutFooterBinding getBind() {
            return this.mBinding;
        }
    }

}
