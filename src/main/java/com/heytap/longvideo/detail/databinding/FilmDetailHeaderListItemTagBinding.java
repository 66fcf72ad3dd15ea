/*
 * Wraps a layout whose LinearLayout root holds one TextView. bind exposes the root as
 * contentTypeTagRoot and finds the TextView by id, and both inflate overloads go through bind. A
 * missing TextView ends in a NullPointerException naming its id.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

/**
 * Instances come only from bind; contentTypeTagRoot and getRoot return the same view.
 */
public final class FilmDetailHeaderListItemTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentTypeTagRoot;

  @NonNull
  public final TextView itemTag;

  private FilmDetailHeaderListItemTagBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentTypeTagRoot, @NonNull TextView itemTag) {
    this.rootView = rootView;
    this.contentTypeTagRoot = contentTypeTagRoot;
    this.itemTag = itemTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailHeaderListItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailHeaderListItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.film_detail_header_list_item_tag, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailHeaderListItemTagBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    missingId: {
      // Cast rather than looked up, so a root of another type throws ClassCastException before the
      // TextView lookup runs.
      LinearLayout contentTypeTagRoot = (LinearLayout) rootView;

      id = R.id.item_tag;
      TextView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      return new FilmDetailHeaderListItemTagBinding((LinearLayout) rootView, contentTypeTagRoot,
          itemTag);
    }
    // Only R.id.item_tag can reach here, since it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
