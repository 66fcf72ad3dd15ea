package com.ixtavio.ca.mixadpb.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.Map;

import okio.ByteString;

/**
 * Device, app and client facts sent with each mixed ad request.
 * Unset singular fields stay null; lists and maps are never null. The DEFAULT_* constants are
 * for callers and are not applied automatically.
 */
public final class MixHeader extends Message<MixHeader, MixHeader.Builder> {
    public static final ProtoAdapter<MixHeader> ADAPTER = new ProtoAdapter_MixHeader();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_IMEI = "";

    public static final String DEFAULT_LON = "";

    public static final String DEFAULT_LAT = "";

    public static final String DEFAULT_ANID = "";

    public static final String DEFAULT_MAC = "";

    public static final Integer DEFAULT_CLIENTMODE = 0;

    public static final String DEFAULT_BOOTMARK = "";

    public static final String DEFAULT_UPDATEMARK = "";

    public static final String DEFAULT_SSOID = "";

    public static final String DEFAULT_MODEL = "";

    public static final String DEFAULT_MAKE = "";

    public static final String DEFAULT_OSVERSION = "";

    public static final String DEFAULT_ROMVERSION = "";

    public static final String DEFAULT_ANDROIDVERSION = "";

    public static final String DEFAULT_APIVERSION = "";

    public static final String DEFAULT_CHANNEL = "";

    public static final String DEFAULT_REGION = "";

    public static final String DEFAULT_SYSTEMID = "";

    public static final String DEFAULT_PKGNAME = "";

    public static final String DEFAULT_VERSIONNAME = "";

    public static final Long DEFAULT_VERSIONCODE = 0L;

    public static final Boolean DEFAULT_APPOUIDSTATUS = false;

    public static final String DEFAULT_NET = "";

    public static final String DEFAULT_CARRIER = "";

    public static final String DEFAULT_CLIENTTIME = "";

    public static final Integer DEFAULT_H = 0;

    public static final Integer DEFAULT_W = 0;

    public static final String DEFAULT_LANG = "";

    public static final String DEFAULT_UA = "";

    public static final String DEFAULT_INSTANTVERSION = "";

    public static final String DEFAULT_OUID = "";

    public static final String DEFAULT_DUID = "";

    public static final Boolean DEFAULT_OUIDSTATUS = false;

    public static final Integer DEFAULT_ORI = 0;

    public static final String DEFAULT_APPSTOREVN = "";

    public static final Integer DEFAULT_APPSTOREVC = 0;

    public static final Integer DEFAULT_LINKSPEED = 0;

    public static final String DEFAULT_APPID = "";

    public static final String DEFAULT_VN = "";

    public static final Integer DEFAULT_SCENESID = 0;

    public static final String DEFAULT_CLASSIFYBYAGE = "";

    public static final Integer DEFAULT_ACCESSTYPE = 0;

    public static final Integer DEFAULT_WXAPIVER = 0;

    public static final Integer DEFAULT_WXOPENSDKVER = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String imei;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String lon;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String lat;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String anId;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String mac;

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer clientMode;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String bootMark;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String updateMark;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ssoId;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String model;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String make;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String osVersion;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String romVersion;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String androidVersion;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String apiVersion;

    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String channel;

    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String region;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String systemId;

    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String pkgName;

    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String versionName;

    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long versionCode;

    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean appOuidStatus;

    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String net;

    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String carrier;

    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String clientTime;

    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer h;

    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer w;

    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String lang;

    @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ua;

    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String instantVersion;

    @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String ouId;

    @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String duId;

