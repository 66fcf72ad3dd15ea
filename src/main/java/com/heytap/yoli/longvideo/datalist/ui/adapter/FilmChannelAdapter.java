/*
 * Adapts a list of DrareVanContentEntity rows to a RecyclerView and keeps the rows in step with
 * events raised elsewhere in the app. The constructor subscribes four LiveDataBus observers, for
 * favorite, collect, follow and delete. Each observer scans the data list for a matching article
 * or publisher id, then either changes the entity and sends a payload-tagged change or removes the
 * row. setDataList diffs the old list against the new one and posts a delayed check that rebinds
 * everything if no child views appeared. That pending check is cancelled when new data arrives or
 * the adapter detaches. Ad removal either deletes a whole row or clears the ads inside the cells
 * of a grid row, and fragment hide/show changes are passed on to exposure logging and to the view
 * holders.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.bean.AdLongListBean;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.video.unified.utils.UnifiedCommonHelper;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.commoninterface.share.model.DeleteInfo;
import com.heytap.yoli.longvideo.R;
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder;
import com.heytap.yoli.longvideo.datalist.utils.DrareVanContentDiffCallback;

import java.util.List;
import java.util.Map;

import app.init.AppInitiator;
import com.heytap.yoli.component.utils.ListUtils;
import app.log4.YoliLog;
import app.film2.FilmPreloadSource;
import app.statreport.FilmEventReportUtil;
import constants3.EventKeys;
import adapter.AdapterCallbacks;
import adapteritem.ItemContext;

import static app.feed.entity.FeedEntityUtilKt.castTo;
import static longvideo.holder.ItemExtensionsKt.setBannerRefresh;

public class FilmChannelAdapter extends FilmListAdapter implements FilmPreloadSource<DrareVanContentEntity> {
    private static final String TAG = "FilmChannelAdapter";
    /**
     * Holds the delayed check posted by setDataList. forceUpdateIfChildrenEmpty resets it to null
     * once the check has run.
     */
    private Runnable pendingRenderRunnable = null;


    public FilmChannelAdapter(ItemContext itemContext) {
        super(itemContext);
        // Observers are bound to the item context's lifecycle owner, so they stay active for that
        // owner's lifetime rather than only while the adapter is attached.
        registerLiveDataBus();
    }


    /**
     * Does not remove the parent row: it clears the ads of each inner cell whose ad uid matches.
     * The loop does not break, so every matching cell rebinds the parent with an empty-string
     * payload and is reported separately.
     */
    private void removeDeletedAdFromInnerList(int parentItemPosition, UnifiedSquaredEntity entity, DeleteInfo deleteInfo) {
        if (entity.getInnerList() == null) {
            return;
        }

        for (UnifiedSquaredEntity innerItem : entity.getInnerList()) {
            SignContentEntity contentEntity = innerItem.getContent();
            if (contentEntity != null && contentEntity.getAd() != null && contentEntity.isAdType()
                    && TextUtils.equals(contentEntity.getAd().adUid, deleteInfo.getAdUid())) {
                contentEntity.ads.clear();
                notifyItemChanged(parentItemPosition, "");
                reportAdDeleteExposure(innerItem);
            }
        }
    }

    /**
     * Scans the attached children in child order and returns the transparent value of the first
     * one tagged with a DrareVanContentEntity. Returns "" when the recycler is null or no child
     * carries such a tag.
     */
    private String getFirstItemTransparent() {
        if (getItemContext().recyclerView != null) {
            int childCount = getItemContext().recyclerView.getChildCount();
            for (int position = 0; position < childCount; position++) {
                View child = getItemContext().recyclerView.getChildAt(position);
                Object tempEntity = child.getTag(R.id.key_tag_data_content);
                if (tempEntity instanceof DrareVanContentEntity) {
                    DrareVanContentEntity entity = (DrareVanContentEntity) tempEntity;
                    return entity.getReportInfo().getTransparent();
                }
            }
        }
        return "";
    }

    /**
     * In a favorite event, label carries the article id, selected carries the new like state and
     * position is reused as the like count. Only the first matching row is updated, and the
     * "payload_like" payload allows a partial rebind.
     */
    private void onFavoriteEvent(EventKeys.SelectedItem selectedItem) {
        String id = selectedItem.label;
        List<DrareVanContentEntity> items = getItems();
        for (int position = 0; position < items.size(); position++) {
            UnifiedLongVideoCommonEntity entity = castTo(items.get(position),
                    UnifiedLongVideoCommonEntity.class);
            if (entity != null && entity.getContent() != null) {
                UnifiedVideoArticleEntity userArticleInfo = entity.getContent().videoArticleEntity;
                if (userArticleInfo != null && TextUtils.equals(id, userArticleInfo.getId())) {
                    userArticleInfo.setLike(selectedItem.selected);
                    userArticleInfo.setLikeCnt(selectedItem.position);
                    notifyItemChanged(position, "payload_like");
                    break;
                }
            }
        }
    }

    /**
     * Works like the favorite handler, matching text against the article id and writing enabled
     * into the favorite flag. Stops at the first match.
     */
    private void onCollectEvent(EventKeys.FlagText flagText) {
        String id = flagText.text;
        List<DrareVanContentEntity> items = getItems();
        for (int position = 0; position < items.size(); position++) {
            UnifiedLongVideoCommonEntity entity = castTo(items.get(position),
                    UnifiedLongVideoCommonEntity.class);
            if (entity == null || entity.getContent() == null) {
                continue;
            }
            UnifiedVideoArticleEntity userArticleInfo = entity.getContent().videoArticleEntity;
            if (userArticleInfo != null && TextUtils.equals(id, userArticleInfo.getId())) {
                userArticleInfo.setFavorite(flagText.enabled);
                notifyItemChanged(position, "payload_collect");
                break;
            }
        }
    }

    /**
     * Matches on the publisher id rather than the article id and has no break, so every row from
     * the same publisher is updated. The relation type is switched from its current value
     * according to success.
     */
    private void onFollowEvent(EventKeys.StatusMessage statusMessage) {
        String id = statusMessage.message;
        List<DrareVanContentEntity> items = getItems();
        for (int position = 0; position < items.size(); position++) {
            UnifiedLongVideoCommonEntity entity = castTo(items.get(position),
                    UnifiedLongVideoCommonEntity.class);
            if (entity == null || entity.getContent() == null) {
                continue;
            }
            UnifiedVideoArticleEntity userArticleInfo = entity.getContent().videoArticleEntity;
            if (userArticleInfo != null && TextUtils.equals(id, userArticleInfo.getPublisherInfo().getId())) {
                UnifiedVideoArticleEntityKt.switchRelationType(userArticleInfo, userArticleInfo.getVideoArticle().getMedium().getRelationType(), statusMessage.success);
                notifyItemChanged(position, "payload_follow");
            }
        }
    }

    /**
     * Removes only the first row whose article id equals the deleted id.
     */
    private void onDeleteItemEvent(DeleteInfo deleteInfo) {
        List<DrareVanContentEntity> items = getItems();
        for (int position = 0; position < items.size(); position++) {
            UnifiedLongVideoCommonEntity entity = castTo(items.get(position),
                    UnifiedLongVideoCommonEntity.class);
            if (entity == null || entity.getContent() == null) {
                continue;
            }
            UnifiedVideoArticleEntity userArticleInfo = entity.getContent().videoArticleEntity;
            if (userArticleInfo != null && TextUtils.equals(deleteInfo.getArticleId(), userArticleInfo.getId())) {
                deleteItem(position);
                break;
            }
        }
    }

    /**
     * Runs 500 ms after setDataList. If the diff dispatch left the RecyclerView with no attached
     * children while items exist, it rebinds the whole range; for example, 10 items and 0 children
     * gives notifyItemRangeChanged(0, 10).
     */
    private void forceUpdateIfChildrenEmpty() {
        if (getItemContext().recyclerView.getChildCount() == 0 && getItemCount() > 0) {
            YoliLog.warn(TAG, "setDataList DiffUtil error! force update!");
            notifyItemRangeChanged(0, getItemCount());
        }
        pendingRenderRunnable = null;
    }


    /**
     * Removes the posted callback but leaves the field set. Only forceUpdateIfChildrenEmpty resets
     * the field.
     */
    private void cancelPendingRender() {
        if (pendingRenderRunnable != null) {
            getItemContext().recyclerView.removeCallbacks(pendingRenderRunnable);
        }
    }

    /**
     * Builds the report parameters from the cell, tags them with category "longVideo" and reports
     * them as a content exposure for the cell's source page.
     */
    private void reportAdDeleteExposure(UnifiedSquaredEntity entity) {
        SourcePageInfoEntity sourcePageInfoEntity = entity.getReportContext().getSourcePageInfoEntity();
        Map reportParams = UnifiedCommonHelper.INSTANCE.buildReportParams(entity, null);
        reportParams.put("category", "longVideo");
        FilmEventReportUtil.reportContentExposure(sourcePageInfoEntity, reportParams);
    }

    /**
     * Item type 12 rows are grid containers and only have their inner ads cleared. Any other row
     * whose ad uid matches is deleted, and the scan stops there. For types 46 and 42 every row
     * from the removed position to the end is also rebound; if deleteItem leaves 9 items and the
     * ad was at 3, that call is (3, 6).
     */
    public void removeDeletedItem(DeleteInfo deleteInfo) {
        List<DrareVanContentEntity> dataList = getDataList();
        if (deleteInfo == null || dataList.size() == 0) {
            return;
        }

        for (int position = 0; position < dataList.size(); position++) {
            UnifiedLongVideoCommonEntity longVideoFeedsEntity = castTo(dataList.get(position),
                    UnifiedLongVideoCommonEntity.class);
            if (longVideoFeedsEntity == null) {
                continue;
            }
            SignContentEntity contentEntity = longVideoFeedsEntity.getContent();

            if (longVideoFeedsEntity.getItemType() == 12) {
                UnifiedSquaredEntity squaredEntity = castTo(longVideoFeedsEntity, UnifiedSquaredEntity.class);
                if (squaredEntity != null) {
                    removeDeletedAdFromInnerList(position, squaredEntity, deleteInfo);
                }
            } else if (contentEntity != null && contentEntity.getAd() != null) {
                AdLongListBean ad = contentEntity.getAd();
                if (TextUtils.equals(deleteInfo.getAdUid(), ad.adUid)) {
                    deleteItem(position);
                    if (longVideoFeedsEntity.getItemType() == 46 || longVideoFeedsEntity.getItemType() == 42) {
                        notifyItemRangeChanged(position, getItemCount() - position);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Walks the adapter positions and tells each holder still found that implements
     * AdapterCallbacks that the adapter has detached. It then cancels the pending check so it
     * never runs against a detached view.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (int position = 0; position < getItemCount(); position++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder instanceof AdapterCallbacks) {
                AdapterCallbacks callback = (AdapterCallbacks) viewHolder;
                callback.onDetachedFromRecyclerView();
            }
        }

        cancelPendingRender();
    }

    public void registerLiveDataBus() {
        LifecycleOwner lifecycleOwner = getItemContext().lifecycleOwner;

        LiveDataBus.get()
                .with("event_favorite", EventKeys.SelectedItem.class)
                .observe(lifecycleOwner, it -> onFavoriteEvent(it));

        LiveDataBus.get()
                .with("event_collect", EventKeys.FlagText.class)
                .observe(lifecycleOwner, it -> onCollectEvent(it));

        LiveDataBus.get()
                .with("event_follow", EventKeys.StatusMessage.class)
                .observe(lifecycleOwner, it -> onFollowEvent(it));

        LiveDataBus.get()
                .with("delete_item", DeleteInfo.class)
                .observe(lifecycleOwner, it -> onDeleteItemEvent(it));
    }

    /**
     * Does nothing when the recycler is null or the list is empty. Hiding ends exposure for every
     * shown item; showing restarts visible-item logging with the first transparent value and -1.
     * Holders are looked up by layout position, and off-screen positions return null and are
     * skipped.
     */
    public void dispatchFragmentHiddenChanged(boolean hidden) {
        List<DrareVanContentEntity> items = getItems();
        if (getItemContext().recyclerView != null && !ListUtils.isEmpty(items)) {
            if (hidden) {
                VideoLogShowHelper.getInstance().itemAllShowEnd(false);
            } else {
                VideoLogShowHelper.getInstance().showVisibleItem(getItemContext().recyclerView, getFirstItemTransparent(), -1L);
            }

            RecyclerView.ViewHolder viewHolder;
            for (int position = 0; position < items.size(); position++) {
                viewHolder = getItemContext().recyclerView.findViewHolderForLayoutPosition(position);
                if (viewHolder == null) {
                    continue;
                }
                if (viewHolder instanceof AbsFilmViewHolder) {
                    ((AbsFilmViewHolder) viewHolder).onFragmentHiddenChanged(hidden);
                }
            }
        }
    }

    /**
     * Order matters here. The diff is calculated while mDataList still holds the old rows, and
     * only then is the list replaced and the result dispatched. Clearing first would make the
     * callback compare the new list against an empty one.
     */
    @Override
    public void setDataList(@NonNull List<? extends DrareVanContentEntity> dataList) {
        cancelPendingRender();
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DrareVanContentDiffCallback(mDataList, dataList));
        mDataList.clear();
        mDataList.addAll(dataList);
        diffResult.dispatchUpdatesTo(this);
        if (dataList != null && dataList.size() > 0) {
            if (getItemCount() > 0) {
                // The check is posted only when the new list is non-empty.
                pendingRenderRunnable = () -> {
                    forceUpdateIfChildrenEmpty();
                };
                getItemContext().recyclerView.postDelayed(pendingRenderRunnable, 500);
            }
        }
    }

    /**
     * The listener is called on every bind, including payload-only binds, and is not null-checked.
     * setOnDataRenderedListener must therefore be called before the first bind.
     */
    @Override
    public void onBindViewHolder(@NonNull AbsMultiItemTypeAdapter.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        YoliLog.debug("tag-ss", "getItemViewType(position)=%s, position = %s", getItemViewType(position), position);

        // 通知数据绑定结果
        dataRenderedListener.onRendered(getItemViewType(position));
    }

    @NonNull
    @Override
    public AbsMultiItemTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The finally block makes sure the end call pairs with the begin call even when the
        // parent's creation throws.
        try {
            AppInitiator.getInstance().beginViewHolderCreate();
            return super.onCreateViewHolder(viewGroup, viewType);
        } finally {
            AppInitiator.getInstance().endViewHolderCreate(getItemContext().fragment);
        }
    }

    @Override
    @Nullable
    public List<DrareVanContentEntity> getPreloadList() {
        // The preload source returns the same list the adapter shows.
        return getDataList();
    }

    @NonNull
    public List<DrareVanContentEntity> getItems() {
        return getDataList();
    }

    /**
     * Receives the view type of each bound position; assigned through setOnDataRenderedListener.
     */
    private FilmChannelAdapter.OnDataRenderedListener dataRenderedListener;

    public void setOnDataRenderedListener(FilmChannelAdapter.OnDataRenderedListener dataRenderedListener) {
        this.dataRenderedListener = dataRenderedListener;
    }

    /**
     * Sends a full rebind with no payload.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Ignores both lists; it only marks the item context so the banner refreshes on the coming
     * update.
     */
    @Override
    public void willSetNewInfoList(@NonNull List<? extends DrareVanContentEntity> dataList, @NonNull List<? extends DrareVanContentEntity> newDataList) {
        setBannerRefresh(getItemContext(), true);
    }

    /**
     * Called after every bind with the view type of the bound position.
     */
    public interface OnDataRenderedListener {
        void onRendered(int viewType);
    }
}
