/*
 * A bottom-sheet dialog offering two sort options as mutually exclusive checked rows. The
 * constructor inflates the layout, marks the starting choice and wires both rows to onClick. A tap
 * checks the tapped row, unchecks the other, reports 0 or 1 to the listener and dismisses.
 */
package com.heytap.yoli.payhistory.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.heytap.yoli.payhistory.R;

public class SortDialog extends COUIBottomSheetDialog implements View.OnClickListener {
    private CheckedTextView firstOption;
    private CheckedTextView secondOption;
    private SortSelectionListener selectionListener;

    public SortDialog(@NonNull Context context, int theme, SortSelectionListener selectedListener, boolean isFirstOption) {
        super(context, theme);
        // Must not be null, because onClick calls it without a check.
        this.selectionListener = selectedListener;
        View sortView = LayoutInflater.from(getContext()).inflate(R.layout.film_framework_dialog_sort, null);
        this.setContentView(sortView);
        firstOption = sortView.findViewById(R.id.option1);
        secondOption = sortView.findViewById(R.id.option2);
        // Toggles the chosen row from its inflated state to mark the initial choice.
        if (isFirstOption) {
            firstOption.toggle();
        } else {
            secondOption.toggle();
        }
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // The cast holds because only the two option rows get this listener. For example, tapping
        // the second row gives b false, so the first is unchecked, the second checked and the
        // listener receives 1.
        boolean b = (CheckedTextView) v == firstOption;
        firstOption.setChecked(b);
        secondOption.setChecked(!b);
        selectionListener.onClick(b ? 0 : 1);
        // Dismisses after the listener has run, so the listener sees the dialog still open.
        dismiss();
    }

    public interface SortSelectionListener {
        void onClick(int sort);
    }
}
