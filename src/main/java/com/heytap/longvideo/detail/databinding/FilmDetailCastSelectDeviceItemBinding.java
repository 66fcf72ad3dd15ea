/*
 * Binds an item layout whose ConstraintLayout root holds an AppCompatImageView, a LinearLayout and
 * three TextViews. Both inflate paths lead to bind, which finds the five children by id in a set
 * order. It either returns a binding with all of them set or throws, naming the first one that is
 * absent.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilmDetailCastSelectDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeviceType;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceTag;

  private FilmDetailCastSelectDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeviceType, @NonNull LinearLayout llName,
      @NonNull TextView tvDesc, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceTag) {
    this.rootView = rootView;
    this.ivDeviceType = ivDeviceType;
    this.llName = llName;
    this.tvDesc = tvDesc;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceTag = tvDeviceTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailCastSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastSelectDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent; the addView below attaches only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(2131558949, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastSelectDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = 2131363770;
      AppCompatImageView ivDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = 2131364140;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = 2131366504;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131366510;
      // tvDeviceName is searched before tvDeviceTag, so if both are missing only tvDeviceName's id
      // is reported.
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = 2131366511;
      TextView tvDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTag == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a different root type fails with
      // ClassCastException.
      return new FilmDetailCastSelectDeviceItemBinding((ConstraintLayout) rootView, ivDeviceType,
          llName, tvDesc, tvDeviceName, tvDeviceTag);
    }
    // Reached only via a break; the message ends with the resource name of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
