package com.cyvenor.task.http.retry;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Retry settings read by DefaultRetryStrategy. A retryStatus of 0 turns retries off; timeouts and
 * retryInterval are in seconds. specialPath holds "host/path" items that are never retried.
 */
public class RetryConfig implements Parcelable, JsonInterface {
    private static final long serialVersionUID = 1L;

    public int retryStatus;
    public int mainHostTimeout;
    public int backupHostTimeout;
    public int retryInterval;
    public List<String> specialPath = new ArrayList<>();
    public List<Entry> retryHosts = new ArrayList<>();

    public RetryConfig() {
    }

    protected RetryConfig(Parcel in) {
        this.retryStatus = in.readInt();
        this.mainHostTimeout = in.readInt();
        this.backupHostTimeout = in.readInt();
        this.retryInterval = in.readInt();
        List<String> paths = in.createStringArrayList();
        this.specialPath = paths != null ? paths : new ArrayList<String>();
        List<Entry> hosts = in.createTypedArrayList(Entry.CREATOR);
        this.retryHosts = hosts != null ? hosts : new ArrayList<Entry>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.retryStatus);
        dest.writeInt(this.mainHostTimeout);
        dest.writeInt(this.backupHostTimeout);
        dest.writeInt(this.retryInterval);
        dest.writeStringList(this.specialPath);
        dest.writeTypedList(this.retryHosts);
    }

    public static final Parcelable.Creator<RetryConfig> CREATOR = new Parcelable.Creator<RetryConfig>() {
        @Override
        public RetryConfig createFromParcel(Parcel source) {
            return new RetryConfig(source);
        }

        @Override
        public RetryConfig[] newArray(int size) {
            return new RetryConfig[size];
        }
    };

    /**
     * One host with its backup hosts and, per backup index, the scheme to use.
     */
    public static class Entry implements Parcelable, JsonInterface {
        private static final long serialVersionUID = 1L;

        public String host;
        public List<String> backup = new ArrayList<>();
        public List<String> scheme = new ArrayList<>();

        public Entry() {
        }

        protected Entry(Parcel in) {
            this.host = in.readString();
            List<String> b = in.createStringArrayList();
            this.backup = b != null ? b : new ArrayList<String>();
            List<String> s = in.createStringArrayList();
            this.scheme = s != null ? s : new ArrayList<String>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.host);
            dest.writeStringList(this.backup);
            dest.writeStringList(this.scheme);
        }

        public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator<Entry>() {
            @Override
            public Entry createFromParcel(Parcel source) {
                return new Entry(source);
            }

            @Override
            public Entry[] newArray(int size) {
                return new Entry[size];
            }
        };
    }
}
