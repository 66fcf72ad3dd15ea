/*
 * Renders a list of integer emoji codes as text rows in a RecyclerView and reports taps with the
 * row position and the code. setData replaces the adapter's own list and forces a full rebind.
 * onBindViewHolder turns each code into a string through EmojiUtil and passes the adapter's
 * current listener to the holder. Because the listener is handed over on each bind, a listener set
 * after rows are shown reaches a row only once that row is bound again.
 */
package com.heytap.yoli.common.comment.micro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.emoji.EmojiUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendEmojiAdapter extends RecyclerView.Adapter<RecommendEmojiAdapter.RecommendEmojiHolder> {
    private List<Integer> emojiCodes = new ArrayList<>();
    private EmojiClickListener clickListener;

    /**
     * A position outside 0..size-1 returns 0 instead of throwing an IndexOutOfBoundsException. The
     * extra size check adds nothing, because the range check already implies it.
     */
    public int getEmojiCode(int adapterPosition) {
        if (adapterPosition >= 0 && adapterPosition < getItemCount() && getItemCount() > 0) {
            return emojiCodes.get(adapterPosition);
        } else {
            return 0;
        }
    }

    @NonNull
    @Override
    public RecommendEmojiHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(2131560379, viewGroup, false);
        return new RecommendEmojiHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendEmojiHolder viewHolder, int i) {
        viewHolder.bindEmoji(getEmojiCode(i));
        viewHolder.setClickListener(clickListener);
    }

    /**
     * The codes are copied into the adapter's own list, so later changes to the caller's list have
     * no effect here. Passing null just empties the adapter.
     */
    public void setData(List<Integer> emojiCodes) {
        this.emojiCodes.clear();
        if (emojiCodes != null) {
            this.emojiCodes.addAll(emojiCodes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return emojiCodes.size();
    }

    public void setEmojiClickListener(EmojiClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public static class RecommendEmojiHolder extends RecyclerView.ViewHolder {
        private int emojiCode;
        private AppCompatTextView emojiText;
        private EmojiClickListener clickListener;

        public RecommendEmojiHolder(@NonNull View itemView) {
            super(itemView);
            emojiText = itemView.findViewById(2131363075);
        }

        /**
         * The code is stored on the holder so the click handler reports the code that was bound,
         * without asking the adapter again.
         */
        public void bindEmoji(int emojiCode) {
            this.emojiCode = emojiCode;
            emojiText.setText(EmojiUtil.toEmojiString(emojiCode));
        }

        public void setClickListener(EmojiClickListener listener) {
            this.clickListener = listener;
            // A new click listener is installed on every bind. It reads clickListener only at tap
            // time, so a null listener makes taps do nothing. getAdapterPosition can be -1 while a
            // row is being removed.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onEmojiClick(getAdapterPosition(), emojiCode);
                    }
                }
            });
        }
    }

    public interface EmojiClickListener {
        void onEmojiClick(int adapterPosition, int emojiCode);
    }
}
