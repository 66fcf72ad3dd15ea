/*
 * Holds direct references to the views of one list-item layout: a ConstraintLayout root holding a
 * HorizontalViewMiddle thumbnail, a RelativeLayout title area and a TextView name. Callers either
 * call inflate, which builds the view tree from the layout resource and hands it to bind, or call
 * bind on a tree they already have. bind looks up each required child in a fixed order and
 * constructs the binding only when all three are found. Otherwise it throws, naming the first
 * missing ID.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;

public final class FilmDetailListItemVarietyShowDialogDarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind uses the cast root view for both, so this is a typed alias for
   * the layout's own root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final HorizontalViewMiddle thumbnailView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvVarietyShowName;

  private FilmDetailListItemVarietyShowDialogDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull HorizontalViewMiddle thumbnailView,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvVarietyShowName) {
    this.rootView = rootView;
    this.root = root;
    this.thumbnailView = thumbnailView;
    this.titleLayout = titleLayout;
    this.tvVarietyShowName = tvVarietyShowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailListItemVarietyShowDialogDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the root
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemVarietyShowDialogDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemVarietyShowDialogDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if the thumbnail is found but titleLayout is not, the message below names
    // titleLayout's resource.
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131365755;
      HorizontalViewMiddle thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = 2131365820;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = 2131366791;
      TextView tvVarietyShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyShowName == null) {
        break missingId;
      }

      return new FilmDetailListItemVarietyShowDialogDarkBinding((ConstraintLayout) rootView, root,
          thumbnailView, titleLayout, tvVarietyShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
