/*
 * Holds the parameters of one ad fetch in final fields. Callers fill a Builder through chained
 * setters, build() checks that channel and systemId are present and defaults classifyByAge, and
 * the constructor copies every builder field by reference. The request can be passed as a
 * Parcelable, where writeToParcel and the Parcel constructor must list the fields in exactly the
 * same order, because a Parcel is read back sequentially. Nullable Integer fields travel as
 * strings so that null survives the round trip. Errors while writing or reading are logged instead
 * of thrown.
 */
package com.ixtavio.ca.mixadpb.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixtavio.ca.mixadpb.loader.request.CommonConstants;
import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告拉取的请求参数
 */
public class MixAdRequest implements Parcelable {

    private static final String TAG = "MixAdRequest";

    // 基础参数
    //应用的ID
    public final String appId;
    //广告位的ID
    public final String[] posId;
    //应用的包名
    public final String pkgName;
    //应用的版本号
    public final int pkgVerCode;
    //应用的版本名称
    public final String pkgVerName;
    //请求接入的模块
    public final String moduleId;
    //功能入口点位
    public final String enterId;
    //账号id
    public final String ssoId;
    //渠道
    public final String channel;
    //手机系统
    public final String systemId;
    //场景id
    public final int scenesId;
    /**
     * A plain int, so an unset value reads as 0 both here and after a parcel round trip.
     */
    public final int versionCode;
    /**
     * Until setLocation is called, both coordinates hold the preset from CommonConstants.LAT
     * assigned in the Builder constructor.
     */
    public final double lat;
    public final double lon;

    /**
     * Assigned by reference, like every map, array and list in this class. Changes made to the
     * collection passed into the builder therefore show through this request after build().
     */
    public final Map<String, String> extMap;

    public final String instantVersion;

    //请求接入的父模块
    public final String parModuleId;

    //支持广告资源素材的尺寸
    public final String[] posSize;

    //应用是否有权限获取Ouid
    public final boolean appOuidStatus;

    //请求广告url
    public final String requestUrl;
    //http头部信息
    public final Map<String, String> headMap;

    //年龄段
    public final String classifyByAge;

    //链接速度，出口带宽
    public final int linkSpeed;

    //查询的关键字
    public final String query;
    /**
     * Zero when the builder setter is never called; build() does not check it.
     */
    public final int contentAdCount;
    //请求广告条数
    public final int adCount;

    /**
     * Boxed so that an unset value (null) can be told apart from 0. Null stays null through a
     * parcel because it is written as a string.
     */
    public final Integer weather;
    public final Integer temperature;

    public final String webUA;

    /**
     * Defaults to false; travels through a parcel as one byte.
     */
    public final boolean useHttp;
    public final String macAddress;
    public final String androidId;
    public final int ori;
    public final String appStoreVerName;
    public final int appStoreVerCode;
    public final String carrier;

    //已缓存物料信息
    public final ArrayList<Integer> cachedMatIds;

    //已缓存广告信息
    public final ArrayList<Integer> cachedAdIds;

    /**
     * Written with writeIntArray and rebuilt with createIntArray, so a null array comes back as
     * null.
     */
    public final int[] queryIntentTagIds;

    public final Map<String, String> mediaExps;

    // 上下文透传
    public final Map<String, String> sdkToken;
    // 媒体侧透传
    public final Map<String, String> mediaTransparent;

    /**
     * Null unless setWXAppSupportAPI is called on the builder.
     */
    public final Integer wxAppSupportAPI;

    /**
     * Null unless setOpenSdkVersion is called; like wxAppSupportAPI, it is sent as a string so
     * that the null case survives parceling.
     */
    public final Integer openSdkVersion;

