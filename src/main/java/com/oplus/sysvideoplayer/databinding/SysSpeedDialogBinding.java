/*
 * Holds typed references to the views of sys_speed_dialog: a RelativeLayout root, a title
 * TextView, a plain View, a LinearLayout and a RecyclerView. Inflation goes through inflate, which
 * always ends in bind. bind collects the four children by ID in a fixed order and throws on the
 * first one not found, so each field of a returned instance is set.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

public final class SysSpeedDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView speedDialogTitle;

    /**
     * Typed as plain View, so whatever view type the layout uses for split_line is accepted.
     */
    @NonNull
    public final View splitLine;

    @NonNull
    public final LinearLayout sysSpeedLayout;

    /**
     * Looked up under sys_video_speed_rv, an ID that does not match this field's name.
     */
    @NonNull
    public final RecyclerView calneTroSpeedRv;

    private SysSpeedDialogBinding(
            @NonNull RelativeLayout rootView, @NonNull TextView speedDialogTitle,
            @NonNull View splitLine, @NonNull LinearLayout sysSpeedLayout,
            @NonNull RecyclerView calneTroSpeedRv) {
        this.rootView = rootView;
        this.speedDialogTitle = speedDialogTitle;
        this.splitLine = splitLine;
        this.sysSpeedLayout = sysSpeedLayout;
        this.calneTroSpeedRv = calneTroSpeedRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent. parent
        // is still used to build the root's layout parameters.
        View root = inflater.inflate(R.layout.sys_speed_dialog, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysSpeedDialogBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Each failed lookup breaks out of this block with id left at the missing ID, which the
        // lines after the block report.
        missingId: {
            id = R.id.speed_dialog_title;
            TextView speedDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (speedDialogTitle == null) {
                break missingId;
            }

            id = R.id.split_line;
            View splitLine = ViewBindings.findChildViewById(rootView, id);
            if (splitLine == null) {
                break missingId;
            }

            id = R.id.sys_speed_layout;
            LinearLayout sysSpeedLayout = ViewBindings.findChildViewById(rootView, id);
            if (sysSpeedLayout == null) {
                break missingId;
            }

            // Checked last, so it is reported missing only after the title, split line and speed
            // layout were all found.
            id = R.id.sys_video_speed_rv;
            RecyclerView calneTroSpeedRv = ViewBindings.findChildViewById(rootView, id);
            if (calneTroSpeedRv == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException
            // once all children were found.
            return new SysSpeedDialogBinding((RelativeLayout) rootView, speedDialogTitle,
                    splitLine, sysSpeedLayout, calneTroSpeedRv);
        }
        // If split_line is absent, the title lookup succeeds, the block breaks with id equal to
        // R.id.split_line, and the message ends with a name of the form package:id/split_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
