/*
 * Binds a layout holding two text inputs under a LinearLayoutCompat root. Inflation hands the view
 * tree to bind, which finds both fields by id and either builds the binding or throws naming the
 * first id it could not find.
 */
package com.heytap.longvideo.yolicampaign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.longvideo.yolicampaign.R;

/**
 * Instances exist only after both lookups succeed, so taskKey and taskProgress are never null.
 */
public final class ActivityDebugTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText taskKey;

  @NonNull
  public final EditText taskProgress;

  private ActivityDebugTaskCenterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText taskKey, @NonNull EditText taskProgress) {
    this.rootView = rootView;
    this.taskKey = taskKey;
    this.taskProgress = taskProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when requested; the manual addView below does the attach,
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_debug_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugTaskCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so when both inputs are absent the error names task_key.
    missingId: {
      id = R.id.task_key;
      EditText taskKey = ViewBindings.findChildViewById(rootView, id);
      if (taskKey == null) {
        break missingId;
      }

      id = R.id.task_progress;
      EditText taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ActivityDebugTaskCenterBinding((LinearLayoutCompat) rootView, taskKey,
          taskProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
