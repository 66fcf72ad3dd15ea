/*
 * Binds the minors input bottom dialog layout: a ConstraintLayout root with six required children,
 * namely a button, a TextView, two containers, a plain View and an edit text. inflate builds the
 * tree from the layout and hands it to bind. bind resolves the six ids in a fixed order and
 * constructs the binding only if every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id not found. All fields are final and set once in the private constructor.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.edittext.COUIEditText;
import com.heytap.longvideo.detail.R;

public final class FilmMinorsInputBottomDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIButton completed;

  @NonNull
  public final TextView count;

  @NonNull
  public final ConstraintLayout inputAreaRoot;

  /**
   * Typed as plain View, so any view class under out_view satisfies bind.
   */
  @NonNull
  public final View outView;

  /**
   * The same id name is a ConstraintLayout in the full report dialog binding. Here it must be a
   * LinearLayoutCompat, because the generic lookup result is cast to this type on assignment.
   */
  @NonNull
  public final LinearLayoutCompat reportContentRoot;

  @NonNull
  public final COUIEditText reportCouiEditText;

  /**
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private FilmMinorsInputBottomDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIButton completed, @NonNull TextView count,
      @NonNull ConstraintLayout inputAreaRoot, @NonNull View outView,
      @NonNull LinearLayoutCompat reportContentRoot, @NonNull COUIEditText reportCouiEditText) {
    this.rootView = rootView;
    this.completed = completed;
    this.count = count;
    this.inputAreaRoot = inputAreaRoot;
    this.outView = outView;
    this.reportContentRoot = reportContentRoot;
    this.reportCouiEditText = reportCouiEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmMinorsInputBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmMinorsInputBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The attachToParent branch adds the root to parent itself, so
    // parent must be non-null whenever that flag is true.
    View root = inflater.inflate(R.layout.film_minors_input_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmMinorsInputBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was not
    // found. For example, if count is missing, completed and count are searched, input_area_root
    // is never searched, and the message names count.
    missingId: {
      id = R.id.completed;
      COUIButton completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.input_area_root;
      ConstraintLayout inputAreaRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputAreaRoot == null) {
        break missingId;
      }

      id = R.id.out_view;
      View outView = ViewBindings.findChildViewById(rootView, id);
      if (outView == null) {
        break missingId;
      }

      id = R.id.report_content_root;
      LinearLayoutCompat reportContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (reportContentRoot == null) {
        break missingId;
      }

      id = R.id.report_couiEditText;
      COUIEditText reportCouiEditText = ViewBindings.findChildViewById(rootView, id);
      if (reportCouiEditText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all six lookups have
      // succeeded.
      return new FilmMinorsInputBottomDialogBinding((ConstraintLayout) rootView, completed, count,
          inputAreaRoot, outView, reportContentRoot, reportCouiEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
