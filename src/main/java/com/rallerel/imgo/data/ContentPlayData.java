/*
 * Collects one playback tracking event as a flat set of fields and turns it into request
 * parameters for reporting. The constructor fills the device, user, app, network and session
 * fields at once from AppInfo2, ScreenUtils2, NetworkUtil2, SessionIdProvider and PlaySession, so
 * those values are a snapshot taken when the object is created. The caller then sets
 * event-specific fields such as event_name, video_id, duration or module data through the setters.
 * Finally it calls createBaseRequestParams, which copies the fields under their report keys and
 * leaves out optional ones that still hold their "not set" value.
 */
package com.rallerel.imgo.data;

import android.text.TextUtils;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.a.SessionIdProvider;
import com.rallerel.imgo.b.PlaySession;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.ScreenUtils2;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

/***
 * 屏内视频播放数据
 */
public class ContentPlayData implements JsonInterface {

    /*-------- 公共属性 --------*/

    // 上报时间，以 13 位毫秒为单位
    private long time;

    // 用户 ID
    private String uuid;

    // 设备 ID
    private String device_id;

    // 用户是否是 vip，int 类型，可以取值1和0，1 表示用户是会员，0 表示非 vip 用户
    private int is_vip;

    /**
     * 用户类型，登录用户为 2，否则为 0
     */
    private int user_type;

    // 用户登录状态，int 类型，可以取值 1 和 0，1 表示用户已登录，0 表示未登录
    private int is_login;

    // 当前应用版本号
    private String app_version;

    // 当前 SDK 类型，值为 Android
    private String lib;

    // 当前sdk版本号
    private String lib_version;

    // 手机制造商
    private String manufacturer;

    // 手机型号
    private String model;

    // 	操作系统，值为 Android
    private String os;

    // 手机系统版本
    private String os_version;

    // 屏幕的高
    private int screen_height;

    // 屏幕的宽
    private int screen_width;

    // 当前的网络类型
    private String network_type;

    // 	应用分发渠道
    private String channel;

    // 	SDK 版本号
    private String sdk_version;

    // 运营商名称
    private String carrier;

    // ANDROID_ID
    private String androidid;

    // 会话 ID
    private String sid;

    // 	模块数据埋点 Android ua
    private String ua;

    // 	设备 cxid
    private String cxid;

    // 	业务用户 mid，取自 MGSDK_PPID
    private int lm_mid;

    // 	事件类型
    private String event_type;

    // 事件名称
    private String event_name;

    // 视频 id
    private String video_id;

    // 视频 code
    private String video_code;

    // 项目名称，union-media
    private String project;

    // 	播放时长
    private long event_duration;

    // 	过程码
    private String status;

    // 	自动播放标识，为 -1 时不上报
    private int auto_play = -1;

    // 	播放会话 suuid
    private String suuid;

    // 播放来源
    private String source;

    // 	上报模块的 id
    private String mod_id;

    // 上报模块内容位置
    private String mod_position;

    // 上报模块内容的类型
    private String mod_type;

    // 业务标识
    private String lob;

    // 报错信息
    private String err_info;

    // 扩展字段
    private String extra;

    // 端内 SDK 提前采集的 oaid 值
    private String oaid;

    // 耗时埋点，仅在 time_cost 事件且值不小于 0 时上报
    private long src1 = -1;

    // 耗时埋点，仅在 time_cost 事件且值不小于 0 时上报
    private long src2 = -1;

    // 耗时埋点，仅在 time_cost 事件且值不小于 0 时上报
    private long src3 = -1;

    // 分页id
    private String collection_id;

    // 元素id
    private String element_id;

    //是否离线使用
    private int offline;

    // 统计用
    private int play_merge = 0;

