/*
 * Binds the layout film_detail_multi_source_item, a RelativeLayout root holding a CheckBox, a
 * DrawableView and a TextView, to final fields. inflate builds the tree detached, adds it to
 * parent only when asked, and passes the root to bind. bind resolves the three children by ID and
 * either returns a binding or throws.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.longvideo.detail.R;

public final class FilmDetailMultiSourceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ivSourceCheck;

  @NonNull
  public final DrawableView ivSourceIcon;

  @NonNull
  public final TextView tvSource;

  private FilmDetailMultiSourceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ivSourceCheck, @NonNull DrawableView ivSourceIcon,
      @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.ivSourceCheck = ivSourceCheck;
    this.ivSourceIcon = ivSourceIcon;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailMultiSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailMultiSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching is done by hand below, so the
    // root returned here is always the inflated view.
    View root = inflater.inflate(R.layout.film_detail_multi_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailMultiSourceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_source_check, iv_source_icon, tv_source. Only the first missing
    // ID is reported, so if both the icon and the text are absent, the message names
    // iv_source_icon.
    missingId: {
      id = R.id.iv_source_check;
      CheckBox ivSourceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceCheck == null) {
        break missingId;
      }

      id = R.id.iv_source_icon;
      DrawableView ivSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceIcon == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      return new FilmDetailMultiSourceItemBinding((RelativeLayout) rootView, ivSourceCheck,
          ivSourceIcon, tvSource);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
