/*
 * Holds typed references to the views of the film_detail_cast_adapter_item_legibility layout,
 * which has a LinearLayout root over an ImageView, a TextView and a plain View. A caller gets an
 * instance from inflate, which builds the layout and hands it to bind, or calls bind directly on a
 * view tree that already exists. bind looks up each child by id and refuses to build a binding if
 * any of them is absent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.detail.R;

public final class FilmDetailCastAdapterItemLegibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipLegibility;

  @NonNull
  public final TextView tvLegibility;

  @NonNull
  public final View viewLine;

  private FilmDetailCastAdapterItemLegibilityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipLegibility, @NonNull TextView tvLegibility,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivVipLegibility = ivVipLegibility;
    this.tvLegibility = tvLegibility;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCastAdapterItemLegibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastAdapterItemLegibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root, and
    // attaching is done by hand below. So attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.film_detail_cast_adapter_item_legibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastAdapterItemLegibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first view that was not found. The three lookups run in field order.
    missingId: {
      id = R.id.iv_vip_legibility;
      ImageView ivVipLegibility = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLegibility == null) {
        break missingId;
      }

      id = R.id.tv_legibility;
      TextView tvLegibility = ViewBindings.findChildViewById(rootView, id);
      if (tvLegibility == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type fails here with a
      // ClassCastException rather than the missing-view error.
      return new FilmDetailCastAdapterItemLegibilityBinding((LinearLayout) rootView, ivVipLegibility,
          tvLegibility, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
