/*
 * Wraps the views of a playback test screen under a FrameLayout root: a ConstraintLayout, two
 * buttons, a text field, a full-screen player view and an image view. inflate builds the tree and
 * defers to bind, which resolves the six required children in a fixed order and throws on the
 * first one absent. Callers that inflate the layout themselves can call bind directly. The fields
 * are final and are never looked up again after construction.
 */
package com.heytap.yoli.plugin.detailfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.ttad.ad.playerview.FullscreenPlayerView;

public final class YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding implements ViewBinding {

    /**
     * Returned by getRoot; the other fields are descendants found under this view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout layoutAddress;

    @NonNull
    public final Button playAddress1;

    @NonNull
    public final Button playAddress2;

    @NonNull
    public final EditText playAddressInput;

    @NonNull
    public final FullscreenPlayerView playbackExoplayerview;

    @NonNull
    public final ImageView viewCover;

    /**
     * Receives views that bind has already checked for null; the argument order matches the field
     * order.
     */
    private YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding(@NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout, @NonNull Button button, @NonNull Button button2, @NonNull EditText editText, @NonNull FullscreenPlayerView fullscreenPlayerView, @NonNull ImageView imageView) {
        this.rootView = frameLayout;
        this.layoutAddress = constraintLayout;
        this.playAddress1 = button;
        this.playAddress2 = button2;
        this.playAddressInput = editText;
        this.playbackExoplayerview = fullscreenPlayerView;
        this.viewCover = imageView;
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding bind(@NonNull View view) {
        // Each lookup sets viewId first, so the throw below reports the exact ID whose lookup came
        // back null. If only the image view is missing, the five earlier lookups succeed and the
        // message names that last ID.
        int viewId = R.id.layout_address;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
        if (constraintLayout != null) {
            viewId = R.id.play_address_1;
            Button button = (Button) ViewBindings.findChildViewById(view, viewId);
            if (button != null) {
                viewId = R.id.play_address_2;
                Button button2 = (Button) ViewBindings.findChildViewById(view, viewId);
                if (button2 != null) {
                    viewId = R.id.play_address_input;
                    EditText editText = (EditText) ViewBindings.findChildViewById(view, viewId);
                    if (editText != null) {
                        viewId = R.id.playback_exoplayerview;
                        FullscreenPlayerView fullscreenPlayerView = (FullscreenPlayerView) ViewBindings.findChildViewById(view, viewId);
                        if (fullscreenPlayerView != null) {
                            viewId = R.id.view_cover;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (imageView != null) {
                                // Casting the root to FrameLayout fails with ClassCastException if
                                // the layout's top element is another type.
                                return new YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding((FrameLayout) view, constraintLayout, button, button2, editText, fullscreenPlayerView, imageView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * The parent may be null only when attachToParent is false. The tree is inflated detached and
     * added afterwards, so bind always gets the layout root.
     */
    @NonNull
    public static YoliVideodetailfeedImmersedhorizontalActivityVideoPlaytestBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.yoli_videodetailfeed_immersedhorizontal_activity_video_playtest, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
