/*
 * Holds direct references to every view of a dialog layout with a LinearLayout root: three
 * AutoWrapTextViewWrapper lines, one ImageView, six LinearLayout sections, a FrameLayout, a
 * COUICardView, a RecyclerView and four TextViews. inflate builds the view tree from a layout
 * resource and hands it to bind, which resolves sixteen children by id and throws at the first
 * missing one. The root is not looked up by id. It is the view passed to bind, and it is stored
 * twice, so getRoot and the public rootView field return the same object.
 */
package com.heytap.longvideo.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.cardview.COUICardView;
import com.heytap.yoli.component.view.AutoWrapTextViewWrapper;

public final class FilmDetailCastSelectDeviceDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AutoWrapTextViewWrapper castTipsLineOne;

  @NonNull
  public final AutoWrapTextViewWrapper castTipsLineThree;

  @NonNull
  public final AutoWrapTextViewWrapper castTipsLineTwo;

  @NonNull
  public final ImageView ivSearchEmpty;

  @NonNull
  public final LinearLayout llCastMore;

  @NonNull
  public final LinearLayout llMirrorHor;

  @NonNull
  public final LinearLayout llNfc;

  @NonNull
  public final LinearLayout llSearchEmpty;

  @NonNull
  public final FrameLayout llSearchEmptyLogo;

  @NonNull
  public final COUICardView llSearchSuccess;

  @NonNull
  public final LinearLayout llSearching;

  /**
   * Public alias of the root, not a separate child; it has no id lookup and is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvResearch;

  @NonNull
  public final TextView tvSearchEmpty;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root twice, as root and rootView; bind passes the same cast LinearLayout in both
   * positions.
   */
  private FilmDetailCastSelectDeviceDialogBinding(@NonNull LinearLayout root,
      @NonNull AutoWrapTextViewWrapper castTipsLineOne,
      @NonNull AutoWrapTextViewWrapper castTipsLineThree,
      @NonNull AutoWrapTextViewWrapper castTipsLineTwo, @NonNull ImageView ivSearchEmpty,
      @NonNull LinearLayout llCastMore, @NonNull LinearLayout llMirrorHor,
      @NonNull LinearLayout llNfc, @NonNull LinearLayout llSearchEmpty,
      @NonNull FrameLayout llSearchEmptyLogo, @NonNull COUICardView llSearchSuccess,
      @NonNull LinearLayout llSearching, @NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDeviceList, @NonNull TextView tvClose, @NonNull TextView tvResearch,
      @NonNull TextView tvSearchEmpty, @NonNull TextView tvTitle) {
    this.root = root;
    this.castTipsLineOne = castTipsLineOne;
    this.castTipsLineThree = castTipsLineThree;
    this.castTipsLineTwo = castTipsLineTwo;
    this.ivSearchEmpty = ivSearchEmpty;
    this.llCastMore = llCastMore;
    this.llMirrorHor = llMirrorHor;
    this.llNfc = llNfc;
    this.llSearchEmpty = llSearchEmpty;
    this.llSearchEmptyLogo = llSearchEmptyLogo;
    this.llSearchSuccess = llSearchSuccess;
    this.llSearching = llSearching;
    this.rootView = rootView;
    this.rvDeviceList = rvDeviceList;
    this.tvClose = tvClose;
    this.tvResearch = tvResearch;
    this.tvSearchEmpty = tvSearchEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilmDetailCastSelectDeviceDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload: the root is inflated without a parent, so it gets no container layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilmDetailCastSelectDeviceDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning parent in place of the layout root, which bind
    // must receive; a supplied parent still lends its layout params.
    View root = inflater.inflate(2131558948, parent, false);
    if (attachToParent) {
      // Must not run with a null parent: attachToParent true with parent null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilmDetailCastSelectDeviceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup; a null result breaks out and skips every later
    // lookup, leaving id set to the missing view for the message built after the block.
    missingId: {
      // The lookups run in ascending id order, from this one through tvTitle's, so when several
      // views are missing the error names the one with the smallest id.
      id = 2131362417;
      AutoWrapTextViewWrapper castTipsLineOne = ViewBindings.findChildViewById(rootView, id);
      if (castTipsLineOne == null) {
        break missingId;
      }

      id = 2131362418;
      AutoWrapTextViewWrapper castTipsLineThree = ViewBindings.findChildViewById(rootView, id);
      if (castTipsLineThree == null) {
        break missingId;
      }

      id = 2131362419;
      AutoWrapTextViewWrapper castTipsLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (castTipsLineTwo == null) {
        break missingId;
      }

      id = 2131363866;
      ImageView ivSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchEmpty == null) {
        break missingId;
      }

      id = 2131364120;
      LinearLayout llCastMore = ViewBindings.findChildViewById(rootView, id);
      if (llCastMore == null) {
        break missingId;
      }

      id = 2131364139;
      LinearLayout llMirrorHor = ViewBindings.findChildViewById(rootView, id);
      if (llMirrorHor == null) {
        break missingId;
      }

      id = 2131364142;
      LinearLayout llNfc = ViewBindings.findChildViewById(rootView, id);
      if (llNfc == null) {
        break missingId;
      }

      id = 2131364156;
      LinearLayout llSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmpty == null) {
        break missingId;
      }

      id = 2131364157;
      FrameLayout llSearchEmptyLogo = ViewBindings.findChildViewById(rootView, id);
      if (llSearchEmptyLogo == null) {
        break missingId;
      }

      id = 2131364158;
      // Typed as COUICardView even though the field name begins with ll; the view carrying this id
      // must be that card type, or the assignment throws ClassCastException.
      COUICardView llSearchSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSuccess == null) {
        break missingId;
      }

      id = 2131364159;
      LinearLayout llSearching = ViewBindings.findChildViewById(rootView, id);
      if (llSearching == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before the last five ids are checked.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = 2131365127;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = 2131366469;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = 2131366680;
      TextView tvResearch = ViewBindings.findChildViewById(rootView, id);
      if (tvResearch == null) {
        break missingId;
      }

      id = 2131366689;
      TextView tvSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEmpty == null) {
        break missingId;
      }

      id = 2131366769;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootViewLayout fills both the root and the rootView parameters.
      return new FilmDetailCastSelectDeviceDialogBinding(rootViewLayout, castTipsLineOne,
          castTipsLineThree, castTipsLineTwo, ivSearchEmpty, llCastMore, llMirrorHor, llNfc,
          llSearchEmpty, llSearchEmptyLogo, llSearchSuccess, llSearching, rootViewLayout,
          rvDeviceList, tvClose, tvResearch, tvSearchEmpty, tvTitle);
    }
    // Only reachable by a break out of the block; it resolves id to its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
