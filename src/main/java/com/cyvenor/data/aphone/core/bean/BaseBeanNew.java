/*
 * Builds the common parameter sets that are attached to analytics reports, and captures their
 * values once, at construction. The Context constructor takes a snapshot of app, device, network
 * and session values from static providers. The map constructor does the same, then also copies
 * player values out of the caller's HashMap, storing "" for any key that is absent. Callers then
 * pick subsets through the get...Params and get...Common methods. Each returns a new HashMap keyed
 * by KeysContants values, and some of them recode a field (ad flag, video type, buffer kind,
 * proxy) before putting it. The no-argument constructor fills nothing, so every field stays null
 * until it is assigned directly.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.b.PlaySettings;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.proxy.ProxyInfoProvider;
import com.cyvenor.data.aphone.core.util.DeviceUtils;
import com.cyvenor.data.aphone.core.util.NetworkUtils2;
import com.cyvenor.data.aphone.core.util.StringUtils2;
import com.cyvenor.data.aphone.core.util.TimeUtils2;
import com.cyvenor.data.aphone.request.HttpReporter;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * The fields are public and the getters read them at call time, so assigning a field after
 * construction changes every map built afterwards.
 */
public class BaseBeanNew implements JsonInterface {
    /**
     * Set by setBigDataCommonParams from static providers at construction time, not at send time.
     */
    public String did;
    public String ver;
    public String sver;

    public String time;
    public String net;
    public String guid;
    public String sessionid;
    public String uuid;
    public String gps;
    public String mf;
    public String model;
    public String ch;
    public String bdsv;
    public String isdebug;
    public String rdc;
    public String rch;
    public String abroad;
    public String p2p;
    public String runsid;
    public String src;
    public String uvip;

    /**
     * Set by setPlayerCommonParams from the caller's map, looked up by each key's getValue()
     * lowercased, and "" when the key is absent.
     */
    public String video_session;
    public String pver;
    public String protocol_type;
    public String player_type;
    public String plat;
    public String source_type;
    public String video_type;
    public String proxy;
    public String resolution_change;
    public String os;
    public String package_name;
    public String retry_count;
    public String play_sessionid;


    public String render_type;
    public String sdk_version;
    public String log_verison;
    public String chip_type;
    public String renderview_type;
    public String statics_num1;
    public String statics_num2;
    public String statics_num3;
    public String statics_num4;
    public String statics_num5;

    /**
     * Set by setPlayerCommon, looked up by the enum constant's name() rather than its getValue(),
     * and "" when the key is absent.
     */
    public String service_td;
    public String service_bsid;
    public String service_pay;
    public String service_fpid;
    public String service_ap;
    public String service_def;
    public String service_fpn;
    public String service_url;
    public String service_pver;
    public String service_vid;
    public String service_cdnip;
    public String service_plid;
    public String service_fpa;
    public String service_ct;
    public String service_cid;
    public String service_et;
    public String service_istry;
    public String service_isad;
    public String service_pt;
    public String service_cf;
    public String service_vts;
    public String service_switcher;
    public String service_submit;
    public String service_bdid;
    public String service_cpn;
    public String service_acp;
    public String buffer_kind;


    /**
     * Also set by setPlayerCommon; getPlayerVvCommon passes both through getStr, so a stored
     * "none" is sent as "".
     */
    public String service_refmdid;
    public String service_datano;

    /**
     * Sets only the big-data fields; every player and service field stays null, so the player
     * getters will put null values.
     */
    public BaseBeanNew(Context context) {
        setBigDataCommonParams(context);
    }

    /**
     * The map must be non-null because getMapValues calls containsKey on it. The three setters
     * write disjoint fields, so their order does not change the result.
     */
    public BaseBeanNew(Context context, HashMap<String, String> commonParamsMap) {
        setBigDataCommonParams(context);
        setPlayerCommonParams(commonParamsMap);
        setPlayerCommon(commonParamsMap);
    }

    public BaseBeanNew() {
    }

    /**
     * Case-sensitive: only "TRUE" gives "1", while "FALSE", "true", "" (an absent key) and null
     * all give "0".
     */
    private String getIsad(String isad){
       if(!TextUtils.isEmpty(isad) && "FALSE".equals(isad)){
           return "0";
       }else if(!TextUtils.isEmpty(isad) && "TRUE".equals(isad)){
           return "1";
       }else{
           return "0";
       }
    }

