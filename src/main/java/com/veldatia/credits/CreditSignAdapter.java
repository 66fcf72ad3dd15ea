/*
 * Binds a sign-in calendar grid in which positions 0–6 are weekday headers and every later
 * position is a day cell, each type with its own layout and holder. Day cells are styled in
 * priority order: status 1 first, then the cell whose text equals currentDay, then the default
 * label colour. Holders are reused, so each bind clears the old background before styling.
 */
package com.veldatia.credits;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.contextutil.COUIContextUtil;
import com.platform.usercenter.credits.ui.CreditSignMainActivity;

import java.util.List;

public class CreditSignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0.
     */
    public List<CreditSignMainActivity.SignDayItem> items;
    public Context context;
    public int currentDay;

    public CreditSignAdapter(Context context, List<CreditSignMainActivity.SignDayItem> items, int currentDay) {
        this.context = context;
        this.items = items;
        this.currentDay = currentDay;
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null item leaves a header unchanged; on a day cell only the cleared background takes
        // effect, and the old text stays.
        CreditSignMainActivity.SignDayItem signDayItem = items.get(position);
        if (holder instanceof WeekdayViewHolder) {
            WeekdayViewHolder weekdayViewHolder = (WeekdayViewHolder) holder;
            weekdayViewHolder.bind(signDayItem);
        } else if (holder instanceof SignDayViewHolder) {
            SignDayViewHolder signDayViewHolder = (SignDayViewHolder) holder;
            // Cleared first so that a recycled holder does not keep a previous cell's status or
            // today background.
            signDayViewHolder.dayText.setBackground(null);
            if (signDayItem != null) {
                // Status 1 wins over the today match: with currentDay 15, an item "15" with status
                // 1 gets the status style.
                if (signDayItem.status == 1) {
                    signDayViewHolder.dayText.setBackgroundResource(2131232207);
                    signDayViewHolder.dayText.setTextColor(COUIContextUtil.getAttrColor(context, com.support.appcompat.R.attr.couiColorPrimary));
                } else if (signDayItem.text.equals(String.valueOf(currentDay))) {
                    // 找到今天
                    signDayViewHolder.dayText.setBackgroundResource(2131232208);
                    signDayViewHolder.dayText.setTextColor(Color.WHITE);
                } else {
                    signDayViewHolder.dayText.setTextColor(COUIContextUtil.getAttrColor(context, com.support.appcompat.R.attr.couiColorLabelPrimary));
                }
                signDayViewHolder.dayText.setText(signDayItem.text);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // View type 0 comes from getItemViewType for positions 0–6.
        if (viewType == 0) {
            view = View.inflate(context, 2131558857, null);
            viewHolder = new WeekdayViewHolder(view);
        } else {
            view = View.inflate(context, 2131558858, null);
            viewHolder = new SignDayViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 6 is a weekday header and position 7 is the first day cell.
        if (position < 7) {
            return 0;
        } else {
            return 1;
        }
    }

    public class SignDayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public SignDayViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both holder types read the same view id from their own layouts.
            dayText = itemView.findViewById(2131363649);
        }
    }


    public class WeekdayViewHolder extends RecyclerView.ViewHolder {
        public TextView weekdayText;

        public WeekdayViewHolder(@NonNull View itemView) {
            super(itemView);
            weekdayText = itemView.findViewById(2131363649);
        }

        public void bind(CreditSignMainActivity.SignDayItem signDayItem) {
            if (signDayItem != null) {
                weekdayText.setText(signDayItem.text);
            }
        }
    }

}
