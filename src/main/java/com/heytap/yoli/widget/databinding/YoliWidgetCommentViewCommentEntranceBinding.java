/*
 * Binds three ViewStub children that a layout inflates directly into a parent the caller supplies.
 * Unlike the detached inflate pattern, inflate here requires a parent and has no attach flag: the
 * layout's views go straight into parent, and parent itself is handed to bind and kept as the
 * root. bind checks the stubs in a fixed order and throws for the first one it cannot find.
 */
package com.heytap.yoli.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.widget.R;

import java.util.Objects;

public final class YoliWidgetCommentViewCommentEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewStub styleBaozan;

  @NonNull
  public final ViewStub styleDetailFeed;

  @NonNull
  public final ViewStub styleToutiao;

  private YoliWidgetCommentViewCommentEntranceBinding(@NonNull View rootView,
      @NonNull ViewStub styleBaozan, @NonNull ViewStub styleDetailFeed,
      @NonNull ViewStub styleToutiao) {
    this.rootView = rootView;
    this.styleBaozan = styleBaozan;
    this.styleDetailFeed = styleDetailFeed;
    this.styleToutiao = styleToutiao;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliWidgetCommentViewCommentEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent". This is
    // needed because the inflated views are added into parent, and parent is what the binding
    // keeps.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so
    // nothing is added by hand afterwards.
    inflater.inflate(R.layout.yoli_widget_comment_view_comment_entrance, parent);
    // bind receives parent, not the result of inflate, so the lookups search parent's subtree and
    // getRoot later returns parent.
    return bind(parent);
  }

  @NonNull
  public static YoliWidgetCommentViewCommentEntranceBinding bind(@NonNull View rootView) {
    int id;
    // bind must run while the stubs are still in the hierarchy. A ViewStub that has already been
    // inflated replaces itself, and its lookup would then fail here.
    missingId: {
      id = R.id.style_baozan;
      ViewStub styleBaozan = ViewBindings.findChildViewById(rootView, id);
      if (styleBaozan == null) {
        break missingId;
      }

      id = R.id.style_detail_feed;
      ViewStub styleDetailFeed = ViewBindings.findChildViewById(rootView, id);
      if (styleDetailFeed == null) {
        break missingId;
      }

      id = R.id.style_toutiao;
      ViewStub styleToutiao = ViewBindings.findChildViewById(rootView, id);
      if (styleToutiao == null) {
        break missingId;
      }

      // There is no cast: the root is kept as a plain View, so bind accepts any view type as long
      // as the three stubs are found under it.
      return new YoliWidgetCommentViewCommentEntranceBinding(rootView, styleBaozan, styleDetailFeed,
          styleToutiao);
    }
    // The exception names the first missing stub in the order baozan, detail feed, toutiao. Stubs
    // after it are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
