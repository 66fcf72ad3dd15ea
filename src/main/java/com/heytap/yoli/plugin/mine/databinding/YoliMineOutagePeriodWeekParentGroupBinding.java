/*
 * Holds a ConstraintLayout root together with its two text views and a CustomWeekPicker, found by
 * id once and kept in final fields. inflate builds the layout and passes its root to bind, and
 * bind can also be called directly on a root inflated elsewhere. The binding is complete or not
 * returned at all: any child that is missing makes bind throw instead of leaving a null field.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.minors_mode.widget.CustomWeekPicker;

public final class YoliMineOutagePeriodWeekParentGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    @NonNull
    public final CustomWeekPicker weekPicker;

    private YoliMineOutagePeriodWeekParentGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView time, @NonNull TextView title,
            @NonNull CustomWeekPicker weekPicker) {
        this.rootView = rootView;
        this.time = time;
        this.title = title;
        this.weekPicker = weekPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMineOutagePeriodWeekParentGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMineOutagePeriodWeekParentGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added to the parent, so the returned root is
        // the layout itself and not the parent. A true attachToParent with a null parent cannot be
        // served.
        View root = inflater.inflate(2131560016, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMineOutagePeriodWeekParentGroupBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order: time, then title, then weekPicker. id always holds the
        // most recent id that was tried, so if title is absent the break leaves id at R.id.title
        // and only that view is reported.
        missingId: {
            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131367051;
            CustomWeekPicker weekPicker = ViewBindings.findChildViewById(rootView, id);
            if (weekPicker == null) {
                break missingId;
            }

            // All three children have been found by this point. The root is cast last, so a root
            // of another type fails with ClassCastException.
            return new YoliMineOutagePeriodWeekParentGroupBinding((ConstraintLayout) rootView, time,
                    title, weekPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