    /**
     * Recodes the video_type field for the servicePt key: "1" gives "0", "2" gives "1", "3" gives
     * "3", and anything else, including "" from an absent key, gives "0".
     */
    private String getPt(String videoType){
        if(!TextUtils.isEmpty(videoType) && "1".equals(videoType)){
            return "0";
        }else if(!TextUtils.isEmpty(videoType) && "2".equals(videoType)){
            return "1";
        }else if(!TextUtils.isEmpty(videoType) && "3".equals(videoType)){
            return "3";
        }else{
            return "0";
        }
    }

    /**
     * 大数据通用存储
     *
     * @param context
     */
    private void setBigDataCommonParams(Context context) {
        did = AppInfo2.getDid();
        ver = AppInfo2.getVer();
        sver = AppInfo2.getSver();
        // Formatted here, so a bean built early and sent later reports the time it was created.
        time = TimeUtils2.formatTime(System.currentTimeMillis());
        mf = DeviceUtils.getManufacturer();
        model = DeviceUtils.getModel();
        bdsv = DeviceUtils.getSystemVersion();
        isdebug = DeviceUtils.getDebugFlag();

        net = NetworkUtils2.getNetType(context);
        // Each of these four prefers the static HttpReporter value when it is non-empty and
        // otherwise falls back to AppInfo2 or DeviceUtils; for example, an empty
        // HttpReporter.channel yields AppInfo2.getChannel().
        uuid = StringUtils2.isEmpty(HttpReporter.uuid) ? AppInfo2.getUuid() : HttpReporter.uuid;
        gps = StringUtils2.isEmpty(HttpReporter.tag) ? DeviceUtils.getGps() : HttpReporter.tag;
        guid = StringUtils2.isEmpty(HttpReporter.guid) ? AppInfo2.getGuid() : HttpReporter.guid;
        ch = StringUtils2.isEmpty(HttpReporter.channel) ? AppInfo2.getChannel() : HttpReporter.channel;

        sessionid = ProxyInfoProvider.getInstance().getUuid();
        // Static CommonParamsBean values, replaced by "" whenever StringUtils2.isEmpty reports
        // them empty.
        rdc = StringUtils2.isEmpty(CommonParamsBean.appVersion) ? "" : CommonParamsBean.appVersion;
        rch = StringUtils2.isEmpty(CommonParamsBean.channel) ? "" : CommonParamsBean.channel;
        // "-1" and empty level text both become "0", and any other text is kept, so "2" stays "2".
        // equals is called on the first getLevelText() result before any emptiness check, so that
        // result must be non-null.
        abroad = PlaySettings.getLevelText().equals("-1") ? "0"
                : StringUtils2.isEmpty(PlaySettings.getLevelText()) ? "0" : PlaySettings.getLevelText();
        // Copied with no fallback, so it can be null; getPlayerVvCommon puts a separately derived
        // value under the same P2P key.
        p2p = HttpReporter.p2pId;
        runsid = ProxyInfoProvider.getInstance().getDeviceId();
        src = AppInfo2.getSrc();
        //用户是否VIP
        boolean isVIP = (AppInfo2.getIsVip() == 1);
        uvip = isVIP ? "1" : "0";
    }

    /**
     * 大数据播放器统一请求头处理
     *
     * @param commonParamsMap
     */

