/*
 * Gives typed access to the views of the video-speed dialog layout. inflate builds the tree from
 * R.layout.film_core_dialog_video_speed and passes its root to bind. bind looks up each required
 * child by id and hands the results to the private constructor. bind either returns a binding
 * whose every field is non-null or throws, so callers never see a partly bound dialog.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmCoreDialogVideoSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flTouchDismissContent;

    /**
     * Same object as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout llParentContent;

    @NonNull
    public final LinearLayout lltRoot;

    @NonNull
    public final RecyclerView rvVideoSpeed;

    @NonNull
    public final View viewBg;

    private FilmCoreDialogVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTouchDismissContent, @NonNull LinearLayout llParentContent, @NonNull LinearLayout lltRoot, @NonNull RecyclerView rvVideoSpeed, @NonNull View viewBg) {
        this.rootView = rootView;
        this.flTouchDismissContent = flTouchDismissContent;
        this.llParentContent = llParentContent;
        this.lltRoot = lltRoot;
        this.rvVideoSpeed = rvVideoSpeed;
        this.viewBg = viewBg;
    }

    @NonNull
    public static FilmCoreDialogVideoSpeedBinding bind(@NonNull View view) {
        // i tracks the id being looked up, so a failed lookup in the chain below is reported by
        // that id, and the chain stops at the first miss.
        int i = R.id.fl_touch_dismiss_content;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.lltRoot;
            LinearLayout lltRoot = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (lltRoot != null) {
                i = R.id.rv_video_speed;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = R.id.viewBg;
                    View viewBg = ViewBindings.findChildViewById(view, i);
                    if (viewBg != null) {
                        return new FilmCoreDialogVideoSpeedBinding(linearLayout, frameLayout, linearLayout, lltRoot, recyclerView, viewBg);
                    }
                }
            }
        }
        // For example, if rv_video_speed is absent, i still holds R.id.rv_video_speed and the
        // message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmCoreDialogVideoSpeedBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmCoreDialogVideoSpeedBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false. Adding happens below
        // only on request, and that case needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.film_core_dialog_video_speed, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
