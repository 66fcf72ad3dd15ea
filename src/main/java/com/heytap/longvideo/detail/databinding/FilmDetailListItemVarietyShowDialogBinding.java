/*
 * Holds typed references to the film_detail_list_item_variety_show_dialog layout: a
 * ConstraintLayout root with a HorizontalViewMiddle thumbnail, a RelativeLayout title area and a
 * name text. The inflate overloads create the tree and pass it to bind. bind casts the root first
 * and then looks up the three children in order. It returns a fully populated holder, or throws a
 * NullPointerException that names the first absent child.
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

import com.heytap.longvideo.detail.R;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewMiddle;

public final class FilmDetailListItemVarietyShowDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and getRoot. It is the root cast to ConstraintLayout, not
   * a view found by id.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A view type from the shared component package. bind requires it like any other child, and a
   * null lookup stops binding.
   */
  @NonNull
  public final HorizontalViewMiddle thumbnailView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvVarietyShowName;

  private FilmDetailListItemVarietyShowDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static FilmDetailListItemVarietyShowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailListItemVarietyShowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.film_detail_list_item_variety_show_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailListItemVarietyShowDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.thumbnail_view;
      // If this lookup fails, id is R.id.thumbnail_view at the break. If thumbnail_view resolves
      // and title_layout fails, title_layout is named instead.
      HorizontalViewMiddle thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_variety_show_name;
      TextView tvVarietyShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvVarietyShowName == null) {
        break missingId;
      }

      return new FilmDetailListItemVarietyShowDialogBinding((ConstraintLayout) rootView, root,
          thumbnailView, titleLayout, tvVarietyShowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
