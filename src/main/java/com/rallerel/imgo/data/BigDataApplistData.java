/*
 * Builds the request for an app-list report. The constructor fixes the action and bid and records
 * this app's name, package and version in an AppList. It serializes that object to JSON with Gson,
 * URL-encodes it and stores the result in list. getRequestParams then adds bdsv, list and act to
 * the base parameters from CommonData.
 */
package com.rallerel.imgo.data;

import com.google.gson.Gson;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.irouting.net.HttpInterface.JsonInterface;

import java.net.URLEncoder;

public class BigDataApplistData extends CommonData {

	/**
	 * Private, so it changes only through setAct; the constructor sets it to "appls" and
	 * getRequestParams sends it.
	 */
	private String	act;
	public String	bdsv;
	public String	list;

	public RequestParams getRequestParams() {
		RequestParams params = createBaseRequestParams();
		params.put("bdsv", bdsv);
		params.put("list", list);
		params.put("act", act);
		return params;
	}

	public BigDataApplistData() {
		super();
		this.setAct("appls");
		this.setBid("27.9.1");
		AppList applist = new AppList();
		// The encoded string is fixed here, so list does not follow any later change to an
		// AppList, and bdsv is still unset at this point.
		this.setList(URLEncoder.encode(new Gson().toJson(applist)));
	}

	public class AppList implements JsonInterface {

		/**
		 * These initializers run when the constructor creates the AppList, and Gson uses the field
		 * names as the JSON keys.
		 */
		public String	name	= AppInfo2.getAppName();
		public String	packet	= AppInfo2.getPacketName();
		public String	apav	= AppInfo2.getVersionCode() + "";

		public String getApav() {
			return apav;
		}

		public String getName() {
			return name;
		}

		public String getPacket() {
			return packet;
		}

		public void setApav(String apav) {
			this.apav = apav;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPacket(String packet) {
			this.packet = packet;
		}

	}

	public String getAct() {
		return act;
	}

	public String getBdsv() {
		return bdsv;
	}

	public String getList() {
		return list;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setBdsv(String bdsv) {
		this.bdsv = bdsv;
	}

	public void setList(String list) {
		this.list = list;
	}

}
