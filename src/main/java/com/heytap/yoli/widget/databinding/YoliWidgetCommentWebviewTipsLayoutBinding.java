/*
 * Binds a ConstraintLayout root to one STPageStatusView child found by id. Either inflate overload
 * creates the layout and passes its root to bind. bind locates the child and constructs the
 * holder, or throws a NullPointerException that names the missing id when that child is absent.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.component.view.STPageStatusView;
import com.heytap.yoli.widget.R;

public final class YoliWidgetCommentWebviewTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STPageStatusView pageStatus;

  private YoliWidgetCommentWebviewTipsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull STPageStatusView pageStatus) {
    this.rootView = rootView;
    this.pageStatus = pageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentWebviewTipsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root has no parent-based layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliWidgetCommentWebviewTipsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are generated from it; the code below
    // attaches the root explicitly. With attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.yoli_widget_comment_webview_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliWidgetCommentWebviewTipsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, and id still holds the page_status id, which the
    // code after the block reports.
    missingId: {
      id = R.id.page_status;
      STPageStatusView pageStatus = ViewBindings.findChildViewById(rootView, id);
      if (pageStatus == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after the
      // child lookup has already succeeded.
      return new YoliWidgetCommentWebviewTipsLayoutBinding((ConstraintLayout) rootView, pageStatus);
    }
    // The failing id is converted to its resource name so the message shows the view's name in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
