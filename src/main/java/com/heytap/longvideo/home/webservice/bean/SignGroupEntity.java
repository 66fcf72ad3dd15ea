/*
 * Holds one group of sign contents together with a vip status bean. A group whose sign equals
 * TITLE_SIGN_FLAG marks a title row rather than a content row.
 */
package com.heytap.longvideo.home.webservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;
import com.heytap.yoli.commoninterface.longvideo.bean.LongVipStatusBean;
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity;

import java.util.List;

public class SignGroupEntity extends BaseEntity {

    /**
     * Both CREATOR methods build instances through the Parcel constructor, which only hands the
     * parcel to BaseEntity.
     */
    public static final Parcelable.Creator<SignGroupEntity> CREATOR = new Parcelable.Creator<SignGroupEntity>() {
        @Override
        public SignGroupEntity createFromParcel(Parcel source) {
            return new SignGroupEntity(source);
        }

        @Override
        public SignGroupEntity[] newArray(int size) {
            return new SignGroupEntity[size];
        }
    };

    /**
     * A sign of -1 marks a title row. checkIsTitleSign tests exactly this, so every other value,
     * including the default 0, counts as a content row.
     */
    public static final int TITLE_SIGN_FLAG = -1;
    public int sign;
    public List<SignContentEntity> contents;
    public LongVipStatusBean longVipStatusBean;

    public SignGroupEntity() {
        super();
    }

    public SignGroupEntity(Parcel in) {
        super(in);
    }

    public boolean checkIsTitleSign() {
        return TITLE_SIGN_FLAG == sign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
