/*
 * Binds the recently_delete_details_list_item layout: a ConstraintLayout root with one required
 * HorizontalViewMiddle child, cover, reached through the public field. Creation goes through
 * inflate or bind, and bind fails with a NullPointerException naming cover if that child is
 * missing.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;
import com.oplus.sysvideoplayer.R;

public final class RecentlyDeleteDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalViewMiddle cover;

  private RecentlyDeleteDetailsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalViewMiddle cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentlyDeleteDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentlyDeleteDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item's own root rather than the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.recently_delete_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentlyDeleteDetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cover is the only required child, so it is the only id the error message below can name.
      id = R.id.cover;
      HorizontalViewMiddle cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new RecentlyDeleteDetailsListItemBinding((ConstraintLayout) rootView, cover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
