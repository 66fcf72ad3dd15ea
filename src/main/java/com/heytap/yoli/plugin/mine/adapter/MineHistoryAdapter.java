/*
 * Backs a RecyclerView of viewing-history cards built from HistoryMode entries, in three view
 * types: a single history card, a grouped card, and one trailing "more" entry added once the list
 * holds maxHistoryCard or more items. setData copies a new list in unless isSameList judges it
 * unchanged, and the bind methods fill each card from that copy. History cards get a progress bar
 * from dealCurrentPosition followed by setProgress, and a payload-only refresh redraws just that
 * bar. Clicks go to the optional OnItemClicker. Exposure callbacks set up in the constructor
 * report group or history exposures through LongHistoryExposedManager.
 */
package com.heytap.yoli.plugin.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cardbackground.RoundOutlineProvider;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.longvideo.database.history.entity.HistoryDataEntity;
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator;
import com.heytap.mid_kit.common.network.operator.SmallVideoConstantsOperator;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode;
import com.heytap.yoli.component.app.BasePageStatisticsFragment;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.FormatUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.history.util.HistoryUtils;
import com.heytap.yoli.plugin.mine.R;
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemMineHistoryBinding;
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemMineHistoryMoreBinding;
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabItemMineHistoryShortGroupBinding;
import com.heytap.yoli.plugin.mine.report.LongHistoryExposedManager;
import com.heytap.yoli.plugin.mine.util.SmallVideoCoverUtil;

import java.util.ArrayList;
import java.util.List;

public class MineHistoryAdapter extends AbsExposedAdapter<HistoryMode, MineHistoryAdapter.BaseHistoryHolder> {
    public static final int ITEM_TYPE_HISTORY = 0;
    public static final int ITEM_TYPE_GROUP = 1;
    /**
     * View type of the trailing entry, which has no element in historyArrays; its click handler
     * builds a placeholder HistoryMode tagged with this type so the listener can tell it apart
     * from real items.
     */
    public static final int ITEM_TYPE_MORE = 99;

    private final Context mAppContext;
    private final LayoutInflater mInflator;
    /**
     * Adapter-owned copy of the displayed items; setData copies references into it, so the
     * HistoryMode objects are shared and the bind code writes back into them (title, playback
     * position).
     */
    private final List<HistoryMode> historyArrays = new ArrayList<>();
    public int maxHistoryCard = 3; // 历史条目达到该数量时追加查看更多入口
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnItemClicker mListener;
    private final LongHistoryExposedManager exposedManager = new LongHistoryExposedManager();

    /**
     * Payload key matched by string value in the payload-aware onBindViewHolder to redraw only the
     * progress bar.
     */
    private static final String UPDATE_PROGRESS = "update_progress";

    public MineHistoryAdapter(Fragment context, LifecycleOwner owner) {
        super(owner);
        mAppContext = context.getContext();
        mInflator = LayoutInflater.from(context.getContext());
        setDefaultExposureTime(0);
        setDefaultOutPercent(0.01f);
        // The exposure callback handles each exposed entry in turn: group entries report a bare
        // group exposure, and any other entry reports its entity with start time, adapter position
        // and a page id. The page id stays null unless the hosting fragment is a
        // BasePageStatisticsFragment. The second lambda accepts every item.
        setExposureFunc(exposureItems -> {
            for (ExposureItem exposureItem : exposureItems) {
                final HistoryMode obj = (HistoryMode) exposureItem.getItem2();
                if (ITEM_TYPE_GROUP == obj.getItemType()) {
                    exposedManager.reportItemGroupExpose();
                } else {
                    HistoryDataEntity historyData = obj.getTormeFenData();
                    String pageId = null;
                    if (context instanceof BasePageStatisticsFragment) {
                        pageId = ((BasePageStatisticsFragment) context).trackPageID();
                    }
                    exposedManager.reportHistoryItemExpose(historyData, exposureItem.getStartTimeMillis(), exposureItem.getAdapterPosition(), pageId);
                }
            }
        }, exposureItem -> true);
    }

