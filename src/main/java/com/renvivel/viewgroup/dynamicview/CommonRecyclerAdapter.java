/*
 * Base adapter that splits adapter positions into headers, then data items, then footers, with
 * subclasses overriding the counts, types, layout ids and bind hooks. onCreateViewHolder inflates
 * getLayoutId(viewType) into an ItemViewHolder. Both onBindViewHolder overloads go through
 * bindViewHolderWithPayloads, which dispatches by position range, fires the expose and first/last
 * hooks and attaches click listeners. Data indexes passed to hooks and listeners have the header
 * count subtracted.
 */
package com.renvivel.viewgroup.dynamicview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 已经完全固化流程、抽象独立的Adapter，提供相应的回调接口，供外界使用
 *
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Kept by reference as given; null is treated as an empty list by getDataCount.
     */
    public List<T> items;
    public LayoutInflater inflater;

    public CommonRecyclerAdapter(List<T> items, Context context) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items are inserted or moved.
        return position;
    }

    //提供方便外界使用或简单子类重写的方法
    //item类型、数量、binding、item点击事件
    public int getItemType(int index) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 1 header, 3 items and 1 footer (5 in total), position 0 is a header, 4 is a footer
        // (4 > 5 - 1 - 1) and positions 1 to 3 map to item types 0 to 2.
        if(position < getHeaderCount()) {
            return getHeaderType(position);
        }else if(position > getItemCount() - 1 - getFooterCount()){
            return getFooterType(position);
        }
        return getItemType(position - getHeaderCount());
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    public int getFooterType(int position) {
        return 0;
    }

    public int getFooterCount() {
        return 0;
    }

    public int getHeaderType(int position) {
        return 0;
    }

    public int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getDataCount() + getHeaderCount() + getFooterCount();
    }

    public void onBindItem(ItemViewHolder holder, int index, T item) {
    }

    public void onBindItemWithPayloads(ItemViewHolder holder, int index, T item, List<Object> payloads) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for holders made by createItemViewHolder; any other holder type throws
        // ClassCastException.
        bindViewHolder((ItemViewHolder) holder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself, while parent
        // still supplies the layout params.
        View view = inflater.inflate(getLayoutId(viewType), parent, false);
        return new ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List payloads) {
        bindViewHolderWithPayloads((ItemViewHolder) holder, position, payloads);
    }

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public void onLastItemBound() {
    }

    public void onFirstItemBound() {
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemExposeListener {
        void onItemExpose(View itemView, int position);
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(View itemView, int position);
    }

    private OnItemClickListener itemClickListener;
    private OnItemExposeListener itemExposeListener;
    private OnHeaderClickListener headerClickListener;

    public void onBindHeader(ItemViewHolder holder, int index, List<Object> payloads) {

    }

    /**
     * Footer positions fall through to no bind hook here, only to the first/last checks below.
     */
    public void bindViewHolderWithPayloads(@NonNull final ItemViewHolder viewHolder, final int position, @NonNull List<Object> payloads) {

        if (position < getHeaderCount()) {
            onBindHeader(viewHolder, position, payloads);
            if (headerClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows moves made after
                        // binding.
                        headerClickListener.onHeaderClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        } else if (position < getHeaderCount() + getDataCount()) {
            final int tempPosition = position - getHeaderCount();
            if (itemExposeListener != null) {
                // Fires on every bind of a data item, including payload rebinds, before the bind
                // hooks run.
                itemExposeListener.onItemExpose(viewHolder.itemView, viewHolder.getAdapterPosition() - getHeaderCount());
            }
            // Both hooks run on each bind; the full-bind path passes an empty payload list.
            onBindItem(viewHolder, tempPosition, items.get(tempPosition));
            onBindItemWithPayloads(viewHolder, tempPosition, items.get(tempPosition), payloads);
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition() - getHeaderCount());
                    }
                });
            }
        }

        // Fires for position 0 even when that position is a header.
        if (position == 0) {
            onFirstItemBound();
        }

        // Targets the last non-footer position; with one header and no data or footers, position 0
        // triggers both hooks.
        if (position == getItemCount() - 1 - getFooterCount()) {
            onLastItemBound();
        }
    }

    public void bindViewHolder(ItemViewHolder holder, final int position) {
        bindViewHolderWithPayloads(holder, position, new ArrayList<Object>());
    }

}
