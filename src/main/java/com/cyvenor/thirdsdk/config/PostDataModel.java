/*
 * Pairs a module name with its version number for the models list in PostData, and parcels both
 * fields in the order model, then version.
 */
package com.cyvenor.thirdsdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

public class PostDataModel implements Parcelable, JsonInterface {
    /**
     * 模块名称
     */
    public String model;
    /**
     * 版本号
     */
    public int version;

    public PostDataModel() {
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.model);
        dest.writeInt(this.version);
    }


    /**
     * Must read in the same order writeToParcel writes; an unset version travels as 0 and a null
     * model comes back as null.
     */
    public PostDataModel(Parcel in) {
        this.model = in.readString();
        this.version = in.readInt();
    }

    public static final Creator<PostDataModel> CREATOR = new Creator<PostDataModel>() {
        public PostDataModel createFromParcel(Parcel source) {
            return new PostDataModel(source);
        }

        public PostDataModel[] newArray(int size) {
            return new PostDataModel[size];
        }
    };
}
