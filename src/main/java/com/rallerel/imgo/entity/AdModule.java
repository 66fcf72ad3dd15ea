package com.rallerel.imgo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/**
 * 广告模块的配置参数
 * 
 */
public class AdModule implements Parcelable, JsonInterface {

    public int videoPPStatus;
    public int isADCache;  // 是否缓存广告
    public int useADSdk;   // 是否使用第三方广告sdk
    
    public AdModule(Parcel source) {
        videoPPStatus = source.readInt();
        isADCache = source.readInt();
        useADSdk = source.readInt();
    }
    
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(videoPPStatus);
		dest.writeInt(isADCache);
		dest.writeInt(useADSdk);
	}
	
    @Override
	public int describeContents() {
		return 0;
	}

    public static final Parcelable.Creator<AdModule> CREATOR = new Parcelable.Creator<AdModule>() {
        @Override
        public AdModule createFromParcel(Parcel source) {
            return new AdModule(source);
        }

        @Override
        public AdModule[] newArray(int size) {
            return new AdModule[size];
        }
    };

}
