/*
 * Describes the device and app in the body of the config request: ConfigManager fills most fields
 * and serializes the object to JSON as the args parameter. It also implements Parcelable, writing
 * each field in a fixed order that the Parcel constructor reads back in the same order.
 * ConfigManager never fills userId, ticket or models, so these stay null or an empty list there.
 */
package com.cyvenor.thirdsdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.ArrayList;
import java.util.List;

public class PostData implements Parcelable, JsonInterface {
    /**
     * 操作系统类型
     */
    public String osType;
    /**
     * 版本号
     */
    public String appVersion;
    /**
     * 版本号
     */
    public int versionCode;
    /**
     * 手机型号
     */
    public String device;
    /**
     * 操作系统版本
     */
    public String osVersion;

    /**
     * 用户ID
     */
    public String userId;
    /**
     * 用户ticket
     */
    public String ticket;

    /**
     * 渠道
     */
    public String channel;
    /**
     * mac
     */
    public String mac;

    /**
     * CPU型号
     */
    public String cpuinfo;

    /**
     * 芯片厂商
     */
    public String chipMf;

    /**
     * IMGO播放器版本
     */
    public String imgoplayerVersion;

    /**
     * 模块列表
     */
    public List<PostDataModel> models = new ArrayList<>();

    /**
     * Leaves every String null, versionCode at 0 and models as an empty list.
     */
    public PostData() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from the field declarations (mac before ticket, models before
     * cpuinfo); the Parcel constructor must follow this order, not the declarations.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.osType);
        dest.writeString(this.appVersion);
        dest.writeInt(this.versionCode);
        dest.writeString(this.device);
        dest.writeString(this.osVersion);
        dest.writeString(this.userId);
        dest.writeString(this.mac);
        dest.writeString(this.ticket);
        dest.writeString(this.channel);
        // For a null list, writeTypedList writes a null marker, and createTypedArrayList then
        // returns null instead of an empty list.
        dest.writeTypedList(this.models);
        dest.writeString(this.cpuinfo);
        dest.writeString(this.imgoplayerVersion);
        dest.writeString(this.chipMf);
    }

    public PostData(Parcel in) {
        this.osType = in.readString();
        this.appVersion = in.readString();
        this.versionCode = in.readInt();
        this.device = in.readString();
        this.osVersion = in.readString();
        this.userId = in.readString();
        this.mac = in.readString();
        this.ticket = in.readString();
        this.channel = in.readString();
        this.models = in.createTypedArrayList(PostDataModel.CREATOR);
        this.cpuinfo = in.readString();
        this.imgoplayerVersion = in.readString();
        this.chipMf = in.readString();
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        public PostData createFromParcel(Parcel source) {
            return new PostData(source);
        }

        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