    /**
     * Copies builder fields with no checks, so calling this constructor directly instead of
     * build() skips the channel/systemId check and the classifyByAge default.
     */
    public MixAdRequest(Builder builder) {
        this.ssoId = builder.ssoId;
        this.channel = builder.channel;
        this.systemId = builder.systemId;
        this.lat = builder.lat;
        this.lon = builder.lon;
        this.moduleId = builder.moduleId;
        this.enterId = builder.enterId;
        this.scenesId = builder.scenesId;
        this.versionCode = builder.versionCode;
        this.appId = builder.appId;
        this.extMap = builder.extMap;
        this.pkgName = builder.pkgName;
        this.pkgVerCode = builder.pkgVerCode;
        this.pkgVerName = builder.pkgVerName;
        this.posId = builder.posId;
        this.instantVersion = builder.instantVersion;
        this.parModuleId = builder.parModuleId;
        this.posSize = builder.posSize;
        this.appOuidStatus = builder.appOuidStatus;
        this.requestUrl = builder.requestUrl;
        this.headMap = builder.headMap;
        this.classifyByAge = builder.classifyByAge;//年龄段
        this.linkSpeed = builder.linkSpeed;
        this.query = builder.query;
        this.contentAdCount = builder.contentAdCount;
        this.adCount = builder.adCount;
        this.weather = builder.weather;
        this.temperature = builder.temperature;
        this.useHttp = builder.useHttp;
        this.macAddress = builder.macAddress;
        this.androidId = builder.androidId;
        this.ori = builder.ori;
        this.appStoreVerName = builder.appStoreVerName;
        this.appStoreVerCode = builder.appStoreVerCode;
        this.carrier = builder.carrier;
        this.cachedMatIds = builder.cachedMatIds;
        this.cachedAdIds = builder.cachedAdIds;
        this.queryIntentTagIds = builder.queryIntentTagIds;
        this.mediaExps = builder.mediaExps;
        this.webUA = builder.webUA;
        this.sdkToken = builder.sdkToken;
        this.mediaTransparent = builder.mediaTransparent;

        this.wxAppSupportAPI = builder.wxAppSupportAPI;

        this.openSdkVersion = builder.openSdkVersion;
    }

    /**
     * Arrays go through Arrays.toString so element values print rather than array identity; maps
     * and lists use their own toString.
     */
    @Override
    public String toString() {
        return "MixAdRequest{" +
                "appId='" + appId + '\'' +
                ", posId=" + Arrays.toString(posId) +
                ", pkgName='" + pkgName + '\'' +
                ", pkgVerCode=" + pkgVerCode +
                ", pkgVerName='" + pkgVerName + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", enterId='" + enterId + '\'' +
                ", ssoId='" + ssoId + '\'' +
                ", channel='" + channel + '\'' +
                ", systemId='" + systemId + '\'' +
                ", scenesId=" + scenesId +
                ", versionCode=" + versionCode +
                ", lat=" + lat +
                ", lon=" + lon +
                ", extMap=" + extMap +
                ", instantVersion='" + instantVersion + '\'' +
                ", parModuleId='" + parModuleId + '\'' +
                ", posSize=" + Arrays.toString(posSize) +
                ", appOuidStatus=" + appOuidStatus +
                ", requestUrl='" + requestUrl + '\'' +
                ", headMap=" + headMap +
                ", classifyByAge='" + classifyByAge + '\'' +
                ", linkSpeed=" + linkSpeed +
                ", query='" + query + '\'' +
                ", contentAdCount=" + contentAdCount +
                ", adCount=" + adCount +
                ", weather=" + weather +
                ", temperature=" + temperature +
                ", webUA='" + webUA + '\'' +
                ", useHttp=" + useHttp +
                ", macAddress='" + macAddress + '\'' +
                ", androidId='" + androidId + '\'' +
                ", ori=" + ori +
                ", appStoreVerName='" + appStoreVerName + '\'' +
                ", appStoreVerCode=" + appStoreVerCode +
                ", carrier='" + carrier + '\'' +
                ", cachedMatIds=" + cachedMatIds +
                ", cachedAdIds=" + cachedAdIds +
                ", queryIntentTagIds=" + Arrays.toString(queryIntentTagIds) +
                ", mediaExps=" + mediaExps +
                ", sdkToken=" + sdkToken +
                ", mediaTransparent=" + mediaTransparent +
                '}';
    }

