/*
 * Adapts a boot ad's jump and landing data to the AdWidgetInfoImp interface. Many interface
 * getters return a fixed null, 0 or false. The live values are the landing page, jump fields,
 * error code and message, widget type, away-app type, values tag, and mid and cid read from the
 * base class. Setters for error, widget type and eCpm return this so they can be chained.
 * Parcelable support carries only adLogoAndOriginName, so every other field is lost when the
 * object crosses a Parcel.
 */
package com.teltenix.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.teltenix.ads.api.AdWidgetInfoImp;
import com.teltenix.ads.api.AwayAppType;
import com.teltenix.ads.api.CornerType;
import com.teltenix.ads.api.loader.AdController;

import java.util.List;

public class CustomBootAdBean extends BaseAdWidgetInfoImpBean implements AdWidgetInfoImp {
    public CustomBootAdBean() {
    }
    public String pageUrl;
    public String eCpm;
    private String  mValuesTag;
    /**
     * Stays 0 and "unknown" until setErrorCode and setErrorMsg are called.
     */
    private int      mErrorCode = 0;
    private String  mErrorMsg   = "unknown";
    /**
     * Starts as ADS_TYPE_BOOT, and setWidgetType replaces it.
     */
    private String  mWidgetType = "ADS_TYPE_BOOT";
    /**
     * AWAY_APP_TYPE_NO unless setAwayAppType changes it; ExSplashAdBean.build reads this to decide
     * whether a jump needs confirmation.
     */
    private AwayAppType mAwayAppType = AwayAppType.AWAY_APP_TYPE_NO;

    @Override
	public CustomBootAdBean setWidgetType(String widgetType) {
		this.mWidgetType = widgetType;
		return this;

	}

	@Override
	public String getWidgetType() {
		return mWidgetType;
	}
   
    
   public int transfer;
   public String update_url;
   public String childId;
   public String getChildId() {
	return childId;
   }
   public void setChildId(String childId) {
	this.childId = childId;
   }
public int getTransfer() {
	return transfer;
}
   public void setTransfer(int transfer) {
	this.transfer = transfer;
   }
   public String getUpdate_url() {
	return update_url;
   }
   public void setUpdate_url(String update_url) {
	this.update_url = update_url;
   }
    public String jumpid;		//跳转方式
    public String jumpkind;		//跳转效果
   	public String jump_type;	//跳转效果
	public String getJump_type() {
		return jump_type;
	}
	public void setJump_type(String jump_type) {
		this.jump_type = jump_type;
	}
	public String getJumpkind() {
		return jumpkind;
	}
	public void setJumpkind(String jumpkind) {
		this.jumpkind = jumpkind;
	}
	public String getJumpid() {
		return jumpid;
	}
	public void setJumpid(String jumpid) {
		this.jumpid = jumpid;
	}
	public String getPageUrl() {
		return pageUrl;
	}
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}
	/**
	 * Rebuilds only adLogoAndOriginName from the parcel, matching writeToParcel; every other field
	 * keeps its declared default.
	 */
	public CustomBootAdBean(Parcel in) {
		this.adLogoAndOriginName = in.readString();
	}

	@Override
	@Nullable
	public String getUuid() {
		return null;
	}

	@Override
	@Nullable
	public String getAdLogoAndOriginName() {
		return adLogoAndOriginName;
	}

	@Override
	public boolean autoLand() {
		return false;
	}

	@Override
	public boolean isAdComplete() {
		return false;
	}

	@Override
	public boolean isPlayerUse() {
		return false;
	}

	@Override
	@Nullable
	public int getAdDurationRemain() {
		return 0;
	}

	@Override
	public int getPauseType() {
		return 0;
	}

	/**
	 * Ignores the value, so getPauseType keeps returning 0.
	 */
	@Override
	public void setPauseType(int pauseType) {

	}

	@Override
	public String getValuesTag() {
		return mValuesTag;
	}

	@Override
	public void setValuesTag(String tag) {
		this.mValuesTag = tag;
	}

	@Override
	public String getAdOrigin() {
		return null;
	}

	@Override
	public String getMid() {
		// mid and cid are not declared in this class and come from BaseAdWidgetInfoImpBean.
		return mid;
	}
	
	    @Override
	public String getClickUrl() {
		// The click URL is the landing page, so setPageUrl also changes what getClickUrl returns.
		return pageUrl;
	}

	@Override
	public String getClickThrought() {
		return null;
	}
	
	/**
	 * Not an interface override; it stores eCpm and returns this so it can be chained with the
	 * other setters.
	 */
	public CustomBootAdBean setECpm(String eCpm){
        this.eCpm = eCpm;
        return this;
    }
	 
	 @Override
	public String getThumbnailPic() {
		return null;
	}

	@Override
	public CornerType getCornerType() {
		return null;
	}

	@Override
	public String getTitleText() {
		return null;
	}

	@Override
	@Nullable
	public String getDiscription() {
		return null;
	}

	@Override
	public String getContLabel() {
		return null;
	}

	@Override
	public int getSchGuideM() {
		return 0;
	}

	@Override
	public int getSchGuideA() {
		return 0;
	}

	@Override
	public AwayAppType getAwayAppType() {
		return mAwayAppType;
	}

	@Override
	public int getResType() {
		return 0;
	}

	@Override
	public String getResourceUrl() {
		return null;
	}

	@Override
	public AdController getLoaderInterface() {
		return null;
	}

	@Override
	public boolean isAdLogEnnable() {
		return false;
	}

	@Override
	public int getErrorCode() {
		return mErrorCode;
	}

	  @Override
	    public String getErrorMsg() {
	        return mErrorMsg;
	    }

	public CustomBootAdBean setErrorCode(int mErrorCode) {
		this.mErrorCode = mErrorCode;
		return this;
	}

	public CustomBootAdBean setErrorMsg(String errorMsg) {
		this.mErrorMsg = errorMsg;
		return this;
	}

	public void setAwayAppType(AwayAppType awayAppType) {
		this.mAwayAppType = awayAppType;
	}

	@Override
	public String getCid() {
		return cid;
	}


	@Override
	public int getAidColor() {
		return 0;
	}


	//----------跳转参数值  需要交由视频层实现跳转时  使用
	//跳转参数值
	public List<String> jump_val;
	public List<String> getJump_val() {
		return jump_val;
	}
	public void setJump_val(List<String> jump_val) {
		this.jump_val = jump_val;
	}
	//----------


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Writes only the one string, which the Parcel constructor reads back; a field added here
		// must also be read there in the same order.
		parcel.writeString(adLogoAndOriginName);
	}

	/**
	 * Required by Parcelable; newArray only allocates the array and leaves its slots null.
	 */
	public static final Parcelable.Creator<CustomBootAdBean> CREATOR = new Parcelable.Creator<CustomBootAdBean>() {
		@Override
		public CustomBootAdBean createFromParcel(Parcel source) {
			return new CustomBootAdBean(source);
		}

		@Override
		public CustomBootAdBean[] newArray(int size) {
			return new CustomBootAdBean[size];
		}
	};

}
