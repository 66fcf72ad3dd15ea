/*
 * Binds the hey_cast_device_item layout, a ConstraintLayout root with an icon and three text
 * views, to typed fields. Inflating builds the tree and calls bind. bind looks up the four
 * children by id and throws a NullPointerException naming the first one that is absent.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oplus.sysvideoplayer.R;

/**
 * Fields are assigned once in the private constructor, which only bind calls.
 */
public final class HeyCastDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView recentlyUsedTag;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private HeyCastDeviceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView recentlyUsedTag, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.recentlyUsedTag = recentlyUsedTag;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeyCastDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true; when not attaching, parent still lets
   * inflate give the root layout params.
   */
  @NonNull
  public static HeyCastDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hey_cast_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is icon, recently_used_tag, subTitle, title; when several are missing, the
   * earliest in that order is reported.
   */
  @NonNull
  public static HeyCastDeviceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recently_used_tag;
      TextView recentlyUsedTag = ViewBindings.findChildViewById(rootView, id);
      if (recentlyUsedTag == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root of another class throws
      // ClassCastException here.
      return new HeyCastDeviceItemBinding((ConstraintLayout) rootView, icon, recentlyUsedTag,
          subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
