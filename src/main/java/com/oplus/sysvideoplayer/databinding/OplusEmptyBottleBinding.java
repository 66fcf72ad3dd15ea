/*
 * Binds the oplus_empty_bottle layout: a ConstraintLayout root holding an ImageView with id
 * empty_img and a TextView with id emptybottle. Its bind is also called by LocalVideoListBinding
 * for the empty_layout child, so both ids must exist wherever this layout is reused.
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

public final class OplusEmptyBottleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptybottle;

  private OplusEmptyBottleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImg,
      @NonNull TextView emptybottle) {
    this.rootView = rootView;
    this.emptyImg = emptyImg;
    this.emptybottle = emptybottle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OplusEmptyBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OplusEmptyBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.oplus_empty_bottle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OplusEmptyBottleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the missing view's id. empty_img is
    // checked first, so if both views are absent the message names empty_img.
    missingId: {
      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.emptybottle;
      TextView emptybottle = ViewBindings.findChildViewById(rootView, id);
      if (emptybottle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new OplusEmptyBottleBinding((ConstraintLayout) rootView, emptyImg, emptybottle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