    /**
     * Every value read here is fixed at creation. If the user logs in, the network changes or a
     * new play session starts later, a reused instance still reports the old values. event_name is
     * not set here and stays null until the caller sets it.
     */
    public ContentPlayData() {
        this.setDevice_id(AppInfo2.getDeviceId());
        this.setUuid(AppInfo2.getUuid());
        // is_vip is assigned three times in this constructor: here, then from PlaybackFlag, then
        // again from AppInfo2.getIsVip() near the end. The last assignment is the one that reaches
        // the report.
        try {
            this.setIs_vip(AppInfo2.getIsVip());
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.setIs_vip(PlaybackFlag.getInstance().isEnabled() ? 1 : 0);
        // Login is inferred only from whether a uuid is present. A uuid such as "abc" gives
        // user_type 2 and is_login 1, while null or an empty string gives 0 and 0.
        this.setUser_type(!TextUtils.isEmpty(AppInfo2.getUuid()) ? 2 : 0);
        this.setIs_login(!TextUtils.isEmpty(AppInfo2.getUuid()) ? 1 : 0);
        // Milliseconds since the epoch at construction, so the reported time is when the object
        // was built, not when the request is sent; setTime can override it.
        this.setTime(System.currentTimeMillis());
        this.setApp_version(AppInfo2.getAppVersion());
        this.setLib("Android");
        // lib_version and sdk_version are both literals here and are sent under separate keys.
        this.setLib_version("2.0.6");
        this.setManufacturer(AppInfo2.getManufacturer());
        this.setModel(AppInfo2.getModel());
        this.setOs("Android");
        this.setOs_version(AppInfo2.getOsVersion());
        // Screen size is read through the context returned by BaseApplication.getContext() at the
        // moment the event is created.
        this.setScreen_height(ScreenUtils2.getScreenHeight(BaseApplication.getContext()));
        this.setScreen_width(ScreenUtils2.getScreenWidth(BaseApplication.getContext()));
        this.setNetwork_type(NetworkUtil2.getNetworkTypeName());
        this.setChannel(AppInfo2.getChannel());
        this.setSdk_version("2.0.6");
        this.setCarrier(AppInfo2.getCarrier());
        this.setAndroidid(AppInfo2.getAndroidId());
        // sid here and suuid at the end are copied once from their providers, so events built
        // before and after a session change carry different values.
        this.setSid(SessionIdProvider.getSessionId());
        this.setUa(AppInfo2.getUserAgent());
        this.setMod_id(AppInfo2.getModId());
        this.setCxid(AppInfo2.getCxid());
        this.setOaid(AppInfo2.getOaid());
        this.setIs_vip(AppInfo2.getIsVip());
        // Replaces the field's initial 0 with the value AppInfo2 supplies.
        this.setPlay_merge(AppInfo2.getPlayMerge());
        // MGSDK_PPID is parsed only when it is non-empty, and an empty value leaves lm_mid at 0. A
        // non-numeric value, or one beyond int range, throws NumberFormatException, which is
        // printed and also leaves lm_mid at 0.
        try {
            if (!TextUtils.isEmpty(MgtvPlayerConstants.MGSDK_PPID)) {
                this.setLm_mid(Integer.parseInt(MgtvPlayerConstants.MGSDK_PPID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every instance starts as a "track" event for the "union-media" project, and callers can
        // change both through their setters.
        this.setEvent_type("track");
        this.setProject("union-media");
        this.setSuuid(PlaySession.getInstance().sessionId);
    }

    /**
     * Builds a new RequestParams on every call, so two calls give two independent sets of the same
     * data. Most keys carry a "$" prefix, but androidid, oaid, sid, suuid, auto_play, the mod_
     * keys, event_duration, err_info, extra, status, lob, video_id, video_code, collection_id and
     * src1 to src3 do not. The key strings are what gets sent, so renaming a field leaves its key
     * unchanged, while editing a key changes the report.
     */
    public RequestParams createBaseRequestParams() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("$time", time);
        requestParams.put("$uuid", uuid);
        requestParams.put("$device_id", device_id);
        requestParams.put("$is_vip", is_vip);
        requestParams.put("$user_type", user_type);
        requestParams.put("$is_login", is_login);
        requestParams.put("$app_version", app_version);
        requestParams.put("$lib", lib);
        requestParams.put("$lib_version", lib_version);
        requestParams.put("$manufacturer", manufacturer);
        requestParams.put("$model", model);
        requestParams.put("$os", os);
        requestParams.put("$os_version", os_version);
        requestParams.put("$screen_height", screen_height);
        requestParams.put("$screen_width", screen_width);
        requestParams.put("$network_type", network_type);
        requestParams.put("$channel", channel);
        requestParams.put("$carrier", carrier);
        requestParams.put("androidid", androidid);
        requestParams.put("oaid", oaid);
        requestParams.put("sid", sid);
        requestParams.put("$ua", ua);
        requestParams.put("$cxid", cxid);
        requestParams.put("$lm_mid", lm_mid);
        requestParams.put("$event_type", event_type);
        requestParams.put("$event_name", event_name);
        requestParams.put("$project", project);
        // $lt is not a field. It is read from AppInfo2 each time params are built and sent as the
        // string "2" when enabled or "1" otherwise.
        requestParams.put("$lt", AppInfo2.isLtEnabled() ? "2" : "1");
        // auto_play starts at -1, so it is omitted unless a caller set it; setting 0 or 1 makes it
        // appear.
        if (auto_play != -1) {
            requestParams.put("auto_play", auto_play);
        }
        requestParams.put("suuid", suuid);
        requestParams.put("$source", source);

        // Unlike the guarded keys below, mod_id and mod_type are put whether or not they were set.
        requestParams.put("mod_id", mod_id);
        // mod_position, lob, element_id and collection_id are added only when TextUtils.isEmpty is
        // false, so both null and "" leave the key out.
        if (!TextUtils.isEmpty(mod_position)) {
            requestParams.put("mod_position", mod_position);
        }
        requestParams.put("mod_type", mod_type);
        // event_duration is always put and is 0 when the caller never set it.
        requestParams.put("event_duration", event_duration);
        requestParams.put("err_info", err_info);
        requestParams.put("extra", extra);
        requestParams.put("status", status);
        if (!TextUtils.isEmpty(lob)) {
            requestParams.put("lob", lob);
        }
        requestParams.put("$play_merge", play_merge);

        requestParams.put("video_id", video_id);
        requestParams.put("video_code", video_code);

        requestParams.put("$sdk_version", sdk_version);
        if (!TextUtils.isEmpty(element_id)) {
            requestParams.put("$element_id", element_id);
        }
        if (!TextUtils.isEmpty(collection_id)) {
            requestParams.put("collection_id", collection_id);
        }
        // The src timings are considered only for the exact, case-sensitive event name
        // "time_cost", and each one only if it is 0 or more. With src1 = 120, src2 = -1 and src3 =
        // 0, the params get src1 and src3 but no src2. For any other event name none of the three
        // is sent.
        if ("time_cost".equals(event_name)) {
            if (src1 > -1) {
                requestParams.put("src1", src1);
            }
            if (src2 > -1) {
                requestParams.put("src2", src2);
            }
            if (src3 > -1) {
                requestParams.put("src3", src3);
            }
        }
        // offline is always put, and it is 0 unless setOffline was called.
        requestParams.put("$offline", offline);
        return requestParams;
    }

    public long getTime() {
        return time;
    }

    /**
     * Replaces the creation timestamp set in the constructor.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getIs_login() {
        return is_login;
    }

    public void setIs_login(int is_login) {
        this.is_login = is_login;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getLib() {
        return lib;
    }

    public void setLib(String lib) {
        this.lib = lib;
    }

    public String getLib_version() {
        return lib_version;
    }

    public void setLib_version(String lib_version) {
        this.lib_version = lib_version;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * sdk_version has a setter but no getter; its value is only read when params are built.
     */
    public void setSdk_version(String sdk_version) {
        this.sdk_version = sdk_version;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getAndroidid() {
        return androidid;
    }

    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public String getCxid() {
        return cxid;
    }

    public void setCxid(String cxid) {
        this.cxid = cxid;
    }

    public int getLm_mid() {
        return lm_mid;
    }

    public void setLm_mid(int lm_mid) {
        this.lm_mid = lm_mid;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_name() {
        return event_name;
    }

    /**
     * Setting exactly "time_cost" is what lets src1 to src3 into the params.
     */
    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_code() {
        return video_code;
    }

    public void setVideo_code(String video_code) {
        this.video_code = video_code;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public long getEvent_duration() {
        return event_duration;
    }

    public void setEvent_duration(long event_duration) {
        this.event_duration = event_duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getAuto_play() {
        return auto_play;
    }

    /**
     * Setting -1 removes auto_play from the params again.
     */
    public void setAuto_play(int auto_play) {
        this.auto_play = auto_play;
    }

    public String getSuuid() {
        return suuid;
    }

    public void setSuuid(String suuid) {
        this.suuid = suuid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getPlay_merge() {
        return play_merge;
    }

    /**
     * Overrides the value the constructor took from AppInfo2.getPlayMerge().
     */
    public void setPlay_merge(int play_merge) {
        this.play_merge = play_merge;
    }

    public String getMod_type() {
        return mod_type;
    }

    public void setMod_type(String mod_type) {
        this.mod_type = mod_type;
    }

    public String getMod_id() {
        return mod_id;
    }

    public void setMod_id(String mod_id) {
        this.mod_id = mod_id;
    }

    public String getLob() {
        return lob;
    }

    public void setLob(String lob) {
        this.lob = lob;
    }

    public String getErr_info() {
        return err_info;
    }

    public void setErr_info(String err_info) {
        this.err_info = err_info;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public long getSrc1() {
        return src1;
    }

    /**
     * Any negative value, not just -1, keeps src1 out of the params, since the check is src1 > -1;
     * the same holds for src2 and src3.
     */
    public void setSrc1(long src1) {
        this.src1 = src1;
    }

    public long getSrc2() {
        return src2;
    }

    public void setSrc2(long src2) {
        this.src2 = src2;
    }

    public long getSrc3() {
        return src3;
    }

    public void setSrc3(long src3) {
        this.src3 = src3;
    }

    public String getMod_position() {
        return mod_position;
    }

    /**
     * Passing null or an empty string drops mod_position from the params.
     */
    public void setMod_position(String mod_position) {
        this.mod_position = mod_position;
    }

    public String getCollection_id() {
        return collection_id;
    }

    public void setCollection_id(String collection_id) {
        this.collection_id = collection_id;
    }

    public String getElement_id() {
        return element_id;
    }

    public void setElement_id(String element_id) {
        this.element_id = element_id;
    }

    /**
     * Sent as $offline on every build, and there is no matching getter.
     */
    public void setOffline(int offline) {
        this.offline = offline;
    }


}
