/*
 * Creates and binds channel entrance items in one of two layouts, grid for view type 105 and
 * linear otherwise. A single ViewHolder class serves both by finding its container, cover and
 * title views by id. Binding shows the first content entry's cover, title and title color, and
 * sets a click listener on the container. A click reports a content-click event and then navigates
 * through a router postcard built from the entry's link. Recycling clears the cover image.
 */
package com.heytap.longvideo.home.ui.adapter.holder;

import android.content.Context;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.AppContextHolder;
import app.route.PageNavigationUtils;
import app.statreport.FilmEventReportUtil;
import logging.AppLog;
import com.heytap.yoli.component.utils.ListUtils;

import adapter.AdapterCallbacks;
import adapter.ViewHolderFactory;

import com.alibaba.android.arouter.facade.Postcard;
import com.heytap.common.image.ImageManager;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.framework.utils.StatUtils2;
import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.databinding.FilmSpecialItemNavigationItemGridBinding;
import com.heytap.longvideo.home.databinding.FilmSpecialItemNavigationItemLinearBinding;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;
import com.heytap.yoli.component.jump.jumper.JumpHelper;

import java.util.Map;

import lifecycle.LifecycleHost;

import org.jetbrains.annotations.NotNull;

public class SpecialChannelEntranceItemHolderBuilder implements ViewHolderFactory {
    private final LifecycleHost holderContext;

    public SpecialChannelEntranceItemHolderBuilder(LifecycleHost holderContext) {
        this.holderContext = holderContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 105 uses the grid layout, every other type the linear one
        if (105 != viewType) {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            return new ViewHolder(FilmSpecialItemNavigationItemLinearBinding.inflate(from));
        }
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(FilmSpecialItemNavigationItemGridBinding.inflate(from));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {
        /**
         * Typed as the common ViewBinding so either generated binding fits; the concrete views are
         * reached through the fields below.
         */
        public ViewBinding binding;
        public LinearLayout container;
        public DrawableView coverView;
        public TextView titleView;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Both layouts must define container, cover and title ids with these view types. A
            // missing id leaves its field null, and bind then throws NullPointerException.
            container = itemView.findViewById(R.id.container);
            coverView = itemView.findViewById(R.id.cover);
            titleView = itemView.findViewById(R.id.title);
        }

        @Override
        public void onBindViewHolder(FilmSpecialItemEntity filmSpecialItemEntity, int position) {
            // A null entity or an empty contents list returns before get(0) could throw, and the
            // views stay as last bound.
            if (filmSpecialItemEntity == null || ListUtils.isEmpty(filmSpecialItemEntity.getContents())) {
                return;
            }

            SpecialContentEntity contentEntity = filmSpecialItemEntity.getContents().get(0);
            // Entrance items pass the vertical icon alongside the GIF URL, where the big-picture
            // card passes the horizontal one.
            ImageLoadUtil.loadImageWithFallback(coverView, contentEntity.getGifUrl(), contentEntity.getVerticalIcon());
            titleView.setText(contentEntity.getTitle());
            // The title color comes from the entry as a ready int color, so each entry can tint
            // its own title.
            titleView.setTextColor(contentEntity.getPrimaryTextColorInt());
            // The click target is the container, not the item root, and the listener captures this
            // bind's entry.
            container.setOnClickListener(buildClickListener(contentEntity));
        }

        @NotNull
        private View.OnClickListener buildClickListener(final SpecialContentEntity contentEntity) {
            return (View view) -> {
                onItemClick(contentEntity, view);
            };
        }

        /**
         * The click is reported with the original page info, and navigation uses a copy carrying
         * the parsed module position and item position. When no postcard is built nothing opens,
         * but the report has already been sent. A null item does nothing.
         */
        private static void onItemClick(SpecialContentEntity item, View view) {
            if (item == null) {
                return;
            }
            ArrayMap<String, String> extraParams = new ArrayMap<>();
            String uriValue = PageNavigationUtils.stripCaretSuffix(item.getLinkValue());
            extraParams.put("parentSid", item.getParentSid());
            Map<String, String> detailStatParams = StatUtils2.buildDetailStatParams(uriValue, item.getContentType(), item.getTitle(), item.getFeatureType(), item.getCommonData());
            SourcePageInfoEntity pageInfo = item.getSourcePageInfoEntity();
            // The raw position string is logged before it is parsed below, so the value is visible
            // even if parsing then fails.
            AppLog.debug("TAG", "onBindViewHolder:click " + item.getSourcePageInfoEntity().getPosition());
            // Integer.parseInt needs decimal strings for module position and position, so "0"
            // gives 0. Anything else throws NumberFormatException before the click is reported.
            SourcePageInfoEntity info = StatUtils2.copyWithModuleInfo(pageInfo, Integer.parseInt(pageInfo.getModulePos()), pageInfo.getModuleType(), pageInfo.getModuleID(), Integer.parseInt(pageInfo.getPosition()), pageInfo.getModuleTitle(), new PageGroupEntity.PageEntity());
            Context mContext = AppContextHolder.getInstance().getContext();
            FilmEventReportUtil.reportContentClickWithoutExtra(mContext, pageInfo, detailStatParams);
            Postcard postcard = PageNavigationUtils.buildPostcardFromSource(mContext, item.getLinkType(), uriValue, item.getTitle(), extraParams, info);
            if (postcard != null) {
                JumpHelper.navigate(postcard, mContext);
            }
        }

        @Override
        public void onViewRecycled() {
            // The cover is the only image loaded in bind, so it is the only view cleared on
            // recycling.
            ImageManager.clearView(coverView);
        }
    }
}
