/*
 * Wraps the card button preference layout, a LinearLayout holding an icon and a title. Callers
 * either inflate the layout through one of the inflate overloads or hand an already inflated root
 * to bind. Every path ends in bind, which looks up both children by the platform ids. It returns a
 * fully populated binding or throws, so a binding never holds a null view.
 */
package com.support.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CouiComponentCardButtonPreferenceBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * This is the root view itself, so it is the same object that getRoot returns.
	 */
	@NonNull
	public final LinearLayout cardEntrancePreferenceLayout;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView title;

	private CouiComponentCardButtonPreferenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardEntrancePreferenceLayout, @NonNull ImageView icon, @NonNull TextView title) {
		this.rootView = rootView;
		this.cardEntrancePreferenceLayout = cardEntrancePreferenceLayout;
		this.icon = icon;
		this.title = title;
	}

	@NonNull
	public static CouiComponentCardButtonPreferenceBinding bind(@NonNull View rootView) {
		// Tracks the id being looked up so the exception names the first view that was missing; if
		// icon is found but title is not, it holds android.R.id.title when the lookup fails.
		int i;
		// Throws ClassCastException before any lookup if the given root is not a LinearLayout.
		LinearLayout linearLayout = (LinearLayout) rootView;
		i = android.R.id.icon;
		ImageView icon = (ImageView) rootView.findViewById(android.R.id.icon);
		if (icon != null) {
			i = android.R.id.title;
			TextView title = (TextView) rootView.findViewById(android.R.id.title);
			if (title != null) {
				return new CouiComponentCardButtonPreferenceBinding((LinearLayout) rootView, linearLayout,
						icon, title);
			}
		}
		// getResourceName turns the failing id into its full package:type/entry name for the
		// message.
		String s = rootView.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(s));
	}

	@NonNull
	public static CouiComponentCardButtonPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CouiComponentCardButtonPreferenceBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToParent false returns the layout's own root, and parent only
		// supplies layout params. The root is added by hand below, and a caller passing true must
		// also pass a parent.
		View root = inflater.inflate(2131558711, parent, false);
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
