/*
 * Binds the film_home_item_search_operation_expand layout, a LinearLayout holding an ImageView and
 * a TextView. It has the same image and container fields as the non-expanded search operation
 * binding, plus tvOperator. Both inflate methods end in bind. bind finds iv_operator, then
 * tv_operator, and throws a NullPointerException naming the first one missing.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;

public final class FilmHomeItemSearchOperationExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final LinearLayout llOperatorContainer;

  @NonNull
  public final TextView tvOperator;

  private FilmHomeItemSearchOperationExpandBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOperator, @NonNull LinearLayout llOperatorContainer,
      @NonNull TextView tvOperator) {
    this.rootView = rootView;
    this.ivOperator = ivOperator;
    this.llOperatorContainer = llOperatorContainer;
    this.tvOperator = tvOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemSearchOperationExpandBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemSearchOperationExpandBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so the returned view is this layout's root. A true attachToParent
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.film_home_item_search_operation_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemSearchOperationExpandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      // The container is the root itself, cast rather than looked up. A root of another class
      // fails here with ClassCastException, after iv_operator has been found but before
      // tv_operator is checked.
      LinearLayout llOperatorContainer = (LinearLayout) rootView;

      // id is updated before this lookup, so a missing tv_operator is the id reported, not
      // iv_operator.
      id = R.id.tv_operator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      // llOperatorContainer and rootView are the same object, so changes made through either field
      // affect the one root view.
      return new FilmHomeItemSearchOperationExpandBinding((LinearLayout) rootView, ivOperator,
          llOperatorContainer, tvOperator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
