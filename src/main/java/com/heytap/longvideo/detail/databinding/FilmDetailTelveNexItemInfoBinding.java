/*
 * Inflates a list item layout with a LinearLayout root and binds eight required descendants: a
 * checkbox, a divider view, four text views, a HorizontalViewLarge thumbnail and a
 * ConstraintLayout title area. bind finds them in field order and stops at the first one missing,
 * throwing with that view's resource name. A returned binding therefore never holds a null field.
 * Both inflate overloads end in bind.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.checkbox.COUICheckBox;
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge;
import com.support.appcompat.R;

public final class FilmDetailTelveNexItemInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final COUICheckBox checkBox;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final TextView itemRelativeVideoHistoryInfo;

  @NonNull
  public final TextView itemRelativeVideoInfoSrc;

  @NonNull
  public final TextView itemRelativeVideoInfoTitle;

  @NonNull
  public final TextView itemUpdate;

  @NonNull
  public final HorizontalViewLarge thumbnailView;

  @NonNull
  public final ConstraintLayout titleLayout;

  private FilmDetailTelveNexItemInfoBinding(@NonNull LinearLayout rootView,
      @NonNull COUICheckBox checkBox, @NonNull View dividerLine,
      @NonNull TextView itemRelativeVideoHistoryInfo, @NonNull TextView itemRelativeVideoInfoSrc,
      @NonNull TextView itemRelativeVideoInfoTitle, @NonNull TextView itemUpdate,
      @NonNull HorizontalViewLarge thumbnailView, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.dividerLine = dividerLine;
    this.itemRelativeVideoHistoryInfo = itemRelativeVideoHistoryInfo;
    this.itemRelativeVideoInfoSrc = itemRelativeVideoInfoSrc;
    this.itemRelativeVideoInfoTitle = itemRelativeVideoInfoTitle;
    this.itemUpdate = itemUpdate;
    this.thumbnailView = thumbnailView;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmDetailTelveNexItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailTelveNexItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, since attachToRoot is false; the explicit addView
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558954, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailTelveNexItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at that view. If the three item text views are
    // found but itemUpdate is not, for example, the message names itemUpdate's ID and
    // thumbnailView and titleLayout are never searched.
    missingId: {
      id = 2131362461;
      COUICheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // This ID comes from the imported R class rather than a numeric literal, and the view is
      // typed as plain View, so any view type with this ID is accepted.
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = 2131363690;
      TextView itemRelativeVideoHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoHistoryInfo == null) {
        break missingId;
      }

      id = 2131363695;
      TextView itemRelativeVideoInfoSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoSrc == null) {
        break missingId;
      }

      id = 2131363696;
      TextView itemRelativeVideoInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeVideoInfoTitle == null) {
        break missingId;
      }

      id = 2131363708;
      TextView itemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdate == null) {
        break missingId;
      }

      id = 2131365755;
      HorizontalViewLarge thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = 2131365820;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; titleLayout is a separate ConstraintLayout found inside
      // it.
      return new FilmDetailTelveNexItemInfoBinding((LinearLayout) rootView, checkBox, dividerLine,
          itemRelativeVideoHistoryInfo, itemRelativeVideoInfoSrc, itemRelativeVideoInfoTitle,
          itemUpdate, thumbnailView, titleLayout);
    }
    // Only reached through a break, with id holding the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
