/*
 * Builds one user-action statistics record as an ordered map of string parameters. The constructor
 * sets the per-action values (url code, vid, site, memo). fillParams then stamps the device,
 * network, time and fixed client values. getParams reads the fields back, plus one live device
 * value, into the map. Every field starts as an empty string, so any parameter not yet filled is
 * sent as "" rather than null.
 */
package com.sohu.valsaro.sdk.statistic;

import android.os.Build;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.valsaro.sdk.config.DeviceConstants;
import com.sohu.valsaro.sdk.util.NetworkUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class UserActionLogItem extends StatisticItem {
	private static final long serialVersionUID = 1L;
	private String uid = "";
	private String url = "";
	private String memo = "";
	private String mtype = "";
	private String cv = "";
	private String mos = "";
	private String mosv = "";
	private String pro = "";
	private String mfo = "";
	private String mfov = "";
	private String webtype = "";
	private String vid = "";
	private String time = "";
	private String type = "";
	private String channelid = "";
	private String sim = "";
	private String playlistid = "";
	private String catecode = "";
	private String site = "";
	private String tkey = "";

	/**
	 * The url arrives as an int and is kept as its decimal string, so 12 becomes "12". vid, site
	 * and memo are stored as given, so a null passed here reaches the map as null.
	 */
	public UserActionLogItem(int url, String vid, String site, String memo) {
		this.mItemType = 0;
		this.url = String.valueOf(url);
		this.vid = vid;
		this.site = site;
		this.memo = memo;
	}

	/**
	 * Overwrites uid, memo, webtype, time and sim with current device state, and the rest with
	 * fixed codes. Calling it twice gives a newer time and may give a different webtype. vid, site
	 * and url are not touched.
	 */
	@Override
	public void fillParams() {
		this.setUid(DeviceConstants.getInstance().getmUID());
        this.setMemo(DeviceConstants.getInstance().getPUidMemo());
		this.setMtype("6");
        this.setCv("6.0.8");
		this.setMos("2");
        this.setMosv(Build.VERSION.RELEASE);
        this.setPro("16");
        this.setMfo(DeviceConstants.getInstance().getManufacturer());
        this.setMfov(DeviceConstants.getInstance().getModel());
        // Network type is sampled at fill time, not when getParams runs.
        this.setWebtype(getAcitonWeb());
        // Milliseconds since the epoch, as a decimal string.
        this.setTime(String.valueOf(System.currentTimeMillis()));
        this.setType("1");
        this.setChannelid("1016035721");
        this.setSim(String.valueOf(DeviceConstants.getInstance().getSimState()));
        this.setPlaylistid("");
        this.setCatecode("");
        this.setTkey("");
	}

	@Override
	public Map<String, String> getParams() {
		LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", getUid());
		// Unlike the other keys, sv_uid has no field here: it is read from DeviceConstants on
		// every call.
		params.put("sv_uid", DeviceConstants.getInstance().getSvUid());
		params.put("url", getUrl());
		params.put("memo", getMemo());
		params.put("mtype", getMtype());
		params.put("cv", getCv());
		params.put("mos", getMos());
		params.put("mosv", getMosv());
		params.put("pro", getPro());
		params.put("mfo", getMfo());
		params.put("mfov", getMfov());
		params.put("webtype", getWebtype());
		params.put("vid", getVid());
		params.put("time", getTime());
		params.put("type", getType());
		params.put("channelid", getChannelid());
		params.put("sim", getSim());
		params.put("playlistid", getPlaylistid());
		params.put("catecode", getCatecode());
		params.put("site", site);
		params.put("tkey", this.getTkey());
		return params;
	}

	/**
	 * Maps the integer from NetworkUtil to a label: for example 1 gives "wifi" and 4 gives "3g".
	 * Any value not listed, including 0 or a negative, gives "none".
	 */
	private String getAcitonWeb() {
		int nwType = NetworkUtil.getNetworkType(ContextManager.getAppContext());
		switch (nwType) {
		case 1:
			return "wifi";
		case 2:
			return "mobile";
		case 3:
			return "2g";
		case 4:
			return "3g";
		case 5:
			return "4g";
		default:
			return "none";
		}
	}

	public String getCatecode() {
		return catecode;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getCv() {
		return cv;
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

	public String getMtype() {
		return mtype;
	}

	public String getPlaylistid() {
		return playlistid;
	}

	public String getPro() {
		return pro;
	}

	public String getSim() {
		return sim;
	}

	public String getSite() {
		return site;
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

	public String getVid() {
		return vid;
	}

	public String getWebtype() {
		return webtype;
	}

	public void setCatecode(String catecode) {
		this.catecode = catecode;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public void setCv(String cv) {
		this.cv = cv;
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

	public void setMtype(String mtype) {
		this.mtype = mtype;
	}

	public void setPlaylistid(String playlistid) {
		this.playlistid = playlistid;
	}

	public void setPro(String pro) {
		this.pro = pro;
	}

	public void setSim(String sim) {
		this.sim = sim;
	}

	public void setSite(String site) {
		this.site = site;
	}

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

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setWebtype(String webtype) {
		this.webtype = webtype;
	}
}
