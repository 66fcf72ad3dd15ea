/*
 * Binds squared single-line entries to a SingleLineSquaredItemView in each ViewHolder and ties the
 * holder to the item context's lifecycle. bindEntity stores the entity's theme and immersive
 * colors in holder fields and gives the view a listener. On long click, that listener copies those
 * colors onto the entity content before opening the episode. Ad feedback goes out on LiveDataBus.
 * Recycling removes the lifecycle observer and recycles the view, while destruction of the owner
 * clears the view and removes the observer.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.FeedAdapter;

import app.event.AdFeedBackEvent;

import com.heytap.common.ad.bean.YoliAdStatInfo;
import com.heytap.common.ad.bean.YoliHeytapAdInfo;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListSquaredSingleLineSquaredItemBinding;
import com.heytap.yoli.longvideo.datalist.utils.LongClickPreviewConfig;
import com.heytap.yoli.longvideo.datalist.widget.SingleLineSquaredItemView;
import com.heytap.yoli.longvideo.datalist.widget.SquaredItemView;

import adapteritem.InflatedView;

/**
 * Adapter for squared single-line items. Each holder registers itself as a lifecycle observer on
 * the item context's owner and unregisters when recycled or on destroy.
 */
public class SquaredItemHolderBuilder extends FeedAdapter<UnifiedSquaredEntity, SquaredItemHolderBuilder.ViewHolder> {

    @NonNull
    @Override
    public InflatedView inflate(@NonNull ViewGroup parent) {
        // Inflated with attachToParent false because the RecyclerView attaches the item view
        // itself.
        FilmHomeListSquaredSingleLineSquaredItemBinding binding = FilmHomeListSquaredSingleLineSquaredItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entity at this position may be null; bindEntity then only re-registers the observer
        // and leaves the view as it was last bound.
        holder.bindEntity(getInfo(position), position);
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Delegates so the holder stops observing the lifecycle before its view is reused for
        // another position.
        holder.onViewRecycled();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Holds the bound view and the colors of the last bind. The color fields are overwritten only
     * on a non-null bind, so a long click sees the colors of the most recent non-null entity.
     */
    public static class ViewHolder extends AbsHomeStaggeredViewHolder implements DefaultLifecycleObserver {
        public SingleLineSquaredItemView squaredItemView;
        private DesignThemeRes designThemeRes;
        private ImmerseColorEntity immerseColorEntity;

        public ViewHolder(InflatedView inflatedView, AbsMultiItemTypeAdapter<UnifiedSquaredEntity, ViewHolder> adapter) {
            super(inflatedView, adapter);
            LifecycleOwner lifecycleOwner = getItemContext().lifecycleOwner;
            squaredItemView = itemView.findViewById(R.id.film_detail_cover_squared_item_view);
            // Registered here and again on each bind, and removed on recycle, so that onDestroy can
            // clear the item view once when the owner is destroyed.
            lifecycleOwner.getLifecycle().addObserver(this);
        }

        /**
         * position is captured by the listener and passed unchanged to onEpisodeClick, so it is
         * the adapter position at bind time, not at click time.
         */
        public void bindEntity(UnifiedSquaredEntity entity, int position) {
            getItemContext().lifecycleOwner.getLifecycle().addObserver(this);
            if (entity == null) {
                return;
            }
            // A new listener is built on every bind; it reads designThemeRes and
            // immerseColorEntity when the click happens, not when it is created.
            SquaredItemView.SquareItemViewListener itemViewListener = new SquaredItemView.SquareItemViewListener() {
                @Override
                public void onLongClick(@NonNull UnifiedSquaredEntity entity) {
                    // The listener's entity parameter shadows the bound entity, so the colors go
                    // onto the content of the entity the view reports. Each write is skipped when
                    // that content or its color source is null.
                    if (entity.getContent() != null && designThemeRes != null) {
                        entity.getContent().videoBriefIntroBg = designThemeRes.getBackgroundColor();
                    }
                    if (entity.getContent() != null && immerseColorEntity != null) {
                        entity.getContent().isNightModeColor = immerseColorEntity.getListIconColor();
                    }
                    onEpisodeClick(entity, position);
                }

                @Override
                public void onAdFeedback(@NonNull YoliHeytapAdInfo adInfo, @NonNull YoliAdStatInfo statInfo) {
                    // The event carries the owner's hash code, which is the only value in it that
                    // ties the feedback to the page that posted it.
                    LiveDataBus.get()
                            .with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent.class)
                            .setValue(new AdFeedBackEvent(getItemContext().getOwner().hashCode(), adInfo, statInfo));
                }

                @Override
                public boolean isAdClickable() {
                    // Answers with the long-click preview setting for this item context.
                    return LongClickPreviewConfig.isLongClickPreviewEnabled(getItemContext());
                }
            };
            // Stored after the listener is created; the listener reaches them later through these
            // holder fields.
            designThemeRes = entity.getDesignThemeRes();
            immerseColorEntity = entity.getImmerseColorEntity();
            squaredItemView.bind(entity, itemViewListener);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onDestroy(owner);
            // Clears the view first, then removes the observer so no further lifecycle callbacks
            // reach this holder.
            squaredItemView.clearAll();
            getItemContext().lifecycleOwner.getLifecycle().removeObserver(this);
        }

        public void onViewRecycled() {
            // Only removes the observer; the next bindEntity adds it again.
            getItemContext().lifecycleOwner.getLifecycle().removeObserver(this);
            squaredItemView.recycle();
        }
    }
}
