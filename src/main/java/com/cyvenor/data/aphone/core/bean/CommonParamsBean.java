/*
 * Holds shared static app settings and a parcelable JumpAction that carries an action, a target, a
 * label and a string map of extras between Android components. The static fields are process-wide,
 * so every caller sees the same values and enabled starts out false.
 */
package com.cyvenor.data.aphone.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CommonParamsBean {

	public static String appName;
	public static String appVersion;
	public static String channel;
	public static boolean enabled = false;

	/**
	 * Written and read as three strings followed by one map; the constructor that takes a Parcel
	 * must read the fields in the same order writeToParcel writes them, or values shift into the
	 * wrong fields.
	 */
	public static class JumpAction implements Parcelable {
		public HashMap<String, String> extras = new HashMap<>();
		public String action;
		public String target;
		public String label;

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(action);
			dest.writeString(target);
			dest.writeString(label);
			dest.writeMap(extras);
		}

		public JumpAction(Parcel pIn) {
			action = pIn.readString();
			target = pIn.readString();
			label = pIn.readString();
			// Replaces the map created by the field initializer with the one read from the parcel.
			extras = pIn.readHashMap(HashMap.class.getClassLoader());
		}

		/**
		 * Leaves the three strings null and extras as an empty map.
		 */
		public JumpAction() {
		}

		public static final Parcelable.Creator<JumpAction> CREATOR = new Parcelable.Creator<JumpAction>() {
			@Override
			public JumpAction createFromParcel(Parcel in) {
				return new JumpAction(in);
			}

			@Override
			public JumpAction[] newArray(int size) {
				return null;
			}
		};
	}

}
