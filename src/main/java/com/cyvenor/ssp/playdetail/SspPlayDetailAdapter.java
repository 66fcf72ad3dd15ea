/*
 * Feeds a RecyclerView with play-detail rows of four kinds: a video info header, an ad slot,
 * episode items and a tip row. getItemViewType returns each SspDetailItem's type, createHolder
 * inflates a layout and wraps it in the matching holder, and bindItem sends the item to a
 * type-specific bind method. The ad slot is never bound; its FrameLayout is kept in adContainer
 * for getAdContainer to hand out. Clicks go to one OnItemChildClickListener: episode rows pass
 * their item, and the tip row calls onRetryItemChildClick. setShowDescription and setShowTitle
 * affect only later binds, as they send no notify.
 */
package com.cyvenor.ssp.playdetail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.util.ScreenUtils2;
import com.cyvenor.ssp.adapter.BaseHolder;
import com.cyvenor.ssp.adapter.listener.OnItemChildClickListener;
import com.cyvenor.ssp.bean.VideoDetailInfoBean;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;
import com.cyvenor.thirdsdk.playcore.utils.PlayViewUtils;

import java.util.Collections;
import java.util.List;

public class SspPlayDetailAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    /**
     * The type ids are public static but not final, so any code can reassign them; TYPE_TIP is 0,
     * the same value RecyclerView's default getItemViewType returns.
     */
    public static int TYPE_INFO = 1;
    public static int TYPE_AD = 2;
    public static int TYPE_VIDEO = 3;
    public static int TYPE_TIP = 0;
    public List<SspDetailItem> items;
    public boolean showDescription;
    public boolean showTitle = false;
    private Context context;

    private OnItemChildClickListener listener;

    @Override
    public int getItemViewType(int position) {
        // items is non-null here because RecyclerView asks only for positions below getItemCount,
        // which is 0 for a null list.
        SspDetailItem item = items.get(position);
        if (item != null) {
            return item.type;
        }
        // A null entry falls to the base class, which returns 0, so it is laid out as TYPE_TIP;
        // bindItem then skips it because getItem returns null.
        return super.getItemViewType(position);
    }

    /**
     * Maps a view type to its layout resource; TYPE_AD and any unknown type share the last branch.
     */
    private int getLayoutResId(int viewType) {

        if (viewType == TYPE_INFO) {
            return R.layout.video_detail_info;
        } else if (viewType == TYPE_VIDEO) {
            return R.layout.layout_play_detail_item;
        } else if (viewType == TYPE_TIP) {
            return R.layout.tip_recycler_detail_item;
        } else {
            return 2131559202;
        }
    }

    /**
     * Fills an episode row: title, release-time subtitle, check mark for the playing item, rounded
     * thumbnail, formatted duration and pay badge. It returns early unless the holder is a
     * VideoHolder with a root view and the item carries a video.
     */
    private void bindVideoItem(BaseHolder baseHolder, SspDetailItem item){
        if (item == null || item.video == null || !(baseHolder instanceof VideoHolder)
                || baseHolder.rootView == null) {
            return;
        }
        VideoHolder holder = (VideoHolder) baseHolder;
        // The holder keeps the item so its click handler reports the row currently bound, not the
        // one it was created for.
        holder.setItem(item);
        VideoInfoBean videoInfoBean = item.video.getVideo();
        // With no VideoInfoBean, the recycled views keep whatever a previous bind left in them.
        if (videoInfoBean != null) {
            holder.titleView.setText(videoInfoBean.getSubTitle());
            if (!TextUtils.isEmpty(videoInfoBean.getReleaseTime())) {
                // Subtitle shows the release time when one exists and is cleared otherwise.
                holder.subtitleView.setText(context.getResources().getString(R.string.mgtv_sspsdk_episode_title) + videoInfoBean.getReleaseTime());
            } else {
                holder.subtitleView.setText("");
            }

            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous row's state.
            if (item.selected){
                PlayViewUtils.setVisibility(holder.checkMark, View.VISIBLE);
            }else {
                PlayViewUtils.setVisibility(holder.checkMark, View.GONE);
            }

            // 12 is used when there is no application context; otherwise the radius is 6 dp
            // converted to pixels.
            int radius = 12;
            Context appContext = BaseApplication.getContext();
            if (appContext != null) {
                radius = ScreenUtils2.dpToPx(appContext, 6.0F);
            }
            // Prefers imgX and falls back to imgY; with neither, the thumbnail is cleared.
            if (!TextUtils.isEmpty(videoInfoBean.getImgX())) {

                // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped
                // image; the white placeholder shows until the load ends.
                Glide.with(context)
                        .load(videoInfoBean.getImgX())
                        .placeholder(android.R.color.white)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(),new RoundedCorners(radius)))
                        .into(holder.thumbnail);
            } else if (!TextUtils.isEmpty(videoInfoBean.getImgY())) {
                Glide.with(context)
                        .load(videoInfoBean.getImgY())
                        .placeholder(android.R.color.white)
                        .apply(new RequestOptions()
                                .transforms(new CenterCrop(),new RoundedCorners(radius)))
                        .into(holder.thumbnail);
            } else {
                // Clearing cancels any pending load, so a recycled view does not show the image of
                // an earlier row.
                Glide.with(context).clear(holder.thumbnail);
            }
            holder.durationView.setText(DefinitionUtils.formatDuration(videoInfoBean.getDuration()));
            // Only a getIsPay() value of 1 shows the badge; 0 or any other value hides it.
            if (videoInfoBean.getIsPay() == 1){
                PlayViewUtils.setVisibility(holder.payBadge, View.VISIBLE);
            }else {
                PlayViewUtils.setVisibility(holder.payBadge, View.GONE);
            }
        }
    }

    /**
     * Keeps the list by reference and redraws every row; later changes to that list need another
     * notify to show.
     */
    public void setItems(List<SspDetailItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    public BaseHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation below passes attachToRoot false, because RecyclerView attaches item views
        // itself.
        int layoutResId = getLayoutResId(viewType);
        BaseHolder baseHolder = null;
        if (viewType == TYPE_INFO) {
            View view = inflater.inflate(layoutResId, parent, false);
            baseHolder = new VideoInfoHolder(view);
        } else if (viewType == TYPE_VIDEO) {
            View view = inflater.inflate(layoutResId, parent, false);
            baseHolder = new VideoHolder(view);
        } else if (viewType == TYPE_AD) {
            // Each ad holder overwrites adContainer, so getAdContainer returns the most recently
            // inflated one; the cast needs the ad layout's root to be a FrameLayout.
            adContainer = (FrameLayout) inflater.inflate(layoutResId, parent, false);
            // A view that still has a parent cannot be placed elsewhere, so the container is
            // detached first.
            if (adContainer.getParent() != null && (adContainer.getParent() instanceof ViewGroup)){
                PlayViewUtils.removeView((ViewGroup) adContainer.getParent(), adContainer);
            }
            baseHolder = new AdContainerHolder(adContainer);
        } else if (viewType == TYPE_TIP) {
            View view = inflater.inflate(layoutResId, parent, false);
            baseHolder = new RetryHolder(view);
        }else {
            // Unknown types get a plain BaseHolder, which bindItem leaves untouched.
            View view = inflater.inflate(layoutResId, parent, false);
            baseHolder = new BaseHolder(view);
        }
        return baseHolder;
    }

    /**
     * Shows the tip layout, hides the loading spinner and sets the tip text. Nothing happens while
     * showDescription is false, and an empty tip leaves the previous text in place.
     */
    private void bindTipItem(BaseHolder baseHolder, SspDetailItem item) {
        if (baseHolder == null || !showDescription) {
            return;
        }
        RetryHolder holder = (RetryHolder) baseHolder;
        PlayViewUtils.setVisibility(holder.tipLayout, View.VISIBLE);
        PlayViewUtils.setVisibility(holder.progressBar, View.GONE);
        if (holder.tipText != null && item != null && !TextUtils.isEmpty(item.tip)) {
            holder.tipText.setText(item.tip);
        }
    }

    /**
     * Takes effect on the next bind of a tip row; nothing is redrawn here.
     */
    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    /**
     * Looks the item up through getItem and dispatches on item.type rather than on the holder's
     * class, so type and holder must agree.
     */
    public void bindItem(@NonNull BaseHolder baseHolder, int position) {
        SspDetailItem item = getItem(position);
        if (item == null) {
            return;
        }
        int type = item.type;
        if (type == TYPE_INFO) {
            bindVideoInfo(baseHolder, item);
        } else if (type == TYPE_AD) {
            // 广告区域不需要绑定数据
        } else if (type == TYPE_VIDEO) {
            bindVideoItem(baseHolder, item);
        } else if (type == TYPE_TIP) {
            bindTipItem(baseHolder, item);
        }
    }

    private FrameLayout adContainer;

    /**
     * Returns null until the RecyclerView has created an ad row.
     */
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    /**
     * Wraps the tip row; a click on its top_space view reaches the adapter's listener as a retry
     * request.
     */
    public class RetryHolder extends BaseHolder {

        public TextView tipText;
        public ProgressBar progressBar;
        public LinearLayout tipLayout;
        public RetryHolder(@NonNull View view) {
            super(view);
            if (rootView != null) {
                tipText = rootView.findViewById(R.id.tip_text);
                progressBar = rootView.findViewById(R.id.progress_loading);
                tipLayout = rootView.findViewById(R.id.tip_layout);
                // The lookup result is used without a null check, so the tip layout must contain
                // top_space.
                rootView.findViewById(R.id.top_space).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so setListener may be called after
                        // holders exist.
                        if (listener != null) {
                            listener.onRetryItemChildClick();
                        }
                    }
                });
            }
        }

    }

    /**
     * 广告区域
     */
    public class AdContainerHolder extends BaseHolder {

        public AdContainerHolder(@NonNull View view) {
            super(view);
        }
    }

    /**
     * Holds the header row: a title, a toggle that shows or hides the intro list, and a nested
     * SspPlayDetailDesAdapter for the intro lines.
     */
    public class VideoInfoHolder extends BaseHolder {

        public TextView titleView;
        public RecyclerView introList;
        public LinearLayout toggleView;
        public LinearLayout introContainer;
        public SspPlayDetailDesAdapter desAdapter;
        public View divider;
        public ImageView arrowIcon;

        public VideoInfoHolder(@NonNull View view) {
            super(view);
            if (rootView != null) {
                toggleView = rootView.findViewById(R.id.item_des_toggle);
                introContainer = rootView.findViewById(R.id.item_intro_container);
                titleView = rootView.findViewById(2131366788);
                introList = rootView.findViewById(R.id.rv_intro_list);
                arrowIcon = rootView.findViewById(R.id.arrow_icon);
                toggleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips introList between visible and gone, with the arrow pointing down
                        // when hidden and up when shown.
                        if (introList.getVisibility() == View.VISIBLE){
                            PlayViewUtils.setVisibility(introList, View.GONE);
                            arrowIcon.setImageResource(R.drawable.icon_arrow_down_red);
                        }else {
                            PlayViewUtils.setVisibility(introList, View.VISIBLE);
                            arrowIcon.setImageResource(R.drawable.icon_arrow_top_red);
                        }
                    }
                });
                // Each header holder gets its own nested adapter, built with this adapter's
                // inflater.
                desAdapter = new SspPlayDetailDesAdapter(inflater);
                introList.setAdapter(desAdapter);
                // Vertical scrolling is turned off so the nested list does not scroll inside the
                // outer RecyclerView.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                introList.setLayoutManager(layoutManager);
                divider = rootView.findViewById(R.id.item_top_divider);
                // Storing the holder as the root view's tag lets code that has only the view get
                // the holder back.
                rootView.setTag(this);
            }
        }
    }

    /**
     * Holds one episode row's views and the item last bound to it.
     */
    public class VideoHolder extends BaseHolder {

        public ImageView thumbnail;
        public TextView titleView;
        public TextView subtitleView;
        public TextView durationView;
        public TextView payBadge;
        public TextView checkMark;
        private SspDetailItem item;

        public void setItem(SspDetailItem item) {
            this.item = item;
        }

        public VideoHolder(@NonNull View view) {
            super(view);
            if (rootView != null) {
                thumbnail = rootView.findViewById(R.id.thumbnail);
                titleView = rootView.findViewById(R.id.title);
                subtitleView = rootView.findViewById(R.id.subtitle);
                durationView = rootView.findViewById(R.id.duration);
                payBadge = rootView.findViewById(R.id.pay_badge);
                checkMark = rootView.findViewById(R.id.last_play_check_mark);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            // Passes the bound item, which is null if the row has not been bound
                            // yet.
                            listener.onItemChildClick(item);
                        }
                    }
                });
                rootView.setTag(this);
            }
        }
    }

    /**
     * Takes the inflater from the activity and keeps the activity as the Context for Glide loads
     * and resource lookups.
     */
    public SspPlayDetailAdapter(Activity activity) {
        this.inflater = activity.getLayoutInflater();
        this.context = activity;
    }

    /**
     * Affects only later binds; while false the header title stays visible but its text is never
     * set.
     */
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Lays out the header row. With hideIntro the toggle is hidden and nothing else changes.
     * Otherwise the title turns invisible when empty, and toggle and divider are hidden only when
     * there is neither a title nor any intro line. Example: title "A" with an empty list gives
     * hasTitle true and hasIntro false, so toggle and divider show, the toggle is not clickable
     * and the intro container is gone.
     */
    private void bindVideoInfo(BaseHolder baseHolder, SspDetailItem item){
        System.out.println("bindVideoInfo ");
        if (item == null || item.detail == null || baseHolder == null || baseHolder.rootView == null){
            return;
        }
        // The cast needs a VideoInfoHolder, which createHolder makes for TYPE_INFO.
        VideoInfoHolder holder = (VideoInfoHolder) baseHolder;
        VideoDetailInfoBean detailInfoBean = item.detail;
        if (detailInfoBean != null) {
            if (item.hideIntro){
                PlayViewUtils.setVisibility(holder.toggleView, View.GONE);
            }else {
                List<VideoDetailInfoBean.InfoBean> introList = detailInfoBean.getIntroList();
                if (introList == null) {
                    introList = Collections.emptyList();
                }
                boolean hasTitle = false;
                boolean hasIntro = false;
                if (TextUtils.isEmpty(detailInfoBean.getTitle())) {
                    // INVISIBLE rather than GONE keeps the title's space in the layout.
                    PlayViewUtils.setVisibility(holder.titleView, View.INVISIBLE);
                } else {
                    PlayViewUtils.setVisibility(holder.titleView, View.VISIBLE);
                    if (showTitle && holder.titleView != null){
                        holder.titleView.setText(detailInfoBean.getTitle());
                    }
                    hasTitle = true;
                }
                // A null intro list is treated as empty.
                if (introList != null){
                    hasIntro = introList.size() > 0;
                    if (!hasIntro && !hasTitle){
                        PlayViewUtils.setVisibility(holder.toggleView, View.GONE);
                        PlayViewUtils.setVisibility(holder.divider, View.GONE);
                    }else {
                        PlayViewUtils.setVisibility(holder.toggleView, View.VISIBLE);
                        PlayViewUtils.setVisibility(holder.divider, View.VISIBLE);
                        if (holder.toggleView != null){
                            // Clickable only when there are intro lines, so a header with just a
                            // title cannot open an empty list.
                            holder.toggleView.setClickable(hasIntro);
                        }
                        if (hasIntro){
                            PlayViewUtils.setVisibility(holder.introContainer, View.VISIBLE);
                        }else {
                            PlayViewUtils.setVisibility(holder.introContainer, View.GONE);
                        }
                    }
                    // The nested adapter is refreshed only when there are lines; with none it
                    // keeps its old data, but its container is gone.
                    if (hasIntro){
                        holder.desAdapter.setInfos(introList);
                    }
                }
            }
        }
    }

    /**
     * Returns null when items is null or the position is at or past the end, e.g. position 3 of a
     * 3-item list.
     */
    public SspDetailItem getItem(int position) {
        if (items == null){
            return null;
        }
        if (position >= items.size()){
            return null;
        }
        return items.get(position);
    }

    public void setListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder made by createHolder is a BaseHolder, so this cast holds.
        bindItem((BaseHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }
}
