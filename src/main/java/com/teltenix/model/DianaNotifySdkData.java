/*
 * Holds five string values behind plain getters and setters with no checks, so unset values read
 * back as null; it is marked with JsonBean and Serializable without a declared serialVersionUID.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

public class DianaNotifySdkData implements JsonBean, Serializable {

	private String act;
	private String appid;
	private String lob;
	private String ntime;
	private String sptime;

	public String getAct() {
		return act;
	}

	public String getAppid() {
		return appid;
	}

	public String getLob() {
		return lob;
	}

	public String getNtime() {
		return ntime;
	}

	public String getSptime() {
		return sptime;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public void setNtime(String ntime) {
		this.ntime = ntime;
	}

	public void setSptime(String sptime) {
		this.sptime = sptime;
	}
}
