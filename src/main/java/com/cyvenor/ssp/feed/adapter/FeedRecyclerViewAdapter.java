package com.cyvenor.ssp.feed.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cyvenor.ssp.R;
import com.cyvenor.ssp.adapter.BaseHolder;
import com.cyvenor.ssp.adapter.BaseVideoAdapter;
import com.cyvenor.ssp.adapter.listener.OnItemChildClickListener;
import com.cyvenor.ssp.adapter.listener.OnVideoCardClickListener;
import com.cyvenor.ssp.bean.VideoBean;
import com.cyvenor.ssp.bean.VideoInfoBean;
import com.cyvenor.ssp.widget.CoverView;

import java.util.List;

/**
 * The card feed's adapter: a video row shows its picture and title in the player container (the
 * feed plays it there when the row is tapped), the size tip, and the links to the full video and
 * the report page; ad rows come from BaseVideoAdapter.
 */
public class FeedRecyclerViewAdapter extends BaseVideoAdapter {

    private OnVideoCardClickListener cardClickListener;
    private OnItemChildClickListener itemChildClickListener;

    public FeedRecyclerViewAdapter(List<VideoBean> videos) {
        super(videos);
    }

    public void setOnVideoCardClickListener(OnVideoCardClickListener listener) {
        cardClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public VideoBean getItem(int position) {
        return getVideo(position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ssp_video_list_item;
    }

    @Override
    public BaseHolder createContentHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mgssp_feed_video_item, parent, false);
        return new VideoHolder(itemView);
    }

    @Override
    public void bindContentHolder(BaseHolder holder, int position) {
        VideoBean videoBean = getVideo(position);
        if (!(holder instanceof VideoHolder) || videoBean == null || videoBean.getVideo() == null) {
            return;
        }
        VideoHolder videoHolder = (VideoHolder) holder;
        VideoInfoBean video = videoBean.getVideo();
        videoHolder.position = position;
        videoHolder.titleView.setText(video.getTitle());
        videoHolder.sizeTipView.setText("");
        String img = !TextUtils.isEmpty(video.getImgX()) ? video.getImgX() : video.getImgY();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(videoHolder.coverImage.getContext()).load(img).into(videoHolder.coverImage);
        } else {
            Glide.with(videoHolder.coverImage.getContext()).clear(videoHolder.coverImage);
            videoHolder.coverImage.setImageDrawable(null);
        }
        videoHolder.playerContainer.setOnClickListener(v -> {
            if (itemChildClickListener != null) {
                itemChildClickListener.onItemChildClick(videoHolder.position);
            }
        });
        videoHolder.jumpView.setVisibility(TextUtils.isEmpty(video.getIntactSchema()) ? View.GONE : View.VISIBLE);
        videoHolder.jumpView.setOnClickListener(v -> {
            if (cardClickListener != null) {
                cardClickListener.onJumpClick(video);
            }
        });
        videoHolder.reportView.setOnClickListener(v -> {
            if (cardClickListener != null) {
                cardClickListener.onReportClick(video);
            }
        });
    }

    public static class VideoHolder extends BaseHolder {

        public FrameLayout playerContainer;
        public ImageView coverImage;
        public CoverView autoPlayControl;
        public TextView titleView;
        public TextView sizeTipView;
        public TextView jumpView;
        public TextView reportView;

        public VideoHolder(@NonNull View itemView) {
            super(itemView);
            playerContainer = itemView.findViewById(R.id.feed_player_container);
            coverImage = itemView.findViewById(R.id.feed_item_cover);
            autoPlayControl = itemView.findViewById(R.id.feed_item_auto_play);
            titleView = itemView.findViewById(R.id.feed_item_title);
            sizeTipView = itemView.findViewById(R.id.feed_item_size_tip);
            jumpView = itemView.findViewById(R.id.feed_item_jump);
            reportView = itemView.findViewById(R.id.feed_item_report);
            itemView.setTag(this);
        }
    }
}
