/*
 * Binds the empty list item layout, whose FrameLayout root holds a nested title header, and
 * exposes that header through its own binding. Both inflate variants end in bind. bind looks up
 * the header view and binds it with the nested binding class. If the header is absent, bind throws
 * a NullPointerException that names its id.
 */
package com.heytap.yoli.datalist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.datalist.R;

public final class YoliDatalistEmptyItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YoliDatalistVideoPagerItemTitleBinding detailHead;

  private YoliDatalistEmptyItemBinding(@NonNull FrameLayout rootView,
      @NonNull YoliDatalistVideoPagerItemTitleBinding detailHead) {
    this.rootView = rootView;
    this.detailHead = detailHead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliDatalistEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliDatalistEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout params. Attachment is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.yoli_datalist_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliDatalistEmptyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.detail_head;
      View detailHead = ViewBindings.findChildViewById(rootView, id);
      if (detailHead == null) {
        break missingId;
      }
      YoliDatalistVideoPagerItemTitleBinding binding_detailHead = YoliDatalistVideoPagerItemTitleBinding.bind(detailHead);

      return new YoliDatalistEmptyItemBinding((FrameLayout) rootView, binding_detailHead);
    }
    // Reached only through the break above. id still holds R.id.detail_head, so the message ends
    // with that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
