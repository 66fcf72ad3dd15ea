/*
 * Holds three integer CDN switches that arrive inside ConfigData, parsed from JSON, and can be
 * passed between components as a Parcelable.
 */
package com.cyvenor.thirdsdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

public class CDNModuleConfig implements Parcelable, JsonInterface {
    public static final Creator<CDNModuleConfig> CREATOR = new Creator<CDNModuleConfig>() {
        public CDNModuleConfig createFromParcel(Parcel source) {
            return new CDNModuleConfig(source);
        }

        public CDNModuleConfig[] newArray(int size) {
            return new CDNModuleConfig[size];
        }
    };
    public int hlsconfig;
    public int videoDownloadType;
    public int useMGHttpDns;

    public CDNModuleConfig() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.hlsconfig);
        dest.writeInt(this.videoDownloadType);
        dest.writeInt(this.useMGHttpDns);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go at the
     * same position in both, or every later value shifts into the wrong field.
     */
    public CDNModuleConfig(Parcel in) {
        this.hlsconfig = in.readInt();
        this.videoDownloadType = in.readInt();
        this.useMGHttpDns = in.readInt();
    }
}
