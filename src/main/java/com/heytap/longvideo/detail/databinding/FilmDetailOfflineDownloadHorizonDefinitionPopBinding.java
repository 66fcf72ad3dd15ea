/*
 * Binds the definition pop-up layout, whose LinearLayout root holds a single ListView. inflate
 * builds the tree and bind fetches the list by ID, throwing a NullPointerException that names the
 * ID when the list is absent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailOfflineDownloadHorizonDefinitionPopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvHorizonDefinition;

    private FilmDetailOfflineDownloadHorizonDefinitionPopBinding(@NonNull LinearLayout rootView,
            @NonNull ListView lvHorizonDefinition) {
        this.rootView = rootView;
        this.lvHorizonDefinition = lvHorizonDefinition;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmDetailOfflineDownloadHorizonDefinitionPopBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params fitted to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmDetailOfflineDownloadHorizonDefinitionPopBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView so that bind receives the LinearLayout root, which it then
        // casts. A null parent with attachToParent set to true fails at addView.
        View root = inflater.inflate(R.layout.film_detail_offline_download_horizon_definition_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilmDetailOfflineDownloadHorizonDefinitionPopBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view ID so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.lvHorizonDefinition;
            // Null here means no descendant of rootView carries this ID.
            ListView lvHorizonDefinition = ViewBindings.findChildViewById(rootView, id);
            if (lvHorizonDefinition == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a root of another class fails with
            // ClassCastException only once the list has been found.
            return new FilmDetailOfflineDownloadHorizonDefinitionPopBinding((LinearLayout) rootView,
                    lvHorizonDefinition);
        }
        // With only one lookup, id is always R.id.lvHorizonDefinition when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
