/*
 * Backs a special page's RecyclerView, creating and binding holders the same way as
 * SpecialContentAdapter. It also keeps the RecyclerView it is attached to, so that
 * dispatchFragmentHiddenChanged can pass the fragment's hidden state to holders that are laid out.
 * Detach events go on only to holders implementing AdapterCallbacks.
 */
package com.heytap.longvideo.home.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.longvideo.framework.view.FilmExposedAdapter;
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity;

import org.jetbrains.annotations.NotNull;

import adapter.AdapterCallbacks;
import adapter.ViewHolderBinder;
import adapter.ViewHolderFactory;
import app.special.window.SpecialHolderFactory;
import com.heytap.yoli.component.utils.ListUtils;
import lifecycle.LifecycleHost;

/**
 * 影视频道-章节页adapter<br/>
 *
 */
public class SpecialPageAdapter extends FilmExposedAdapter<FilmSpecialItemEntity, RecyclerView.ViewHolder> {
    private static final String TAG = "SpecialPageAdapter";
    /**
     * Set in onAttachedToRecyclerView and never cleared; while null, hidden-state changes are
     * ignored.
     */
    private RecyclerView recyclerView;
    private final LifecycleHost pageHost;

    public SpecialPageAdapter(LifecycleHost host) {
        super(host.getLifecycleOwner());
        pageHost = host;
    }

    /**
     * post hidden changed to view holders<br/>
     */
    public void dispatchFragmentHiddenChanged(boolean hidden) {
        if (recyclerView == null)   return;
        if (ListUtils.isEmpty(getDataList()))    return;

        // Walks every data position, but findViewHolderForAdapterPosition gives null where no
        // holder is laid out, so with 20 items and 5 on screen only those 5 are told.
        for (int i = 0; i < getDataList().size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder == null)    continue;
            ((ViewHolderBinder) viewHolder).onFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the most recently attached RecyclerView.
        this.recyclerView = recyclerView;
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
        ViewHolderFactory factory = SpecialHolderFactory.create(viewType, pageHost);
        // Factory lookup by view type, with the host passed through as in the content adapter.
        return (factory == null) ? null : factory.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Unlike binding, which casts every holder, only holders implementing AdapterCallbacks
        // receive the detach event.
        if (holder instanceof AdapterCallbacks) {
            ((AdapterCallbacks) holder).onViewDetachedFromWindow2(holder);
        }
    }
}