    private void setPlayerCommon(HashMap<String, String> commonParamsMap) {
        // An absent key gives "", but a key mapped to null gives the text "null", because
        // String.valueOf turns a null reference into that text.
        service_bsid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceBsid.name()));
        service_pay = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.servicePay.name()));
        service_fpid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceFpid.name()));
        service_ap = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceAp.name()));
        service_td = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceTd.name()));
        service_def = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceDef.name()));
        service_fpn = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceFpn.name()));
        service_url = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceUrl.name()));
        service_pver = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.servicePver.name()));
        service_vid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceVid.name()));
        service_cdnip = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceCdnip.name()));
        service_plid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.servicePlid.name()));
        service_fpa = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceFpa.name()));
        service_ct = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceCt.name()));
        service_cid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceCid.name()));
        service_et = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceEt.name()));
        service_istry = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceIstry.name()));
        service_isad = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceIsad.name()));
        service_pt = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.servicePt.name()));
        service_cf = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceCf.name()));
        service_vts = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceVts.name()));
        service_switcher = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceSwitcher.name()));
        service_submit = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceSubmit.name()));
        service_bdid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceBdid.name()));
        service_cpn = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceCpn.name()));
        service_acp = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceAcp.name()));
        // Unlike its neighbours, this one is looked up by the constant name lowercased, i.e.
        // "buffer_kind".
        buffer_kind = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.BUFFER_KIND.name().toLowerCase()));

        service_refmdid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceRefmdid.name()));
        service_datano = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.serviceDatano.name()));


    }

    /**
     * 大数据播放器统一请求头
     *
     * @param commonParamsMap
     */
    private void setPlayerCommonParams(HashMap<String, String> commonParamsMap) {

        // Reads use getValue() lowercased, while getPlayerCommonParams writes under getValue()
        // unchanged, so a mixed-case value is read and written under different spellings.
        video_session = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.VIDEO_SESSION.getValue().toLowerCase()));
        pver = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PVER.getValue().toLowerCase()));
        protocol_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PROTOCOL_TYPE.getValue().toLowerCase()));
        player_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PLAYER_TYPE.getValue().toLowerCase()));
        plat = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PLAT.getValue().toLowerCase()));
        source_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.SOURCE_TYPE.getValue().toLowerCase()));
        video_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.VIDEO_TYPE.getValue().toLowerCase()));
        proxy = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PROXY.getValue().toLowerCase()));
        resolution_change = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.RESOLUTION_CHANGE.getValue().toLowerCase()));
        os = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.OS.getValue().toLowerCase()));
        package_name = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PACKAGE_NAME.getValue().toLowerCase()));
        retry_count = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.RETRY_COUNT.getValue().toLowerCase()));
        play_sessionid = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.PLAY_SESSIONID.getValue().toLowerCase()));
        render_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.RENDER_TYPE.getValue().toLowerCase()));
        sdk_version = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.SDK_VERSION.getValue().toLowerCase()));
        log_verison = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.LOG_VERISON.getValue().toLowerCase()));
        chip_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.CHIP_TYPE.getValue().toLowerCase()));
        renderview_type = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.RENDERVIEW_TYPE.getValue().toLowerCase()));
        statics_num1 = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.STATICS_NUM1.getValue().toLowerCase()));
        statics_num2 = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.STATICS_NUM2.getValue().toLowerCase()));
        statics_num3 = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.STATICS_NUM3.getValue().toLowerCase()));
        statics_num4 = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.STATICS_NUM4.getValue().toLowerCase()));
        statics_num5 = String.valueOf(getMapValues(commonParamsMap, KeysContants.PlayerCommonParams.STATICS_NUM5.getValue().toLowerCase()));

    }

    /**
     * Each value is the field as captured. uvip + "" turns a null uvip (no-argument constructor)
     * into "null", while other null fields are put as null.
     */
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.CommonParams.DID.getValue(), did);
        params.put(KeysContants.CommonParams.VER.getValue(), ver);
        params.put(KeysContants.CommonParams.UVIP.getValue(), uvip + "");
        params.put(KeysContants.CommonParams.SVER.getValue(), sver);
        params.put(KeysContants.CommonParams.TIME.getValue(), time);
        params.put(KeysContants.CommonParams.NET.getValue(), net);
        params.put(KeysContants.CommonParams.GUID.getValue(), guid);
        params.put(KeysContants.CommonParams.SESSIONID.getValue(), sessionid);
        params.put(KeysContants.CommonParams.UUID.getValue(), uuid);
        params.put(KeysContants.CommonParams.GPS.getValue(), gps);
        params.put(KeysContants.CommonParams.MF.getValue(), mf);
        params.put(KeysContants.CommonParams.MODEL.getValue(), model);
        params.put(KeysContants.CommonParams.CH.getValue(), ch);
        params.put(KeysContants.CommonParams.BDSV.getValue(), bdsv);
        params.put(KeysContants.CommonParams.RDC.getValue(), rdc);
        params.put(KeysContants.CommonParams.RCH.getValue(), rch);
        params.put(KeysContants.CommonParams.ABROAD.getValue(), abroad);
        params.put(KeysContants.CommonParams.P2P.getValue(), p2p);
        params.put(KeysContants.CommonParams.RUNSID.getValue(), runsid);
        params.put(KeysContants.CommonParams.SRC.getValue(), src);
        return params;
    }

    /**
     * hashmap结构值，键不存在时返回空串
     *
     * @param map
     * @param key
     * @return
     */
    public String getMapValues(HashMap<String, String> map, String key) {
        // Uses containsKey rather than a null check on get, so a key that is present with a null
        // value returns null. A null map throws NullPointerException here.
        if (map.containsKey(key)) {
            return map.get(key);
        } else {
            return "";
        }
    }

    /**
     * 重新整理，去掉键名含 service 的参数
     *
     * @param paramsMap
     * @return
     */
    public Map<String, String> getParameter(Map<String, String> paramsMap) {
        // Fills a new map and leaves paramsMap unchanged. The match is case-sensitive and may fall
        // anywhere in the key, so "service_vid" and "preservice" are dropped but "Service_vid" is
        // kept.
        Map<String, String> params = new HashMap<>();
        for (String key : paramsMap.keySet()) {
            String value = paramsMap.get(key);
            if (key.indexOf("service") > -1) {
                continue;
            }
            params.put(key, value);
        }
        return params;

    }

    /**
     * A single-entry map for callers that add only the serviceVid entry; it holds "" when that key
     * was absent from the constructor map.
     */
    public Map<String, String> getPlayerAddVid() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.serviceVid.getValue(), service_vid);
        return params;
    }

    /**
     * bftype is derived on each call rather than stored, so a buffer_kind of "" from an absent key
     * yields "3".
     */
    public Map<String, String> getPlayerBufferCommon() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.serviceTd.getValue(), service_td);
        params.put(KeysContants.PlayerCommonParams.serviceVts.getValue(), service_vts);
        params.put(KeysContants.PlayerCommonParams.serviceCf.getValue(), service_cf);
        params.put(KeysContants.Buffer.BFTYPE.getValue(),getBfType(buffer_kind));
        return params;
    }
    /**
     * buffer_kind 为 "1" 时返回 "4"，否则返回 "3"
     * @param bufferKind
     * @return
     */
    private String getBfType(String bufferKind){
        if(!TextUtils.isEmpty(bufferKind) && "1".equals(bufferKind)){
            return "4";
        }else{
            return "3";
        }
    }

    /**
     * proxy 为 "0" 时返回 "0"，否则返回 "1"
     * @param proxy
     */
    private String getP2p(String proxy){
        // Applied to the proxy field for getPlayerVvCommon, so an absent proxy key ("") yields
        // "1".
        if(!TextUtils.isEmpty(proxy) && "0".equals(proxy)){
          return "0";
        }else{
          return "1";
        }
    }


    public Map<String, String> getPlayerCommon() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.VIDEO_SESSION.getValue(), video_session);
        // Re-reads VIP status at call time instead of using the uvip field, so it can differ from
        // the value captured at construction.
        params.put(KeysContants.CommonParams.UVIP.getValue(), (AppInfo2.getIsVip() == 1) ? "1" : "0");
        params.put(KeysContants.PlayerCommonParams.serviceBsid.getValue(), service_bsid);
        params.put(KeysContants.PlayerCommonParams.servicePay.getValue(), service_pay);
        params.put(KeysContants.PlayerCommonParams.serviceAp.getValue(), service_ap);
        params.put(KeysContants.PlayerCommonParams.serviceDef.getValue(), service_def);
        params.put(KeysContants.PlayerCommonParams.serviceVid.getValue(), service_vid);
        params.put(KeysContants.PlayerCommonParams.servicePlid.getValue(), service_plid);
        params.put(KeysContants.PlayerCommonParams.serviceCt.getValue(), service_ct);
        params.put(KeysContants.PlayerCommonParams.serviceCid.getValue(), service_cid);
        params.put(KeysContants.PlayerCommonParams.serviceIstry.getValue(), service_istry);
        // Derived from video_type through getPt; the service_pt field read from the map is not
        // sent here.
        params.put(KeysContants.PlayerCommonParams.servicePt.getValue(), getPt(video_type));
        params.put(KeysContants.PlayerCommonParams.serviceBdid.getValue(), service_bdid);
        params.put(KeysContants.PlayerCommonParams.serviceCpn.getValue(), service_cpn);
        return params;
    }

    /**
     * 播放器的时候添加
     *
     * @return
     */
    public Map<String, String> getPlayerCommonParams() {
        // Values are sent as stored, except the render view type and the five statics_num fields,
        // which getStr turns into "" when they are null, empty or "none".
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.VIDEO_SESSION.getValue(), video_session);
        params.put(KeysContants.PlayerCommonParams.PVER.getValue(), pver);
        params.put(KeysContants.PlayerCommonParams.PROTOCOL_TYPE.getValue(), protocol_type);
        params.put(KeysContants.PlayerCommonParams.PLAYER_TYPE.getValue(), player_type);
        params.put(KeysContants.PlayerCommonParams.PLAT.getValue(), plat);
        params.put(KeysContants.PlayerCommonParams.SOURCE_TYPE.getValue(), source_type);
        params.put(KeysContants.PlayerCommonParams.VIDEO_TYPE.getValue(), video_type);
        params.put(KeysContants.PlayerCommonParams.PROXY.getValue(), proxy);
        params.put(KeysContants.PlayerCommonParams.RESOLUTION_CHANGE.getValue(), resolution_change);
        params.put(KeysContants.PlayerCommonParams.OS.getValue(), os);
        params.put(KeysContants.PlayerCommonParams.PACKAGE_NAME.getValue(), package_name);
        params.put(KeysContants.PlayerCommonParams.RETRY_COUNT.getValue(), retry_count);
        params.put(KeysContants.PlayerCommonParams.PLAY_SESSIONID.getValue(), play_sessionid);
        params.put(KeysContants.PlayerCommonParams.RENDER_TYPE.getValue(), render_type);
        params.put(KeysContants.PlayerCommonParams.SDK_VERSION.getValue(), sdk_version);
        params.put(KeysContants.PlayerCommonParams.LOG_VERISON.getValue(), log_verison);
        params.put(KeysContants.PlayerCommonParams.CHIP_TYPE.getValue(), chip_type);
        params.put(KeysContants.PlayerCommonParams.RENDERVIEW_TYPE.getValue(), getStr(renderview_type));
        params.put(KeysContants.PlayerCommonParams.STATICS_NUM1.getValue(), getStr(statics_num1));
        params.put(KeysContants.PlayerCommonParams.STATICS_NUM2.getValue(), getStr(statics_num2));
        params.put(KeysContants.PlayerCommonParams.STATICS_NUM3.getValue(), getStr(statics_num3));
        params.put(KeysContants.PlayerCommonParams.STATICS_NUM4.getValue(), getStr(statics_num4));
        params.put(KeysContants.PlayerCommonParams.STATICS_NUM5.getValue(), getStr(statics_num5));
        return params;
    }

    /**
     * Shares serviceVts and serviceCf with getPlayerBufferCommon, and both read the same fields.
     */
    public Map<String, String> getPlayerHbCommon() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.serviceSwitcher.getValue(), service_switcher);
        params.put(KeysContants.PlayerCommonParams.serviceSubmit.getValue(), service_submit);
        params.put(KeysContants.PlayerCommonParams.serviceVts.getValue(), service_vts);
        params.put(KeysContants.PlayerCommonParams.serviceCf.getValue(), service_cf);
        return params;
    }

    public Map<String, String> getPlayerOflineVvCommon() {
        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.PVER.getValue(), pver);
        return params;
    }

    public Map<String, String> getPlayerVvCommon() {

        Map<String, String> params = new HashMap<>();
        params.put(KeysContants.PlayerCommonParams.serviceFpid.getValue(), service_fpid);
        params.put(KeysContants.PlayerCommonParams.serviceUrl.getValue(), service_url);
        // Always "0"; the service_et field read from the map is not used here.
        params.put(KeysContants.PlayerCommonParams.serviceEt.getValue(), "0");
        params.put(KeysContants.PlayerCommonParams.serviceFpa.getValue(), service_fpa);
        params.put(KeysContants.PlayerCommonParams.serviceIsad.getValue(), getIsad(service_isad));
        params.put(KeysContants.PlayerCommonParams.serviceFpn.getValue(), service_fpn);
        params.put(KeysContants.PlayerCommonParams.serviceCdnip.getValue(), service_cdnip);
        // Derived from proxy through getP2p rather than taken from the p2p field set from
        // HttpReporter, although both are put under the same P2P key.
        params.put(KeysContants.CommonParams.P2P.getValue(),getP2p(proxy));
        params.put(KeysContants.PlayerCommonParams.serviceRefmdid.getValue(), getStr(service_refmdid));
        params.put(KeysContants.PlayerCommonParams.serviceDatano.getValue(), getStr(service_datano));
        params.put(KeysContants.PlayerCommonParams.serviceAcp.getValue(),service_acp);

        return params;
    }

    /**
     * 空串或"none"时返回空串
     * @param string
     * @return
     */
    public String getStr(String string){
        // TextUtils.isEmpty covers null, so null, "" and "none" all give "". The match is
        // case-sensitive, so "NONE" is returned unchanged.
        if(!TextUtils.isEmpty(string) && !"none".equals(string)){
            return string;
        }else {
            return "";
        }
    }




}
