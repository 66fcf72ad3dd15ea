/*
 * Feeds a grid of short-video cards from an in-memory entity list and picks one of three holders
 * for each item: a swipeable image banner, an ad card or a normal video card. Card clicks, ad
 * closes and banner page changes go to the ItemActionListener with the holder's current position,
 * and card clicks are also reported to FeedsStatisticsHelper. Attach and detach forward to an
 * optional ItemAttachListener and ask for more data two items before the end. Exposure reporting
 * is configured in the constructor, and comment, follow, like and favourite events update matching
 * entities in place.
 */
package com.heytap.yoli.shortvideohome.small.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ThrottledClickListener;
import app.common3.StyleTypeCheckKt;
import app.entity.CommentCountable;
import app.feed.entity.FeedEntityUtilKt;
import app.log4.YoliLog;
import app.task3.NamedTask;
import cardbackground.RoundOutlineProvider;
import constants3.EventKeys;
import feeds.stat.FeedsStatisticsHelper;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo;
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem;
import com.heytap.yoli.component.utils.ListUtils;
import com.heytap.yoli.component.utils.NumberFormatUtils;
import com.heytap.yoli.component.utils.StViewScaleUtils;
import com.heytap.yoli.component.view.yolibanner.YoliBanner;
import com.heytap.yoli.component.view.yolibanner.YoliBannerAdapterUtilKt;
import com.heytap.yoli.component.view.yolibanner.YoliBannerCommonAdapter;
import com.heytap.yoli.component.view.yolibanner.banner.BannerItemListener;
import com.heytap.yoli.shortvideohome.R;
import com.heytap.yoli.shortvideohome.small.adapter.holder.SmallVideoAdHolder;
import com.heytap.yoli.shortvideohome.small.adapter.holder.SmallVideoBaseHolder;
import com.heytap.yoli.shortvideohome.small.widget.GifDraweeView;
import com.heytap.yoli.shortvideohome.small.widget.YoliImageLoader;
import com.youth.banner.Banner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 早期小视频 列表适配器
 */
public class SmallVideoChannelAdapter extends AbsExposedAdapter<DrareVanContentEntity, SmallVideoBaseHolder<DrareVanContentEntity>> {
    private static final String TAG = "EarlySmallVideoAdapter";

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_BANNER = 1;
    public static final int VIEW_TYPE_AD = 3;

    /**
     * The single backing list for every position lookup. getItemList exposes this same instance,
     * so callers fill it directly.
     */
    private final List<DrareVanContentEntity> items = new ArrayList<>();

    private final ItemActionListener actionListener;
    private ItemAttachListener attachListener;
    private LoadMoreListener loadMoreListener;

    private LayoutInflater inflater;

    /**
     * The exposure thresholds and reporting callback are installed here, before any holder is
     * bound.
     */
    public SmallVideoChannelAdapter(@NonNull ItemActionListener listener, LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        this.actionListener = listener;
        setExposureListener();
    }

    @Override
    public int getItemViewType(int position) {
        // Banner is tested before ad, so an item matching both style checks becomes a banner. Any
        // other style type falls back to the normal card.
        DrareVanContentEntity item = items.get(position);
        if (StyleTypeCheckKt.isSowingBanner(item.getStyleType())) {
            return VIEW_TYPE_BANNER;
        } else if (StyleTypeCheckKt.isAdOrTransparent(item.getStyleType())) {
            return VIEW_TYPE_AD;
        }
        return VIEW_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull SmallVideoBaseHolder<DrareVanContentEntity> holder, int position) {
        holder.bindData(items.get(position), position);
    }

