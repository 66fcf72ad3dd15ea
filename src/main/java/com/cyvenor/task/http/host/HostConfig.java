/*
 * Holds the host failover settings read by HostRetryStrategy and lets them travel as a Parcelable.
 * In HostRetryStrategy, chemestatus 0 disables the whole config, and retries and master routing
 * each require their status to equal 1; the timeouts and retryInterval are multiplied by 1000
 * there. Each Entry maps one host to a master address and an ordered list of backups.
 */
package com.cyvenor.task.http.host;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.ArrayList;
import java.util.List;

public class HostConfig implements Parcelable, JsonInterface {
    private static final long serialVersionUID = 672946727726805596L;

    public int retryStatus;
    public int mainHostTimeout;
    public int backupHostTimeout;
    public List<Entry> retryHosts = new ArrayList<>();
    public int retryInterval;
    public int chemestatus;
    public int masterStatus;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is positional, so the constructor below must read these six ints and
        // then the list in exactly this order. That order differs from the field declaration
        // order.
        dest.writeInt(this.retryStatus);
        dest.writeInt(this.mainHostTimeout);
        dest.writeInt(this.backupHostTimeout);
        dest.writeInt(this.retryInterval);
        dest.writeInt(this.chemestatus);
        dest.writeInt(this.masterStatus);
        dest.writeTypedList(this.retryHosts);
    }

    public HostConfig() {
    }

    public HostConfig(Parcel in) {
        this.retryStatus = in.readInt();
        this.mainHostTimeout = in.readInt();
        this.backupHostTimeout = in.readInt();
        this.retryInterval = in.readInt();
        this.chemestatus = in.readInt();
        this.masterStatus = in.readInt();
        this.retryHosts = in.createTypedArrayList(HostConfig.Entry.CREATOR);
    }

    public static final Parcelable.Creator<HostConfig> CREATOR = new Parcelable.Creator<HostConfig>() {
        @Override
        public HostConfig createFromParcel(Parcel source) {
            return new HostConfig(source);
        }

        @Override
        public HostConfig[] newArray(int size) {
            return new HostConfig[size];
        }
    };

    public static class Entry implements Parcelable, JsonInterface {
        private static final long serialVersionUID = -3815332132623834397L;

        public String host;
        public String master;
        public List<String> backup = new ArrayList<>();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.host);
            dest.writeString(this.master);
            dest.writeStringList(this.backup);
        }

        public Entry() {
        }

        public Entry(Parcel in) {
            this.host = in.readString();
            this.master = in.readString();
            this.backup = in.createStringArrayList();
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
