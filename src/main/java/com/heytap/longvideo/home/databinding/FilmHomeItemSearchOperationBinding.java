/*
 * Binds the film_home_item_search_operation layout, a LinearLayout that holds an ImageView under
 * iv_operator. Both inflate methods inflate that layout and pass the root to bind. bind returns
 * the binding when iv_operator is found and throws a NullPointerException naming it otherwise.
 */
package com.heytap.longvideo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.home.R;

public final class FilmHomeItemSearchOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOperator;

  @NonNull
  public final LinearLayout llOperatorContainer;

  private FilmHomeItemSearchOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOperator, @NonNull LinearLayout llOperatorContainer) {
    this.rootView = rootView;
    this.ivOperator = ivOperator;
    this.llOperatorContainer = llOperatorContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilmHomeItemSearchOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmHomeItemSearchOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.film_home_item_search_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmHomeItemSearchOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_operator is the only id searched, so a missing iv_operator is the only way to reach the
      // exception.
      id = R.id.iv_operator;
      ImageView ivOperator = ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      // llOperatorContainer is not looked up by id: it is the root itself, so it and getRoot()
      // refer to the same view. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llOperatorContainer = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as llOperatorContainer.
      return new FilmHomeItemSearchOperationBinding((LinearLayout) rootView, ivOperator,
          llOperatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
