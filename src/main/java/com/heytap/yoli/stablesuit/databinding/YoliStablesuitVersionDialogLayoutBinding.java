/*
 * Binds the view tree of the yoli_stablesuit_version_dialog_layout resource to ten typed, non-null
 * fields, with a LinearLayout rather than a ConstraintLayout as root. inflate creates the tree and
 * forwards it to bind. bind, which can also be called directly on an existing view, resolves the
 * ids in a fixed order and throws on the first one missing. Only then does it call the private
 * constructor, which stores each reference. Nothing is cached or re-queried afterwards, so each
 * field keeps pointing at the view found during bind.
 */
package com.heytap.yoli.stablesuit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garberex.appcompat.dialog.widget.COUIMaxHeightNestedScrollView;
import com.garberex.appcompat.progressbar.COUIInstallLoadProgress;
import com.heytap.yoli.stablesuit.R;

public final class YoliStablesuitVersionDialogLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. Its declared type is LinearLayout, so bind must be given a LinearLayout
     * or it fails at the cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final TextView versionDialogAppName;

    @NonNull
    public final TextView versionDialogAppVersion;

    @NonNull
    public final TextView versionDialogContent;

    /**
     * These fields are declared with the specific scroll view and progress classes imported above.
     * The views under these ids must therefore be of those classes or subclasses, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final COUIMaxHeightNestedScrollView versionDialogContentScrollView;

    @NonNull
    public final TextView versionDialogExit;

    @NonNull
    public final COUIInstallLoadProgress versionDialogProgress;

    @NonNull
    public final TextView versionDialogSummary;

    @NonNull
    public final TextView versionDialogTitle;

    /**
     * Typed as plain View, so any view class found under version_gesture_nav satisfies its lookup.
     */
    @NonNull
    public final View versionGestureNav;

    /**
     * Six of these parameters are TextView, so the argument order in bind must match this list
     * exactly. A swap would still compile and attach fields to the wrong views.
     */
    private YoliStablesuitVersionDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView imgIcon,
            @NonNull TextView versionDialogAppName,
            @NonNull TextView versionDialogAppVersion,
            @NonNull TextView versionDialogContent,
            @NonNull COUIMaxHeightNestedScrollView versionDialogContentScrollView,
            @NonNull TextView versionDialogExit,
            @NonNull COUIInstallLoadProgress versionDialogProgress,
            @NonNull TextView versionDialogSummary,
            @NonNull TextView versionDialogTitle,
            @NonNull View versionGestureNav) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.versionDialogAppName = versionDialogAppName;
        this.versionDialogAppVersion = versionDialogAppVersion;
        this.versionDialogContent = versionDialogContent;
        this.versionDialogContentScrollView = versionDialogContentScrollView;
        this.versionDialogExit = versionDialogExit;
        this.versionDialogProgress = versionDialogProgress;
        this.versionDialogSummary = versionDialogSummary;
        this.versionDialogTitle = versionDialogTitle;
        this.versionGestureNav = versionGestureNav;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YoliStablesuitVersionDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Leaves the root detached and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YoliStablesuitVersionDialogLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout root for bind, while parent only
        // supplies layout params. If attachToParent is true with a null parent, the call fails at
        // addView.
        View root = inflater.inflate(R.layout.yoli_stablesuit_version_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YoliStablesuitVersionDialogLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set to each id just before it is checked, so a break leaves the failing one
        // behind. Example: if version_dialog_exit is missing, the five lookups before it pass and
        // the break leaves id at R.id.version_dialog_exit. The message names that entry, and the
        // progress, summary, title and gesture nav ids are never checked.
        missingId: {
            id = R.id.img_icon;
            AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.version_dialog_app_name;
            TextView versionDialogAppName = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogAppName == null) {
                break missingId;
            }

            id = R.id.version_dialog_app_version;
            TextView versionDialogAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogAppVersion == null) {
                break missingId;
            }

            id = R.id.version_dialog_content;
            TextView versionDialogContent = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogContent == null) {
                break missingId;
            }

            id = R.id.version_dialog_content_scroll_view;
            // The found view is cast to the scroll view class. A different view class under this
            // id fails here rather than producing the missing-view message.
            COUIMaxHeightNestedScrollView versionDialogContentScrollView = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogContentScrollView == null) {
                break missingId;
            }

            id = R.id.version_dialog_exit;
            TextView versionDialogExit = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogExit == null) {
                break missingId;
            }

            id = R.id.version_dialog_progress;
            COUIInstallLoadProgress versionDialogProgress = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogProgress == null) {
                break missingId;
            }

            id = R.id.version_dialog_summary;
            TextView versionDialogSummary = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogSummary == null) {
                break missingId;
            }

            id = R.id.version_dialog_title;
            TextView versionDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (versionDialogTitle == null) {
                break missingId;
            }

            id = R.id.version_gesture_nav;
            View versionGestureNav = ViewBindings.findChildViewById(rootView, id);
            if (versionGestureNav == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout; a ConstraintLayout root like
            // those of the other dialog layouts would throw ClassCastException here.
            return new YoliStablesuitVersionDialogLayoutBinding((LinearLayout) rootView, imgIcon,
                    versionDialogAppName, versionDialogAppVersion, versionDialogContent,
                    versionDialogContentScrollView, versionDialogExit, versionDialogProgress,
                    versionDialogSummary, versionDialogTitle, versionGestureNav);
        }
        // Reached only through a break. getResourceName converts the failing int id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers of inflate
        // or bind are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
