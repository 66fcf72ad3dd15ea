package com.android.dlna.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/** An error that the device's DLNA service reports while it plays on a renderer: code and text. */
public class ErrorInfo implements Parcelable {

    private int mErrorCode;
    private String mErrorMessage;

    public ErrorInfo(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    protected ErrorInfo(Parcel in) {
        mErrorCode = in.readInt();
        mErrorMessage = in.readString();
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mErrorCode);
        dest.writeString(mErrorMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ErrorInfo> CREATOR = new Creator<ErrorInfo>() {
        @Override
        public ErrorInfo createFromParcel(Parcel in) {
            return new ErrorInfo(in);
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
        }
    };
}
