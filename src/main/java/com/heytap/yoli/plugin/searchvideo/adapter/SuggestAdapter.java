/*
 * RecyclerView adapter for search suggestions held in one SuggestionResultEntity, with each row
 * showing a suggestion that has the current keyword highlighted. setSuggestList replaces
 * everything when nothing was shown before; otherwise it diffs the old entity against the new one
 * with DiffUtil, so only changed rows update. A click reports the suggestion text and the row's
 * live adapter position to the callback. clearAllData drops both entities and empties the list.
 */
package com.heytap.yoli.plugin.searchvideo.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.yoli.plugin.searchvideo.bean.SuggestionResultEntity;
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoSuggestListItemBinding;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.ViewHolder> {
    private SuggestionResultEntity suggestList;
    /**
     * Previous entity, kept so the diff callback can read it while calculateDiff runs. It is null
     * outside the diff path.
     */
    private SuggestionResultEntity oldSuggestList;
    private SearchSuggestCallBack callback;

    public SuggestAdapter(SearchSuggestCallBack callBack) {
        callback = callBack;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearAllData() {
        suggestList = null;
        oldSuggestList = null;
        notifyDataSetChanged();
    }

    public String getItem(int position) {
        return suggestList != null ? suggestList.getSuggestionItem(position) : null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSuggestList(SuggestionResultEntity suggestList) {
        // With no current rows there is nothing to diff against; the incoming entity may itself be
        // null, which leaves zero items.
        if (this.suggestList == null || this.suggestList.isEmpty()) { //全部刷新
            this.suggestList = suggestList;
            oldSuggestList = null;
            notifyDataSetChanged();
            return;
        }
        //差异化更新
        oldSuggestList = this.suggestList;
        this.suggestList = suggestList;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldSuggestList.getSuggestionSize();
            }

            @Override
            public int getNewListSize() {
                return SuggestAdapter.this.suggestList.getSuggestionSize();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity is the suggestion text alone, so the same text at a new position counts
                // as a move rather than a remove and insert.
                return TextUtils.equals(oldSuggestList.getSuggestionItem(oldItemPosition), suggestList.getSuggestionItem(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // The keyword is compared as well, so that highlights redraw. Example: the keyword
                // goes from "cat" to "cats" while "cat video" stays; the item is the same but its
                // contents differ, so the row is rebound.
                return TextUtils.equals(oldSuggestList.getSuggestionItem(oldItemPosition), suggestList.getSuggestionItem(newItemPosition))
                    && TextUtils.equals(oldSuggestList.getKeyword(), suggestList.getKeyword());
            }
        });
        // Dispatched after the swap, so getItemCount already reports the new size when
        // RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String suggest = getItem(position);
        String keyword = suggestList == null ? null : suggestList.getKeyword();
        // A position with no item leaves the row as it was last bound.
        if (suggest == null) {
            return;
        }
        holder.binding.searchVideoSuggestText.setHighlightTextDefaultColor(suggest, keyword);
        // The listener is replaced on every bind and captures the suggestion text as it was at
        // bind time.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (callback != null) {
                // The position is read at click time so it stays current after diff moves without
                // a rebind.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    callback.onSuggestItemClick(suggest, currentPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YoliSearchvideoSuggestListItemBinding binding = YoliSearchvideoSuggestListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return suggestList == null ? 0 : suggestList.getSuggestionSize();
    }

    @Nullable
    public SuggestionResultEntity getSuggestList() {
        return suggestList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final YoliSearchvideoSuggestListItemBinding binding;

        public ViewHolder(YoliSearchvideoSuggestListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
