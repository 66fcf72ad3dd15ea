package com.heytap.yoli.commoninterface.longvideo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the long-video beans: they can be put in a Parcel or serialised. It holds no state of
 * its own, so its Parcel constructor reads nothing and writeToParcel writes nothing; subclasses
 * write and read their own fields.
 */
public class BaseEntity extends entity.ResultEntity implements Parcelable, Serializable {

    public BaseEntity() {
    }

    protected BaseEntity(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
