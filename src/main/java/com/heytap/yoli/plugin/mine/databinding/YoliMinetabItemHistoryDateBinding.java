/*
 * Gives typed access to a row whose RelativeLayout root holds one TextView with id
 * item_history_date. inflate builds the tree from R.layout.yoli_minetab_item_history_date and
 * passes it to bind. bind can also take a tree inflated elsewhere, and throws when that TextView
 * is absent.
 */
package com.heytap.yoli.plugin.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.heytap.yoli.plugin.mine.R;

/**
 * Always use {@link #inflate} or {@link #bind} to create a binding object.
 */
public final class YoliMinetabItemHistoryDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemHistoryDate;

  private YoliMinetabItemHistoryDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemHistoryDate) {
    this.rootView = rootView;
    this.itemHistoryDate = itemHistoryDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoliMinetabItemHistoryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoliMinetabItemHistoryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring the attach lets the inflater take layout parameters from that
    // parent. When attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.yoli_minetab_item_history_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoliMinetabItemHistoryDateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.item_history_date;
      TextView itemHistoryDate = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById searches the descendants of rootView but not rootView itself, so a root
      // carrying this id would not match.
      if (itemHistoryDate == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root class fails
      // here with ClassCastException.
      return new YoliMinetabItemHistoryDateBinding((RelativeLayout) rootView, itemHistoryDate);
    }
    // getResourceName turns the numeric id into its "package:type/name" form so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
