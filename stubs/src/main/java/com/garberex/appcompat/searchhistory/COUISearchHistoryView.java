// Stand-in for the maker's UI widget library (com.garberex.appcompat): a titled list of past searches,
// a title row (the label and a clear button) above the flow layout, one text view per item in the
// flow layout; a tap hands the item to the item click listener.

package com.garberex.appcompat.searchhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garberex.appcompat.textview.COUITextView;

import java.util.List;

public class COUISearchHistoryView extends ConstraintLayout {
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
        LinearLayout title = new LinearLayout(getContext());
        title.setId(idOf("coui_search_history_title"));
        COUITextView label = new COUITextView(getContext());
        label.setId(idOf("label"));
        title.addView(label, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        AppCompatImageView clear = new AppCompatImageView(getContext());
        clear.setId(idOf("clear"));
        clear.setImageResource(android.R.drawable.ic_menu_delete);
        title.addView(clear);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topToTop = LayoutParams.PARENT_ID;
        addView(title, titleParams);
        LayoutParams flowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flowParams.topToBottom = title.getId();
        addView(flowLayout, flowParams);
    }

    private int idOf(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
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