    @NonNull
    @Override
    public SmallVideoBaseHolder<DrareVanContentEntity> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is taken from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (viewType == VIEW_TYPE_BANNER) {
            View view = inflater.inflate(2131559985, parent, false);
            BannerViewHolder bannerViewHolder = new BannerViewHolder(view);
            // The banner listener captures this holder, so page changes report that holder's
            // banner.
            bannerViewHolder.setOnBannerListener((data, position) -> onBannerPageChanged(bannerViewHolder, data, position));
            return bannerViewHolder;
        } else if (viewType == VIEW_TYPE_AD) {
            View view = inflater.inflate(2131559984, parent, false);
            SmallVideoAdHolder holder = new SmallVideoAdHolder(view);
            holder.itemView.setOnClickListener(createItemClickListener(holder));
            holder.setAdCloseClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    // Close clicks that arrive while the holder has no adapter position, for
                    // example during a removal animation, are dropped.
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    actionListener.onAdCloseClick(view, position);
                }
            });
            return holder;
        } else {
            View view = inflater.inflate(2131559986, parent, false);
            NormalViewHolder holder = new NormalViewHolder(view);
            holder.itemView.setOnClickListener(createItemClickListener(holder));
            return holder;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull SmallVideoBaseHolder<DrareVanContentEntity> holder) {
        super.onViewAttachedToWindow(holder);
        // A holder can attach while its adapter position is still pending, and this guard skips it
        // so that items.get is never called with -1.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (attachListener != null) {
            attachListener.onItemAttached(holder.itemView, position, items.get(position));
        }
        // Load-more fires only when the second-to-last item attaches. With 20 items that is
        // position 18, so it runs once per pass rather than on every later attach.
        if (loadMoreListener != null && position == items.size() - 2) {
            loadMoreListener.onLoadMore2();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull SmallVideoBaseHolder<DrareVanContentEntity> holder) {
        super.onViewDetachedFromWindow(holder);
        if (attachListener != null) {
            // The position is looked up only when a listener is set, and a detach without a valid
            // position is not reported.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            attachListener.onItemDetached(holder.itemView, position, items.get(position));
        }
    }

    public void setExposureListener() {
        // A card counts as exposed after staying visible for 1000 ms with at least 1% of its area
        // on screen.
        setDefaultExposureTime(1 * 1000L);
        setDefaultOutPercent(0.01f);
        // Each exposed item is reported with its adapter position and the time its exposure
        // started. The second lambda returns true for every parent, so no exposure is filtered
        // out.
        setExposureFunc(exposureLists -> {
            for (ExposureItem<DrareVanContentEntity> data : exposureLists) {
                DrareVanContentEntity entity = data.getItem();
                FeedsStatisticsHelper.INSTANCE.reportEvent(
                        entity, data.getAdapterPosition(), "content_list", "list_video_card", null, null, data.getStartTimeMillis()
                );
            }
        }, (parent) -> true);
    }

    @Override
    @Nullable
    public DrareVanContentEntity getItem(int position) {
        // Out-of-range positions return null instead of throwing, which lets the click handler
        // ignore stale positions.
        if (!ListUtils.isIndexValid(items, position)) {
            return null;
        }
        return items.get(position);
    }

    private ThrottledClickListener createItemClickListener(SmallVideoBaseHolder<DrareVanContentEntity> holder) {
        return new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                int position = holder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The entity is read before onItemClick runs, so the pool-click report uses the
                // item that was at this position when the click happened.
                DrareVanContentEntity entity = getItem(position);
                if (entity == null) {
                    return;
                }
                actionListener.onItemClick(view, position);
                FeedsStatisticsHelper.INSTANCE.reportPoolClick(entity, position, "content_list", "list_video_card", null, null, null);
            }
        };
    }

    private void onBannerPageChanged(BannerViewHolder holder, String data, int position) {
        // Page changes carrying NO_POSITION are ignored. Otherwise the listener's position and the
        // banner's current item are forwarded.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        actionListener.onBannerSwitched(position, holder.banner.getCurrentItem());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 用于刷新item数据
     *
     * @param data 评论、点赞等改变的对象
     */
    public void refreshDataByEvent(Object data) {
        // An empty list returns at once without scheduling any background task.
        if (items.isEmpty()){
            return;
        }
        // Mutates the entities on a background thread without notifying the adapter, so the views
        // show the new counts only on their next bind. The loop walks a copy taken here, so a list
        // change on the main thread during the loop cannot break the indexing.
        final List<DrareVanContentEntity> snapshot = new ArrayList<>(items);
        AppExecutors.runOnBackground(new NamedTask("EarlySmallVideoAdapter#refreshDataByEvent") {
            @Override
            public void execute()
            {
                // Each entity is checked against the single event passed in, and only entities
                // whose article or publisher id equals the event's key are changed.
                int size = snapshot.size();
                for ( int i=0 ; i<size ; i++ ) {
                    DrareVanContentEntity drareVanContentEntity = snapshot.get(i);
                    UnifiedVideoArticleEntity item = FeedEntityUtilKt.asVideoArticle(drareVanContentEntity);
                    if (null == item) {
                        continue;
                    }
                    if (data instanceof EventKeys.TimedEvent) {
                        EventKeys.TimedEvent timedEvent = ((EventKeys.TimedEvent) data);
                        if (!TextUtils.isEmpty(timedEvent.name) && timedEvent.name.equals(drareVanContentEntity.getArticleId()) && drareVanContentEntity instanceof CommentCountable) {
                            CommentCountable commentCountable = ((CommentCountable) drareVanContentEntity);
                            // The event's time field carries the new comment count and is narrowed
                            // from long to int.
                            commentCountable.setCommentCount((int) timedEvent.time);
                        }
                    } else if (data instanceof EventKeys.StatusMessage){
                        EventKeys.StatusMessage statusMessage = ((EventKeys.StatusMessage) data);
                        PublisherInfo publisher = FeedEntityUtilKt.getPublisherInfo2(drareVanContentEntity);
                        // 被关注
                        if (!TextUtils.isEmpty(statusMessage.message) && publisher != null && statusMessage.message.equals(publisher.getId())) {
                            // The follow state is switched from the item's current relation type,
                            // using the event's success flag.
                            UnifiedVideoArticleEntityKt.switchRelationType(item, item.getRelationType(), statusMessage.success);
                        }
                    } else if (data instanceof EventKeys.SelectedItem) {
                        EventKeys.SelectedItem selectedItem = ((EventKeys.SelectedItem) data);
                        // 点赞
                        if (!TextUtils.isEmpty(selectedItem.label) && selectedItem.label.equals(drareVanContentEntity.getArticleId()) && item.isLike() != selectedItem.selected) {
                            item.setLike(selectedItem.selected);
                            item.setLikeCnt(selectedItem.selected ? item.getLikeCnt() + 1 : item.getLikeCnt() - 1);
                        }
                    } else if (data instanceof EventKeys.FlagText) {
                        EventKeys.FlagText flagText = ((EventKeys.FlagText) data);
                        if (!TextUtils.isEmpty(flagText.text) && flagText.text.equals(drareVanContentEntity.getArticleId())) {
                            // The favourite flag takes the event's enabled value as it is, with no
                            // counter to adjust.
                            item.setFavorite(flagText.enabled);
                        }
                    }
                }
            }
        });
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @NonNull
    public List<DrareVanContentEntity> getItemList() {
        // The live list is returned, not a copy, so any change a caller makes is a change to the
        // adapter's data and needs a matching notify call.
        return items;
    }

    public int getSpanSize(int position) {
        // Banners take two spans and every other type takes one, so in a two-column grid the
        // banner fills a full row.
        if (getItemViewType(position) == VIEW_TYPE_BANNER) {
            return 2;
        }
        return 1;
    }

    public void setAttachListener(ItemAttachListener listener) {
        this.attachListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull SmallVideoBaseHolder<DrareVanContentEntity> holder, int position, @NonNull List<Object> payloads) {
        // Payload binds go straight to the superclass and add no partial-update handling here.
        super.onBindViewHolder(holder, position, payloads);
    }

    public interface ItemActionListener {
        void onItemClick(View view, int position);
        void onAdCloseClick(View view, int position);
        void onBannerSwitched(int fromPosition, int toPosition);
    }

    public interface ItemAttachListener {
        void onItemAttached(View view, int position, DrareVanContentEntity unified);
        void onItemDetached(View view, int position, DrareVanContentEntity unified);
    }

    public interface LoadMoreListener {
        void onLoadMore2();
    }

    public static class NormalViewHolder extends SmallVideoBaseHolder<DrareVanContentEntity> {
        public final DrawableView coverView;
        public final AppCompatTextView likeCountView;
        public final AppCompatTextView playCountView;
        public final AppCompatTextView titleView;
        public final AppCompatTextView adTagView;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            // The narrow touch listener from StViewScaleUtils is applied to the whole card.
            itemView.setOnTouchListener(StViewScaleUtils.INSTANCE.getNarrowTouchListener());
            titleView = itemView.findViewById(R.id.feed_title);
            coverView = itemView.findViewById(R.id.feed_image_view);
            likeCountView = itemView.findViewById(R.id.feed_like_icon_view);
            playCountView = itemView.findViewById(R.id.feed_play_view);
            adTagView = itemView.findViewById(R.id.feed_ad_tag_text);
        }

        @Override
        public void bindData(@NonNull DrareVanContentEntity data, int position) {
            // Entities that cannot be read as a video article leave the holder showing whatever it
            // was bound to before.
            UnifiedVideoArticleEntity item = FeedEntityUtilKt.asVideoArticle(data);
            if (null == item) {
                return;
            }
            YoliLog.debug("BaoZan","url="+data.getCanPreloadImageUrl()+",title="+data.getTitle());
            // The cover uses the preloadable image URL and falls back to the first image when that
            // URL is empty.
            String cover = TextUtils.isEmpty(item.getCanPreloadImageUrl()) ? item.getImage0() : item.getCanPreloadImageUrl();

            // The article entity is stored on the card view under feed_item_holder_data_key, so
            // anything holding the view can get the entity back with getTag and that key.
            itemView.setTag(R.id.feed_item_holder_data_key, item);
            coverView.setImageUrl(cover);
            titleView.setText(getDisplayTitle(item));
            likeCountView.setText(NumberFormatUtils.formatWanCount(itemView.getContext(), item.getLikeCnt()));
            // The play count is formatted by NumberFormatUtils.formatWanCount and then placed into
            // a string resource.
            playCountView.setText(itemView.getResources().getString(2131889489, NumberFormatUtils.formatWanCount(itemView.getContext(), item.getVideoArticle().getVideo().getViewCnt())));
            int drawableId = 2131234348;
            // The liked state chooses the heart drawable here and the text color a few lines
            // below.
            if (item.isLike()) {
                drawableId = (2131234349);
            }
            Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), drawableId);
            if (null != drawable) {
                // setCompoundDrawables draws nothing for a drawable whose bounds were never set,
                // so the bounds are set here from the drawable's own size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                likeCountView.setCompoundDrawables(drawable, null, null, null);
            }
            likeCountView.setTextColor(ContextCompat.getColor(itemView.getContext(),item.isLike() ? 2131102710 : 2131103455));
            // The ad tag is shown only for ad or transparent style types, and hidden with GONE
            // otherwise so it takes no space.
            adTagView.setVisibility(StyleTypeCheckKt.isAdOrTransparent(data.getStyleType()) ? View.VISIBLE : View.GONE);
        }

        public final CharSequence getDisplayTitle(UnifiedVideoArticleEntity item) {
            String title = item.getTitle();
            // An empty title is replaced by an entry from a string array resource, picked by
            // adapter position modulo its length. For example, position 5 with 3 entries gives
            // entry 2.
            if (TextUtils.isEmpty(title)) {
                String[] titles = itemView.getResources().getStringArray(2130903070);
                if (titles.length > 0) {
                    int index = getAdapterPosition();
                    title = titles[index % titles.length];
                }
            }
            // Ad or transparent items return a formatted resource string and do not use the chosen
            // title above.
            if (StyleTypeCheckKt.isAdOrTransparent(item.getStyleType())) {
                return itemView.getResources().getString(2131888617, item.getTitle());
            }
            return title;
        }

    }

    public static class BannerViewHolder extends SmallVideoBaseHolder<DrareVanContentEntity> {
        public final YoliBanner<String, YoliBannerCommonAdapter<String, GifDraweeView>> banner;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The unchecked cast fixes the banner's data as String URLs and its item views as
            // GifDraweeView.
            banner = (YoliBanner<String, YoliBannerCommonAdapter<String, GifDraweeView>>) itemView.findViewById(R.id.feed_banner);
            // Rounded outline clipping gives the banner 16dp corners.
            banner.setOutlineProvider(new RoundOutlineProvider(DimenExtendsKt.getPx(16f)));
            banner.setClipToOutline(true);
        }

        @Override
        public void bindData(@NonNull DrareVanContentEntity data, int position) {
            List<String> bannerList = getBannerImageUrls(data);
            YoliLog.verbose(TAG, buildBannerLog(bannerList));
            YoliBannerAdapterUtilKt.setupBanner(banner, bannerList, 1, new YoliImageLoader());
            try {
                // The indicator container is reached through reflection on Banner's private
                // indicator field to give it 8dp padding. If anything fails, the exception is
                // swallowed and the banner keeps its default indicator.
                Field indicatorField = Banner.class.getDeclaredField("indicator");
                indicatorField.setAccessible(true);
                LinearLayout indicatorContainer = (LinearLayout) indicatorField.get(banner);
                int padding = DimenExtendsKt.getPx(8f);
                indicatorContainer.setPadding(padding, padding, padding, padding);
            } catch (Exception ignore) {
            }
            // Looping is enabled and restarted on every bind, turning pages every 5000 ms.
            banner.setInfiniteLoop(true);
            banner.setAutoLoopTime(5000);
            banner.startLoop();
        }

        public final List<String> getBannerImageUrls(DrareVanContentEntity entity) {
            List<String> bannerList = new ArrayList<>();
            // Entities that are not sowing banners, or that have no sowing items, yield an empty
            // list.
            UnifiedSowingBannerEntity unified = FeedEntityUtilKt.castTo(entity, UnifiedSowingBannerEntity.class);
            if (unified == null) {
                return bannerList;
            }
            List<SowingItem> images = unified.getSowingItems();
            if (images.isEmpty()) {
                return bannerList;
            }
            for (SowingItem item : images) {
                String image = item.getPicUrl();
                // Items without a picture URL are logged as errors and skipped, so the banner can
                // have fewer pages than there are sowing items.
                if (TextUtils.isEmpty(image)) {
                    YoliLog.error(TAG, "fatal error!!! banner image is null, feed info is [%s]", unified.getArticleId());
                    continue;
                }
                bannerList.add(image);
            }
            return bannerList;
        }

        public final String buildBannerLog(List<String> list) {
            StringBuilder sb = new StringBuilder();
            sb.append("banner image:");
            // Each URL is followed by a comma, so ["a", "b"] logs as "banner image:a,b,".
            for (String s: list) {
                sb.append(s);
                sb.append(",");
            }
            return sb.toString();
        }

        /**
         * 设置Banner图点击响应事件
         *
         * @param listener 回调
         */
        public void setOnBannerListener(BannerItemListener<String> listener) {
            banner.setOnBannerListener(listener);
        }
    }

}
