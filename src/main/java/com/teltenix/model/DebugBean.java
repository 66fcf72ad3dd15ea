/*
 * Holds three string values behind plain getters and setters with no checks, so unset values read
 * back as null; it implements JsonBean alone.
 */
package com.teltenix.model;

import com.renvivel.netlib.json.JsonBean;

public class DebugBean implements JsonBean{
	private static final long serialVersionUID = -2741117225907726949L;

	private String server;
	
	private String host;
	private String st;

	public String getHost() {
		return host;
	}

	public String getServer() {
		return server;
	}

	public String getSt() {
		return st;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public void setSt(String st) {
		this.st = st;
	}
	
	
}
