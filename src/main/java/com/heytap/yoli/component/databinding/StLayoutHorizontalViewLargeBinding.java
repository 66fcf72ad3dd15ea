/*
 * Binds the large horizontal video card layout, a card-view root with a container, five image
 * views, a check box, a horizontal progress bar and two text views. The inflate methods inflate
 * the layout and pass it to bind. bind looks up the ten children one by one in a fixed order and
 * returns a binding only when all are found. The first missing view ends the lookups and is named
 * in the exception. Compared with the heavy card binding, it adds the card mask and card state
 * views and uses a different check box id. It uses the same ids for the container, thumbnail,
 * thumbnail mask, VIP tag, progress bar and text views.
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
 * @Desc 大尺寸横屏视频卡片
 */
public final class StLayoutHorizontalViewLargeBinding implements ViewBinding {
    /**
     * The card root is returned by getRoot; bind casts the inflated view to this type and does not
     * look it up as a child.
     */
    @NonNull
    private final COUICardView rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    /**
     * This field and dvCardState are the two image views this binding has beyond the heavy card's
     * set, and both are required.
     */
    @NonNull
    public final DrawableView dvCardMask;

    @NonNull
    public final DrawableView dvCardState;

    @NonNull
    public final DrawableView dvThumbnail;

    @NonNull
    public final DrawableView dvThumbnailMask;

    @NonNull
    public final DrawableView dvVipTag;

    @NonNull
    public final COUICheckBox largeCheckBox;

    @NonNull
    public final COUIHorizontalProgressBar progress;

    @NonNull
    public final TextView tvVideoDescribe;

    @NonNull
    public final TextView tvVideoTag;

    private StLayoutHorizontalViewLargeBinding(@NonNull COUICardView rootView,
                                              @NonNull ConstraintLayout clContainer,
                                              @NonNull DrawableView dvCardMask,
                                              @NonNull DrawableView dvCardState,
                                              @NonNull DrawableView dvThumbnail,
                                              @NonNull DrawableView dvThumbnailMask,
                                              @NonNull DrawableView dvVipTag,
                                              @NonNull COUICheckBox largeCheckBox,
                                              @NonNull COUIHorizontalProgressBar progress,
                                              @NonNull TextView tvVideoDescribe,
                                              @NonNull TextView tvVideoTag) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.dvCardMask = dvCardMask;
        this.dvCardState = dvCardState;
        this.dvThumbnail = dvThumbnail;
        this.dvThumbnailMask = dvThumbnailMask;
        this.dvVipTag = dvVipTag;
        this.largeCheckBox = largeCheckBox;
        this.progress = progress;
        this.tvVideoDescribe = tvVideoDescribe;
        this.tvVideoTag = tvVideoTag;
    }

    @NonNull
    public static StLayoutHorizontalViewLargeBinding bind(@NonNull View rootView) {
        // Each lookup first stores its id in i. After any miss, i therefore names the failed view
        // rather than one found earlier.
        int i = 2131362492;
        ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, i);
        if (clContainer != null) {
            // Example: if the container is found but the card mask is not, the lookups stop here,
            // and the exception names this id without searching for the remaining eight.
            i = 2131363024;
            DrawableView dvCardMask = ViewBindings.findChildViewById(rootView, i);
            if (dvCardMask != null) {
                i = 2131363025;
                DrawableView dvCardState = ViewBindings.findChildViewById(rootView, i);
                if (dvCardState != null) {
                    i = 2131363032;
                    DrawableView dvThumbnail = ViewBindings.findChildViewById(rootView, i);
                    if (dvThumbnail != null) {
                        i = 2131363033;
                        DrawableView dvThumbnailMask = ViewBindings.findChildViewById(rootView, i);
                        if (dvThumbnailMask != null) {
                            i = 2131363035;
                            DrawableView dvVipTag = ViewBindings.findChildViewById(rootView, i);
                            if (dvVipTag != null) {
                                i = 2131363959;
                                COUICheckBox largeCheckBox = ViewBindings.findChildViewById(rootView, i);
                                if (largeCheckBox != null) {
                                    // The progress bar's id is taken from the imported R class,
                                    // not written as a literal like the others.
                                    i = R.id.progress;
                                    COUIHorizontalProgressBar progress = ViewBindings.findChildViewById(rootView, i);
                                    if (progress != null) {
                                        i = 2131366793;
                                        TextView tvVideoDescribe = ViewBindings.findChildViewById(rootView, i);
                                        if (tvVideoDescribe != null) {
                                            i = 2131366799;
                                            TextView tvVideoTag = ViewBindings.findChildViewById(rootView, i);
                                            if (tvVideoTag != null) {
                                                // This point is reached only after all ten lookups
                                                // succeed, so no field is null. The root must be a
                                                // COUICardView for the cast.
                                                return new StLayoutHorizontalViewLargeBinding((COUICardView) rootView, clContainer, dvCardMask, dvCardState, dvThumbnail, dvThumbnailMask, dvVipTag, largeCheckBox, progress, tvVideoDescribe, tvVideoTag);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch of the nested checks falls through to this one throw.
        // getResourceName resolves the id saved in i for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static StLayoutHorizontalViewLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StLayoutHorizontalViewLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent and attachToRoot false gives the root the parent's layout
        // params. It is then added only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(2131559601, parent, false);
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
