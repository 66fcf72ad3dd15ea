/*
 * Shows the "no more data" footer of the long-video list and colours its text from the entity's
 * design theme, its immersive colour settings and the system dark mode. onBindViewHolder passes
 * the item to applyNoMoreTextColor, and the holder casts its stored view binding to the footer
 * binding to set the colour.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.feed.FeedAdapter;

import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity;
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter;
import com.heytap.yoli.commoninterface.longvideo.bean.ImmerseColorEntity;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.DarkModeUtils;
import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeItemNoMoreDataBinding;

import app.AppContextHolder;
import adapteritem.InflatedView;

public class NoMoreHolderBuilder extends FeedAdapter<UnifiedLongVideoCommonEntity, NoMoreHolderBuilder.ViewHolder> {
    @Override
    @NonNull
    public InflatedView inflate(@NonNull ViewGroup parent) {
        FilmHomeItemNoMoreDataBinding binding = FilmHomeItemNoMoreDataBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InflatedView(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null item leaves the text colour from the previous bind unchanged.
        holder.applyNoMoreTextColor(getInfo(position));
    }

    @NonNull
    @Override
    public Class<? extends ViewHolder> getItemViewHolderClass() {
        return ViewHolder.class;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public static class ViewHolder extends AbsHomeStaggeredViewHolder {
        public ViewBinding binding;

        public ViewHolder(InflatedView inflatedView,
                          AbsMultiItemTypeAdapter<UnifiedLongVideoCommonEntity, ViewHolder> listAdapter) {
            super(inflatedView, listAdapter);
            // Kept as a plain ViewBinding and cast to the footer binding when the colour is set.
            binding = getBinding();
        }

        /**
         * 根据设计主题、沉浸色和暗色模式设置“没有更多”文字颜色
         */
        public void applyNoMoreTextColor(UnifiedLongVideoCommonEntity iData) {
            if (iData == null) {
                return;
            }
            ImmerseColorEntity immerseColorEntity = iData.getImmerseColorEntity();
            // Starts from the day colour and switches to the night colour only in the cases below.
            int color = ResourceUtils.INSTANCE.getColor(R.color.no_more_item_text_color_day);
            int byColor = ResourceUtils.INSTANCE.getColor(R.color.no_more_item_text_color_night);
            // Any design theme forces the night colour. Without one, dark mode decides, adjusted
            // by the immersive flags.
            if (iData.getDesignThemeRes() == null) {
                if (immerseColorEntity == null) {
                    if (DarkModeUtils.isDarkMode(AppContextHolder.getInstance().getContext())) {
                        color = byColor;
                    }
                } else {
                    boolean isImmerseView = immerseColorEntity.isListImmerseView();
                    boolean listIconColor = immerseColorEntity.getListIconColor();

                    if (DarkModeUtils.isDarkMode(AppContextHolder.getInstance().getContext())) {
                        // In dark mode, the night colour is used unless the view is immersive and
                        // the icon flag is false.
                        if (!isImmerseView || listIconColor) {
                            color = byColor;
                        }
                    } else {
                        // In light mode, both flags must be true; for example, immersive with the
                        // icon flag false keeps the day colour.
                        if (isImmerseView && listIconColor) {
                            color = byColor;
                        }
                    }
                }
            } else {
                color = byColor;
            }

            ((FilmHomeItemNoMoreDataBinding) binding).tvNoMore.setTextColor(color);
        }
    }
}