    /**
     * Zero because no field carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the wire format: each value must be read at the same position in
     * MixAdRequest(Parcel), so a new field has to be added at the same place in both. Any
     * exception is logged and not rethrown, so the caller is not told of it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        try {
            // The two maps go first, ahead of the field declaration order; the reading constructor
            // starts with the same two maps.
            dest.writeMap(extMap);
            dest.writeMap(headMap);
            dest.writeString(appId);
            dest.writeStringArray(posId);
            dest.writeString(pkgName);
            dest.writeInt(pkgVerCode);
            dest.writeString(pkgVerName);
            dest.writeString(moduleId);
            dest.writeString(enterId);
            dest.writeString(ssoId);
            dest.writeString(channel);
            dest.writeString(systemId);
            dest.writeInt(scenesId);
            dest.writeInt(versionCode);
            dest.writeDouble(lat);
            dest.writeDouble(lon);
            dest.writeString(instantVersion);
            dest.writeString(parModuleId);
            dest.writeStringArray(posSize);
            // A boolean goes out as one byte, 1 or 0, and is read back with any non-zero byte
            // meaning true.
            dest.writeByte((byte) (appOuidStatus ? 1 : 0));
            dest.writeString(requestUrl);
            dest.writeString(classifyByAge);
            dest.writeInt(linkSpeed);
            dest.writeString(query);
            dest.writeInt(contentAdCount);
            dest.writeInt(adCount);
            // Integers are sent as decimal text: 25 becomes "25", and null becomes a null string,
            // so no separate presence flag is needed.
            dest.writeString(integerToString(weather));
            dest.writeString(integerToString(temperature));
            dest.writeByte((byte) (useHttp ? 1 : 0));
            dest.writeString(macAddress);
            dest.writeString(androidId);
            dest.writeInt(ori);
            dest.writeString(appStoreVerName);
            dest.writeInt(appStoreVerCode);
            dest.writeString(carrier);
            // writeList keeps both a null list and each Integer element; these lists are read back
            // with readArrayList.
            dest.writeList(cachedMatIds);
            dest.writeList(cachedAdIds);
            dest.writeIntArray(queryIntentTagIds);
            dest.writeMap(mediaExps);
            dest.writeString(webUA);
            dest.writeMap(sdkToken);
            dest.writeMap(mediaTransparent);

            // These two come last, so a reader must consume them after mediaTransparent.
            dest.writeString(integerToString(wxAppSupportAPI));
            dest.writeString(integerToString(openSdkVersion));
        } catch (Exception e) {
            LogTool.w(TAG, "writeToParcel MixAdRequest error", e);
        }
    }

    /**
     * Reads values in the order writeToParcel wrote them; one mismatch would shift every later
     * field onto the wrong bytes. Declared to throw so that CREATOR can catch any read failure in
     * one place.
     */
    public MixAdRequest(Parcel in) throws Exception {
        extMap = in.readHashMap(HashMap.class.getClassLoader());
        headMap = in.readHashMap(HashMap.class.getClassLoader());
        appId = in.readString();
        posId = in.createStringArray();
        pkgName = in.readString();
        pkgVerCode = in.readInt();
        pkgVerName = in.readString();
        moduleId = in.readString();
        enterId = in.readString();
        ssoId = in.readString();
        channel = in.readString();
        systemId = in.readString();
        scenesId = in.readInt();
        versionCode = in.readInt();
        lat = in.readDouble();
        lon = in.readDouble();
        instantVersion = in.readString();
        parModuleId = in.readString();
        posSize = in.createStringArray();
        appOuidStatus = in.readByte() != 0;
        requestUrl = in.readString();
        classifyByAge = in.readString();
        linkSpeed = in.readInt();
        query = in.readString();
        contentAdCount = in.readInt();
        adCount = in.readInt();
        // stringToInteger turns a null or unparsable string into null, so these reads do not throw
        // on bad text.
        weather = stringToInteger(in.readString());
        temperature = stringToInteger(in.readString());
        useHttp = in.readByte() != 0;
        macAddress = in.readString();
        androidId = in.readString();
        ori = in.readInt();
        appStoreVerName = in.readString();
        appStoreVerCode = in.readInt();
        carrier = in.readString();
        // Rebuilds the list with its Integer elements, or null if a null list was written.
        cachedMatIds = in.readArrayList(Integer.class.getClassLoader());
        cachedAdIds = in.readArrayList(Integer.class.getClassLoader());
        queryIntentTagIds = in.createIntArray();
        mediaExps = in.readHashMap(HashMap.class.getClassLoader());
        webUA = in.readString();
        sdkToken = in.readHashMap(HashMap.class.getClassLoader());
        mediaTransparent = in.readHashMap(HashMap.class.getClassLoader());
        wxAppSupportAPI = stringToInteger(in.readString());
        openSdkVersion = stringToInteger(in.readString());
    }

