/*
 * Adapts a list of catch-up video items for a RecyclerView, adding one "no more content" footer
 * row after the items whenever the list is not empty. submitList replaces the data, lets
 * FilmCatchingVideoDiffCallback compute item changes, and notifies the footer separately, since
 * the diff never sees it. Each item row is a FilmCatchingVideoViewHolder that gets the page info
 * set through setSourcePageInfo when it is bound and when it is attached. Exposure tracking
 * inherited from the base adapter is configured once in the constructor, and every exposed item is
 * reported through StatReporter2.
 */
package com.heytap.longvideo.detail.telvenex.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.log4.YoliLog;
import app.statreport.StatReporter2;
import app.subscribe.ItemAction;
import com.heytap.yoli.component.utils.ListUtils;

import com.heytap.longvideo.detail.telvenex.viewholder.FilmCatchingVideoViewHolder;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.detail.databinding.FilmDetailCatchingVideoItemBinding;
import com.heytap.longvideo.framework.view.FilmExposedAdapter;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.databinding.StNoMoreContentLayoutFooterBinding;

import java.util.ArrayList;
import java.util.List;

public class FilmCatchingVideoAdapter extends FilmExposedAdapter<SubscribeItemEntity, RecyclerView.ViewHolder> {
    private static final String TAG = "FilmCatchingVideoAdapter";
    @NonNull
    private final ItemAction<SubscribeItemEntity> itemListener;
    @Nullable
    private SourcePageInfoEntity sourcePageInfo = null;

    public FilmCatchingVideoAdapter(@NonNull ItemAction<SubscribeItemEntity> itemListener,
                                    @NonNull LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.itemListener = itemListener;
        // This runs in the constructor, so exposure reporting is configured before any data is
        // submitted.
        setupExposure();
    }

    private void setupExposure() {
        // Sets the inherited exposure parameters to 1000 ms and 0.01, and passes in the report and
        // filter callbacks defined below.
        setDefaultExposureTime(1000L).setDefaultOutPercent(0.01f).setExposureFunc(
                FilmCatchingVideoAdapter::reportExposure,
                FilmCatchingVideoAdapter::shouldExpose);
    }

    /**
     * Accepts every item, so filtering is left entirely to the base adapter's time and percent
     * settings.
     */
    private static boolean shouldExpose(AbsExposedAdapter.ExposureItem item) {
        return true;
    }

    /**
     * The raw List is cast to ExposureItem, and each item's payload is cast to
     * SubscribeItemEntity. The item list is assumed to hold only those types.
     */
    private static void reportExposure(List exposureItemList) {
        for (AbsExposedAdapter.ExposureItem exposureItem : (List<AbsExposedAdapter.ExposureItem>) exposureItemList) {
            YoliLog.info(TAG, "expose = " + exposureItem.getAdapterPosition());
            SubscribeItemEntity itemEntity = (SubscribeItemEntity) exposureItem.getItem();
            // A new page-info object is built for each exposed item. Only the module ID comes from
            // the item's own page info, and the rest comes from the item's fields.
            SourcePageInfoEntity sourcePageInfoEntity = new SourcePageInfoEntity();
            if (itemEntity.sourcePageInfoEntity != null) {
                sourcePageInfoEntity.setModuleID(itemEntity.sourcePageInfoEntity.getModuleID());
            }
            sourcePageInfoEntity.setModulePos(String.valueOf(itemEntity.modulePosition));
            sourcePageInfoEntity.setModuleType(itemEntity.moduleType);
            sourcePageInfoEntity.setPosition(String.valueOf(itemEntity.position));
            sourcePageInfoEntity.setModuleTitle(itemEntity.moduleTitle);

            // The fifth argument depends only on whether featureType equals 1. The exposure start
            // time and refresh time are passed as strings.
            StatReporter2.reportItemShow(sourcePageInfoEntity,
                    itemEntity.sourceVideoId,
                    itemEntity.title,
                    itemEntity.contentType,
                    itemEntity.featureType == 1 ? "10" : "12",
                    "content_list",
                    itemEntity.position, "longVideo",
                    null, itemEntity.watchEid, itemEntity.episodeTitle,
                    (long) itemEntity.itemDuration, null, itemEntity.source, itemEntity.isUpdate,
                    String.valueOf(itemEntity.chaseSourceType), itemEntity.title, String.valueOf(exposureItem.getStartTimeMillis()), itemEntity.deepLink, String.valueOf(itemEntity.refreshTime),
                    null, null, null, null, null, null, null);

        }
    }

