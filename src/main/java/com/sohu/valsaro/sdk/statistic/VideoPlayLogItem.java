/*
 * Holds one video-play statistics record as a flat set of string fields and turns it into request
 * parameters. Callers create the item, fill fields through the setters, then call getParams, which
 * copies every field into an ordered map under a key equal to the field name, plus an sv_uid value
 * read from the DeviceConstants singleton at that moment. No field is derived, checked or
 * converted here, so whatever a setter received is exactly what gets reported. The constructor
 * only sets the item-type field inherited from StatisticItem.
 */
package com.sohu.valsaro.sdk.statistic;

import com.sohu.valsaro.sdk.config.DeviceConstants;

import java.util.LinkedHashMap;
import java.util.Map;

public class VideoPlayLogItem extends StatisticItem {

    private static final long serialVersionUID = 1L;

    /**
     * Candidate values for the msg field. They are not enforced, and their exact spelling is what
     * reaches the parameter map, including the all-lowercase forms such as videoends.
     */
    public static final String MSG_VIDEO_START = "videoStart";
    public static final String MSG_VIDEO_ENDS = "videoends";
    public static final String MSG_CAL_TIME = "caltime";
    public static final String MSG_PLAY_COUNT = "playCount";
    public static final String MSG_C_CLOSE = "cclose";
    public static final String MSG_V_CLOSE = "vclose";
    public static final String MSG_BREAK_OFF = "breakoff";

    /**
     * Every field starts as an empty string rather than null, so a record with no setters called
     * still yields all forty-one keys in getParams, each mapped to an empty string.
     */
    private String msg = "";
    private String uid = "";
    private String vid = "";
    private String type = "";
    private String url = "";
    private String playtime = "";
    private String ltype = "";
    private String mtype = "";
    private String cv = "";
    private String mos = "";
    private String mosv = "";
    private String pro = "";
    private String mfo = "";
    private String mfov = "";
    private String td = "";
    private String webtype = "";
    private String memo = "";
    private String version = "";
    private String time = "";
    private String passport = "";
    private String cateid = "";
    private String company = "";
    private String channeled = "";
    private String playlistid = "";
    private String language = "";
    private String area = "";
    private String wtype = "";
    private String channelid = "";
    private String sim = "";
    private String catecode = "";
    private String preid = "";
    private String newuser = "";
    private String enterid = "";
    private String playid = "";
    private String startid = "";
    private String playmode = "";
    private String screen = "";
    private String loc = "";
    private String site = "";
    private String tkey = "";

    public VideoPlayLogItem() {
        // Assigns the inherited mItemType field, so every instance carries the value 1 before any
        // setter runs.
        mItemType = 1;
    }

    /**
     * Intentionally empty: nothing is prepared ahead of time, because getParams reads the fields
     * directly on every call.
     */
    @Override
    public void fillParams() {
    }

    @Override
    public Map<String, String> getParams() {
        // LinkedHashMap keeps insertion order, so keys come out in exactly the order of the put
        // calls below. A new map is built on each call, so later setter calls do not change a map
        // that was already returned.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("msg", getMsg());
        params.put("uid", getUid());
        // This is the only value not taken from this object. It is fetched from the
        // DeviceConstants singleton on every call, so two calls can differ if that value changes
        // in between.
        params.put("sv_uid", DeviceConstants.getInstance().getSvUid());
        params.put("vid", getVid());
        params.put("type", getType());
        params.put("url", getUrl());
        params.put("playtime", getPlaytime());
        params.put("ltype", getLtype());
        params.put("mtype", getMtype());
        params.put("cv", getCv());
        params.put("mos", getMos());
        params.put("mosv", getMosv());
        params.put("pro", getPro());
        params.put("mfo", getMfo());
        params.put("mfov", getMfov());
        params.put("td", getTd());
        params.put("webtype", getWebtype());
        params.put("memo", getMemo());
        params.put("version", getVersion());
        params.put("time", getTime());
        params.put("passport", getPassport());
        params.put("cateid", getCateid());
        params.put("company", getCompany());
        // channeled and channelid are separate fields sent under separate keys; setting one does
        // not fill the other.
        params.put("channeled", getChanneled());
        params.put("playlistid", getPlaylistid());
        params.put("language", getLanguage());
        params.put("area", getArea());
        params.put("wtype", getWtype());
        params.put("channelid", getChannelid());
        params.put("sim", getSim());
        params.put("catecode", getCatecode());
        params.put("preid", getPreid());
        params.put("newuser", getNewuser());
        params.put("enterid", getEnterid());
        params.put("playid", getPlayid());
        params.put("startid", getStartid());
        params.put("playmode", getPlaymode());
        params.put("screen", getScreen());
        params.put("loc", getLoc());
        params.put("site", getSite());
        params.put("tkey", getTkey());

        // Any field set to null stays in the map as a null entry, since LinkedHashMap accepts null
        // values.
        return params;
    }