    /**
     * Rebuilds a request from a parcel. If reading throws, the error is logged and null is
     * returned instead of a request, so code receiving it must handle null.
     */
    public static final Creator<MixAdRequest> CREATOR = new Creator<MixAdRequest>() {
        @Override
        public MixAdRequest createFromParcel(Parcel in) {
            try {
                return new MixAdRequest(in);
            } catch (Exception e) {
                LogTool.w(TAG, "createFromParcel MixAdRequest error", e);
            }
            return null;
        }

        @Override
        public MixAdRequest[] newArray(int size) {
            return new MixAdRequest[size];
        }
    };

    @Nullable
    public static String integerToString(Integer value) {
        return value == null ? null : String.valueOf(value);
    }

    @Nullable
    public static Integer stringToInteger(String value) {
        if (value == null) {
            return null;
        }
        try {
            int temp = Integer.parseInt(value);
            return Integer.valueOf(temp);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Fields not set keep Java defaults (null, 0, false), except appOuidStatus (true) and lat/lon
     * (the CommonConstants.LAT preset). The same builder can build several requests, and these
     * share its maps, arrays and lists.
     */
    public static class Builder {

        private String appId;
        private String[] posId;
        private String pkgName;
        private int pkgVerCode;
        private String pkgVerName;
        private String moduleId;
        private String enterId;
        private String ssoId;
        private String channel;
        private String systemId;
        private int scenesId;
        private int versionCode;

        private double lat;
        private double lon;

        private Map<String, String> extMap;

        private String instantVersion;

        //请求接入的父模块
        private String parModuleId;

        //支持广告资源素材的尺寸
        private String[] posSize;

        //应用是否有权限获取Ouid
        private boolean appOuidStatus = true;

        //请求广告url
        private String requestUrl;
        //http头部信息
        public Map<String, String> headMap;

        /**
         * Still null here if never set; build() replaces a null or empty value with "UNKNOWN".
         */
        private String classifyByAge;

        private int linkSpeed = 0;

        //查询的关键字
        private String query;
        private int contentAdCount;
        private int adCount;

        private Integer weather;
        private Integer temperature;

        private String webUA;
        private boolean useHttp;
        private String macAddress;
        private String androidId;
        private int ori = 0;
        private String appStoreVerName;
        private int appStoreVerCode = 0;
        private String carrier;

        private ArrayList<Integer> cachedMatIds;

        private ArrayList<Integer> cachedAdIds;

        private int[] queryIntentTagIds;

        private Map<String, String> mediaExps;

        /**
         * Public like headMap, so callers can fill sdkToken and mediaTransparent either through
         * the field or through their setters.
         */
        public Map<String, String> sdkToken;
        public Map<String, String> mediaTransparent;
        private Integer wxAppSupportAPI;
        private Integer openSdkVersion;

        /**
         * Until setLocation is called, every request built from this builder carries this preset
         * location.
         */
        public Builder() {
            // latitude and longitude share one default value
            Double defaultLocation = CommonConstants.LAT;
            this.lat = defaultLocation;
            this.lon = defaultLocation;
        }

        /**
         * Creates headMap on first use. A repeated key replaces the earlier value. A map assigned
         * earlier through the public field is added to, not replaced.
         */
        public Builder setHttpHead(String key, String value) {
            if (headMap == null) {
                headMap = new HashMap<>();
            }
            headMap.put(key, value);
            return this;
        }

        public Builder setLocation(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            return this;
        }

        public Builder setPkg(String packageName, int verCode, String verName) {
            this.pkgName = packageName;
            this.pkgVerCode = verCode;
            this.pkgVerName = verName;
            return this;
        }

        /**
         * Sets eight fields in one call, including channel and systemId, which build() requires.
         * Later single setters such as setChannel write the same fields, so the last call wins.
         */
        public Builder setPlatform(String moduleId, String parModuleId, String enterId,
                                   String ssoId, String channel, String systemId,
                                   int scenesId, int versionCode) {
            this.moduleId = moduleId;
            this.parModuleId = parModuleId;
            this.enterId = enterId;
            this.ssoId = ssoId;
            this.channel = channel;
            this.systemId = systemId;
            this.scenesId = scenesId;
            this.versionCode = versionCode;
            return this;
        }

        public MixAdRequest build() throws Exception {
            // StringTool.isNullOrEmpty is applied to both values; for example, channel "c1" with
            // systemId null throws before anything is built.
            if (StringTool.isNullOrEmpty(this.channel) || StringTool.isNullOrEmpty(this.systemId)) {
                throw new NullPointerException("channel or systemId is null.");
            }else if (TextUtils.isEmpty(this.classifyByAge)){
                // Reached only when both required values are present. The default is written into
                // the builder field, so it stays for any later build() on this builder.
                classifyByAge = "UNKNOWN";
            }
            return new MixAdRequest(this);
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setAndroidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppOuidStatus(boolean appOuidStatus) {
            this.appOuidStatus = appOuidStatus;
            return this;
        }

        public Builder setAppStoreVerCode(int appStoreVerCode) {
            this.appStoreVerCode = appStoreVerCode;
            return this;
        }

        public Builder setAppStoreVerName(String appStoreVerName) {
            this.appStoreVerName = appStoreVerName;
            return this;
        }

        /**
         * Stores the list itself, not a copy, so later changes to it reach every request built
         * afterwards.
         */
        public Builder setCachedAdIds(ArrayList<Integer> cachedAdIds) {
            this.cachedAdIds = cachedAdIds;
            return this;
        }

        public Builder setCachedMatIds(ArrayList<Integer> cachedMatIds) {
            this.cachedMatIds = cachedMatIds;
            return this;
        }

        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setClassifyByAge(String classifyByAge) {
            this.classifyByAge = classifyByAge;
            return this;
        }

        public Builder setContentAdCount(int contentAdCount) {
            this.contentAdCount = contentAdCount;
            return this;
        }

        public Builder setEnterId(String enterId) {
            this.enterId = enterId;
            return this;
        }

        /**
         * Replaces any earlier map whole; entries are not merged.
         */
        public Builder setExtMap(Map<String, String> extMap) {
            this.extMap = extMap;
            return this;
        }

        public Builder setInstantVersion(String instantVersion) {
            this.instantVersion = instantVersion;
            return this;
        }

        public Builder setLinkSpeed(int linkSpeed) {
            this.linkSpeed = linkSpeed;
            return this;
        }

        public Builder setMacAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Builder setMediaExps(Map<String, String> mediaExps) {
            this.mediaExps = mediaExps;
            return this;
        }

        public Builder setMediaTransparent(Map<String, String> mediaTransparent) {
            this.mediaTransparent = mediaTransparent;
            return this;
        }

        public Builder setModuleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        /**
         * The int is autoboxed, so after this call openSdkVersion can no longer be null on this
         * builder.
         */
        public Builder setOpenSdkVersion(int openSdkVersion) {
            this.openSdkVersion = openSdkVersion;
            return this;
        }

        public Builder setOri(int ori) {
            this.ori = ori;
            return this;
        }

        public Builder setParModuleId(String parModuleId) {
            this.parModuleId = parModuleId;
            return this;
        }

        /**
         * Varargs: setPosId("a", "b") stores a two-element array, setPosId() stores an empty one,
         * and passing an existing array stores that array itself.
         */
        public Builder setPosId(String... posId) {
            this.posId = posId;
            return this;
        }

        public Builder setPosSize(String... posSize) {
            this.posSize = posSize;
            return this;
        }

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        /**
         * Stores the caller's array; it is parceled with writeIntArray.
         */
        public Builder setQueryIntentTagIds(int[] queryIntentTagIds) {
            this.queryIntentTagIds = queryIntentTagIds;
            return this;
        }

        public Builder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }

        public Builder setScenesId(int scenesId) {
            this.scenesId = scenesId;
            return this;
        }

        public Builder setSdkToken(Map<String, String> sdkToken) {
            this.sdkToken = sdkToken;
            return this;
        }

        public Builder setSsoId(String ssoId) {
            this.ssoId = ssoId;
            return this;
        }

        public Builder setSystemId(String systemId) {
            this.systemId = systemId;
            return this;
        }

        /**
         * Takes an Integer, so passing null clears an earlier value and the request then parcels
         * it as a null string.
         */
        public Builder setTemperature(Integer temperature) {
            this.temperature = temperature;
            return this;
        }

        public Builder setUseHttp(boolean useHttp) {
            this.useHttp = useHttp;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        /**
         * Like setOpenSdkVersion, the int is autoboxed, so once this is called the field stays
         * non-null.
         */
        public Builder setWXAppSupportAPI(int wxAppSupportAPI) {
            this.wxAppSupportAPI = wxAppSupportAPI;
            return this;
        }

        /**
         * Accepts null, the same as setTemperature.
         */
        public Builder setWeather(Integer weather) {
            this.weather = weather;
            return this;
        }

        public Builder setWebUA(String webUA) {
            this.webUA = webUA;
            return this;
        }
    }
}
