/*
 * Carries twenty-one string values of one record, each in a private field with a plain getter and
 * setter and no other logic, and is marked with JsonBean and Serializable. No field is validated,
 * defaulted or derived from another, so a value never set reads back as null and an empty string
 * stays empty.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;

/**
 * As a Serializable class without a declared serialVersionUID, its serialized form gets a computed
 * id that changes when fields are added or removed.
 */
public class DianaAppBean implements JsonBean, Serializable {
	
	private String sdkver;//sdk版本
	private String abroad;
	private String act;
	private String appid;
	private String bid;
	private String ch;
	private String did;
	private String mf;
	private String model;
	private String net;
	private String ntime;
	private String paid;
	private String pix;
	private String runsid;
	private String sessionid;
	private String sver;
	private String termid;
	private String time;
	private String ver;
	private String uuid;
	private String src;
	

	/**
	 * Getters return the stored reference unchanged; there is no fallback when a field was never
	 * set.
	 */
	public String getSdkver() {
		return sdkver;
	}
	public String getAbroad() {
		return abroad;
	}
	public String getAct() {
		return act;
	}
	public String getAppid() {
		return appid;
	}
	public String getBid() {
		return bid;
	}
	public String getCh() {
		return ch;
	}
	public String getDid() {
		return did;
	}
	public String getMf() {
		return mf;
	}
	public String getModel() {
		return model;
	}
	public String getNet() {
		return net;
	}
	public String getNtime() {
		return ntime;
	}
	public String getPaid() {
		return paid;
	}
	public String getPix() {
		return pix;
	}
	public String getRunsid() {
		return runsid;
	}
	public String getSessionid() {
		return sessionid;
	}
	public String getSver() {
		return sver;
	}
	public String getTermid() {
		return termid;
	}
	public String getTime() {
		return time;
	}
	public String getVer() {
		return ver;
	}

	public String getUuid() {
		return uuid;
	}
	public String getSrc() {
		return src;
	}

	/**
	 * Setters store exactly what they are given, including null, so any formatting of the values
	 * must happen before the call.
	 */
	public void setSdkver(String sdkver) {
		this.sdkver = sdkver;
	}
	public void setAbroad(String abroad) {
		this.abroad = abroad;
	}
	public void setAct(String act) {
		this.act = act;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setBid(String bid) {
		this.bid = bid;
	}
	public void setCh(String ch) {
		this.ch = ch;
	}
	public void setDid(String did) {
		this.did = did;
	}
	public void setMf(String mf) {
		this.mf = mf;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public void setNet(String net) {
		this.net = net;
	}
	public void setNtime(String ntime) {
		this.ntime = ntime;
	}
	public void setPaid(String paid) {
		this.paid = paid;
	}
	public void setPix(String pix) {
		this.pix = pix;
	}
	public void setRunsid(String runsid) {
		this.runsid = runsid;
	}
	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}
	public void setSver(String sver) {
		this.sver = sver;
	}
	public void setTermid(String termid) {
		this.termid = termid;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setVer(String ver) {
		this.ver = ver;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public void setSrc(String src) {
		this.src = src;
	}
}
