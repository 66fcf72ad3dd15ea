/*
 * Packs client-side parameters into an immutable Parcelable assembled through its Builder: an
 * extension map, a version code, an instant version string, token and media pass-through maps, and
 * two optional integers. Values flow from the Builder setters into final fields at build time.
 * They leave through writeToParcel and come back through the private Parcel constructor, which
 * must read in the same order. The two Integer fields cross the parcel as strings, using the
 * integerToString and stringToInteger helpers on MixAdRequest.
 */
package com.ixtavio.ca.mixadpb.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixtavio.cmn.an.logan.LogTool;

import java.util.HashMap;
import java.util.Map;

public class MixSortSdkTransparentRequest implements Parcelable {

  private static final String TAG = "MixSortSdkTransparentRequest";

  public final Map<String, String> extMap;
  public final int versionCode;
  public final String instantVersion;
  public final Map<String, String> sdkToken;
  public final Map<String, String> mediaTransparent;
  public final Integer wxAppSupportAPI;
  public final Integer openSdkVersion;

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Any exception while writing is logged and swallowed rather than propagated.
    try {
      dest.writeMap(extMap);
      dest.writeInt(versionCode);
      dest.writeString(instantVersion);
      dest.writeMap(sdkToken);
      dest.writeMap(mediaTransparent);
      dest.writeString(MixAdRequest.integerToString(wxAppSupportAPI));
      dest.writeString(MixAdRequest.integerToString(openSdkVersion));
    } catch (Exception e) {
      LogTool.w(TAG, "writeToParcel MixSortSdkTransparentRequest error", e);
    }
  }

  /**
   * Builder fields are copied by reference, so the maps stored here are the same instances the
   * builder held. Changing those maps later changes this object's content even though the fields
   * are final.
   */
  public MixSortSdkTransparentRequest(Builder builder) {
    this.versionCode = builder.versionCode;
    this.extMap = builder.extMap;
    this.instantVersion = builder.instantVersion;
    this.sdkToken = builder.sdkToken;
    this.mediaTransparent = builder.mediaTransparent;
    this.wxAppSupportAPI = builder.wxAppSupportAPI;
    this.openSdkVersion = builder.openSdkVersion;
  }

  private MixSortSdkTransparentRequest(Parcel parcel) throws Exception {
    // Every map comes back as a HashMap, whatever map type was originally written. A null map
    // written with writeMap reads back as null.
    this.extMap = parcel.readHashMap(HashMap.class.getClassLoader());
    this.versionCode = parcel.readInt();
    this.instantVersion = parcel.readString();
    this.sdkToken = parcel.readHashMap(HashMap.class.getClassLoader());
    this.mediaTransparent = parcel.readHashMap(HashMap.class.getClassLoader());
    this.wxAppSupportAPI = MixAdRequest.stringToInteger(parcel.readString());
    this.openSdkVersion = MixAdRequest.stringToInteger(parcel.readString());
  }


  public static final Parcelable.Creator<MixSortSdkTransparentRequest> CREATOR =
      new Parcelable.Creator<MixSortSdkTransparentRequest>() {
        @Override
        public MixSortSdkTransparentRequest createFromParcel(Parcel source) {
          try {
            // A failed read yields null instead of an exception.
            return new MixSortSdkTransparentRequest(source);
          } catch (Exception e) {
            LogTool.w(TAG, "createFromParcel MixSortSdkTransparentRequest error", e);
            return null;
          }
        }

        @Override
        public MixSortSdkTransparentRequest[] newArray(int size) {
          return new MixSortSdkTransparentRequest[size];
        }
      };


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "MixAdRequest{"
        + ", versionCode=" + versionCode
        + ", extMap=" + extMap
        + ", instantVersion='" + instantVersion + '\''
        + ", sdkToken=" + sdkToken
        + ", mediaTransparent=" + mediaTransparent
        + '}';
  }

  public static class Builder {

    private Map<String, String> extMap = null;
    /**
     * Stays 0 when setVersionCode is never called.
     */
    private int versionCode = 0;
    private String instantVersion;
    public Map<String, String> sdkToken;
    public Map<String, String> mediaTransparent = null;
    /**
     * Stays null unless its setter is called. The int setters box their argument, so build()
     * carries either null or the value that was set.
     */
    private Integer wxAppSupportAPI = null;
    private Integer openSdkVersion = null;

    public Builder setExtMap(Map<String, String> extMap) {
      this.extMap = extMap;
      return this;
    }

    public Builder setVersionCode(int versionCode) {
      this.versionCode = versionCode;
      return this;
    }

    public Builder setInstantVersion(String instantVersion) {
      this.instantVersion = instantVersion;
      return this;
    }

    public Builder setSdkToken(Map<String, String> sdkToken) {
      this.sdkToken = sdkToken;
      return this;
    }

    public Builder setMediaTransparent(Map<String, String> mediaTransparent) {
      this.mediaTransparent = mediaTransparent;
      return this;
    }

    public Builder setWXAppSupportAPI(int wxAppSupportAPI) {
      this.wxAppSupportAPI = wxAppSupportAPI;
      return this;
    }

    public Builder setOpenSdkVersion(int openSdkVersion) {
      this.openSdkVersion = openSdkVersion;
      return this;
    }

    public MixSortSdkTransparentRequest build() {
      return new MixSortSdkTransparentRequest(this);
    }
  }

}
