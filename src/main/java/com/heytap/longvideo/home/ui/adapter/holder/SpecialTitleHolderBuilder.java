/*
 * Creates and binds the title row of a special-content page. onBindViewHolder runs
 * SpecialContentEntity.parseItemList on the entity, then sets the row text and colour from the
 * entity's title and primary colour. The title shows only when the entity is marked as a title
 * part and is GONE otherwise, so the row can collapse. onViewRecycled does nothing, since the row
 * loads no images.
 */
package com.heytap.longvideo.home.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.heytap.longvideo.home.R;
import com.heytap.longvideo.home.databinding.FilmSpecialListItemTitleTextBinding;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity;

import adapter.ViewHolderFactory;
import adapter.AdapterCallbacks;

import lifecycle.LifecycleHost;

import org.jetbrains.annotations.NotNull;

public class SpecialTitleHolderBuilder implements ViewHolderFactory {
    private final LifecycleHost config;

    public SpecialTitleHolderBuilder(LifecycleHost config) {
        this.config = config;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new ViewHolder(FilmSpecialListItemTitleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    /**
     * The container and title views are found by id in the inflated FilmSpecialListItemTitleText
     * layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements AdapterCallbacks<FilmSpecialItemEntity> {

        public ViewBinding binding;
        public ViewGroup container;
        public TextView titleView;

        public ViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            container = itemView.findViewById(R.id.special_title_item_container);
            titleView = itemView.findViewById(R.id.special_item_title);
        }

        @Override
        public void onBindViewHolder(FilmSpecialItemEntity itemEntity, int position) {
            if (itemEntity == null) {
                return;
            }
            // parseItemList is called with the entity on every bind, before its title and colour
            // are read.
            SpecialContentEntity.parseItemList(itemEntity);
            titleView.setText(itemEntity.getTitle());
            titleView.setTextColor(itemEntity.getPrimaryTextColorInt());
            // GONE rather than INVISIBLE, so a row that is not a title part takes no space.
            titleView.setVisibility(itemEntity.isTitlePart() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onViewRecycled() {

        }

    }
}
