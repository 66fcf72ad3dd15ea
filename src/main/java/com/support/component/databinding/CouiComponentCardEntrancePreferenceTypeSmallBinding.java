/*
 * Wraps the small card entrance preference layout, whose root is a LinearLayout with an icon, a
 * title and a summary. Apart from the root type, it matches the large variant step for step. The
 * inflate overloads produce the view tree and pass it to bind, which resolves the three children
 * by platform ids. bind either returns a binding with every field set or throws naming the missing
 * child.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.imageview.COUIRoundImageView;

public final class CouiComponentCardEntrancePreferenceTypeSmallBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Same object as the root; no separate container view is looked up.
	 */
	@NonNull
	public final LinearLayout cardEntrancePreferenceLayout;

	@NonNull
	public final COUIRoundImageView icon;

	@NonNull
	public final TextView summary;

	@NonNull
	public final TextView title;

	private CouiComponentCardEntrancePreferenceTypeSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardEntrancePreferenceLayout, @NonNull COUIRoundImageView icon, @NonNull TextView summary, @NonNull TextView title) {
		this.rootView = rootView;
		this.cardEntrancePreferenceLayout = cardEntrancePreferenceLayout;
		this.icon = icon;
		this.summary = summary;
		this.title = title;
	}

	@NonNull
	public static CouiComponentCardEntrancePreferenceTypeSmallBinding bind(@NonNull View rootView) {
		// Records the id of each lookup as it happens, so the thrown message always reflects the
		// first child of icon, summary and title that returned null.
		int i;
		// Fails with ClassCastException for a root that is not a LinearLayout, for example if the
		// large RelativeLayout variant is passed in.
		LinearLayout linearLayout = (LinearLayout) rootView;
		i = android.R.id.icon;
		COUIRoundImageView icon = (COUIRoundImageView) rootView.findViewById(android.R.id.icon);
		if (icon != null) {
			i = android.R.id.summary;
			TextView summary = (TextView) rootView.findViewById(android.R.id.summary);
			if (summary != null) {
				i = android.R.id.title;
				TextView title = (TextView) rootView.findViewById(android.R.id.title);
				if (title != null) {
					return new CouiComponentCardEntrancePreferenceTypeSmallBinding(
							(LinearLayout) rootView, linearLayout, icon, summary, title);
				}
			}
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardEntrancePreferenceTypeSmallBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardEntrancePreferenceTypeSmallBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is inflated unattached and then attached manually. This means bind always
		// receives the layout root and never the parent.
		View root = inflater.inflate(2131558713, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public LinearLayout getRoot() {
		return rootView;
	}
}