    /**
     * Scales the video duration by 1000 into the unit of the playback position and returns it as
     * the progress-bar maximum. For small videos the stored position is wrapped into one play,
     * e.g. duration 15 → 15000 and position 47000 → 47000 % 15000 = 2000. A zero duration skips
     * the modulo, so there is no division by zero. The position is narrowed to int and written
     * back into the shared HistoryMode, and repeating the call leaves an already-wrapped value
     * unchanged.
     */
    private int dealCurrentPosition(HistoryMode history) {
        int duration = history.getVideoDuration() * 1000;
        int currentPosition = (int) history.getCurrentPosition();
        if (SmallVideoConstantsOperator.isSmallVideo(history.getContentType()) && 0 != duration) { // 小视频播放进度按时长取余
            history.setCurrentPosition(currentPosition % duration);
        } else {
            history.setCurrentPosition(currentPosition);
        }

        return duration;
    }

    /**
     * Returns false whenever the sizes differ. Otherwise pairs are compared by index; a pair
     * counts as unchanged when both item type and video id match, or when the old entry is a
     * history item with the same video id whose playback position equals the new one's.
     */
    private boolean isSameList(List<HistoryMode> oldList, List<HistoryMode> newList) {
        int oldSize = oldList.size();
        int newSize = newList.size();
        if (oldSize == newSize) {
            boolean isDiff = false;
            for (int i = 0; i < oldList.size(); i++) {
                HistoryMode oldHistory = oldList.get(i);
                HistoryMode newHistory = newList.get(i);
                boolean filmTypeEquals = newHistory.getItemType() == oldHistory.getItemType();
                boolean filmIdEquals = TextUtils.equals(oldHistory.getVideoId(), newHistory.getVideoId());
                if (filmTypeEquals && filmIdEquals) {
                    continue;
                } else if (filmIdEquals && ITEM_TYPE_HISTORY == oldHistory.getItemType() && oldHistory.getCurrentPosition() == newHistory.getCurrentPosition()) {
                    continue;
                }
                isDiff = true;
                break;
            }
            return !isDiff;
        } else {
            return false;
        }
    }

    /**
     * Completed items show a full bar by forcing max and progress to 100, whatever the duration.
     * Otherwise the max is the duration from dealCurrentPosition and the progress is the
     * already-adjusted position, so that method must run first.
     */
    private void setProgress(@NonNull HistoryHolder holder, HistoryMode history, int duration) {
        int progress;

        if (history.isComplete()) {
            progress = 100;
            duration = 100;
        } else {
            progress = (int) history.getCurrentPosition();
        }
        holder.mBinding.mineHistoryProbar.setMax(duration);
        holder.mBinding.mineHistoryProbar.setProgress(progress);
    }

    @Override
    public int getItemCount() {
        // Reserves one extra slot for the "more" entry. With maxHistoryCard 3, two items give a
        // count of 2, while three items give 4 with index 3 as the "more" slot.
        if (historyArrays.size() >= maxHistoryCard) {
            return historyArrays.size() + 1;
        }
        return historyArrays.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last slot maps to the "more" type, and only when that slot was added; every
        // other position indexes historyArrays directly.
        if ((historyArrays.size() >= maxHistoryCard) && (position >= (getItemCount() - 1))) {
            return ITEM_TYPE_MORE;
        }

        HistoryMode historyMode = historyArrays.get(position);
        SmallVideoConstantsOperator.isSmallVideo(historyMode.getContentType());
        // Any item type other than ITEM_TYPE_GROUP is drawn as a plain history card.
        return historyMode.getItemType() == ITEM_TYPE_GROUP ? ITEM_TYPE_GROUP : ITEM_TYPE_HISTORY;
    }

    /**
     * items must be non-null, since isSameList reads its size. An unchanged list returns early
     * with no notification, so visible cards are not rebound. Otherwise the old contents are
     * cleared and announced before the new ones are inserted from index 0.
     */
    public void setData(List<HistoryMode> items) {
        if (isSameList(historyArrays, items)) {
            return;
        }

        historyArrays.clear();
        notifyDataSetChanged();

        historyArrays.addAll(items);
        notifyItemRangeInserted(0, historyArrays.size());
    }

