/*
 * Tracks how long each video item with content type 5 stays attached in a channel RecyclerView,
 * and reports banner and ad clicks with channel statistics. The adapter's attach and detach
 * callbacks drive exposureItems, which is keyed by article id: an attach creates an ExposureItem
 * or restarts its timing, and a detach closes the visible span and adds its length. The click
 * reports use the channel, fromId and sourceId that are fixed at construction. The listener
 * registers itself with the given lifecycle and unregisters on destroy.
 */
package com.heytap.yoli.shortvideohome.small.report;

import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.ad.constants.TrackClickPosition;
import com.heytap.common.ad.log.utils.AdStatCountObject;
import com.heytap.common.ad.tracking.AdTrackingUtilsKt;
import com.heytap.mid_kit.common.stat_impl.SmallVideoStatisticsHelper;
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity;
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.shortvideohome.small.adapter.SmallVideoChannelAdapter;

import drarivio.AdvertMappers;
import app.AppContextHolder;
import app.banner.BannerStatHelper;
import app.feed.entity.FeedEntityUtilKt;
import app.common3.StyleTypeCheckKt;

public class SmallVideoChannelScrollListener extends RecyclerView.OnScrollListener implements LifecycleEventObserver,
        SmallVideoChannelAdapter.ItemAttachListener {

    private final Channel channel;
    private final String fromId;
    private final String sourceId;

    /**
     * Keyed by article id, so an article that reappears reuses one ExposureItem, and its position
     * stays the one from its first attach.
     */
    private final ArrayMap<String, ExposureItem> exposureItems = new ArrayMap<>();

    /**
     * When channel is null, fromId falls back to an empty string, and sourceId is fixed to "2001";
     * the lifecycle owner must be non-null because the listener registers with it at once.
     */
    public SmallVideoChannelScrollListener(Channel channel, @NonNull LifecycleOwner lifecycleOwner) {
        this(channel, channel != null ? channel.getFromId() : "", "2001", lifecycleOwner);
    }

    public SmallVideoChannelScrollListener(Channel channel, String fromId, String sourceId, @NonNull LifecycleOwner lifecycleOwner) {
        this.channel = channel;
        this.fromId = fromId;
        this.sourceId = sourceId;
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    /**
     * Closes the current visible span by adding the time since the last attach. Example: an attach
     * at 1000 ms and a detach at 4000 ms add 3000; a later attach at 10000 and detach at 11000 add
     * 1000, giving duration 4000 and maxDuration 3000. Non-video entities, other content types and
     * articles never attached are ignored.
     */
    @Override
    public void onItemDetached(View view, int position, DrareVanContentEntity entity) {
        final UnifiedVideoArticleEntity videoArticleEntity = FeedEntityUtilKt.asVideoArticle(entity);
        if (videoArticleEntity == null) {
            return;
        }
        int contentType = videoArticleEntity.getVideoArticle().getContentType();
        if (contentType == 5) {
            ExposureItem item = exposureItems.get(entity.getArticleId());
            if (item != null) {
                long duration = System.currentTimeMillis() - ExposureItem.getTimestamp(item);
                ExposureItem.setHidden(item, true);
                item.addDuration(duration);
            }
        }
    }

    /**
     * Starts a visible span. The first attach of an article records its position, entity and time;
     * a later attach only restarts the timestamp and clears hidden.
     */
    @Override
    public void onItemAttached(View view, int position, DrareVanContentEntity entity) {
        final UnifiedVideoArticleEntity videoArticleEntity = FeedEntityUtilKt.asVideoArticle(entity);
        if (videoArticleEntity == null) {
            return;
        }
        int contentType = videoArticleEntity.getVideoArticle().getContentType();
        if (contentType == 5) {
            ExposureItem item = exposureItems.get(entity.getArticleId());
            if (item == null) {
                ExposureItem newItem = new ExposureItem(position, entity, System.currentTimeMillis());
                exposureItems.put(entity.getArticleId(), newItem);
            } else {
                ExposureItem.setTimestamp(item, System.currentTimeMillis());
                ExposureItem.setHidden(item, false);
            }
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
    }

    /**
     * position must be a valid index into getSowingItems(); the report uses the app context and
     * passes 1 as its last argument.
     */
    public void reportBannerClick(UnifiedSowingBannerEntity sowingBannerEntity, int position) {
        SowingItem sowingItem = sowingBannerEntity.getSowingItems().get(position);
        BannerStatHelper.INSTANCE.reportBannerClick(
                AppContextHolder.getInstance().getAppContext(),
                sourceId,
                sowingItem.getSowingId(),
                sowingItem.getPicValue(),
                1);
    }

    /**
     * Reports only entities with an ad or transparent style that cast to UnifiedMixAdEntity, and
     * nothing when channel is null. Two reports go out in order: first the statistics click,
     * carrying the refresh count as a string and the view's measured height, then an ad tracking
     * event built with the value returned by incrementing the shared ad-shown counter, the picture
     * click position and the ad's target URL.
     */
    public void reportAdClick(View view, DrareVanContentEntity entity, int position) {
        if (channel == null) {
            return;
        }
        if (StyleTypeCheckKt.isAdOrTransparent(entity.getStyleType())) {
            UnifiedMixAdEntity unifiedMixAdEntity =
                    FeedEntityUtilKt.castTo(entity, UnifiedMixAdEntity.class);
            if (unifiedMixAdEntity == null) {
                return;
            }

            SmallVideoStatisticsHelper.SmallVideo.adClick(
                    fromId,
                    sourceId,
                    unifiedMixAdEntity,
                    position,
                    String.valueOf(getRefreshTimes()),
                    view.getMeasuredHeight(),
                    channel);
            AdTrackingUtilsKt.reportAdTrack(AdvertMappers.AdvertMapper.toAdvert(
                    unifiedMixAdEntity,
                    position,
                    AdStatCountObject.getAdShownCounter().increment(),
                    String.valueOf(TrackClickPosition.PICTURE.getPos()),
                    "",
                    unifiedMixAdEntity.getMixAd().getTargetUrl()), 2, null);
        }
    }

    /**
     * Reads the per-channel refresh count from FeedsListRequestParamGenerator; 0 when there is no
     * channel.
     */
    private int getRefreshTimes() {
        if (channel == null) {
            return 0;
        }
        return FeedsListRequestParamGenerator.getInstance().getRefreshTimes(channel.getChannelId());
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only destroy is handled; the listener removes itself so the lifecycle stops holding it.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }

    public SourcePageInfo getSourcePageInfo() {
        return new SourcePageInfo(
                sourceId,
                "",
                fromId
        );
    }

    /**
     * timestamp marks the start of the current visible span, hidden is true between a detach and
     * the next attach, duration sums all closed spans and maxDuration holds the longest single
     * span.
     */
    public static class ExposureItem {
        public final int position;
        public final DrareVanContentEntity entity;
        public long timestamp;
        public boolean hidden;
        public long duration;
        public long maxDuration;

        public ExposureItem(int position, DrareVanContentEntity entity, long timestamp) {
            this.position = position;
            this.entity = entity;
            this.timestamp = timestamp;
        }

        /**
         * maxDuration is compared against this one span, not against the running total.
         */
        public void addDuration(long duration) {
            this.duration += duration;
            this.maxDuration = Math.max(maxDuration, duration);
        }

        @NonNull
        @Override
        public String toString() {
            return "ExposureItem{" +
                    "position=" + position +
                    ", info=" + entity.getArticleId() +
                    ", ts=" + timestamp +
                    ", duration=" + duration +
                    ", maxDuration=" + maxDuration +
                    '}';
        }

        public static long getTimestamp(ExposureItem item) {
            return item.timestamp;
        }

        public static long setTimestamp(ExposureItem item, long timestamp) {
            item.timestamp = timestamp;
            return timestamp;
        }

        public static boolean setHidden(ExposureItem item, boolean hidden) {
            item.hidden = hidden;
            return hidden;
        }
    }
}
