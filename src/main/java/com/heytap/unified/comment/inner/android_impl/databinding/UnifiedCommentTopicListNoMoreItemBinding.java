/*
 * Wraps a layout whose root is a ConstraintLayout holding one required TextView, tvNoMore. A
 * caller gets an instance either through inflate, which builds the view tree and hands it to bind,
 * or by calling bind on a tree it already has. bind looks the text view up by id and throws if it
 * is absent, so a returned binding always holds non-null references.
 */
package com.heytap.unified.comment.inner.android_impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class UnifiedCommentTopicListNoMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoMore;

  /**
   * Private so that every instance goes through bind, which has already checked both views.
   */
  private UnifiedCommentTopicListNoMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNoMore) {
    this.rootView = rootView;
    this.tvNoMore = tvNoMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedCommentTopicListNoMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedCommentTopicListNoMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the next step, so the view joins the parent once.
    View root = inflater.inflate(2131559878, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so callers
    // that want attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedCommentTopicListNoMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = 2131366624;
      TextView tvNoMore = (TextView) rootView.findViewById(id);
      if (tvNoMore == null) {
        break missingId;
      }

      return new UnifiedCommentTopicListNoMoreItemBinding((ConstraintLayout) rootView, tvNoMore);
    }
    // id still holds the lookup that failed, so the message names that exact view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