    @Nullable
    @Override
    public HistoryMode getItem(int position) {
        // Out-of-range positions, including the "more" slot, yield null instead of throwing.
        if (!ListUtils.isValidIndex(historyArrays, position)) {
            return null;
        }
        return historyArrays.get(position);
    }

    @NonNull
    @Override
    public BaseHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own binding. History and group cards get a rounded outline
        // with the small card corner radius and clip to it. All three types share the narrow touch
        // listener for press feedback.
        if (viewType == ITEM_TYPE_MORE) {
            YoliMinetabItemMineHistoryMoreBinding binding = YoliMinetabItemMineHistoryMoreBinding.inflate(mInflator, parent, false);
            binding.getRoot().setOnTouchListener(StViewScaleUtils.INSTANCE.getNarrowTouchListener());
            return new HistoryMoreHolder(binding.getRoot(), binding);
        } else if (viewType == ITEM_TYPE_GROUP) {
            YoliMinetabItemMineHistoryShortGroupBinding binding = YoliMinetabItemMineHistoryShortGroupBinding.inflate(mInflator, parent, false);
            binding.roundLayout.setOutlineProvider(new RoundOutlineProvider(
                    ResourceUtils.Companion.getDimensionFloat(R.dimen.yoli_common_card_corner_radius_small)));
            binding.roundLayout.setClipToOutline(true);
            binding.getRoot().setOnTouchListener(StViewScaleUtils.INSTANCE.getNarrowTouchListener());
            return new HistoryGroupHolder(binding.getRoot(), binding);
        } else {
            YoliMinetabItemMineHistoryBinding binding = YoliMinetabItemMineHistoryBinding.inflate(mInflator, parent, false);
            binding.roundLayout.setOutlineProvider(new RoundOutlineProvider(
                    ResourceUtils.Companion.getDimensionFloat(R.dimen.yoli_common_card_corner_radius_small)));
            binding.roundLayout.setClipToOutline(true);
            binding.getRoot().setOnTouchListener(StViewScaleUtils.INSTANCE.getNarrowTouchListener());
            return new HistoryHolder(binding.getRoot(), binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHistoryHolder holder, int position) {
        // Dispatches on the holder class made in onCreateViewHolder, not on the view type.
        if (holder instanceof HistoryHolder) {
            final HistoryMode history = historyArrays.get(position);
            if (history == null) {
                return;
            }
            // Null or empty titles become "", so String.valueOf further down shows an empty title
            // instead of the text "null".
            if (TextUtils.isEmpty(history.getTitle())) {
                history.setTitle("");
            }
            HistoryHolder historyHolder = (HistoryHolder) holder;
            // Order matters: dealCurrentPosition rewrites the position and supplies the maximum
            // that setProgress then uses.
            int duration = dealCurrentPosition(history);
            setProgress(historyHolder, history, duration);

            // The lambda captures position at bind time. A click notifies the optional listener
            // first, then always opens the item through HistoryUtils with the fixed string
            // argument shown.
            historyHolder.mView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClicked(v, history, position);
                }
                HistoryUtils.INSTANCE.jumpToHistoryItem(
                        v.getContext(),
                        history.getTormeFenData(),
                        position, "4001"
                );
            });

            // The first card gets twice the 8-unit spacing on its left, and the last gets half on
            // its right. When the "more" slot exists it occupies the last position, so a history
            // card only takes the right-padding branch when no "more" entry is shown.
            int itemSpace = DimenExtendsKt.getPx(8.0f);
            if (position == 0) {
                historyHolder.mBinding.getRoot().setPadding(2 * itemSpace, 0, 0, 0);
            } else if (position == (getItemCount() - 1)) {
                historyHolder.mBinding.getRoot().setPadding(0, 0, itemSpace / 2, 0);
            } else {
                historyHolder.mBinding.getRoot().setPadding(0, 0, 0, 0);
            }

