/*
 * Binds a ConstraintLayout history screen with seven children: a bottom bar container, a divider,
 * a delete label, a recycler, a title row, a date label and a page status view. inflate creates
 * the root and passes it to bind. bind looks the seven up in a fixed order and stops at the first
 * gap. The exception then names that ID, so when several views are missing only the earliest in
 * this order is reported. A returned binding has all seven fields set and keeps them for its
 * lifetime.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.grid.COUIPercentWidthRecyclerView;
import com.heytap.yoli.component.view.STPageStatusView;

public final class YoliMinetabFragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout delBottom;

    /**
     * Uses a numeric ID, unlike the divider in the collect and publisher bindings, which is read
     * from the appcompat R class. The layouts may name different resources under the same field
     * name.
     */
    @NonNull
    public final View dividerLine;

    /**
     * A TextView here; the container screen binding maps this same numeric ID to a navigation
     * view. Each layout decides the type, and a mismatch throws ClassCastException in bind.
     */
    @NonNull
    public final TextView historyDel;

    @NonNull
    public final COUIPercentWidthRecyclerView historyRecycler;

    @NonNull
    public final LinearLayout historyTitle;

    @NonNull
    public final TextView historyTitleDate;

    @NonNull
    public final STPageStatusView pageStatus;

    /**
     * Takes the root and the seven found views in the same order that bind looks them up.
     */
    private YoliMinetabFragmentHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout delBottom, @NonNull View dividerLine,
            @NonNull TextView historyDel, @NonNull COUIPercentWidthRecyclerView historyRecycler,
            @NonNull LinearLayout historyTitle, @NonNull TextView historyTitleDate,
            @NonNull STPageStatusView pageStatus) {
        this.rootView = rootView;
        this.delBottom = delBottom;
        this.dividerLine = dividerLine;
        this.historyDel = historyDel;
        this.historyRecycler = historyRecycler;
        this.historyTitle = historyTitle;
        this.historyTitleDate = historyTitleDate;
        this.pageStatus = pageStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach false even when attachToParent is true; the root is then added
        // by hand, which needs a non-null parent.
        View rootView = inflater.inflate(2131560068, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static YoliMinetabFragmentHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if historyRecycler and pageStatus are both absent, the break happens at
        // historyRecycler with id set to its value, and pageStatus is never looked up.
        missingId: {
            id = 2131362835;
            LinearLayout delBottom = ViewBindings.findChildViewById(rootView, id);
            if (delBottom == null) {
                break missingId;
            }
            id = 2131362948;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }
            id = 2131363507;
            TextView historyDel = ViewBindings.findChildViewById(rootView, id);
            if (historyDel == null) {
                break missingId;
            }
            id = 2131363508;
            COUIPercentWidthRecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (historyRecycler == null) {
                break missingId;
            }
            id = 2131363510;
            LinearLayout historyTitle = ViewBindings.findChildViewById(rootView, id);
            if (historyTitle == null) {
                break missingId;
            }
            id = 2131363511;
            TextView historyTitleDate = ViewBindings.findChildViewById(rootView, id);
            if (historyTitleDate == null) {
                break missingId;
            }
            id = 2131364604;
            STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
            if (pageStatus == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all seven children are found; any
            // other root type throws ClassCastException here.
            return new YoliMinetabFragmentHistoryBinding((ConstraintLayout) rootView, delBottom,
                    dividerLine, historyDel, historyRecycler, historyTitle, historyTitleDate,
                    pageStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
