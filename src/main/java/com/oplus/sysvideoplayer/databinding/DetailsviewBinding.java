/*
 * Holds typed references to the views of the detailsview layout, so callers reach its rows, value
 * texts, table and toolbar without their own lookups. Either inflate method builds the view tree
 * and hands it to bind. bind finds each required child by id, casts the root to ScrollView and
 * passes everything to the private constructor. A caller that already holds an inflated tree can
 * call bind directly. If any required child is absent, no binding is made and bind throws a
 * NullPointerException naming the first absent id.
 */
package com.oplus.sysvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.oplus.sysvideoplayer.R;

/**
 * Instances come only from bind, so every public field is set once and is non-null for the life of
 * the binding; each binding refers to a single inflated tree.
 */
public final class DetailsviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ScrollView because bind casts the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each row and its value text are found by separate ids, so a layout that drops either one of a
   * pair makes bind fail.
   */
  @NonNull
  public final TableRow detailsDurationRow;

  @NonNull
  public final TextView detailsDurationValue;

  @NonNull
  public final TableRow detailsFileSizeRow;

  @NonNull
  public final TextView detailsFileSizeValue;

  @NonNull
  public final TableRow detailsFormatRow;

  @NonNull
  public final TextView detailsFormatValue;

  @NonNull
  public final TextView detailsImageTitle;

  @NonNull
  public final TableRow detailsNameRow;

  @NonNull
  public final TableRow detailsResolutionRow;

  @NonNull
  public final TextView detailsResolutionValue;

  @NonNull
  public final TableRow detailsStoragePathRow;

  @NonNull
  public final TextView detailsStoragePathValue;

  /**
   * bind only checks that a descendant with this id exists, not that the rows are nested inside
   * it.
   */
  @NonNull
  public final TableLayout detailsTableLayout;

  /**
   * A view with this id but another class throws ClassCastException in bind rather than the
   * missing-view error.
   */
  @NonNull
  public final COUIToolbar toolbar;

  private DetailsviewBinding(@NonNull ScrollView rootView, @NonNull TableRow detailsDurationRow,
      @NonNull TextView detailsDurationValue, @NonNull TableRow detailsFileSizeRow,
      @NonNull TextView detailsFileSizeValue, @NonNull TableRow detailsFormatRow,
      @NonNull TextView detailsFormatValue, @NonNull TextView detailsImageTitle,
      @NonNull TableRow detailsNameRow, @NonNull TableRow detailsResolutionRow,
      @NonNull TextView detailsResolutionValue, @NonNull TableRow detailsStoragePathRow,
      @NonNull TextView detailsStoragePathValue, @NonNull TableLayout detailsTableLayout,
      @NonNull COUIToolbar toolbar) {
    this.rootView = rootView;
    this.detailsDurationRow = detailsDurationRow;
    this.detailsDurationValue = detailsDurationValue;
    this.detailsFileSizeRow = detailsFileSizeRow;
    this.detailsFileSizeValue = detailsFileSizeValue;
    this.detailsFormatRow = detailsFormatRow;
    this.detailsFormatValue = detailsFormatValue;
    this.detailsImageTitle = detailsImageTitle;
    this.detailsNameRow = detailsNameRow;
    this.detailsResolutionRow = detailsResolutionRow;
    this.detailsResolutionValue = detailsResolutionValue;
    this.detailsStoragePathRow = detailsStoragePathRow;
    this.detailsStoragePathValue = detailsStoragePathValue;
    this.detailsTableLayout = detailsTableLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached and gets no layout params built from a parent.
   */
  @NonNull
  public static DetailsviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static DetailsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because inflating with true would return parent instead of the
    // new root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.detailsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order, so only the first absent one is reported; if
   * details_format_row and toolbar are both missing, id still holds details_format_row when the
   * block is left.
   */
  @NonNull
  public static DetailsviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.details_duration_row;
      TableRow detailsDurationRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsDurationRow == null) {
        break missingId;
      }

      id = R.id.details_duration_value;
      TextView detailsDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsDurationValue == null) {
        break missingId;
      }

      id = R.id.details_file_size_row;
      TableRow detailsFileSizeRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsFileSizeRow == null) {
        break missingId;
      }

      id = R.id.details_file_size_value;
      TextView detailsFileSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsFileSizeValue == null) {
        break missingId;
      }

      id = R.id.details_format_row;
      TableRow detailsFormatRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsFormatRow == null) {
        break missingId;
      }

      id = R.id.details_format_value;
      TextView detailsFormatValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsFormatValue == null) {
        break missingId;
      }

      id = R.id.details_image_title;
      TextView detailsImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsImageTitle == null) {
        break missingId;
      }

      id = R.id.details_name_row;
      TableRow detailsNameRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsNameRow == null) {
        break missingId;
      }

      id = R.id.details_resolution_row;
      TableRow detailsResolutionRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsResolutionRow == null) {
        break missingId;
      }

      id = R.id.details_resolution_value;
      TextView detailsResolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsResolutionValue == null) {
        break missingId;
      }

      id = R.id.details_storage_path_row;
      TableRow detailsStoragePathRow = ViewBindings.findChildViewById(rootView, id);
      if (detailsStoragePathRow == null) {
        break missingId;
      }

      id = R.id.details_storage_path_value;
      TextView detailsStoragePathValue = ViewBindings.findChildViewById(rootView, id);
      if (detailsStoragePathValue == null) {
        break missingId;
      }

      id = R.id.details_table_layout;
      TableLayout detailsTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsTableLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      COUIToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a root that is not a ScrollView throws
      // ClassCastException here.
      return new DetailsviewBinding((ScrollView) rootView, detailsDurationRow,
          detailsDurationValue, detailsFileSizeRow, detailsFileSizeValue, detailsFormatRow,
          detailsFormatValue, detailsImageTitle, detailsNameRow, detailsResolutionRow,
          detailsResolutionValue, detailsStoragePathRow, detailsStoragePathValue,
          detailsTableLayout, toolbar);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