    /**
     * Plain accessors in alphabetical order. Each returns the field as stored, which is the empty
     * string until its setter is called.
     */
    public String getArea() {
        return area;
    }

    public String getCatecode() {
        return catecode;
    }

    public String getCateid() {
        return cateid;
    }

    public String getChanneled() {
        return channeled;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getCompany() {
        return company;
    }

    public String getCv() {
        return cv;
    }

    public String getEnterid() {
        return enterid;
    }

    public String getLanguage() {
        return language;
    }

    public String getLoc() {
        return loc;
    }

    public String getLtype() {
        return ltype;
    }

    public String getMemo() {
        return memo;
    }

    public String getMfo() {
        return mfo;
    }

    public String getMfov() {
        return mfov;
    }

    public String getMos() {
        return mos;
    }

    public String getMosv() {
        return mosv;
    }

    public String getMsg() {
        return msg;
    }

    public String getMtype() {
        return mtype;
    }

    public String getNewuser() {
        return newuser;
    }

    public String getPassport() {
        return passport;
    }

    public String getPlayid() {
        return playid;
    }

    public String getPlaylistid() {
        return playlistid;
    }

    public String getPlaymode() {
        return playmode;
    }

    /**
     * Returns the raw string given to setPlaytime; no number parsing or unit conversion happens
     * anywhere in this class.
     */
    public String getPlaytime() {
        return playtime;
    }

    public String getPreid() {
        return preid;
    }

    public String getPro() {
        return pro;
    }

    public String getScreen() {
        return screen;
    }

    public String getSim() {
        return sim;
    }

    public String getSite() {
        return site;
    }

    public String getStartid() {
        return startid;
    }

    public String getTd() {
        return td;
    }

    public String getTime() {
        return time;
    }

    public String getTkey() {
        return tkey;
    }

    public String getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getVid() {
        return vid;
    }

    public String getWebtype() {
        return webtype;
    }

    public String getWtype() {
        return wtype;
    }

    /**
     * Setters store the argument unchanged, with no trimming, validation or null check. A null
     * replaces the empty-string default and later appears as a null value in getParams.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setCatecode(String catecode) {
        this.catecode = catecode;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setChanneled(String channeled) {
        this.channeled = channeled;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public void setEnterid(String enterid) {
        this.enterid = enterid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setLtype(String ltype) {
        this.ltype = ltype;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setMfo(String mfo) {
        this.mfo = mfo;
    }

    public void setMfov(String mfov) {
        this.mfov = mfov;
    }

    public void setMos(String mos) {
        this.mos = mos;
    }

    public void setMosv(String mosv) {
        this.mosv = mosv;
    }

    /**
     * Accepts any string. The MSG_ constants are the values this class names, but nothing here
     * restricts msg to them.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMtype(String mtype) {
        this.mtype = mtype;
    }

    public void setNewuser(String newuser) {
        this.newuser = newuser;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setPlayid(String playid) {
        this.playid = playid;
    }

    public void setPlaylistid(String playlistid) {
        this.playlistid = playlistid;
    }

    public void setPlaymode(String playmode) {
        this.playmode = playmode;
    }

    /**
     * playtime is kept as text, so callers must format any numeric time themselves before calling
     * this.
     */
    public void setPlaytime(String playtime) {
        this.playtime = playtime;
    }

    public void setPreid(String preid) {
        this.preid = preid;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setStartid(String startid) {
        this.startid = startid;
    }

    public void setTd(String td) {
        this.td = td;
    }

    /**
     * Like playtime, time is passed through exactly as the caller formats it.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setTkey(String tkey) {
        this.tkey = tkey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setWebtype(String webtype) {
        this.webtype = webtype;
    }

    /**
     * This is the last setter. A new field needs a getter, a setter and a put call in getParams,
     * or it is never reported.
     */
    public void setWtype(String wtype) {
        this.wtype = wtype;
    }

}
