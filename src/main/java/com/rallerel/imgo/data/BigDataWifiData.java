/*
 * Builds a request that reports the current Wi-Fi connection. The constructor sets the action
 * "wifi" and a bid and copies the MAC, SSID and IP from AppInfo2 into top-level fields. It packs
 * further link details into a Wls object, which is serialized with Gson and URL-encoded into wls.
 * getRequestParams appends these fields, bdsv and act to the base parameters from CommonData.
 * Every value is read once during construction, so reporting a changed connection needs a new
 * instance.
 */
package com.rallerel.imgo.data;

import com.google.gson.Gson;
import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.net.NetworkMonitor;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.net.URLEncoder;

public class BigDataWifiData extends CommonData {

	private String	act;
	/**
	 * The constructor never sets this field; it is sent as whatever setBdsv last stored.
	 */
	public String	bdsv;
	public String	wip;	// * ip地址
	public String	wls;	// * 链路状态 需要先进行json对象化，再做urlencode处理
	public String	wmac;	// * mac地址
	public String	wname;	// * 连接的wifi名称

	public RequestParams getRequestParams() {
		RequestParams params = createBaseRequestParams();
		params.put("wmac", wmac);
		params.put("wname", wname);
		params.put("wip", wip);
		params.put("bdsv", bdsv);
		params.put("wls", wls);
		params.put("act", act);
		return params;
	}

	public BigDataWifiData() {
		super();
		this.setAct("wifi");
		this.setBid("27.9.2");
		this.setWmac(AppInfo2.getWifiMac());
		this.setWname(AppInfo2.getWifiSsid());
		this.setWip(AppInfo2.getWifiIp());
		Wls wls = new Wls();
		// URL-encoding turns the JSON braces and quotes into percent escapes, so the whole nested
		// object travels as the single wls parameter.
		this.setWls(URLEncoder.encode(new Gson().toJson(wls)));
	}

	public class Wls implements JsonInterface {

		/**
		 * Nothing here assigns capa, and Gson skips null fields by default, so this key is absent
		 * from the wls JSON.
		 */
		public String	capa;
		public String	ssid	= AppInfo2.getWifiSsid();
		public String	bssid	= AppInfo2.getWifiMac();
		public String	level	= NetworkUtil2.getWifiRssi(BaseApplication.getContext());
		public String	freq	= NetworkUtil2.getWifiFrequency(BaseApplication.getContext());
		/**
		 * Read from preferences when the Wls is built; the stored value is sent unchanged.
		 */
		public String	seen	= PreferencesUtil.getString("pref_scan_wifi_time");
		/**
		 * issv is "1" only when the current network type equals 1; otherwise it is an empty
		 * string, which Gson still writes as "" rather than omitting.
		 */
		public String	issv	= NetworkMonitor.getCurrentNetworkType() == 1 ? "1" : "";

		public String getBssid() {
			return bssid;
		}

		public String getCapa() {
			return capa;
		}

		public String getFreq() {
			return freq;
		}

		public String getIssv() {
			return issv;
		}

		public String getLevel() {
			return level;
		}

		public String getSeen() {
			return seen;
		}

		public String getSsid() {
			return ssid;
		}

		public void setBssid(String bssid) {
			this.bssid = bssid;
		}

		public void setCapa(String capa) {
			this.capa = capa;
		}

		public void setFreq(String freq) {
			this.freq = freq;
		}

		public void setIssv(String issv) {
			this.issv = issv;
		}

		public void setLevel(String level) {
			this.level = level;
		}

		public void setSeen(String seen) {
			this.seen = seen;
		}

		public void setSsid(String ssid) {
			this.ssid = ssid;
		}

	}

	public String getAct() {
		return act;
	}

	public String getBdsv() {
		return bdsv;
	}

	public String getWip() {
		return wip;
	}

	public String getWls() {
		return wls;
	}

	public String getWmac() {
		return wmac;
	}

	public String getWname() {
		return wname;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setBdsv(String bdsv) {
		this.bdsv = bdsv;
	}

	public void setWip(String wip) {
		this.wip = wip;
	}

	public void setWls(String wls) {
		this.wls = wls;
	}

	public void setWmac(String wmac) {
		this.wmac = wmac;
	}

	public void setWname(String wname) {
		this.wname = wname;
	}

}
