/*
 * Holds a tag and a message for a trace entry and turns them into bytes through an Android Parcel,
 * and back again through fromBytes. toPacket wraps the byte length in a ProtocolHeader, and
 * toString formats the entry with its creation time. Only tag and message are written to the
 * parcel, so the timestamp does not survive a round trip.
 */
package com.cyvenor.data.aphone.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.data.aphone.core.trace.protocol.ProtocolHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TraceBasketBean implements Parcelable {
	private String tag;
	private String message;
	/**
	 * Set only by the tag and message constructor; a bean rebuilt from a Parcel has 0 here, so its
	 * toString shows the epoch formatted in the local time zone.
	 */
	private long   timestamp;

	public TraceBasketBean(String tag, String message) {
		this.tag = tag;
		this.message = message;
		this.timestamp = System.currentTimeMillis();
	}

	private CharSequence formatTime() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
		return formatter.format(new Date(timestamp));
	}

	/**
	 * Each call builds a fresh Parcel, writes tag then message, and copies the result out before
	 * recycling it, so the returned array does not depend on the Parcel.
	 */
	public byte[] toBytes() {
		Parcel p = Parcel.obtain();
		p.setDataPosition(0);
		writeToParcel(p, 1);
		byte[] bytes = p.marshall();
		p.recycle();
		return bytes;
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(tag);
		dest.writeString(message);
	}

	public static final Creator<TraceBasketBean> CREATOR = new Creator<TraceBasketBean>() {
		@Override
		public TraceBasketBean createFromParcel(Parcel in) {
			return new TraceBasketBean(in);
		}

		@Override
		public TraceBasketBean[] newArray(int size) {
			return new TraceBasketBean[size];
		}
	};

	/**
	 * Reads the strings in the same order writeToParcel writes them; changing one order without
	 * the other mixes up tag and message.
	 */
	public TraceBasketBean(Parcel in) {
		tag = in.readString();
		message = in.readString();
	}

	public static TraceBasketBean fromBytes(byte[] bytes) {
		Parcel p = Parcel.obtain();
		// unmarshall leaves the read position at the end of the data, so it has to be reset to 0
		// before createFromParcel can read the strings.
		p.unmarshall(bytes, 0, bytes.length);
		p.setDataPosition(0);
		TraceBasketBean d = CREATOR.createFromParcel(p);
		p.recycle();
		return d;
	}

	public ProtocolHeader toPacket() {
		// Serializes the bean just to measure it, so the header's length is the size of what
		// toBytes returns.
		return new ProtocolHeader((byte) 11, this.toBytes().length);
	}

	public String getTag() {
		return tag;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "[" + formatTime() + ": " + tag + "]  " + message;
	}
}
