package com.rallerel.imgo.log;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 日志配置
 * </p>
 * 
 * 
 */
public class LogConfig implements Parcelable {

	/**
	 * 每个log文件的最大长度
	 */
	public long maxSize = -1;

	/**
	 * 总共保留多少个log文件
	 */
	public long maxCount = -1;

	/**
	 * 日志之间的间隔
	 */
	public long interval = -1;
	
	public long getMaxSize() {
		return maxSize;
	}

	public static LogConfig fromBytes(byte[] data, int length) {
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(data, 0, length);
		parcel.setDataPosition(0);

		LogConfig config = CREATOR.createFromParcel(parcel);
		parcel.recycle();
		return config;
	}

	public byte[] toBytes() {
		Parcel parcel = Parcel.obtain();
		parcel.setDataPosition(0);
		this.writeToParcel(parcel, 1);

		byte[] raw = parcel.marshall();
		parcel.recycle();
		return raw;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(maxSize);
		dest.writeLong(maxCount);
		dest.writeLong(interval);
	}

	private LogConfig(Parcel source) {
		maxSize = source.readLong();
		maxCount = source.readLong();
		interval = source.readLong();
	}

	public LogConfig() {
		super();
	}

	public static Parcelable.Creator<LogConfig> CREATOR = new Creator<LogConfig>() {

		@Override
		public LogConfig createFromParcel(Parcel source) {
			return new LogConfig(source);
		}

		@Override
		public LogConfig[] newArray(int size) {
			return new LogConfig[size];
		}
	};

	public long getMaxCount() {
		return maxCount;
	}

	public long getInterval() {
		return interval;
	}

	public boolean isValid() {
		return maxSize > 0 && maxCount >= 0 && interval > 0;
	}
}
