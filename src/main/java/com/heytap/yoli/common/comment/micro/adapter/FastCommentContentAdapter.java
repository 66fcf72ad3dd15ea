/*
 * Shows a list of strings as text rows and reports each tap with its position, text and whether
 * the row was fully visible horizontally at that moment. setData replaces the list and redraws all
 * rows. Each bind refreshes both the text and the click listener of the recycled holder.
 */
package com.heytap.yoli.common.comment.micro.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FastCommentContentAdapter extends RecyclerView.Adapter<FastCommentContentAdapter.ContentHolder> {

    public interface ContentClickListener {

        void onItemClick(int position, String content, boolean isFullVisible);
    }

    private List<String> items = new ArrayList<>();
    private ContentClickListener clickListener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Out-of-range positions yield an empty string instead of throwing, so a tap on a row that is
     * being removed still binds safely.
     */
    public String getItem(int position) {
        if (position < 0 || position >= getItemCount()) {
            return "";
        }
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
        final String item = getItem(position);
        holder.setContent(item);
        holder.bindListener(clickListener);
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext())
                .inflate(2131560378, parent, false);

        return new ContentHolder(view);
    }

    public void setData(@Nullable List<String> contents) {
        // The adapter keeps its own list, so later changes to the caller's list do not reach it
        // until setData is called again.
        items.clear();
        if (contents != null) items.addAll(contents);
        notifyDataSetChanged();
    }

    public void setListener(ContentClickListener listener) {
        this.clickListener = listener;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder {

        private ContentClickListener listener;
        private String content;
        private AppCompatTextView textView;

        public ContentHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(2131363151);
        }

        /**
         * Compares the view's width with the width of its visible rectangle. A 200-wide row whose
         * visible part runs from 50 to 200 gives 150, so it is reported as not fully visible. Only
         * the horizontal extent is checked.
         */
        private void onItemViewClick(View v) {
            if (listener != null) {
                int width = v.getWidth();
                Rect localVisibleRect = new Rect();
                v.getLocalVisibleRect(localVisibleRect);
                int right = localVisibleRect.right - localVisibleRect.left;
                boolean full = width == right;
                listener.onItemClick(getAdapterPosition(), content, full);
            }
        }

        public void bindListener(ContentClickListener listener) {
            this.listener = listener;
            itemView.setOnClickListener(this::onItemViewClick);
        }

        public void setContent(@Nullable String content) {
            // Null is stored as an empty string, so the click callback never receives null text.
            this.content = TextUtils.isEmpty(content) ? "" : content;
            textView.setText(this.content);
        }
    }

}
