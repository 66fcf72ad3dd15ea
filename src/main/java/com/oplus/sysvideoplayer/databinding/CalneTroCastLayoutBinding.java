/*
 * Wraps the views of the sys_video_cast_layout layout in one object with typed, non-null fields,
 * so callers reach the cast screen's two tip texts, icon and bottom control area without repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every child by ID and then calls the private constructor. The bottom control area is stored as a
 * nested YoliSysPlayerControllerBottomBinding rather than as a plain view. bind throws as soon as
 * a required child is missing, so a returned instance has every field set.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;
import com.oplus.video.mycenter.view.SuitableSizeG2TextView;

public final class CalneTroCastLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built from the child with ID cast_control_bottom_layout, not that
     * child view itself.
     */
    @NonNull
    public final YoliSysPlayerControllerBottomBinding castControlBottomLayout;

    @NonNull
    public final SuitableSizeG2TextView dlanTips1;

    @NonNull
    public final SuitableSizeG2TextView dlanTips2;

    @NonNull
    public final ImageView icDlna;

    private CalneTroCastLayoutBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull YoliSysPlayerControllerBottomBinding castControlBottomLayout,
                                      @NonNull SuitableSizeG2TextView dlanTips1,
                                      @NonNull SuitableSizeG2TextView dlanTips2, @NonNull ImageView icDlna) {
        this.rootView = rootView;
        this.castControlBottomLayout = castControlBottomLayout;
        this.dlanTips1 = dlanTips1;
        this.dlanTips2 = dlanTips2;
        this.icDlna = icDlna;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalneTroCastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalneTroCastLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the new layout root rather than
        // the parent. parent is still passed so the root gets layout parameters suited to it, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.sys_video_cast_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalneTroCastLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A break out of this labeled block leaves id holding the ID that was just looked up and
        // not found, and the code after the block turns that ID into the error. Reaching the
        // return inside the block means every lookup succeeded.
        missingId: {
            id = R.id.cast_control_bottom_layout;
            View castControlBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (castControlBottomLayout == null) {
                break missingId;
            }
            // The found view is handed to the nested binding's bind before the remaining lookups
            // run, so anything that call throws escapes ahead of the checks for the tip texts and
            // icon.
            YoliSysPlayerControllerBottomBinding binding = YoliSysPlayerControllerBottomBinding
                    .bind(castControlBottomLayout);

            id = R.id.dlan_tips1;
            SuitableSizeG2TextView dlanTips1 = ViewBindings.findChildViewById(rootView, id);
            if (dlanTips1 == null) {
                break missingId;
            }

            id = R.id.dlan_tips2;
            SuitableSizeG2TextView dlanTips2 = ViewBindings.findChildViewById(rootView, id);
            if (dlanTips2 == null) {
                break missingId;
            }

            id = R.id.ic_dlna;
            ImageView icDlna = ViewBindings.findChildViewById(rootView, id);
            if (icDlna == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. It runs only after all
            // children were found, so a wrong root type surfaces here as ClassCastException.
            return new CalneTroCastLayoutBinding((ConstraintLayout) rootView, binding, dlanTips1,
                    dlanTips2, icDlna);
        }
        // For example, if only ic_dlna is absent, the first three lookups succeed and id ends as
        // R.id.ic_dlna. The message is then the fixed prefix followed by a name of the form
        // package:id/ic_dlna.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
