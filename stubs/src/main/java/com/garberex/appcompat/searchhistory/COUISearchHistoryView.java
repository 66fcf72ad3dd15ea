// Stand-in for the maker's UI widget library (com.garberex.appcompat): a titled list of past searches,
// one text view per item in the flow layout; a tap hands the item to the item click listener.

package com.garberex.appcompat.searchhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class COUISearchHistoryView extends LinearLayout {
    public COUISearchHistoryView(Context context) {
        super(context);
    }

    public COUISearchHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUISearchHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final COUIFlowLayout flowLayout = new COUIFlowLayout(getContext());

    {
        setOrientation(VERTICAL);
        addView(flowLayout);
    }

    public COUIFlowLayout getFlowLayout() { return flowLayout; }

    public COUIFlowLayout getCOUIFlowLayout() { return flowLayout; }

    public interface OnItemClickListener {
        void onItemClick(COUIFlowLayout.IItem item);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    /** Shows the items in order, replacing the ones shown before. */
    public void setItems(List<? extends COUIFlowLayout.IItem> items) {
        flowLayout.removeAllViews();
        if (items == null) {
            return;
        }
        for (final COUIFlowLayout.IItem item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.getContent());
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
            flowLayout.addView(view);
        }
    }

    public void clearAll() { flowLayout.removeAllViews(); }
}
