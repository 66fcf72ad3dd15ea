/*
 * Holds an element's layout: a list of layout items plus a frame array, made Parcelable through a
 * creator that builds each instance by handing the Parcel to the BaseEntity constructor.
 */
package com.heytap.longvideo.framework.entity;

import android.os.Parcel;

import com.heytap.yoli.commoninterface.longvideo.bean.BaseEntity;

import java.util.List;

public class ElementLayoutEntity extends BaseEntity {

    /**
     * PageElementEntity's getColumns and getRows read the position arrays of these items to size
     * the grid.
     */
    public List<LayoutItemEntity> items;

    public int[] frame;

    public ElementLayoutEntity(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ElementLayoutEntity> CREATOR = new Creator<ElementLayoutEntity>() {
        @Override
        public ElementLayoutEntity createFromParcel(Parcel in) {
            return new ElementLayoutEntity(in);
        }

        @Override
        public ElementLayoutEntity[] newArray(int size) {
            return new ElementLayoutEntity[size];
        }
    };
}
