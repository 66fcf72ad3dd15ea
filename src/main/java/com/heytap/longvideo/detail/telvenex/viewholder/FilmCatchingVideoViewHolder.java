/*
 * Binds one catching-video card from a SubscribeItemEntity. It shows the title, hint, image and
 * dynamic info, plus an optional mark icon taken from the home service's config. A click forwards
 * the item to the item callback, then reports and jumps. During binding, the module title, type,
 * position and source page info are written into the entity itself, so later reporting reads the
 * values set here. boundItem keeps the last bound entity, and both the click handler and
 * fillSourcePageInfo read it.
 */
package com.heytap.longvideo.detail.telvenex.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.telvenex.webservice.bean.SubscribeItemEntity;
import com.heytap.longvideo.detail.databinding.FilmDetailCatchingVideoItemBinding;
import com.heytap.longvideo.home.utils.ImageLoadUtil;
import com.heytap.longvideo.protocols.home.IHomeService;
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity;

import app.subscribe.ItemAction;

import telvenex.exposure.SubscribeClickUtils;

import app.AppContextHolder;

public class FilmCatchingVideoViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final FilmDetailCatchingVideoItemBinding binding;
    @Nullable
    public SubscribeItemEntity boundItem = null;
    @NonNull
    private final ItemAction<SubscribeItemEntity> itemCallback;

    public FilmCatchingVideoViewHolder(
            @NonNull final FilmDetailCatchingVideoItemBinding binding,
            @NonNull final ItemAction<SubscribeItemEntity> itemCallback) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemCallback = itemCallback;
    }

    @Nullable
    private String getMarkText(@NonNull SubscribeItemEntity itemEntity) {
        // The home service is looked up through ARouter on every call. The item's mark code is
        // turned into an icon URL, and an empty result hides the tag image.
        IHomeService homeService = (IHomeService) ARouter.getInstance()
                .build("/home/service/film_home")
                .navigation();
        return homeService.getHomeConfig().getMarkIconUrl(itemEntity.markCode);
    }

    private void onItemClick(int contentPosition, View view) {
        itemCallback.onItemAction(this.boundItem, contentPosition);
        SubscribeClickUtils.reportAndJump(boundItem, boundItem.sourcePageInfoEntity);
    }

    public void bindWithTag(@NonNull FilmCatchingVideoViewHolder holder, int position, SubscribeItemEntity subscribeItem, @Nullable SourcePageInfoEntity sourcePageInfo) {
        // Only an item that already carries source page info has it replaced with a fresh copy of
        // the given one; items without it are filled by fillSourcePageInfo instead.
        if (subscribeItem.sourcePageInfoEntity != null) {
            subscribeItem.sourcePageInfoEntity = SourcePageInfoEntity.copy(sourcePageInfo);
        }
        holder.bindEntity(subscribeItem, position);
        final String markText = getMarkText(subscribeItem);
        if (TextUtils.isEmpty(markText)) {
            holder.binding.ivTag.setVisibility(View.GONE);
        } else {
            holder.binding.ivTag.setVisibility(View.VISIBLE);
            ImageLoadUtil.loadDrawableUrl(holder.binding.ivTag, markText);
        }

    }

    /**
     * Fills page info only when the bound item has none, then rewrites its position and module
     * fields. With no bound item nothing happens.
     */
    public void fillSourcePageInfo(@NonNull FilmCatchingVideoViewHolder holder, int position, @Nullable SourcePageInfoEntity sourcePageInfo) {
        SubscribeItemEntity subscribeItemEntity = holder.boundItem;
        if (subscribeItemEntity != null) {
            if (subscribeItemEntity.sourcePageInfoEntity == null) {
                subscribeItemEntity.sourcePageInfoEntity = SourcePageInfoEntity.copy(sourcePageInfo);
            }
            holder.setModuleInfo(subscribeItemEntity, position);
        }
    }

    public void bindEntity(@NonNull final SubscribeItemEntity entity, int position) {
        this.boundItem = entity;
        this.binding.tvTitle.setText(entity.title);
        this.binding.tvHint.setText(entity.recommendInfo);
        ImageLoadUtil.loadImageWithFallback(this.binding.dvImage, entity.imgUrl, entity.gifUrl);
        this.binding.tvVideoInfo.setText(entity.getItemDynamicInfo());
        setModuleInfo(entity, position);
        // The listener captures this bind's position, so the position passed to the callback
        // changes only when the item is bound again.
        binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
    }


    /**
     * Starts the module title from the today-update string and writes the fixed module type and
     * the link value onto the entity before any page info is looked at.
     */
    public void setModuleInfo(@NonNull SubscribeItemEntity entity, int position) {
        entity.contentPosition = position;
        entity.moduleTitle =  AppContextHolder.getInstance().getContext().getString(R.string.film_bind_view_today_update_movie);
        entity.moduleType = "you_watching";
        entity.sourceVideoId = entity.linkValue;
        // 若有SourcePageInfo
        SourcePageInfoEntity sourcePageInfoEntity = entity.sourcePageInfoEntity;
        // The page info's module title is read before the steps below overwrite it, so the entity
        // keeps the earlier title. Swapping these steps would always give the entity the fixed
        // string.
        if (sourcePageInfoEntity != null) {
            // 若模块名有值，使用SourcePageInfo中的模块名
            if(!TextUtils.isEmpty(sourcePageInfoEntity.getModuleTitle())){
                entity.moduleTitle = entity.sourcePageInfoEntity.getModuleTitle();
            }
            // 修改源位置
            sourcePageInfoEntity.setPosition(String.valueOf(position));
            // 修改对应的模块名和模块类型
            entity.sourcePageInfoEntity.setModuleTitle(AppContextHolder.getInstance().getContext().getString(R.string.film_bind_view_today_update_movie));
            entity.sourcePageInfoEntity.setModuleType("you_watching");
        }
    }
}