    @WireField(
            tag = 33,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean ouidStatus;

    @WireField(
            tag = 34,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer ori;

    @WireField(
            tag = 35,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appStoreVn;

    @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer appStoreVc;

    @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer linkSpeed;

    @WireField(
            tag = 38,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appId;

    @WireField(
            tag = 39,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String vn;

    @WireField(
            tag = 40,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer scenesId;

    @WireField(
            tag = 41,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String classifyByAge;

    @WireField(
            tag = 42,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer accessType;

    @WireField(
            tag = 43,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> sdkToken;

    @WireField(
            tag = 44,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer wxApiVer;

    @WireField(
            tag = 45,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer wxOpenSdkVer;

    public MixHeader(String imei, String lon, String lat, String anId, String mac, Integer clientMode, String bootMark, String updateMark, String ssoId, String model, String make, String osVersion, String romVersion, String androidVersion, String apiVersion, String channel, String region, String systemId, String pkgName, String versionName, Long versionCode, Boolean appOuidStatus, String net, String carrier, String clientTime, Integer h, Integer w, String lang, String ua, String instantVersion, String ouId, String duId, Boolean ouidStatus, Integer ori, String appStoreVn, Integer appStoreVc, Integer linkSpeed, String appId, String vn, Integer scenesId, String classifyByAge, Integer accessType, Map<String, String> sdkToken, Integer wxApiVer, Integer wxOpenSdkVer) {
        this(imei, lon, lat, anId, mac, clientMode, bootMark, updateMark, ssoId, model, make, osVersion, romVersion, androidVersion, apiVersion, channel, region, systemId, pkgName, versionName, versionCode, appOuidStatus, net, carrier, clientTime, h, w, lang, ua, instantVersion, ouId, duId, ouidStatus, ori, appStoreVn, appStoreVc, linkSpeed, appId, vn, scenesId, classifyByAge, accessType, sdkToken, wxApiVer, wxOpenSdkVer, ByteString.EMPTY);
    }

    public MixHeader(String imei, String lon, String lat, String anId, String mac, Integer clientMode, String bootMark, String updateMark, String ssoId, String model, String make, String osVersion, String romVersion, String androidVersion, String apiVersion, String channel, String region, String systemId, String pkgName, String versionName, Long versionCode, Boolean appOuidStatus, String net, String carrier, String clientTime, Integer h, Integer w, String lang, String ua, String instantVersion, String ouId, String duId, Boolean ouidStatus, Integer ori, String appStoreVn, Integer appStoreVc, Integer linkSpeed, String appId, String vn, Integer scenesId, String classifyByAge, Integer accessType, Map<String, String> sdkToken, Integer wxApiVer, Integer wxOpenSdkVer, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.imei = imei;
        this.lon = lon;
        this.lat = lat;
        this.anId = anId;
        this.mac = mac;
        this.clientMode = clientMode;
        this.bootMark = bootMark;
        this.updateMark = updateMark;
        this.ssoId = ssoId;
        this.model = model;
        this.make = make;
        this.osVersion = osVersion;
        this.romVersion = romVersion;
        this.androidVersion = androidVersion;
        this.apiVersion = apiVersion;
        this.channel = channel;
        this.region = region;
        this.systemId = systemId;
        this.pkgName = pkgName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.appOuidStatus = appOuidStatus;
        this.net = net;
        this.carrier = carrier;
        this.clientTime = clientTime;
        this.h = h;
        this.w = w;
        this.lang = lang;
        this.ua = ua;
        this.instantVersion = instantVersion;
        this.ouId = ouId;
        this.duId = duId;
        this.ouidStatus = ouidStatus;
        this.ori = ori;
        this.appStoreVn = appStoreVn;
        this.appStoreVc = appStoreVc;
        this.linkSpeed = linkSpeed;
        this.appId = appId;
        this.vn = vn;
        this.scenesId = scenesId;
        this.classifyByAge = classifyByAge;
        this.accessType = accessType;
        this.sdkToken = Internal.immutableCopyOf("sdkToken", sdkToken);
        this.wxApiVer = wxApiVer;
        this.wxOpenSdkVer = wxOpenSdkVer;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.imei = imei;
        builder.lon = lon;
        builder.lat = lat;
        builder.anId = anId;
        builder.mac = mac;
        builder.clientMode = clientMode;
        builder.bootMark = bootMark;
        builder.updateMark = updateMark;
        builder.ssoId = ssoId;
        builder.model = model;
        builder.make = make;
        builder.osVersion = osVersion;
        builder.romVersion = romVersion;
        builder.androidVersion = androidVersion;
        builder.apiVersion = apiVersion;
        builder.channel = channel;
        builder.region = region;
        builder.systemId = systemId;
        builder.pkgName = pkgName;
        builder.versionName = versionName;
        builder.versionCode = versionCode;
        builder.appOuidStatus = appOuidStatus;
        builder.net = net;
        builder.carrier = carrier;
        builder.clientTime = clientTime;
        builder.h = h;
        builder.w = w;
        builder.lang = lang;
        builder.ua = ua;
        builder.instantVersion = instantVersion;
        builder.ouId = ouId;
        builder.duId = duId;
        builder.ouidStatus = ouidStatus;
        builder.ori = ori;
        builder.appStoreVn = appStoreVn;
        builder.appStoreVc = appStoreVc;
        builder.linkSpeed = linkSpeed;
        builder.appId = appId;
        builder.vn = vn;
        builder.scenesId = scenesId;
        builder.classifyByAge = classifyByAge;
        builder.accessType = accessType;
        builder.sdkToken = Internal.copyOf("sdkToken", sdkToken);
        builder.wxApiVer = wxApiVer;
        builder.wxOpenSdkVer = wxOpenSdkVer;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MixHeader)) return false;
        MixHeader o = (MixHeader) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(imei, o.imei)
                && Internal.equals(lon, o.lon)
                && Internal.equals(lat, o.lat)
                && Internal.equals(anId, o.anId)
                && Internal.equals(mac, o.mac)
                && Internal.equals(clientMode, o.clientMode)
                && Internal.equals(bootMark, o.bootMark)
                && Internal.equals(updateMark, o.updateMark)
                && Internal.equals(ssoId, o.ssoId)
                && Internal.equals(model, o.model)
                && Internal.equals(make, o.make)
                && Internal.equals(osVersion, o.osVersion)
                && Internal.equals(romVersion, o.romVersion)
                && Internal.equals(androidVersion, o.androidVersion)
                && Internal.equals(apiVersion, o.apiVersion)
                && Internal.equals(channel, o.channel)
                && Internal.equals(region, o.region)
                && Internal.equals(systemId, o.systemId)
                && Internal.equals(pkgName, o.pkgName)
                && Internal.equals(versionName, o.versionName)
                && Internal.equals(versionCode, o.versionCode)
                && Internal.equals(appOuidStatus, o.appOuidStatus)
                && Internal.equals(net, o.net)
                && Internal.equals(carrier, o.carrier)
                && Internal.equals(clientTime, o.clientTime)
                && Internal.equals(h, o.h)
                && Internal.equals(w, o.w)
                && Internal.equals(lang, o.lang)
                && Internal.equals(ua, o.ua)
                && Internal.equals(instantVersion, o.instantVersion)
                && Internal.equals(ouId, o.ouId)
                && Internal.equals(duId, o.duId)
                && Internal.equals(ouidStatus, o.ouidStatus)
                && Internal.equals(ori, o.ori)
                && Internal.equals(appStoreVn, o.appStoreVn)
                && Internal.equals(appStoreVc, o.appStoreVc)
                && Internal.equals(linkSpeed, o.linkSpeed)
                && Internal.equals(appId, o.appId)
                && Internal.equals(vn, o.vn)
                && Internal.equals(scenesId, o.scenesId)
                && Internal.equals(classifyByAge, o.classifyByAge)
                && Internal.equals(accessType, o.accessType)
                && sdkToken.equals(o.sdkToken)
                && Internal.equals(wxApiVer, o.wxApiVer)
                && Internal.equals(wxOpenSdkVer, o.wxOpenSdkVer);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (lon != null ? lon.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (anId != null ? anId.hashCode() : 0);
            result = result * 37 + (mac != null ? mac.hashCode() : 0);
            result = result * 37 + (clientMode != null ? clientMode.hashCode() : 0);
            result = result * 37 + (bootMark != null ? bootMark.hashCode() : 0);
            result = result * 37 + (updateMark != null ? updateMark.hashCode() : 0);
            result = result * 37 + (ssoId != null ? ssoId.hashCode() : 0);
            result = result * 37 + (model != null ? model.hashCode() : 0);
            result = result * 37 + (make != null ? make.hashCode() : 0);
            result = result * 37 + (osVersion != null ? osVersion.hashCode() : 0);
            result = result * 37 + (romVersion != null ? romVersion.hashCode() : 0);
            result = result * 37 + (androidVersion != null ? androidVersion.hashCode() : 0);
            result = result * 37 + (apiVersion != null ? apiVersion.hashCode() : 0);
            result = result * 37 + (channel != null ? channel.hashCode() : 0);
            result = result * 37 + (region != null ? region.hashCode() : 0);
            result = result * 37 + (systemId != null ? systemId.hashCode() : 0);
            result = result * 37 + (pkgName != null ? pkgName.hashCode() : 0);
            result = result * 37 + (versionName != null ? versionName.hashCode() : 0);
            result = result * 37 + (versionCode != null ? versionCode.hashCode() : 0);
            result = result * 37 + (appOuidStatus != null ? appOuidStatus.hashCode() : 0);
            result = result * 37 + (net != null ? net.hashCode() : 0);
            result = result * 37 + (carrier != null ? carrier.hashCode() : 0);
            result = result * 37 + (clientTime != null ? clientTime.hashCode() : 0);
            result = result * 37 + (h != null ? h.hashCode() : 0);
            result = result * 37 + (w != null ? w.hashCode() : 0);
            result = result * 37 + (lang != null ? lang.hashCode() : 0);
            result = result * 37 + (ua != null ? ua.hashCode() : 0);
            result = result * 37 + (instantVersion != null ? instantVersion.hashCode() : 0);
            result = result * 37 + (ouId != null ? ouId.hashCode() : 0);
            result = result * 37 + (duId != null ? duId.hashCode() : 0);
            result = result * 37 + (ouidStatus != null ? ouidStatus.hashCode() : 0);
            result = result * 37 + (ori != null ? ori.hashCode() : 0);
            result = result * 37 + (appStoreVn != null ? appStoreVn.hashCode() : 0);
            result = result * 37 + (appStoreVc != null ? appStoreVc.hashCode() : 0);
            result = result * 37 + (linkSpeed != null ? linkSpeed.hashCode() : 0);
            result = result * 37 + (appId != null ? appId.hashCode() : 0);
            result = result * 37 + (vn != null ? vn.hashCode() : 0);
            result = result * 37 + (scenesId != null ? scenesId.hashCode() : 0);
            result = result * 37 + (classifyByAge != null ? classifyByAge.hashCode() : 0);
            result = result * 37 + (accessType != null ? accessType.hashCode() : 0);
            result = result * 37 + sdkToken.hashCode();
            result = result * 37 + (wxApiVer != null ? wxApiVer.hashCode() : 0);
            result = result * 37 + (wxOpenSdkVer != null ? wxOpenSdkVer.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (imei != null) builder.append(", imei=").append(imei);
        if (lon != null) builder.append(", lon=").append(lon);
        if (lat != null) builder.append(", lat=").append(lat);
        if (anId != null) builder.append(", anId=").append(anId);
        if (mac != null) builder.append(", mac=").append(mac);
        if (clientMode != null) builder.append(", clientMode=").append(clientMode);
        if (bootMark != null) builder.append(", bootMark=").append(bootMark);
        if (updateMark != null) builder.append(", updateMark=").append(updateMark);
        if (ssoId != null) builder.append(", ssoId=").append(ssoId);
        if (model != null) builder.append(", model=").append(model);
        if (make != null) builder.append(", make=").append(make);
        if (osVersion != null) builder.append(", osVersion=").append(osVersion);
        if (romVersion != null) builder.append(", romVersion=").append(romVersion);
        if (androidVersion != null) builder.append(", androidVersion=").append(androidVersion);
        if (apiVersion != null) builder.append(", apiVersion=").append(apiVersion);
        if (channel != null) builder.append(", channel=").append(channel);
        if (region != null) builder.append(", region=").append(region);
        if (systemId != null) builder.append(", systemId=").append(systemId);
        if (pkgName != null) builder.append(", pkgName=").append(pkgName);
        if (versionName != null) builder.append(", versionName=").append(versionName);
        if (versionCode != null) builder.append(", versionCode=").append(versionCode);
        if (appOuidStatus != null) builder.append(", appOuidStatus=").append(appOuidStatus);
        if (net != null) builder.append(", net=").append(net);
        if (carrier != null) builder.append(", carrier=").append(carrier);
        if (clientTime != null) builder.append(", clientTime=").append(clientTime);
        if (h != null) builder.append(", h=").append(h);
        if (w != null) builder.append(", w=").append(w);
        if (lang != null) builder.append(", lang=").append(lang);
        if (ua != null) builder.append(", ua=").append(ua);
        if (instantVersion != null) builder.append(", instantVersion=").append(instantVersion);
        if (ouId != null) builder.append(", ouId=").append(ouId);
        if (duId != null) builder.append(", duId=").append(duId);
        if (ouidStatus != null) builder.append(", ouidStatus=").append(ouidStatus);
        if (ori != null) builder.append(", ori=").append(ori);
        if (appStoreVn != null) builder.append(", appStoreVn=").append(appStoreVn);
        if (appStoreVc != null) builder.append(", appStoreVc=").append(appStoreVc);
        if (linkSpeed != null) builder.append(", linkSpeed=").append(linkSpeed);
        if (appId != null) builder.append(", appId=").append(appId);
        if (vn != null) builder.append(", vn=").append(vn);
        if (scenesId != null) builder.append(", scenesId=").append(scenesId);
        if (classifyByAge != null) builder.append(", classifyByAge=").append(classifyByAge);
        if (accessType != null) builder.append(", accessType=").append(accessType);
        if (!sdkToken.isEmpty()) builder.append(", sdkToken=").append(sdkToken);
        if (wxApiVer != null) builder.append(", wxApiVer=").append(wxApiVer);
        if (wxOpenSdkVer != null) builder.append(", wxOpenSdkVer=").append(wxOpenSdkVer);
        return builder.replace(0, 2, "MixHeader{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<MixHeader, Builder> {
        public String imei;

        public String lon;

        public String lat;

        public String anId;

        public String mac;

        public Integer clientMode;

        public String bootMark;

        public String updateMark;

        public String ssoId;

        public String model;

        public String make;

        public String osVersion;

        public String romVersion;

        public String androidVersion;

        public String apiVersion;

        public String channel;

        public String region;

        public String systemId;

        public String pkgName;

        public String versionName;

        public Long versionCode;

        public Boolean appOuidStatus;

        public String net;

        public String carrier;

        public String clientTime;

        public Integer h;

        public Integer w;

        public String lang;

        public String ua;

        public String instantVersion;

        public String ouId;

        public String duId;

        public Boolean ouidStatus;

        public Integer ori;

        public String appStoreVn;

        public Integer appStoreVc;

        public Integer linkSpeed;

        public String appId;

        public String vn;

        public Integer scenesId;

        public String classifyByAge;

        public Integer accessType;

        public Map<String, String> sdkToken;

        public Integer wxApiVer;

        public Integer wxOpenSdkVer;

        public Builder() {
            sdkToken = Internal.newMutableMap();
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder lon(String lon) {
            this.lon = lon;
            return this;
        }

        public Builder lat(String lat) {
            this.lat = lat;
            return this;
        }

        public Builder anId(String anId) {
            this.anId = anId;
            return this;
        }

        public Builder mac(String mac) {
            this.mac = mac;
            return this;
        }

        public Builder clientMode(Integer clientMode) {
            this.clientMode = clientMode;
            return this;
        }

        public Builder bootMark(String bootMark) {
            this.bootMark = bootMark;
            return this;
        }

        public Builder updateMark(String updateMark) {
            this.updateMark = updateMark;
            return this;
        }

        public Builder ssoId(String ssoId) {
            this.ssoId = ssoId;
            return this;
        }

        public Builder model(String model) {
            this.model = model;
            return this;
        }

        public Builder make(String make) {
            this.make = make;
            return this;
        }

        public Builder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder romVersion(String romVersion) {
            this.romVersion = romVersion;
            return this;
        }

        public Builder androidVersion(String androidVersion) {
            this.androidVersion = androidVersion;
            return this;
        }

        public Builder apiVersion(String apiVersion) {
            this.apiVersion = apiVersion;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder systemId(String systemId) {
            this.systemId = systemId;
            return this;
        }

        public Builder pkgName(String pkgName) {
            this.pkgName = pkgName;
            return this;
        }

        public Builder versionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder versionCode(Long versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder appOuidStatus(Boolean appOuidStatus) {
            this.appOuidStatus = appOuidStatus;
            return this;
        }

        public Builder net(String net) {
            this.net = net;
            return this;
        }

        public Builder carrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder clientTime(String clientTime) {
            this.clientTime = clientTime;
            return this;
        }

        public Builder h(Integer h) {
            this.h = h;
            return this;
        }

        public Builder w(Integer w) {
            this.w = w;
            return this;
        }

        public Builder lang(String lang) {
            this.lang = lang;
            return this;
        }

        public Builder ua(String ua) {
            this.ua = ua;
            return this;
        }

        public Builder instantVersion(String instantVersion) {
            this.instantVersion = instantVersion;
            return this;
        }

        public Builder ouId(String ouId) {
            this.ouId = ouId;
            return this;
        }

        public Builder duId(String duId) {
            this.duId = duId;
            return this;
        }

        public Builder ouidStatus(Boolean ouidStatus) {
            this.ouidStatus = ouidStatus;
            return this;
        }

        public Builder ori(Integer ori) {
            this.ori = ori;
            return this;
        }

        public Builder appStoreVn(String appStoreVn) {
            this.appStoreVn = appStoreVn;
            return this;
        }

        public Builder appStoreVc(Integer appStoreVc) {
            this.appStoreVc = appStoreVc;
            return this;
        }

        public Builder linkSpeed(Integer linkSpeed) {
            this.linkSpeed = linkSpeed;
            return this;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder vn(String vn) {
            this.vn = vn;
            return this;
        }

        public Builder scenesId(Integer scenesId) {
            this.scenesId = scenesId;
            return this;
        }

        public Builder classifyByAge(String classifyByAge) {
            this.classifyByAge = classifyByAge;
            return this;
        }

        public Builder accessType(Integer accessType) {
            this.accessType = accessType;
            return this;
        }

        public Builder sdkToken(Map<String, String> sdkToken) {
            Internal.checkElementsNotNull(sdkToken);
            this.sdkToken = sdkToken;
            return this;
        }

        public Builder wxApiVer(Integer wxApiVer) {
            this.wxApiVer = wxApiVer;
            return this;
        }

        public Builder wxOpenSdkVer(Integer wxOpenSdkVer) {
            this.wxOpenSdkVer = wxOpenSdkVer;
            return this;
        }

        @Override
        public MixHeader build() {
            return new MixHeader(imei, lon, lat, anId, mac, clientMode, bootMark, updateMark, ssoId, model, make, osVersion, romVersion, androidVersion, apiVersion, channel, region, systemId, pkgName, versionName, versionCode, appOuidStatus, net, carrier, clientTime, h, w, lang, ua, instantVersion, ouId, duId, ouidStatus, ori, appStoreVn, appStoreVc, linkSpeed, appId, vn, scenesId, classifyByAge, accessType, sdkToken, wxApiVer, wxOpenSdkVer, super.buildUnknownFields());
        }
    }

    private static final class ProtoAdapter_MixHeader extends ProtoAdapter<MixHeader> {
        private final ProtoAdapter<Map<String, String>> sdkToken = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        ProtoAdapter_MixHeader() {
            super(FieldEncoding.LENGTH_DELIMITED, MixHeader.class);
        }

        @Override
        public int encodedSize(MixHeader value) {
            return (value.imei != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.imei) : 0)
                    + (value.lon != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.lon) : 0)
                    + (value.lat != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.lat) : 0)
                    + (value.anId != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.anId) : 0)
                    + (value.mac != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.mac) : 0)
                    + (value.clientMode != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.clientMode) : 0)
                    + (value.bootMark != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.bootMark) : 0)
                    + (value.updateMark != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.updateMark) : 0)
                    + (value.ssoId != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.ssoId) : 0)
                    + (value.model != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, value.model) : 0)
                    + (value.make != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, value.make) : 0)
                    + (value.osVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.osVersion) : 0)
                    + (value.romVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.romVersion) : 0)
                    + (value.androidVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.androidVersion) : 0)
                    + (value.apiVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.apiVersion) : 0)
                    + (value.channel != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.channel) : 0)
                    + (value.region != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, value.region) : 0)
                    + (value.systemId != null ? ProtoAdapter.STRING.encodedSizeWithTag(18, value.systemId) : 0)
                    + (value.pkgName != null ? ProtoAdapter.STRING.encodedSizeWithTag(19, value.pkgName) : 0)
                    + (value.versionName != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.versionName) : 0)
                    + (value.versionCode != null ? ProtoAdapter.INT64.encodedSizeWithTag(21, value.versionCode) : 0)
                    + (value.appOuidStatus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(22, value.appOuidStatus) : 0)
                    + (value.net != null ? ProtoAdapter.STRING.encodedSizeWithTag(23, value.net) : 0)
                    + (value.carrier != null ? ProtoAdapter.STRING.encodedSizeWithTag(24, value.carrier) : 0)
                    + (value.clientTime != null ? ProtoAdapter.STRING.encodedSizeWithTag(25, value.clientTime) : 0)
                    + (value.h != null ? ProtoAdapter.INT32.encodedSizeWithTag(26, value.h) : 0)
                    + (value.w != null ? ProtoAdapter.INT32.encodedSizeWithTag(27, value.w) : 0)
                    + (value.lang != null ? ProtoAdapter.STRING.encodedSizeWithTag(28, value.lang) : 0)
                    + (value.ua != null ? ProtoAdapter.STRING.encodedSizeWithTag(29, value.ua) : 0)
                    + (value.instantVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(30, value.instantVersion) : 0)
                    + (value.ouId != null ? ProtoAdapter.STRING.encodedSizeWithTag(31, value.ouId) : 0)
                    + (value.duId != null ? ProtoAdapter.STRING.encodedSizeWithTag(32, value.duId) : 0)
                    + (value.ouidStatus != null ? ProtoAdapter.BOOL.encodedSizeWithTag(33, value.ouidStatus) : 0)
                    + (value.ori != null ? ProtoAdapter.INT32.encodedSizeWithTag(34, value.ori) : 0)
                    + (value.appStoreVn != null ? ProtoAdapter.STRING.encodedSizeWithTag(35, value.appStoreVn) : 0)
                    + (value.appStoreVc != null ? ProtoAdapter.INT32.encodedSizeWithTag(36, value.appStoreVc) : 0)
                    + (value.linkSpeed != null ? ProtoAdapter.INT32.encodedSizeWithTag(37, value.linkSpeed) : 0)
                    + (value.appId != null ? ProtoAdapter.STRING.encodedSizeWithTag(38, value.appId) : 0)
                    + (value.vn != null ? ProtoAdapter.STRING.encodedSizeWithTag(39, value.vn) : 0)
                    + (value.scenesId != null ? ProtoAdapter.INT32.encodedSizeWithTag(40, value.scenesId) : 0)
                    + (value.classifyByAge != null ? ProtoAdapter.STRING.encodedSizeWithTag(41, value.classifyByAge) : 0)
                    + (value.accessType != null ? ProtoAdapter.INT32.encodedSizeWithTag(42, value.accessType) : 0)
                    + sdkToken.encodedSizeWithTag(43, value.sdkToken)
                    + (value.wxApiVer != null ? ProtoAdapter.INT32.encodedSizeWithTag(44, value.wxApiVer) : 0)
                    + (value.wxOpenSdkVer != null ? ProtoAdapter.INT32.encodedSizeWithTag(45, value.wxOpenSdkVer) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, MixHeader value) throws IOException {
            if (value.imei != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imei);
            if (value.lon != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.lon);
            if (value.lat != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.lat);
            if (value.anId != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anId);
            if (value.mac != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.mac);
            if (value.clientMode != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.clientMode);
            if (value.bootMark != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.bootMark);
            if (value.updateMark != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.updateMark);
            if (value.ssoId != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.ssoId);
            if (value.model != null) ProtoAdapter.STRING.encodeWithTag(writer, 10, value.model);
            if (value.make != null) ProtoAdapter.STRING.encodeWithTag(writer, 11, value.make);
            if (value.osVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 12, value.osVersion);
            if (value.romVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 13, value.romVersion);
            if (value.androidVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 14, value.androidVersion);
            if (value.apiVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 15, value.apiVersion);
            if (value.channel != null) ProtoAdapter.STRING.encodeWithTag(writer, 16, value.channel);
            if (value.region != null) ProtoAdapter.STRING.encodeWithTag(writer, 17, value.region);
            if (value.systemId != null) ProtoAdapter.STRING.encodeWithTag(writer, 18, value.systemId);
            if (value.pkgName != null) ProtoAdapter.STRING.encodeWithTag(writer, 19, value.pkgName);
            if (value.versionName != null) ProtoAdapter.STRING.encodeWithTag(writer, 20, value.versionName);
            if (value.versionCode != null) ProtoAdapter.INT64.encodeWithTag(writer, 21, value.versionCode);
            if (value.appOuidStatus != null) ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.appOuidStatus);
            if (value.net != null) ProtoAdapter.STRING.encodeWithTag(writer, 23, value.net);
            if (value.carrier != null) ProtoAdapter.STRING.encodeWithTag(writer, 24, value.carrier);
            if (value.clientTime != null) ProtoAdapter.STRING.encodeWithTag(writer, 25, value.clientTime);
            if (value.h != null) ProtoAdapter.INT32.encodeWithTag(writer, 26, value.h);
            if (value.w != null) ProtoAdapter.INT32.encodeWithTag(writer, 27, value.w);
            if (value.lang != null) ProtoAdapter.STRING.encodeWithTag(writer, 28, value.lang);
            if (value.ua != null) ProtoAdapter.STRING.encodeWithTag(writer, 29, value.ua);
            if (value.instantVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 30, value.instantVersion);
            if (value.ouId != null) ProtoAdapter.STRING.encodeWithTag(writer, 31, value.ouId);
            if (value.duId != null) ProtoAdapter.STRING.encodeWithTag(writer, 32, value.duId);
            if (value.ouidStatus != null) ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.ouidStatus);
            if (value.ori != null) ProtoAdapter.INT32.encodeWithTag(writer, 34, value.ori);
            if (value.appStoreVn != null) ProtoAdapter.STRING.encodeWithTag(writer, 35, value.appStoreVn);
            if (value.appStoreVc != null) ProtoAdapter.INT32.encodeWithTag(writer, 36, value.appStoreVc);
            if (value.linkSpeed != null) ProtoAdapter.INT32.encodeWithTag(writer, 37, value.linkSpeed);
            if (value.appId != null) ProtoAdapter.STRING.encodeWithTag(writer, 38, value.appId);
            if (value.vn != null) ProtoAdapter.STRING.encodeWithTag(writer, 39, value.vn);
            if (value.scenesId != null) ProtoAdapter.INT32.encodeWithTag(writer, 40, value.scenesId);
            if (value.classifyByAge != null) ProtoAdapter.STRING.encodeWithTag(writer, 41, value.classifyByAge);
            if (value.accessType != null) ProtoAdapter.INT32.encodeWithTag(writer, 42, value.accessType);
            sdkToken.encodeWithTag(writer, 43, value.sdkToken);
            if (value.wxApiVer != null) ProtoAdapter.INT32.encodeWithTag(writer, 44, value.wxApiVer);
            if (value.wxOpenSdkVer != null) ProtoAdapter.INT32.encodeWithTag(writer, 45, value.wxOpenSdkVer);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public MixHeader decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.imei(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.lon(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.lat(ProtoAdapter.STRING.decode(reader)); break;
                    case 4: builder.anId(ProtoAdapter.STRING.decode(reader)); break;
                    case 5: builder.mac(ProtoAdapter.STRING.decode(reader)); break;
                    case 6: builder.clientMode(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.bootMark(ProtoAdapter.STRING.decode(reader)); break;
                    case 8: builder.updateMark(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.ssoId(ProtoAdapter.STRING.decode(reader)); break;
                    case 10: builder.model(ProtoAdapter.STRING.decode(reader)); break;
                    case 11: builder.make(ProtoAdapter.STRING.decode(reader)); break;
                    case 12: builder.osVersion(ProtoAdapter.STRING.decode(reader)); break;
                    case 13: builder.romVersion(ProtoAdapter.STRING.decode(reader)); break;
                    case 14: builder.androidVersion(ProtoAdapter.STRING.decode(reader)); break;
                    case 15: builder.apiVersion(ProtoAdapter.STRING.decode(reader)); break;
                    case 16: builder.channel(ProtoAdapter.STRING.decode(reader)); break;
                    case 17: builder.region(ProtoAdapter.STRING.decode(reader)); break;
                    case 18: builder.systemId(ProtoAdapter.STRING.decode(reader)); break;
                    case 19: builder.pkgName(ProtoAdapter.STRING.decode(reader)); break;
                    case 20: builder.versionName(ProtoAdapter.STRING.decode(reader)); break;
                    case 21: builder.versionCode(ProtoAdapter.INT64.decode(reader)); break;
                    case 22: builder.appOuidStatus(ProtoAdapter.BOOL.decode(reader)); break;
                    case 23: builder.net(ProtoAdapter.STRING.decode(reader)); break;
                    case 24: builder.carrier(ProtoAdapter.STRING.decode(reader)); break;
                    case 25: builder.clientTime(ProtoAdapter.STRING.decode(reader)); break;
                    case 26: builder.h(ProtoAdapter.INT32.decode(reader)); break;
                    case 27: builder.w(ProtoAdapter.INT32.decode(reader)); break;
                    case 28: builder.lang(ProtoAdapter.STRING.decode(reader)); break;
                    case 29: builder.ua(ProtoAdapter.STRING.decode(reader)); break;
                    case 30: builder.instantVersion(ProtoAdapter.STRING.decode(reader)); break;
                    case 31: builder.ouId(ProtoAdapter.STRING.decode(reader)); break;
                    case 32: builder.duId(ProtoAdapter.STRING.decode(reader)); break;
                    case 33: builder.ouidStatus(ProtoAdapter.BOOL.decode(reader)); break;
                    case 34: builder.ori(ProtoAdapter.INT32.decode(reader)); break;
                    case 35: builder.appStoreVn(ProtoAdapter.STRING.decode(reader)); break;
                    case 36: builder.appStoreVc(ProtoAdapter.INT32.decode(reader)); break;
                    case 37: builder.linkSpeed(ProtoAdapter.INT32.decode(reader)); break;
                    case 38: builder.appId(ProtoAdapter.STRING.decode(reader)); break;
                    case 39: builder.vn(ProtoAdapter.STRING.decode(reader)); break;
                    case 40: builder.scenesId(ProtoAdapter.INT32.decode(reader)); break;
                    case 41: builder.classifyByAge(ProtoAdapter.STRING.decode(reader)); break;
                    case 42: builder.accessType(ProtoAdapter.INT32.decode(reader)); break;
                    case 43: builder.sdkToken.putAll(sdkToken.decode(reader)); break;
                    case 44: builder.wxApiVer(ProtoAdapter.INT32.decode(reader)); break;
                    case 45: builder.wxOpenSdkVer(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public MixHeader redact(MixHeader value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
