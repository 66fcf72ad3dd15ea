/*
 * Gives typed, non-null handles to the views of one item layout whose root is a LinearLayout: a
 * check box, two text views, three drawable views and one horizontal view. Callers either inflate
 * the layout with one of the two inflate methods, both of which end in bind, or call bind on a
 * view they already hold. bind finds each child by id once, so later code reads the public fields
 * instead of searching the view tree again. Fields are final, and the private constructor is
 * reached only from bind.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.common.image.widget.DrawableView;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class YoliMinetabItemLongHistoryInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the interface's View return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUICheckBox checkBox;

    @NonNull
    public final TextView itemHistoryVideoInfoSrc;

    @NonNull
    public final TextView itemHistoryVideoInfoTitle;

    @NonNull
    public final DrawableView shortVideoFlag;

    @NonNull
    public final DrawableView shortVideoThumbnailView;

    @NonNull
    public final HorizontalViewLarge thumbnailView;

    @NonNull
    public final DrawableView thumbnailViewBg;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * checked for null.
     */
    private YoliMinetabItemLongHistoryInfoBinding(@NonNull LinearLayout rootView, @NonNull COUICheckBox checkBox, @NonNull TextView itemHistoryVideoInfoSrc, @NonNull TextView itemHistoryVideoInfoTitle, @NonNull DrawableView shortVideoFlag, @NonNull DrawableView shortVideoThumbnailView, @NonNull HorizontalViewLarge thumbnailView, @NonNull DrawableView thumbnailViewBg) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemHistoryVideoInfoSrc = itemHistoryVideoInfoSrc;
        this.itemHistoryVideoInfoTitle = itemHistoryVideoInfoTitle;
        this.shortVideoFlag = shortVideoFlag;
        this.shortVideoThumbnailView = shortVideoThumbnailView;
        this.thumbnailView = thumbnailView;
        this.thumbnailViewBg = thumbnailViewBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliMinetabItemLongHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliMinetabItemLongHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent, while the next lines decide about attaching; parent must be non-null
        // whenever attachToParent is true, or addView fails.
        View root = inflater.inflate(2131560078, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliMinetabItemLongHistoryInfoBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = 2131362461;
            // findChildViewById is generic, so this assignment casts the found view to the
            // declared type; a view with this id but another class throws ClassCastException here
            // instead of producing null.
            COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131363683;
            TextView itemHistoryVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryVideoInfoSrc == null) {
                break missingId;
            }

            id = 2131363684;
            TextView itemHistoryVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemHistoryVideoInfoTitle == null) {
                break missingId;
            }

            id = 2131365348;
            DrawableView shortVideoFlag = ViewBindings.findChildViewById(rootView, id);
            if (shortVideoFlag == null) {
                break missingId;
            }

            id = 2131365349;
            DrawableView shortVideoThumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (shortVideoThumbnailView == null) {
                break missingId;
            }

            id = 2131365755;
            HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = 2131365756;
            DrawableView thumbnailViewBg = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailViewBg == null) {
                break missingId;
            }

            // The root view itself must be a LinearLayout, since any other root class fails this
            // cast.
            return new YoliMinetabItemLongHistoryInfoBinding((LinearLayout) rootView, checkBox,
                    itemHistoryVideoInfoSrc, itemHistoryVideoInfoTitle, shortVideoFlag,
                    shortVideoThumbnailView, thumbnailView, thumbnailViewBg);
        }
        // Turns the numeric id of the first missing view into its resource name, so the message
        // names the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
