/*
 * Carries a screen's display id, width, height, density, rotation and port, plus an extra Bundle,
 * across processes as a Parcelable. Each numeric setter stores its argument only when it falls in
 * range and otherwise leaves the field unchanged, so a field keeps its initial default until a
 * valid value arrives. writeToParcel and the Parcel constructor share one field order: six ints,
 * then the Bundle.
 */
package com.oplus.cast.service.sdk;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 为投屏功能提供屏幕显示信息
 */
public class VirtualDisplayInfo implements Parcelable {
    /**
     * -1 marks an unset id; since setDisplayID accepts only positive values, the id can never be
     * set back to -1 or to 0.
     */
    private int mDisplayID = -1;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mDensity = 0;
    /**
     * -1 marks an unset rotation; unlike the other numeric fields, 0 is a value its setter
     * accepts.
     */
    private int mRotation = -1;
    private int mPort = 0;
    private Bundle mExtension;

    public VirtualDisplayInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mDisplayID);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mDensity);
        dest.writeInt(mRotation);
        dest.writeInt(mPort);
        // mExtension may be null; writeBundle and readBundle carry a null across as null.
        dest.writeBundle(mExtension);
    }

    public VirtualDisplayInfo(Parcel in) {
        mDisplayID = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mDensity = in.readInt();
        mRotation = in.readInt();
        mPort = in.readInt();
        mExtension = in.readBundle();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VirtualDisplayInfo> CREATOR
            = new Creator<VirtualDisplayInfo>() {
        @Override
        public VirtualDisplayInfo createFromParcel(Parcel in) {
            return new VirtualDisplayInfo(in);
        }

        @Override
        public VirtualDisplayInfo[] newArray(int size) {
            return new VirtualDisplayInfo[size];
        }
    };

    /**
     * @return 屏幕密度
     */
    public int getDensity() {
        return mDensity;
    }

    /**
     * @return mDisplayID的值
     */
    public int getDisplayID() {
        return mDisplayID;
    }

    /**
     * @return 附加内容
     */
    public Bundle getExtension() {
        return mExtension;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * @return 端口号
     */
    public int getPort() {
        return mPort;
    }

    /**
     * @return 屏幕方向
     */
    public int getRotation() {
        return mRotation;
    }

    public int getWidth() {
        return mWidth;
    }

    /**
     * @param density 屏幕分辨率密度
     */
    public void setDensity(int density) {
        // Zero or negative densities are silently ignored, e.g. setDensity(0) after
        // setDensity(480) keeps 480.
        if (density > 0) {
            mDensity = density;
        }
    }

    /**
     * @param displayID 显示ID
     */
    public void setDisplayID(int displayID) {
        if (displayID > 0) {
            mDisplayID = displayID;
        }
    }

    /**
     * @param extension 附加内容
     */
    public void setExtension(Bundle extension) {
        mExtension = extension;
    }

    /**
     * @param height 屏幕高度
     */
    public void setHeight(int height) {
        if (height > 0) {
            mHeight = height;
        }
    }

    /**
     * @param port 端口号
     */
    public void setPort(int port) {
        // A port of 0 or below is ignored, so getPort returns 0 until a positive port is set.
        if (port > 0) {
            mPort = port;
        }
    }

    /**
     * @param rotation 屏幕方向
     */
    public void setRotation(int rotation) {
        // Only negatives are rejected, so setRotation(0) stores 0 while setRotation(-1) keeps the
        // previous value.
        if (rotation >= 0) {
            mRotation = rotation;
        }
    }

    /**
     * @param width 屏幕宽度
     */
    public void setWidth(int width) {
        if (width > 0) {
            mWidth = width;
        }
    }

    /**
     * @return 对象字符串
     */
    @Override
    public String toString() {
        // mExtension is not included in the output.
        return "VirtualDisplayInfo{" +
                "mDisplayID='" + mDisplayID + '\'' +
                ", mWidth='" + mWidth + '\'' +
                ", mHeight='" + mHeight + '\'' +
                ", mDensity='" + mDensity + '\'' +
                ", mRotation='" + mRotation + '\'' +
                ", mPort='" + mPort + '\'' + '}';
    }
}