            historyHolder.mBinding.mineHistoryItemImage.setImageUrl(history.getUrl());
            historyHolder.mBinding.mineHistoryItemEpisodesInfo.setText(history.getEpisodesInfo());
            // Only the two listed channel ids show episode info in place of the duration label.
            if ("longVideo".equals(history.getChannelId()) || "ellatiaSDK".equals(history.getChannelId())) {
                historyHolder.mBinding.mineHistoryItemEpisodesInfo.setVisibility(View.VISIBLE);
                historyHolder.mBinding.mineHistoryItemVideoDuration.setVisibility(View.GONE);
            } else {
                historyHolder.mBinding.mineHistoryItemEpisodesInfo.setVisibility(View.GONE);
                historyHolder.mBinding.mineHistoryItemVideoDuration.setVisibility(View.VISIBLE);
            }

            historyHolder.mBinding.mineHistoryItemVideoDuration.setText(FormatUtils.formatDuration(history.getVideoDuration()));
            historyHolder.mBinding.mineHistoryItemTitle.setText(String.valueOf(history.getTitle()));

            // Small videos and the "ellatiaSDK" channel swap the full-width image for a background
            // plus a small image, whose cover is then loaded by SmallVideoCoverUtil further down.
            boolean isSmallVideo = SmallVideoConstantsOperator.isSmallVideo(history.getContentType());
            boolean isShortVideo = "ellatiaSDK".equals(history.getChannelId());
            if (isSmallVideo || isShortVideo) {
                historyHolder.mBinding.mineHistoryItemImageBg.setVisibility(View.VISIBLE);
                historyHolder.mBinding.mineHistoryItemIamgeSmall.setVisibility(View.VISIBLE);
                historyHolder.mBinding.mineHistoryItemImage.setVisibility(View.GONE);
            } else {
                historyHolder.mBinding.mineHistoryItemImageBg.setVisibility(View.GONE);
                historyHolder.mBinding.mineHistoryItemIamgeSmall.setVisibility(View.GONE);
                historyHolder.mBinding.mineHistoryItemImage.setVisibility(View.VISIBLE);
            }

            // Stores a VideoArticleEntity converted from this item on the root view under
            // item_data, for code that reads the view tag.
            historyHolder.mView.setTag(R.id.item_data, HistoryModeOperator.historyModeToVideoArticleEntity(history));

