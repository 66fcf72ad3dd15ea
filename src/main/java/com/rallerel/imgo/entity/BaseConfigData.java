package com.rallerel.imgo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvenor.irouting.net.HttpInterface.JsonInterface;
import com.cyvenor.task.http.host.HostConfig;
import com.cyvenor.task.http.retry.RetryConfig;

public class BaseConfigData implements Parcelable, JsonInterface {

    public AdModule adModule;            // 广告配置
    public HostConfig n_netRetry;        // 域名配置
    public RetryConfig netRetry;         // 网络请求重试配置

    public BaseConfigData(){
    	
    }
    
    public BaseConfigData(Parcel source) {
        adModule = source.readParcelable(AdModule.class.getClassLoader());
        n_netRetry = source.readParcelable(HostConfig.class.getClassLoader());
        netRetry = source.readParcelable(RetryConfig.class.getClassLoader());
    }	
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(adModule, flags);
		dest.writeParcelable(n_netRetry, flags);
		dest.writeParcelable(netRetry, flags);
	}
	
    public static final Parcelable.Creator<BaseConfigData> CREATOR = new Parcelable.Creator<BaseConfigData>() {
        public BaseConfigData createFromParcel(Parcel source) {
            return new BaseConfigData(source);
        }

        public BaseConfigData[] newArray(int size) {
            return new BaseConfigData[size];
        }
    };	
}
