/*
 * Gives typed access to the hotspot video-info item: a LinearLayout root with a COUICheckBox, a
 * DrawableView image and five TextViews for source, title, label, length and view count. inflate
 * creates the tree and passes it to bind, which looks up each child in field order, stops at the
 * first one absent and reports it by resource name, so a returned binding holds no null field.
 * llContent is not looked up at all but is the root itself, so code that changes llContent changes
 * the whole item.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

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
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoItemHotspotVideoInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final COUICheckBox checkBox;

    @NonNull
    public final DrawableView itemRelativeVideoInfoImg;

    @NonNull
    public final TextView itemRelativeVideoInfoSrc;

    @NonNull
    public final TextView itemRelativeVideoInfoTitle;

    @NonNull
    public final TextView leftLabelName;

    /**
     * Refers to the same LinearLayout as rootView and getRoot; bind assigns it from the root.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView videoLength;

    @NonNull
    public final TextView viewCnt;

    private YoliSearchvideoItemHotspotVideoInfoBinding(@NonNull LinearLayout rootView, @NonNull COUICheckBox checkBox, @NonNull DrawableView itemRelativeVideoInfoImg, @NonNull TextView itemRelativeVideoInfoSrc, @NonNull TextView itemRelativeVideoInfoTitle, @NonNull TextView leftLabelName, @NonNull LinearLayout llContent, @NonNull TextView videoLength, @NonNull TextView viewCnt) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.itemRelativeVideoInfoImg = itemRelativeVideoInfoImg;
        this.itemRelativeVideoInfoSrc = itemRelativeVideoInfoSrc;
        this.itemRelativeVideoInfoTitle = itemRelativeVideoInfoTitle;
        this.leftLabelName = leftLabelName;
        this.llContent = llContent;
        this.videoLength = videoLength;
        this.viewCnt = viewCnt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoItemHotspotVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoItemHotspotVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets inflation use the parent's layout
        // params, and the explicit addView below attaches only when asked.
        View root = inflater.inflate(R.layout.yoli_searchvideo_item_hotspot_video_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoItemHotspotVideoInfoBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it on the failed view. If
        // left_label_name is absent, the checkbox, image, source and title lookups have already
        // passed, and the exception names left_label_name.
        missingId: {
            id = R.id.checkBox;
            COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.item_relative_video_info_img;
            DrawableView itemRelativeVideoInfoImg = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoImg == null) {
                break missingId;
            }
            id = R.id.item_relative_video_info_src;
            TextView itemRelativeVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoSrc == null) {
                break missingId;
            }
            id = R.id.item_relative_video_info_title;
            TextView itemRelativeVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemRelativeVideoInfoTitle == null) {
                break missingId;
            }
            id = R.id.left_label_name;
            TextView leftLabelName = ViewBindings.findChildViewById(rootView, id);
            if (leftLabelName == null) {
                break missingId;
            }
            // The content container is the root view, so it needs no lookup and cannot be missing;
            // the cast requires the root to be a LinearLayout.
            LinearLayout llContent = (LinearLayout) rootView;
            id = R.id.videoLength;
            TextView videoLength = ViewBindings.findChildViewById(rootView, id);
            if (videoLength == null) {
                break missingId;
            }
            id = R.id.viewCnt;
            TextView viewCnt = ViewBindings.findChildViewById(rootView, id);
            if (viewCnt == null) {
                break missingId;
            }
            return new YoliSearchvideoItemHotspotVideoInfoBinding((LinearLayout) rootView, checkBox, itemRelativeVideoInfoImg, itemRelativeVideoInfoSrc, itemRelativeVideoInfoTitle, leftLabelName, llContent, videoLength, viewCnt);
        }
        // This is reached only by a break, so id here is always the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
