/*
 * Holds one service report record as public string fields, most starting as empty strings so a new
 * instance has no null values, except td, bid and pver, which start preset, and the four fields
 * from datano down.
 */
package com.rallerel.media.report.entity;

import app.annotation.Prefixed;
import app.annotation.Marker;

import java.util.Map;

@Prefixed(preffix = "service")
@Marker
public class ServiceEntity {
	public String bsid = "";
	public String pay = "";
	public String fpid = "";
	public String ap = "";
	public String td = "0";
	public String def = "";
	public String fpn = "";
	public String url = "";
	public String bid = "2.1.1";
	public String pver = "1.3.160217";
	public String vid = "";
	public String cdnip = "";
	public String plid = "";
	public String fpa = "";
	public String ct = "";
	public String cid = "";;
	public String idx = "";
	public String et = "";
	public String istry = "";
	public String isad = "";
	public String pt = "";
	public String cf = "";
	public String vts = "";
	public String switcher = "";
	public String submit = "";
	public String bdid = "";
	/**
	 * Unlike the fields above, datano, acp and refmdid start as null, not as empty strings.
	 */
	public String datano;
	public String acp;
	public String refmdid;
	public String cpn = "";
	/**
	 * Starts null, so a map must be assigned before entries can be put into it.
	 */
	public Map<String, String> exServiceFields;
	
	
}
