/*
 * Shows a flat list of local videos in a RecyclerView, with each row showing a thumbnail loaded
 * from the video's uri, its display name and its formatted duration. The list is kept in a plain
 * field that setData swaps out, and every other method reads that field, so the caller must notify
 * the adapter after setData. Exposure reporting is set up in the constructor and reports each
 * exposed item with its index in the current list. Tapping a row gives the whole current list and
 * the tapped video to the shared data manager, then opens the player. Recycled holders clear their
 * thumbnail.
 */
package com.oplus.localvideo.adapter.file;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;
import com.oplus.localvideo.R;
import com.oplus.localvideo.adapter.ViewBinder;
import com.oplus.localvideo.bean.LocalVideoInfoBean;
import com.oplus.localvideo.utils.LocalVideoDataManager;
import com.oplus.localvideo.utils.LocalVideoNavigator;
import com.oplus.localvideo.utils.ViewRippleHelper;
import com.oplus.video.LocalVideoStatistics;

import media.transform.ClampDownsampleStrategy;
import media.transform.CustomBitmapTransform;

import java.util.ArrayList;

public class FileCategoryVideoAdapter extends AbsExposedAdapter<LocalVideoInfoBean, FileCategoryVideoAdapter.ViewHolder> {

    private FragmentActivity activity;
    /**
     * One statistics object is shared by all reports; each report first sets the video on it and
     * then reports, so the two calls stay chained.
     */
    private LocalVideoStatistics videoModel = new LocalVideoStatistics();

    private ArrayList<LocalVideoInfoBean> videoList = new ArrayList<>();

    public FileCategoryVideoAdapter(@NonNull LifecycleOwner lifecycleOwner, FragmentActivity activity) {
        super(lifecycleOwner);
        this.activity = activity;
        // Exposure thresholds handed to the base adapter: an exposure time of 1000 and an out
        // percent of 0.01.
        setDefaultExposureTime(1000);
        setDefaultOutPercent(0.01f);
        this.setExposureFunc(exposureItems -> {
            for (ExposureItem item : exposureItems) {
                // indexOf searches the current list with LocalVideoInfoBean.equals, so it gives
                // the first equal item's index, or -1 if the item is no longer in the list after
                // setData.
                videoModel.setLocalVideoInfo((LocalVideoInfoBean) item.getItem2()).reportVideoExposure(videoList.indexOf(item.getItem2()));
            }
        }, exposureItem -> true);
    }

    //点击事件跳转
    private void openVideo(LocalVideoInfoBean localVideoInfoBean, View v) {
        // The whole current list and the tapped item go to the shared data manager before the
        // navigator is called, so the player can be given both the selection and its neighbours.
        LocalVideoDataManager.getInstance().setVideoList(videoList);
        LocalVideoDataManager.getInstance().setSelectedVideo(localVideoInfoBean);
        LocalVideoNavigator.openVideoPlayer(activity, true, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new helper applies the scale effect on every bind, since the row layout may have been
        // reused from another item.
        new ViewRippleHelper().applyScaleEffect(ViewHolder.getItemLayout(holder), false);
        LocalVideoInfoBean localVideoInfoBean = videoList.get(position);
        ViewHolder.getThumbnail(holder).setImageUrl(localVideoInfoBean.getUri());
        ViewHolder.getTitleView(holder).setText(localVideoInfoBean.getDisplayName());
        // The duration in milliseconds is shown as minutes and seconds by the bean's timeFormat.
        ViewHolder.getDurationView(holder).setText(localVideoInfoBean.timeFormat(localVideoInfoBean.getDuration()));
        // The listener captures this bind's video, and the next bind of the holder replaces it, so
        // a tap always opens the video now shown.
        ViewHolder.getItemLayout(holder).setOnClickListener(v -> openVideo(localVideoInfoBean, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_category_video_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // Clears the thumbnail so a recycled row does not keep the image of its last video.
        holder.onBindDefault();
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    public void setData(ArrayList<LocalVideoInfoBean> list) {
        // Keeps the given list itself rather than a copy, and does not notify; later changes to
        // that list show in this adapter.
        this.videoList = list;
    }


    @Nullable
    @Override
    public LocalVideoInfoBean getItem(int position) {
        // Reads the same list the rows are bound from.
        return videoList.get(position);
    }

    /**
     * Holds the row's views and the static accessors used by onBindViewHolder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements ViewBinder {
        private ConstraintLayout itemLayout;
        private DrawableView thumbnail;
        private TextView titleView;
        private TextView durationView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The thumbnail and the duration text come from the inner horizontal card view; the
            // title and the clickable container are looked up on the item view itself.
            HorizontalViewMiddle horizontal_card = itemView.findViewById(R.id.video_item_horizontal_card);
            thumbnail = horizontal_card.getThumbnailImageView();
            titleView = itemView.findViewById(R.id.video_item_title);
            durationView = horizontal_card.getVideoDescribeView();
            itemLayout = itemView.findViewById(R.id.mix_line_container);
            // Set once at creation, so every image loaded into this holder uses the clamp
            // downsample and the custom bitmap transform.
            thumbnail.setDownsampleStrategyAndTransformation(new ClampDownsampleStrategy(), new CustomBitmapTransform());
        }

        public static ConstraintLayout getItemLayout(ViewHolder holder) {
            return holder.itemLayout;
        }

        public static DrawableView getThumbnail(ViewHolder holder) {
            return holder.thumbnail;
        }

        public static TextView getTitleView(ViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getDurationView(ViewHolder holder) {
            return holder.durationView;
        }

        @Override
        public void onBindDefault() {
            // Used on recycle to clear the thumbnail through the image manager.
            ImageManager.clearView(thumbnail);
        }
    }
}
