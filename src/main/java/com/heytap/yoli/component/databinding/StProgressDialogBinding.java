/*
 * Binds a progress dialog layout with a LinearLayout root holding an inner content LinearLayout, a
 * ProgressBar and two TextViews. All ids and the layout come from the component package R. Callers
 * either inflate through the overloads or bind an existing root. In both cases bind resolves the
 * four children once and throws on the first missing one.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.R;

public final class StProgressDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentProgress;

    @NonNull
    public final ProgressBar durationProgressbar;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDuration;

    private StProgressDialogBinding(@NonNull LinearLayout rootView,
                                    @NonNull LinearLayout contentProgress,
                                    @NonNull ProgressBar durationProgressbar,
                                    @NonNull TextView tvCurrent,
                                    @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.contentProgress = contentProgress;
        this.durationProgressbar = durationProgressbar;
        this.tvCurrent = tvCurrent;
        this.tvDuration = tvDuration;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up content_progress, duration_progressbar, tv_current and tv_duration in that order.
     * Because id is written before each search, the id left after a break is the first missing
     * child; if only tv_duration is absent, for example, the message names tv_duration.
     */
    @NonNull
    public static StProgressDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.content_progress;
            LinearLayout contentProgress = ViewBindings.findChildViewById(rootView, id);
            if (contentProgress == null) {
                break missingId;
            }

            id = R.id.duration_progressbar;
            ProgressBar durationProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (durationProgressbar == null) {
                break missingId;
            }

            id = R.id.tv_current;
            TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // The root cast runs last, so a non-LinearLayout root raises ClassCastException only
            // after every child has been found.
            return new StProgressDialogBinding((LinearLayout) rootView, contentProgress,
                    durationProgressbar, tvCurrent, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * No parent and no attachment, so the root's layout_ attributes are not applied against any
     * parent.
     */
    @NonNull
    public static StProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot false to the inflater and attaches manually afterwards. This
     * keeps the returned view the layout root rather than parent, which bind requires. parent must
     * be non-null when attachToParent is true.
     */
    @NonNull
    public static StProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.st_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
