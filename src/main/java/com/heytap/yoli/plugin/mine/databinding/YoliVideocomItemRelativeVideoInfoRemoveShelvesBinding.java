/*
 * Maps the children of one inflated list-item layout, rooted in a LinearLayout, onto typed final
 * fields so callers skip repeated view lookups. Both inflate overloads end in bind, which resolves
 * each child by ID in a fixed order. It then either builds the instance through the private
 * constructor or throws on the first ID it cannot find. One child, the divider, is held as its own
 * nested binding instead of a raw view, so its inner views are reached through the line field.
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

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.databinding.StDivider12000ViewBinding;
import com.support.appcompat.R;

public final class YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and never null once bind has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUICheckBox checkBox;

    @NonNull
    public final TextView itemRelativeLeftLabel;

    @NonNull
    public final DrawableView itemRelativeVideoCover;

    @NonNull
    public final TextView itemRelativeVideoDuration;

    @NonNull
    public final DrawableView itemRelativeVideoImgBg;

    @NonNull
    public final DrawableView itemRelativeVideoImgSmall;

    @NonNull
    public final TextView itemRelativeVideoInfoCnt;

    @NonNull
    public final DrawableView itemRelativeVideoInfoImg;

    @NonNull
    public final TextView itemRelativeVideoInfoSrc;

    @NonNull
    public final TextView itemRelativeVideoInfoTitle;

    /**
     * Nested binding built from the divider child found by ID, not the divider view itself; call
     * getRoot on it to reach the view.
     */
    @NonNull
    public final StDivider12000ViewBinding line;

    @NonNull
    public final ConstraintLayout roundLayout;

    @NonNull
    public final TextView roundedText;

    @NonNull
    public final LinearLayout title;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
     * for the life of the instance.
     */
    private YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding(@NonNull LinearLayout rootView,
            @NonNull COUICheckBox checkBox, @NonNull TextView itemRelativeLeftLabel,
            @NonNull DrawableView itemRelativeVideoCover, @NonNull TextView itemRelativeVideoDuration,
            @NonNull DrawableView itemRelativeVideoImgBg, @NonNull DrawableView itemRelativeVideoImgSmall,
            @NonNull TextView itemRelativeVideoInfoCnt, @NonNull DrawableView itemRelativeVideoInfoImg,
            @NonNull TextView itemRelativeVideoInfoSrc, @NonNull TextView itemRelativeVideoInfoTitle,
            @NonNull StDivider12000ViewBinding line, @NonNull ConstraintLayout roundLayout,
            @NonNull TextView roundedText, @NonNull LinearLayout title) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemRelativeLeftLabel = itemRelativeLeftLabel;
        this.itemRelativeVideoCover = itemRelativeVideoCover;
        this.itemRelativeVideoDuration = itemRelativeVideoDuration;
        this.itemRelativeVideoImgBg = itemRelativeVideoImgBg;
        this.itemRelativeVideoImgSmall = itemRelativeVideoImgSmall;
        this.itemRelativeVideoInfoCnt = itemRelativeVideoInfoCnt;
        this.itemRelativeVideoInfoImg = itemRelativeVideoInfoImg;
        this.itemRelativeVideoInfoSrc = itemRelativeVideoInfoSrc;
        this.itemRelativeVideoInfoTitle = itemRelativeVideoInfoTitle;
        this.line = line;
        this.roundLayout = roundLayout;
        this.roundedText = roundedText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_ attributes are dropped; use the
     * three-argument overload when the row will sit inside a known container.
     */
    @NonNull
    public static YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and then adds the view by hand, because with
        // true LayoutInflater would return the parent rather than the row, and bind would search
        // the wrong root; passing parent still lets its LayoutParams be generated for the row.
        View root = inflater.inflate(2131560247, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required child under rootView in the order shown; the labeled block lets any
     * miss jump straight past the constructor to the error path below.
     */
    @NonNull
    public static YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding bind(@NonNull View rootView) {
        // Holds the ID currently being tried, so after a break it names exactly the child that was
        // missing.
        int id;
        missingId: {
            id = 2131362461;
            COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131363687;
            TextView itemRelativeLeftLabel = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeLeftLabel == null) {
                break missingId;
            }

            id = 2131363688;
            DrawableView itemRelativeVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoCover == null) {
                break missingId;
            }

            id = 2131363689;
            TextView itemRelativeVideoDuration = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoDuration == null) {
                break missingId;
            }

            id = 2131363691;
            DrawableView itemRelativeVideoImgBg = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoImgBg == null) {
                break missingId;
            }

            id = 2131363692;
            DrawableView itemRelativeVideoImgSmall = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoImgSmall == null) {
                break missingId;
            }

            id = 2131363693;
            TextView itemRelativeVideoInfoCnt = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoCnt == null) {
                break missingId;
            }

            id = 2131363694;
            DrawableView itemRelativeVideoInfoImg = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoImg == null) {
                break missingId;
            }

            id = 2131363695;
            TextView itemRelativeVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoSrc == null) {
                break missingId;
            }

            id = 2131363696;
            TextView itemRelativeVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoTitle == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            // The divider is wrapped in its own binding here, which runs that binding's own
            // lookups on the found view.
            StDivider12000ViewBinding binding_line = StDivider12000ViewBinding.bind(line);

            id = 2131365107;
            ConstraintLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
            if (roundLayout == null) {
                break missingId;
            }

            id = 2131365113;
            TextView roundedText = ViewBindings.findChildViewById(rootView, id);
            if (roundedText == null) {
                break missingId;
            }

            id = androidx.media.R.id.title;
            LinearLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; any other root type fails here with a
            // ClassCastException even when every child was found.
            return new YoliVideocomItemRelativeVideoInfoRemoveShelvesBinding((LinearLayout) rootView,
                    checkBox, itemRelativeLeftLabel, itemRelativeVideoCover,
                    itemRelativeVideoDuration, itemRelativeVideoImgBg, itemRelativeVideoImgSmall,
                    itemRelativeVideoInfoCnt, itemRelativeVideoInfoImg, itemRelativeVideoInfoSrc,
                    itemRelativeVideoInfoTitle, binding_line, roundLayout, roundedText, title);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message; an
        // ID unknown to these resources would throw a NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
