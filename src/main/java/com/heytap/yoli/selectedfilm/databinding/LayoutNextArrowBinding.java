/*
 * Binds a ConstraintLayout-rooted layout that holds an arrow image and a tip text view. Either
 * inflate overload inflates the layout, optionally adds it to a parent and then calls bind. bind
 * resolves both children by id and throws with the missing id's name if either is absent. The root
 * itself is exposed as arrowNext as well as through getRoot.
 */
package com.heytap.yoli.selectedfilm.databinding;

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

import com.heytap.yoli.selectedfilm.R;

public final class LayoutNextArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout arrowNext;

  @NonNull
  public final ImageView ivArrowNext;

  @NonNull
  public final TextView tvArrowTip;

  private LayoutNextArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arrowNext, @NonNull ImageView ivArrowNext,
      @NonNull TextView tvArrowTip) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.ivArrowNext = ivArrowNext;
    this.tvArrowTip = tvArrowTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNextArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes are not turned into layout
    // params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNextArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterwards, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_next_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNextArrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken from the root rather than looked up. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout arrowNext = (ConstraintLayout) rootView;

      id = R.id.iv_arrow_next;
      ImageView ivArrowNext = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowNext == null) {
        break missingId;
      }

      id = R.id.tv_arrow_tip;
      TextView tvArrowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowTip == null) {
        break missingId;
      }

      // Reached only when both lookups succeed.
      return new LayoutNextArrowBinding((ConstraintLayout) rootView, arrowNext, ivArrowNext,
          tvArrowTip);
    }
    // id still holds the lookup that failed, either the image or the tip text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
