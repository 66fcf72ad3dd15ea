/*
 * Groups the host retry, general retry and CDN settings that ConfigManager receives from the
 * config endpoint or rebuilds from its saved JSON copy, and can travel as a Parcelable.
 */
package com.cyvenor.thirdsdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.task.http.host.HostConfig;
import com.cyvenor.task.http.retry.RetryConfig;

public class ConfigData implements Parcelable, JsonInterface {
    /**
     * Despite its name this holds host settings; ConfigManager.applyConfigData hands it to
     * HostRetryStrategy.
     */
    public HostConfig n_netRetry;
    public RetryConfig netRetry;
    public CDNModuleConfig cdnModule;

    public ConfigData() {
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.n_netRetry, flags);
        dest.writeParcelable(this.netRetry, flags);
        dest.writeParcelable(this.cdnModule, flags);
    }

    /**
     * Each nested object is read with its own class's loader, in the same order writeToParcel
     * writes them; a field that was null when written comes back as null.
     */
    public ConfigData(Parcel in) {
        this.n_netRetry = in.readParcelable(HostConfig.class.getClassLoader());
        this.netRetry = in.readParcelable(RetryConfig.class.getClassLoader());
        this.cdnModule = in.readParcelable(CDNModuleConfig.class.getClassLoader());
    }

    public static final Parcelable.Creator<ConfigData> CREATOR = new Parcelable.Creator<ConfigData>() {
        public ConfigData createFromParcel(Parcel source) {
            return new ConfigData(source);
        }

        public ConfigData[] newArray(int size) {
            return new ConfigData[size];
        }
    };
}
