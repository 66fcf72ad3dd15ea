/*
 * Binds the statement list item layout, whose ConstraintLayout root holds an icon, a title and a
 * message view. Inflation produces the root, and bind looks up the three children by id in a fixed
 * order. It throws a NullPointerException naming the first missing id, or else wraps the root and
 * children in a new instance.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.imageview.COUIRoundImageView;
import com.support.appcompat.R;

public final class CouiComponentStatementListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COUIRoundImageView ivStatementListIcon;

  @NonNull
  public final TextView tvStatementListMessage;

  @NonNull
  public final TextView tvStatementListTitle;

  private CouiComponentStatementListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull COUIRoundImageView ivStatementListIcon,
      @NonNull TextView tvStatementListMessage, @NonNull TextView tvStatementListTitle) {
    this.rootView = rootView;
    this.ivStatementListIcon = ivStatementListIcon;
    this.tvStatementListMessage = tvStatementListMessage;
    this.tvStatementListTitle = tvStatementListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouiComponentStatementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouiComponentStatementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params, and inflation never attaches, so the returned view
    // is the item root that bind expects. Attaching follows separately when requested.
    View root = inflater.inflate(R.layout.coui_component_statement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouiComponentStatementListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run icon, message, title; if the message and title are both missing, the error names
    // tv_statement_list_message.
    missingId: {
      id = R.id.iv_statement_list_icon;
      COUIRoundImageView ivStatementListIcon = rootView.findViewById(id);
      if (ivStatementListIcon == null) {
        break missingId;
      }

      id = R.id.tv_statement_list_message;
      TextView tvStatementListMessage = rootView.findViewById(id);
      if (tvStatementListMessage == null) {
        break missingId;
      }

      id = R.id.tv_statement_list_title;
      TextView tvStatementListTitle = rootView.findViewById(id);
      if (tvStatementListTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout; it runs
      // only after all three children were found.
      return new CouiComponentStatementListItemBinding((ConstraintLayout) rootView,
          ivStatementListIcon, tvStatementListMessage, tvStatementListTitle);
    }
    // Resolves the recorded id, which is the one whose lookup failed, to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
