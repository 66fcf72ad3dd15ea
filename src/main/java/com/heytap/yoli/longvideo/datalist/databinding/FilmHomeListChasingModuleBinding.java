/*
 * Wraps the film_home_list_chasing_module layout, a LinearLayout root, exposed as clRoot, holding
 * a SupportMoreNearRecyclerView and an included title layout. bind finds listEpisode, then finds
 * the included view titleLayout and wraps it in its own FilmHomeListItemTitleTextBinding through
 * that class's bind, so any checks on the title's children happen in that call. A missing view at
 * this level throws a NullPointerException naming its resource ID. inflate builds the tree and
 * calls bind.
 */
package com.heytap.yoli.longvideo.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.longvideo.datalist.R;
import com.heytap.yoli.longvideo.datalist.widget.SupportMoreNearRecyclerView;

public final class FilmHomeListChasingModuleBinding implements ViewBinding {
    /**
     * Same object as clRoot; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clRoot;

    @NonNull
    public final SupportMoreNearRecyclerView listEpisode;

    /**
     * A nested binding, not a View: the title's children are reached through its fields and its
     * root view through its getRoot.
     */
    @NonNull
    public final FilmHomeListItemTitleTextBinding titleLayout;

    private FilmHomeListChasingModuleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout clRoot, @NonNull SupportMoreNearRecyclerView listEpisode,
            @NonNull FilmHomeListItemTitleTextBinding titleLayout) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.listEpisode = listEpisode;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmHomeListChasingModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent and no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmHomeListChasingModuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the module's own root; the parent only shapes LayoutParams, and
        // attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.film_home_list_chasing_module, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmHomeListChasingModuleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root becomes clRoot before any lookup, so a root that is not a LinearLayout
            // throws ClassCastException first.
            LinearLayout clRoot = (LinearLayout) rootView;

            id = R.id.listEpisode;
            SupportMoreNearRecyclerView listEpisode = ViewBindings.findChildViewById(rootView, id);
            if (listEpisode == null) {
                break missingId;
            }

            id = R.id.titleLayout;
            // Looked up as a plain View, because the included root's type is left to the nested
            // binding.
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The nested bind receives the included root, so its own lookups search only inside
            // the title layout; anything it throws passes straight out of this bind.
            FilmHomeListItemTitleTextBinding binding_titleLayout =
                    FilmHomeListItemTitleTextBinding.bind(titleLayout);

            return new FilmHomeListChasingModuleBinding((LinearLayout) rootView, clRoot, listEpisode,
                    binding_titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
