/*
 * Reads and writes string, int and boolean values in one SharedPreferences file named by
 * prefsName, opened with MODE_MULTI_PROCESS. A null context makes each getter return its default
 * and each setter return false. Setters write synchronously through commit and return its result,
 * with exceptions turned into false; among the getters, only getString also catches exceptions
 * from the read.
 */
package com.renvivel.mgutil;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
	/**
	 * Public and mutable; changing it sends all later reads and writes to another preferences
	 * file.
	 */
	public static String prefsName = "MGMICommon";

	public static String getString(Context context, String key,
			String defaultValue) {
		try {
			SharedPreferences preferences = getPrefs(context, prefsName);
			if (preferences == null)
				return defaultValue;
			// A stored value of another type makes getString throw ClassCastException, which is
			// caught so the default is returned.
			defaultValue = preferences.getString(key, defaultValue);
		} catch (Exception Ex) {
			return defaultValue;
		}
		return defaultValue;
	}

	public static boolean putString(Context context, String key, String value) {
		SharedPreferences preferences = getPrefs(context, prefsName);
		if (null == preferences)
			return false;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		return commitEditor(editor);
	}

	private static SharedPreferences getPrefs(Context context, String prefName) {
		if (null != context) {
			return context.getSharedPreferences(prefName, Context.MODE_MULTI_PROCESS);
		}
		return null;
	}

	public static boolean putInt(Context context, String key, int value) {
		SharedPreferences preferences = getPrefs(context, prefsName);
		if (null == preferences)
			return false;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		return commitEditor(editor);
	}

	public static boolean getBoolean(Context context, String key,
			boolean defaultValue) {
		SharedPreferences preferences = getPrefs(context, prefsName);
		if (preferences == null)
			return defaultValue;
		// Unlike getString, a stored value of another type throws to the caller here and in
		// getInt.
		defaultValue = preferences.getBoolean(key, defaultValue);
		return defaultValue;
	}

	public static int getInt(Context context, String key, int defaultValue) {
		SharedPreferences preferences = getPrefs(context, prefsName);
		if (preferences == null)
			return defaultValue;
		defaultValue = preferences.getInt(key, defaultValue);
		return defaultValue;
	}

	public static boolean putBoolean(Context context, String key, boolean value) {
		SharedPreferences preferences = getPrefs(context, prefsName);
		if (null == preferences)
			return false;
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		return commitEditor(editor);
	}

	private static boolean commitEditor(SharedPreferences.Editor editor) {
		boolean res;
		try {
			// commit writes synchronously and reports whether the write succeeded, which apply
			// would not.
			res = editor.commit();
		} catch (Exception ex) {
			res = false;
		}
		return res;
	}
}
