/*
 * Holds the icon and text views of the yoli_searchvideo_suggest_list_item layout, whose root is a
 * RelativeLayout. inflate creates the layout and hands its root to bind. bind looks up the two
 * children by id, icon first and then text. It returns the holder only when both exist, and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.heytap.yoli.plugin.searchvideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.MarkTextView;
import com.heytap.yoli.plugin.searchvideo.R;

public final class YoliSearchvideoSuggestListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView searchVideoSuggestIcon;

    /**
     * The lookup in bind is generic, so a view of another class under this id fails with
     * ClassCastException at the assignment, not with the missing-view exception.
     */
    @NonNull
    public final MarkTextView searchVideoSuggestText;

    private YoliSearchvideoSuggestListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView searchVideoSuggestIcon, @NonNull MarkTextView searchVideoSuggestText) {
        this.rootView = rootView;
        this.searchVideoSuggestIcon = searchVideoSuggestIcon;
        this.searchVideoSuggestText = searchVideoSuggestText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliSearchvideoSuggestListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliSearchvideoSuggestListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the check below, so bind
        // receives the item root.
        View root = inflater.inflate(R.layout.yoli_searchvideo_suggest_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliSearchvideoSuggestListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            // The icon is checked first, so if both children are missing the message names
            // search_video_suggest_icon.
            id = R.id.search_video_suggest_icon;
            ImageView searchVideoSuggestIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoSuggestIcon == null) {
                break missingId;
            }

            id = R.id.search_video_suggest_text;
            MarkTextView searchVideoSuggestText = ViewBindings.findChildViewById(rootView, id);
            if (searchVideoSuggestText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a RelativeLayout.
            return new YoliSearchvideoSuggestListItemBinding((RelativeLayout) rootView,
                    searchVideoSuggestIcon, searchVideoSuggestText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