    @Override
    public int getItemCount() {
        if (ListUtils.isEmpty(mDataList)) {
            return 0;
        }
        // One extra row is counted for the footer, so 3 items give a count of 4. An empty or null
        // list gives 0, with no footer.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position holds the "no more content" footer
        if (position >= getItemCount() - 1) {
            return 1001;
        }
        // For 3 items, positions 0 to 2 take their view type from the entity, and position 3 falls
        // into the footer branch above.
        return mDataList.get(position).getViewType();
    }

    public void submitList(@Nullable List<SubscribeItemEntity> list) {
        if (ListUtils.isEmpty(list)) {
            // A null or empty input is replaced by a fresh empty list, so mDataList is never null
            // after this call.
            list = new ArrayList<SubscribeItemEntity>(0);
        }

        // The diff runs against the old list before mDataList is swapped. The footer row is not
        // part of the diff: it comes with the first data row and goes with the last, notified below.
        final boolean hadFooter = !ListUtils.isEmpty(mDataList);
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new FilmCatchingVideoDiffCallback(mDataList, list));

        mDataList = list;
        diffResult.dispatchUpdatesTo(this);
        // For example, going from 0 to 3 items, the diff inserts rows 0 to 2 and the footer is
        // then inserted at position 3.
        if (!hadFooter && !list.isEmpty()) {
            notifyItemInserted(list.size());
        } else if (hadFooter && list.isEmpty()) {
            // Going from 3 items to none, the diff removes rows 0 to 2, which leaves the footer at
            // position 0, so that row is removed.
            notifyItemRemoved(0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row needs no binding.
        if (position >= getItemCount() - 1) {
            return;
        }

        if (holder instanceof FilmCatchingVideoViewHolder) {
            ((FilmCatchingVideoViewHolder) holder).bindWithTag(
                    ((FilmCatchingVideoViewHolder) holder),
                    position,
                    mDataList.get(position),
                    sourcePageInfo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // 1001 is the footer type returned by getItemViewType, and any other type inflates a
        // normal item row.
        if (1001 == viewType) {
            StNoMoreContentLayoutFooterBinding binding = StNoMoreContentLayoutFooterBinding.inflate(layoutInflater, parent, false);
            // This reuses the footer holder nested in FilmTelveNexAdapter.
            return new FilmTelveNexAdapter.FooterViewHolder(binding);
        }

        FilmDetailCatchingVideoItemBinding itemBinding = FilmDetailCatchingVideoItemBinding.inflate(layoutInflater,
                parent,
                false);
        FilmCatchingVideoViewHolder filmCatchingVideoViewHolder = new FilmCatchingVideoViewHolder(itemBinding, itemListener);
        return filmCatchingVideoViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int pos = holder.getAdapterPosition();
        // A negative adapter position means the holder is no longer tied to a data row, and
        // indexing the list with it would fail.
        if (pos < 0) {
            return;
        }
        if (holder instanceof FilmCatchingVideoViewHolder) {
            ((FilmCatchingVideoViewHolder) holder).fillSourcePageInfo(((FilmCatchingVideoViewHolder) holder), pos, sourcePageInfo);
        }
    }

    @NonNull
    public List<SubscribeItemEntity> getData() {
        // This is the adapter's own list, not a copy.
        return mDataList;
    }

    public void setSourcePageInfo(@NonNull SourcePageInfoEntity sourcePageInfoEntity) {
        // Until this is called, the holders receive null for the page info.
        this.sourcePageInfo = sourcePageInfoEntity;
    }
}
