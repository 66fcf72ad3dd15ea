/*
 * Shows special-page content items in a RecyclerView. SpecialHolderFactory chooses a holder
 * factory per view type and gets the page host. Each holder binds its own item through
 * ViewHolderBinder and is told when recycled through ViewRecycleListener, and both casts are
 * unchecked, so every holder type must implement both.
 */
package com.heytap.longvideo.home.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.framework.view.FilmExposedAdapter;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;

import org.jetbrains.annotations.NotNull;

import adapter.ViewHolderBinder;
import adapter.ViewHolderFactory;
import adapter.ViewRecycleListener;
import app.special.window.SpecialHolderFactory;
import lifecycle.LifecycleHost;

/**
 * 章节页内容区域adapter<br/>
 *
 */
public class SpecialContentAdapter extends FilmExposedAdapter<FilmSpecialItemEntity, RecyclerView.ViewHolder> {
    /**
     * Passed to every holder factory; its lifecycle owner also goes to the base adapter.
     */
    private final LifecycleHost pageHost;

    public SpecialContentAdapter(LifecycleHost host) {
        super(host.getLifecycleOwner());
        pageHost = host;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        FilmSpecialItemEntity itemEntity = getDataList().get(position);
        ((ViewHolderBinder) holder).onBindViewHolder(itemEntity, position);
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The factory is chosen per view type and receives the host so holders can follow the
        // page's lifecycle.
        ViewHolderFactory factory = SpecialHolderFactory.create(viewType, pageHost);
        return (factory == null) ? null : factory.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        // The base class runs first, then the holder's own recycle hook; a holder lacking
        // ViewRecycleListener throws ClassCastException here.
        super.onViewRecycled(holder);
        ((ViewRecycleListener) holder).onViewRecycled();
    }
}
