/*
 * Builds the parameter map for a "pv" page-view log from a BigDataSDKJSParameter kept as a field.
 * The constructor copies the current and previous page identifiers, and getPvParams adds a lob
 * query string built by getLob from the parameter's device, session and page fields, encoded as a
 * whole. The inherited common parameters are merged in last.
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

public class PvEventBean extends BaseBeanNew{
	public static String LOGTYPE_PVS = "pv";
	public String logtype;//^日志格式，为 "pv"
	public String lob;//	^PV 事件相关的用户行为信息
	public String cntp;//	^当前页标识
	public String lastp;//	^上一页面标识

	/**
	 * Read again by getLob on each getPvParams call, so later changes to this object show up in
	 * lob; a null value makes the constructor throw.
	 */
	public BigDataSDKJSParameter parameter;
	public PvEventBean(Context pContext, BigDataSDKJSParameter pParameter) {
		super(pContext);
		parameter = pParameter;
		logtype = LOGTYPE_PVS;
		cntp = parameter.cntp;
		lastp = parameter.lastp;
	}

	/**
	 * Has the same structure as the click event's version but stops at ver, leaving out dc, vid,
	 * cont, direct and addr.
	 */
	private String getLob(){
		StringBuffer lobString = new StringBuffer();
		lob = parameter.lob;
		try {
			// With a non-empty caller lob, the fixed keys follow it after '&'; otherwise the
			// string starts directly at "did=".
			if(!StringUtils2.isEmpty(lob)){
				lobString.append(lob);
				lobString.append("&did=" + StringUtils2.safeValue(parameter.did));
				// url and ref are encoded here and again by the final encode, so a space in a url
				// ends up as "%2B" in the result.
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
			// Encoding the whole string turns '=' and '&' into escapes, so lob is one value under
			// a single key.
			return URLEncoder.encode(lobString.toString(),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if "UTF-8" is rejected, which Java requires every platform to support.
		return "";
	}

	/**
	 * pv上报参数封装
	 */
	public Map<String, String> getPvParams() {
		Map<String, String> pvParams = new HashMap<String, String>();
		pvParams.put(KeysContants.Pv.LOGTYPE.getValue(), logtype);
		// getLob also overwrites the lob field with the parameter's raw lob.
		pvParams.put(KeysContants.Pv.LOB.getValue(), getLob());
		pvParams.put(KeysContants.Pv.CNTP.getValue(), cntp);
		pvParams.put(KeysContants.Pv.LASTP.getValue(), lastp);

		// Common parameters are added last, so they replace any of the four pv values that share a
		// key.
		pvParams.putAll(this.getCommonParams());
		return pvParams;
	}
}