            if (isSmallVideo || isShortVideo) {
                SmallVideoCoverUtil.INSTANCE.fixHeightLoadImage(historyHolder.mBinding.mineHistoryItemImageBg,
                        historyHolder.mBinding.mineHistoryItemIamgeSmall, history.getUrl(), 0.0f);
            }
        } else if (holder instanceof HistoryGroupHolder) {
            final HistoryMode history = historyArrays.get(position);
            if (history != null && TextUtils.isEmpty(history.getTitle())) {
                history.setTitle("");
            }
            HistoryGroupHolder groupHolder = (HistoryGroupHolder) holder;

            boolean isSmallVideo = SmallVideoConstantsOperator.isSmallVideo(history.getContentType());
            // For group cards, short-video detection uses the SHORT_DRAMA_FEED style type instead
            // of the channel id used for single cards.
            boolean isShortVideo = StyleServerType.SHORT_DRAMA_FEED.getType() == history.getStyleType();
            if (isSmallVideo || isShortVideo) {
                groupHolder.mBinding.mineHistoryItemImageBg.setVisibility(View.VISIBLE);
                groupHolder.mBinding.mineHistoryItemIamgeSmall.setVisibility(View.VISIBLE);
                groupHolder.mBinding.mineHistoryItemImage.setVisibility(View.GONE);
            } else {
                groupHolder.mBinding.mineHistoryItemImageBg.setVisibility(View.GONE);
                groupHolder.mBinding.mineHistoryItemIamgeSmall.setVisibility(View.GONE);
                groupHolder.mBinding.mineHistoryItemImage.setVisibility(View.VISIBLE);
            }
            groupHolder.mBinding.mineHistoryItemImage.setImageUrl(history.getUrl());
            // Group cards never show a duration label.
            groupHolder.mBinding.mineHistoryItemVideoDuration.setVisibility(View.GONE);

            // A group click only notifies the listener; unlike single cards, there is no direct
            // jump.
            groupHolder.mView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClicked(v, history, position);
                }
            });

            // Groups use 14-unit spacing: the full amount on the left of the first card and half
            // on the right of the last.
            int itemSpace = DimenExtendsKt.getPx(14.0f);
            if (position == 0) {
                groupHolder.mBinding.getRoot().setPadding(itemSpace * 1, 0, 0, 0);
            } else if (position == (getItemCount() - 1)) {
                groupHolder.mBinding.getRoot().setPadding(0, 0, itemSpace / 2, 0);
            } else {
                groupHolder.mBinding.getRoot().setPadding(0, 0, 0, 0);
            }
            if (isSmallVideo || isShortVideo) {
                SmallVideoCoverUtil.INSTANCE.fixHeightLoadImage(groupHolder.mBinding.mineHistoryItemImageBg,
                        groupHolder.mBinding.mineHistoryItemIamgeSmall, history.getUrl(), 0.0f);
            }
        } else if (holder instanceof HistoryMoreHolder) {
            HistoryMoreHolder historyHolder = (HistoryMoreHolder) holder;
            // Only when a listener is set, a placeholder HistoryMode with empty strings and zero
            // numbers is built on each click and marked ITEM_TYPE_MORE.
            historyHolder.mView.setOnClickListener(v -> {
                if (mListener != null) {
                    HistoryMode history = new HistoryMode("", "", "", 0, 0);
                    history.setItemType(ITEM_TYPE_MORE);
                    mListener.onItemClicked(v, history, position);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHistoryHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list falls back to a full bind. Otherwise only history cards react, and
        // only to UPDATE_PROGRESS, recomputing position and bar; other payloads, and payloads sent
        // to group or "more" holders, change nothing.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (holder instanceof HistoryHolder) {
                HistoryHolder historyHolder = (HistoryHolder) holder;
                for (Object object : payloads) {
                    if (String.valueOf(object).equals(UPDATE_PROGRESS)) {
                        HistoryMode history = historyArrays.get(position);
                        int duration = dealCurrentPosition(history);
                        setProgress(historyHolder, history, duration);
                    }
                }
            }
        }
    }

    public void setItemClickListener(OnItemClicker listener) {
        mListener = listener;
    }

    public interface OnItemClicker {
        /**
         * historyPositon is the adapter position captured when the card was bound.
         */
        void onItemClicked(View view, HistoryMode history, int historyPositon);
    }

    /**
     * Keeps the root view as mView, which the bind code uses for click listeners and the item_data
     * tag.
     */
    public static class BaseHistoryHolder extends RecyclerView.ViewHolder {
        public View mView;

        public BaseHistoryHolder(View view) {
            super(view);
            mView = view;
        }
    }

    public static class HistoryHolder extends BaseHistoryHolder {
        public YoliMinetabItemMineHistoryBinding mBinding;
        public HistoryHolder(View view, YoliMinetabItemMineHistoryBinding binding) {
            super(view);
            mBinding = binding;
        }
    }

    public static class HistoryGroupHolder extends BaseHistoryHolder {
        public YoliMinetabItemMineHistoryShortGroupBinding mBinding;
        public HistoryGroupHolder(View view, YoliMinetabItemMineHistoryShortGroupBinding binding) {
            super(view);
            mBinding = binding;
        }
    }

    public static class HistoryMoreHolder extends BaseHistoryHolder {
        public YoliMinetabItemMineHistoryMoreBinding mBinding;
        public HistoryMoreHolder(View view, YoliMinetabItemMineHistoryMoreBinding binding) {
            super(view);
            mBinding = binding;
        }
    }
}
