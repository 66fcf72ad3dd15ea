/*
 * Binds the minors overlay screen's layout to typed fields holding its six child views and a
 * second reference to its root. inflate builds the view tree and passes it to bind, which looks up
 * each required child by id. bind then returns an instance or throws for the first id it cannot
 * find. One field, overlayRoot, is not looked up at all but taken from the root itself, so it
 * cannot be reported as missing.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.textview.COUITextView;
import com.heytap.yoli.plugin.mine.R;

public final class MinorsOverlayScreenLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottomView and downTime are typed as COUIButton and COUITextView, so the lookups for them
     * are checked against those classes.
     */
    @NonNull
    public final COUIButton bottomView;

    @NonNull
    public final COUITextView downTime;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView minorsLock;

    /**
     * Refers to the same object as rootView; bind fills both from the one root cast.
     */
    @NonNull
    public final ConstraintLayout overlayRoot;

    @NonNull
    public final TextView overlayScreenSubTitle;

    @NonNull
    public final TextView textView2;

    /**
     * Private, so every instance comes from bind with all fields non-null.
     */
    private MinorsOverlayScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull COUIButton bottomView,
            @NonNull COUITextView downTime, @NonNull ImageView imageView2, @NonNull ImageView minorsLock,
            @NonNull ConstraintLayout overlayRoot, @NonNull TextView overlayScreenSubTitle,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.downTime = downTime;
        this.imageView2 = imageView2;
        this.minorsLock = minorsLock;
        this.overlayRoot = overlayRoot;
        this.overlayScreenSubTitle = overlayScreenSubTitle;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinorsOverlayScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MinorsOverlayScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here whatever attachToParent says; the parent only supplies layout
        // params, and the manual addView below does the attaching, so a true flag with a null
        // parent throws.
        View root = inflater.inflate(R.layout.minors_overlay_screen_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinorsOverlayScreenLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A labeled block: a null lookup breaks to the throw below with id still naming the view
        // that failed, while success returns from inside the block.
        missingId: {
            id = R.id.bottom_view;
            COUIButton bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.down_time;
            COUITextView downTime = ViewBindings.findChildViewById(rootView, id);
            if (downTime == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.minors_lock;
            ImageView minorsLock = ViewBindings.findChildViewById(rootView, id);
            if (minorsLock == null) {
                break missingId;
            }

            // Taken from rootView by a cast instead of a lookup, so it is never missing; a root
            // that is not a ConstraintLayout fails here with ClassCastException before the last
            // two lookups run.
            ConstraintLayout overlayRoot = (ConstraintLayout) rootView;

            // id is reassigned before this lookup, so if overlayScreenSubTitle is absent the
            // message names it and not minors_lock, the last id set before the cast.
            id = R.id.overlay_screen_sub_title;
            TextView overlayScreenSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (overlayScreenSubTitle == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The same root cast again; rootView and overlayRoot end up as the same
            // ConstraintLayout.
            return new MinorsOverlayScreenLayoutBinding((ConstraintLayout) rootView, bottomView, downTime, imageView2,
                    minorsLock, overlayRoot, overlayScreenSubTitle, textView2);
        }
        // Builds the message from the resource name of whichever id the break left in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
