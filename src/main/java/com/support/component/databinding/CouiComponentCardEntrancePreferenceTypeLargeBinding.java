/*
 * Wraps the large card entrance preference layout, a RelativeLayout with an icon, a title and a
 * summary. It is built the same way as the small variant: the inflate overloads produce the views,
 * and bind checks for the three children by platform ids. bind either returns a binding with every
 * field set or throws naming the first child it could not find.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garberex.appcompat.imageview.COUIRoundImageView;

public final class CouiComponentCardEntrancePreferenceTypeLargeBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * Refers to the root RelativeLayout itself rather than to a separate child.
	 */
	@NonNull
	public final RelativeLayout cardEntrancePreferenceLayout;

	@NonNull
	public final COUIRoundImageView icon;

	@NonNull
	public final TextView summary;

	@NonNull
	public final TextView title;

	private CouiComponentCardEntrancePreferenceTypeLargeBinding(@NonNull RelativeLayout rootView,
			@NonNull RelativeLayout cardEntrancePreferenceLayout, @NonNull COUIRoundImageView icon,
			@NonNull TextView summary, @NonNull TextView title) {
		this.rootView = rootView;
		this.cardEntrancePreferenceLayout = cardEntrancePreferenceLayout;
		this.icon = icon;
		this.summary = summary;
		this.title = title;
	}

	@NonNull
	public static CouiComponentCardEntrancePreferenceTypeLargeBinding bind(@NonNull View rootView) {
		// Lookups run in the order icon, summary, title, and i is updated before each one. If icon
		// and summary exist but title does not, the message names android.R.id.title.
		int i;
		RelativeLayout relativeLayout = (RelativeLayout) rootView;
		i = android.R.id.icon;
		// The icon must be a COUIRoundImageView; a plain ImageView carrying android.R.id.icon
		// would cause a ClassCastException here instead of the missing-view exception.
		COUIRoundImageView icon = (COUIRoundImageView) rootView.findViewById(android.R.id.icon);
		if (icon != null) {
			i = android.R.id.summary;
			TextView summary = (TextView) rootView.findViewById(android.R.id.summary);
			if (summary != null) {
				i = android.R.id.title;
				TextView title = (TextView) rootView.findViewById(android.R.id.title);
				if (title != null) {
					return new CouiComponentCardEntrancePreferenceTypeLargeBinding(
							(RelativeLayout) rootView, relativeLayout, icon, summary, title);
				}
			}
		}
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardEntrancePreferenceTypeLargeBinding inflate(
			@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardEntrancePreferenceTypeLargeBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing false keeps the returned view as the layout root; attaching happens afterwards
		// only when requested.
		View root = inflater.inflate(2131558712, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	@Override
	public RelativeLayout getRoot() {
		return rootView;
	}
}
