/*
 * Adapter for a full-screen video list. It inflates the immersion item layout for content rows and
 * binds each VideoBean's inner video info to a cover view and three labels, hiding any label whose
 * text is empty. Ad close and ad remove both go through closeAdAsync. That method captures the
 * item at the position, lets the base class handle the close, and then removes that same item from
 * the shared list after a short delay.
 */
package com.cyvenor.ssp.immersion.ui;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvenor.ssp.R;
import com.cyvenor.ssp.adapter.BaseHolder;
import com.cyvenor.ssp.adapter.BaseVideoAdapter;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.ssp.widget.ImmerCoverView;
import com.cyvenor.thirdsdk.playcore.utils.ThreadUtils;

import java.util.List;

public class ImmersionAdapter extends BaseVideoAdapter {

    public ImmersionAdapter(List<VideoBean> videos) {
        super(videos);
    }

    @Override
    public int getLayoutResId() {
        // Handed to the base class; content rows are inflated from the immersion layout in
        // createContentHolder instead.
        return R.layout.ssp_video_list_item;
    }

    @Override
    public BaseHolder createContentHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ssp_video_list_item_immersion, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void bindContentHolder(BaseHolder holder, int position) {
        // Holders of any other type are left unbound here.
        if (holder instanceof VideoHolder) {
            VideoBean video = videos.get(position);
            bindVideo(holder, position, video);
        }
    }

    private void bindVideo(BaseHolder holder, final int position, VideoBean wrapper) {
        final VideoInfoBean video = wrapper.getVideo();
        // Entries without inner info return early, so a recycled holder keeps showing its previous
        // content.
        if (video == null) {
            return;
        }
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;

            if (videoHolder.coverView != null) {
                // The cover gets the new info before refresh, so it redraws from this video.
                videoHolder.coverView.setVideoInfo(video);
                videoHolder.coverView.refresh();
            }

            videoHolder.videoInfo = video;
            // position2 and the base holder's position both receive the same bound index.
            videoHolder.position2 = position;
            String ugcName = video.getUgcName();
            String title = video.getTitle();
            String subTitle = video.getSubTitle();

            // Visibility is set in both branches because holders are recycled; TextUtils.isEmpty
            // treats null as empty, so a null name hides the label.
            if (TextUtils.isEmpty(ugcName)) {
                videoHolder.ugcNameView.setVisibility(View.GONE);
            } else {
                videoHolder.ugcNameView.setVisibility(View.VISIBLE);
                videoHolder.ugcNameView.setText(ugcName);
            }

            if (TextUtils.isEmpty(title)) {
                videoHolder.titleView.setVisibility(View.GONE);
            } else {
                videoHolder.titleView.setVisibility(View.VISIBLE);
                videoHolder.titleView.setText(title);
            }

            if (TextUtils.isEmpty(subTitle)) {
                videoHolder.subTitleView.setVisibility(View.GONE);
            } else {
                videoHolder.subTitleView.setVisibility(View.VISIBLE);
                videoHolder.subTitleView.setText(subTitle);
            }

            holder.position = position;
        }

    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so a delayed removal changes the count at once.
        return getVideos().size();
    }

    /**
     * 延迟 10 毫秒后从列表中移除该位置的条目
     */
    @Override
    public void closeAdAsync(final int position) {
        // A null list or an out-of-range position captures null, which makes the delayed removal
        // do nothing; for example, position 5 in a five-item list gives null.
        final VideoBean item = videos != null && position >= 0 && position < videos.size()
                ? videos.get(position) : null;
        super.closeAdAsync(position);
        // Removal runs 10 ms later on the handler. The item is looked up again at that time, so
        // changes to the list in between do not shift the removal onto another item.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null != getItems() && item != null) {
                        // indexOf matches by equals and finds the first match; if the item is
                        // already gone, it returns -1 and nothing is removed.
                        int index = getVideos().indexOf(item);
                        if (index >= 0) {
                            getVideos().remove(index);
                            // Any failure is silently swallowed.
                            notifyItemRemoved(index);
                        }
                    }
                } catch (Throwable e) {
                }
            }
        }, 10);
    }

    @Override
    public void removeAdAsync(int position) {
        // Remove and close share the same delayed path.
        closeAdAsync(position);
    }

    private List<VideoBean> getItems() {
        return videos;
    }

    public List<VideoBean> getVideos() {
        return videos;
    }

    /**
     * Looks up its views once and tags the item view with itself; the cover image and all text
     * views are looked up inside the cover view, so the layout must nest them there.
     */
    public static class VideoHolder extends BaseHolder {

        public ImageView coverImage;
        public ImmerCoverView coverView;
        public FrameLayout container;
        public TextView titleView;
        public TextView subTitleView;
        public TextView durationView;
        public TextView ugcNameView;
        public VideoInfoBean videoInfo;
        public int position2;

        public VideoHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.ssp_cover);
            coverImage = coverView.findViewById(R.id.ssp_cover_image);
            container = itemView.findViewById(R.id.ssp_container);
            ugcNameView = coverView.findViewById(R.id.ssp_nickname);
            titleView = coverView.findViewById(R.id.ssp_title);
            subTitleView = coverView.findViewById(R.id.ssp_subtitle);
            durationView = coverView.findViewById(R.id.ssp_duration);
            itemView.setTag(this);
        }
    }

}
