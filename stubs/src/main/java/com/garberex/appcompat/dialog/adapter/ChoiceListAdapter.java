// Stand-in for the maker's UI widget library (com.garberex.appcompat): a list adapter of single- or multi-choice rows for dialogs.
package com.garberex.appcompat.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

public class ChoiceListAdapter extends BaseAdapter {
    public interface MultiChoiceItemClickListener {
        void onClick(int position, boolean isChecked);
    }

    private final Context context;
    private final int layoutResId;
    private final CharSequence[] items;
    private final CharSequence[] summaries;
    private final boolean[] checkBoxStates;
    private final boolean isMultiChoice;
    private MultiChoiceItemClickListener multiChoiceItemClickListener;

    public ChoiceListAdapter(Context context, int layoutResId, CharSequence[] items, CharSequence[] summaries, boolean[] checkBoxStates, boolean isMultiChoice) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.items = items == null ? new CharSequence[0] : items;
        this.summaries = summaries;
        this.checkBoxStates = checkBoxStates == null ? new boolean[this.items.length] : checkBoxStates;
        this.isMultiChoice = isMultiChoice;
    }

    /** With the rows' enabled flags as the caller keeps them (this stand-in does not draw them). */
    public ChoiceListAdapter(Context context, int layoutResId, CharSequence[] items, CharSequence[] summaries, boolean[] checkBoxStates, boolean[] enableStates, boolean isMultiChoice) {
        this(context, layoutResId, items, summaries, checkBoxStates, isMultiChoice);
        this.enableStates = enableStates;
    }

    private boolean[] enableStates;

    public boolean[] getCheckBoxStates() { return checkBoxStates; }

    public void setMultiChoiceItemClickListener(MultiChoiceItemClickListener listener) { multiChoiceItemClickListener = listener; }

    @Override
    public int getCount() { return items.length; }

    @Override
    public CharSequence getItem(int position) { return items[position]; }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = layoutResId != 0
                    ? LayoutInflater.from(context).inflate(layoutResId, parent, false)
                    : new CheckedTextView(context);
        }
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setText(items[position]);
            ((CheckedTextView) view).setChecked(position < checkBoxStates.length && checkBoxStates[position]);
        }
        view.setOnClickListener(v -> {
            if (isMultiChoice && position < checkBoxStates.length) {
                checkBoxStates[position] = !checkBoxStates[position];
                notifyDataSetChanged();
                if (multiChoiceItemClickListener != null) {
                    multiChoiceItemClickListener.onClick(position, checkBoxStates[position]);
                }
            }
        });
        return view;
    }
}
