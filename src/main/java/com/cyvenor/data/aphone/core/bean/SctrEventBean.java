/*
 * Builds the parameter map for a "cv" content-view log from a BigDataSDKJSParameter kept as a
 * field. The constructor sets only logtype and the current page, and getSctrParams adds mod, a lob
 * query string assembled by getLob, and then the inherited common parameters. The map uses the
 * click event's key names.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.util.StringUtils2;
import com.cyvenor.data.aphone.core.webview.BigDataSDKJSParameter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SctrEventBean extends BaseBeanNew{
	public static String LOGTYPE_SCTR = "cv";
	public String logtype;//^日志格式为 "cv"
	public String lob;//>行为信息，采用 key=value&key=value 格式
	public String cntp;//<^当前页标识
	/**
	 * The constructor does not set mod, so it stays null unless a caller assigns it before
	 * getSctrParams, and safeValue is applied to it there.
	 */
	public String mod;//^panel 控件模块标识
	public BigDataSDKJSParameter parameter;
	/**
	 * The constructor reads parameter.cntp at once, so a null parameter throws
	 * NullPointerException here.
	 */
	public SctrEventBean(Context pContext, BigDataSDKJSParameter pParameter) {
		super(pContext);
		parameter = pParameter;
		logtype = LOGTYPE_SCTR;
		cntp = parameter.cntp;
	}

	/**
	 * Uses the same key set as the page-view version, ending at ver, and also overwrites the lob
	 * field with parameter.lob.
	 */
	private String getLob(){
		StringBuffer lobString = new StringBuffer();
		lob = parameter.lob;
		try {
			// A non-empty caller lob comes first and the fixed keys follow after '&'; an empty one
			// makes the string start at "did=".
			if(!StringUtils2.isEmpty(lob)){
				lobString.append(lob);
				lobString.append("&did=" + StringUtils2.safeValue(parameter.did));
				// url and ref are encoded once here and once more with the whole string, so their
				// escapes are themselves escaped.
				lobString.append("&url=" + URLEncoder.encode(StringUtils2.safeValue(parameter.url),"UTF-8"));
				lobString.append("&ref=" + URLEncoder.encode(StringUtils2.safeValue(parameter.ref),"UTF-8"));
				lobString.append("&bid=" + StringUtils2.safeValue(parameter.bid));
				lobString.append("&sessionid=" + StringUtils2.safeValue(parameter.sessionid));
				lobString.append("&ch=" + StringUtils2.safeValue(parameter.ch));
				lobString.append("&uuid="+ StringUtils2.safeValue(parameter.uuid));
				lobString.append("&uvip="+ StringUtils2.safeValue(parameter.uvip));
				lobString.append("&pref="+ StringUtils2.safeValue(parameter.pref));
				lobString.append("&abroad="+ StringUtils2.safeValue(parameter.abroad));
				lobString.append("&suuid=" + StringUtils2.safeValue(parameter.suuid));
				lobString.append("&time=" + StringUtils2.safeValue(parameter.time));
				lobString.append("&termid=" + StringUtils2.safeValue(parameter.termid));
				lobString.append("&pix=" + StringUtils2.safeValue(parameter.pix));
				lobString.append("&ver=" + StringUtils2.safeValue(parameter.ver));
			}else{
				lobString.append("did=" + StringUtils2.safeValue(parameter.did));
				lobString.append("&url=" + URLEncoder.encode(StringUtils2.safeValue(parameter.url),"UTF-8"));
				lobString.append("&ref=" + URLEncoder.encode(StringUtils2.safeValue(parameter.ref),"UTF-8"));
				lobString.append("&bid=" + StringUtils2.safeValue(parameter.bid));
				lobString.append("&sessionid=" + StringUtils2.safeValue(parameter.sessionid));
				lobString.append("&ch=" + StringUtils2.safeValue(parameter.ch));
				lobString.append("&uuid="+ StringUtils2.safeValue(parameter.uuid));
				lobString.append("&uvip="+ StringUtils2.safeValue(parameter.uvip));
				lobString.append("&pref="+ StringUtils2.safeValue(parameter.pref));
				lobString.append("&abroad="+ StringUtils2.safeValue(parameter.abroad));
				lobString.append("&suuid=" + StringUtils2.safeValue(parameter.suuid));
				lobString.append("&time=" + StringUtils2.safeValue(parameter.time));
				lobString.append("&termid=" + StringUtils2.safeValue(parameter.termid));
				lobString.append("&pix=" + StringUtils2.safeValue(parameter.pix));
				lobString.append("&ver=" + StringUtils2.safeValue(parameter.ver));
			}
			// The outer encode escapes '=' and '&' so the entire lob is sent as one value.
			return URLEncoder.encode(lobString.toString(),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if "UTF-8" is rejected, which Java requires every platform to support.
		return "";
	}

	/**
	 * contentview上报参数封装
	 */
	public Map<String, String> getSctrParams() {
		Map<String, String> clickParams = new HashMap<String, String>();
		// The keys come from KeysContants.Click, so the map's key names match those of a click
		// event.
		clickParams.put(KeysContants.Click.LOGTYPE.getValue(), logtype);
		clickParams.put(KeysContants.Click.CNTP.getValue(), cntp);
		clickParams.put(KeysContants.Click.MOD.getValue(), StringUtils2.safeValue(mod));
		clickParams.put(KeysContants.Click.LOB.getValue(), getLob());

		// Common parameters go in last and replace any entry above that shares a key.
		clickParams.putAll(this.getCommonParams());
		return clickParams;
	}
}
