/*
 * Binds a list-item layout whose root is a ConstraintLayout and exposes six of its child views (a
 * checkbox, three text views, a removable frame and a HorizontalViewLarge thumbnail) as final
 * fields. Callers use one of the inflate methods to build the view tree, or call bind directly on
 * a tree that was already inflated. Both paths end in bind, which looks up each child by ID, in
 * field order, and stops at the first one it cannot find. The finished object holds the views and
 * nothing else, so it is safe to keep alongside the root, for example in a list view holder.
 */
package com.heytap.browser.video.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;

public final class YoliVideocomItemCollectLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final TextView itemRelativeVideoInfoSrc;

  @NonNull
  public final FrameLayout itemRemove;

  @NonNull
  public final TextView itemTitleLongTv;

  @NonNull
  public final HorizontalViewLarge thumbnailView;

  @NonNull
  public final TextView tvTag;

  /**
   * The constructor is private and bind is its only caller, so every instance holds views that
   * were all found under the same root.
   */
  private YoliVideocomItemCollectLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull TextView itemRelativeVideoInfoSrc,
      @NonNull FrameLayout itemRemove, @NonNull TextView itemTitleLongTv,
      @NonNull HorizontalViewLarge thumbnailView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemRelativeVideoInfoSrc = itemRelativeVideoInfoSrc;
    this.itemRemove = itemRemove;
    this.itemTitleLongTv = itemTitleLongTv;
    this.thumbnailView = thumbnailView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliVideocomItemCollectLongBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater has no parent to build layout params from, so the root's
    // layout attributes from XML are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliVideocomItemCollectLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, even when attachToParent is true, because inflating with
    // attach set to true returns the parent rather than the layout root, and bind needs the layout
    // root.
    View root = inflater.inflate(2131560244, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliVideocomItemCollectLongBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed,
    // which the code after the block turns into the error message.
    missingId: {
      id = 2131362461;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131363695;
      TextView itemRelativeVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoSrc == null) {
        break missingId;
      }

      id = 2131363697;
      FrameLayout itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }

      id = 2131363706;
      TextView itemTitleLongTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLongTv == null) {
        break missingId;
      }

      id = 2131365755;
      HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = 2131366756;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; binding a view of another type throws
      // ClassCastException here after every child lookup has already succeeded.
      return new YoliVideocomItemCollectLongBinding((ConstraintLayout) rootView, checkBox,
          itemRelativeVideoInfoSrc, itemRemove, itemTitleLongTv, thumbnailView, tvTag);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
