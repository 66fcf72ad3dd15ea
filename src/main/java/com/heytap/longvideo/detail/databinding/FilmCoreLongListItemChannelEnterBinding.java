/*
 * Gives typed access to a layout whose only bound child is the list_episode RecyclerView. inflate
 * builds the tree from R.layout.film_core_long_list_item_channel_enter, and bind resolves that one
 * child under the LinearLayout root.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmCoreLongListItemChannelEnterBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listEpisode;

    @NonNull
    private final LinearLayout rootView;

    private FilmCoreLongListItemChannelEnterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listEpisode) {
        this.rootView = rootView;
        this.listEpisode = listEpisode;
    }

    @NonNull
    public static FilmCoreLongListItemChannelEnterBinding bind(@NonNull View view) {
        // If list_episode is absent, i still holds its id and the exception below ends with that
        // id's resource name. The root is never cast in that case.
        int i = R.id.list_episode;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            return new FilmCoreLongListItemChannelEnterBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FilmCoreLongListItemChannelEnterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FilmCoreLongListItemChannelEnterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. Passing attachToParent as true adds the
        // view and then requires a non-null parent.
        View root = layoutInflater.inflate(R.layout.film_core_long_list_item_channel_enter, viewGroup, false);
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
