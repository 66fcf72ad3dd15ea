/*
 * Binds the heavy horizontal video card layout, a card-view root with a container, three image
 * views, a check box, a horizontal progress bar and two text views. The inflate methods inflate
 * the layout and hand it to bind. bind looks up the eight children one by one in a fixed order and
 * builds the binding only if every lookup succeeds. On the first miss it stops and throws with
 * that view's resource name, so a returned binding has all fields set.
 */
package com.heytap.yoli.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.garberex.appcompat.checkbox.COUICheckBox;
import com.garberex.appcompat.progressbar.COUIHorizontalProgressBar;
import com.heytap.common.image.widget.DrawableView;
import com.support.appcompat.R;

/**
 * @Desc 重量级横屏视频卡片
 */
public final class StLayoutHorizontalViewHeavyBinding implements ViewBinding {
    /**
     * The card root is exposed through getRoot and is not among the children that bind looks up.
     */
    @NonNull
    private final COUICardView rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final DrawableView dvThumbnail;

    @NonNull
    public final DrawableView dvThumbnailMask;

    @NonNull
    public final DrawableView dvVipTag;

    /**
     * This check box and the progress bar sit alongside the image and text fields; all are
     * required, and none may be absent from the layout.
     */
    @NonNull
    public final COUICheckBox heavyCheckBox;

    @NonNull
    public final COUIHorizontalProgressBar progress;

    @NonNull
    public final TextView tvVideoDescribe;

    @NonNull
    public final TextView tvVideoTag;

    private StLayoutHorizontalViewHeavyBinding(@NonNull COUICardView rootView,
                                              @NonNull ConstraintLayout clContainer,
                                              @NonNull DrawableView dvThumbnail,
                                              @NonNull DrawableView dvThumbnailMask,
                                              @NonNull DrawableView dvVipTag,
                                              @NonNull COUICheckBox heavyCheckBox,
                                              @NonNull COUIHorizontalProgressBar progress,
                                              @NonNull TextView tvVideoDescribe,
                                              @NonNull TextView tvVideoTag) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.dvThumbnail = dvThumbnail;
        this.dvThumbnailMask = dvThumbnailMask;
        this.dvVipTag = dvVipTag;
        this.heavyCheckBox = heavyCheckBox;
        this.progress = progress;
        this.tvVideoDescribe = tvVideoDescribe;
        this.tvVideoTag = tvVideoTag;
    }

    @NonNull
    public static StLayoutHorizontalViewHeavyBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so when the nesting falls through to the throw it
        // holds the id of the view that was missing.
        int i = 2131362492;
        ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, i);
        if (clContainer != null) {
            i = 2131363032;
            DrawableView dvThumbnail = ViewBindings.findChildViewById(rootView, i);
            if (dvThumbnail != null) {
                i = 2131363033;
                DrawableView dvThumbnailMask = ViewBindings.findChildViewById(rootView, i);
                if (dvThumbnailMask != null) {
                    i = 2131363035;
                    DrawableView dvVipTag = ViewBindings.findChildViewById(rootView, i);
                    if (dvVipTag != null) {
                        i = 2131363502;
                        COUICheckBox heavyCheckBox = ViewBindings.findChildViewById(rootView, i);
                        if (heavyCheckBox != null) {
                            // This id comes from the imported R class rather than from a numeric
                            // literal, so the progress bar is found by the library's resource id.
                            i = R.id.progress;
                            COUIHorizontalProgressBar progress = ViewBindings.findChildViewById(rootView, i);
                            if (progress != null) {
                                // Example: if every view up to the progress bar is found but the
                                // description text view is not, i holds this id and the exception
                                // names it.
                                i = 2131366793;
                                TextView tvVideoDescribe = ViewBindings.findChildViewById(rootView, i);
                                if (tvVideoDescribe != null) {
                                    i = 2131366799;
                                    TextView tvVideoTag = ViewBindings.findChildViewById(rootView, i);
                                    if (tvVideoTag != null) {
                                        // This point is reached only after all eight lookups
                                        // return non-null. The root must be a COUICardView or the
                                        // cast throws.
                                        return new StLayoutHorizontalViewHeavyBinding((COUICardView) rootView, clContainer, dvThumbnail, dvThumbnailMask, dvVipTag, heavyCheckBox, progress, tvVideoDescribe, tvVideoTag);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A miss at any depth of the nesting ends here, and getResourceName turns the saved id
        // into the resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static StLayoutHorizontalViewHeavyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StLayoutHorizontalViewHeavyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against the parent so the root gets the parent's layout params,
        // without being attached. addView runs only when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(2131559600, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public COUICardView getRoot() {
        return rootView;
    }
}
