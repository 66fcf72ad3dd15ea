/*
 * Carries a boolean flag and two strings across a Parcel; writeToParcel and the Parcel constructor
 * must keep the same field order, which CREATOR relies on.
 */
package com.teltenix.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HeadInfo implements Parcelable {
    private boolean isShowHead;
    private String userAvater;
    private String userName;

    public boolean isShowHead() {
    	return isShowHead;
    }
    public String getUserAvater() {
    	return userAvater;
    }
    public String getUserName() {
    	return userName;
    }
    
    public void setShowHead(boolean isShowHead){
    	this.isShowHead = isShowHead;
    }
    public void setUserAvater(String userAvater) {
    	this.userAvater = userAvater;
    }
    public void setUserName(String userName) {
    	this.userName = userName;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The boolean goes out as one byte, 1 or 0, ahead of avatar and name, matching the order
		// HeadInfo(Parcel) reads.
		dest.writeByte((byte) (isShowHead? 1: 0));
        dest.writeString(userAvater);
        dest.writeString(userName);
		
	}
	
    public HeadInfo(Parcel in) {
    	// Reads in the write order; any byte other than 0 counts as true.
    	isShowHead = in.readByte() != 0;
        userAvater = in.readString();
        userName = in.readString();
    }
	   
    /**
     * The no-argument form leaves the flag false and both strings null.
     */
    public HeadInfo() {
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	   
    public static final Parcelable.Creator<HeadInfo> CREATOR = new Parcelable.Creator<HeadInfo>() {
        @Override
        public HeadInfo createFromParcel(Parcel source) {
            return new HeadInfo(source);
        }
        @Override
        public HeadInfo[] newArray(int size) {
            return new HeadInfo[size];
        }
    };
}
