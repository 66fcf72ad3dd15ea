/*
 * Builds the parameter map for a "click" log event from a BigDataSDKJSParameter supplied at
 * construction. The constructor copies page, label and module values from that parameter and gives
 * each event a fresh random dc. getClickParams then adds an encoded lob query string, built by
 * getLob from many parameter fields, and merges in the inherited common parameters last. The
 * parameter object is held in a field and read again when getLob runs, so later changes to it show
 * up in the output.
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
import java.util.UUID;

public class ClickEventBean extends BaseBeanNew{
	public static String LOGTYPE_CLICK = "click";
	public String logtype;//^日志格式，默认为 "click"
	public String cntp;//^当前页面标识
	public String pos;//	^点击位置
	public String label;//	^控件含义标识
	public String mod;//	^控件模块标识
	public String dc;//	^控件唯一标识
	public String lob;//	^与点击事件相关的用户行为信息

	/**
	 * Source for both the constructor's copies and getLob; if it is null, the constructor throws
	 * NullPointerException on its first field read.
	 */
	public BigDataSDKJSParameter parameter;
	public ClickEventBean(Context pContext, BigDataSDKJSParameter pParameter) {
		super(pContext);
		parameter = pParameter;
		logtype = LOGTYPE_CLICK;
		cntp = parameter.cntp;
		// A new random UUID per bean, so two beans built from the same parameter still get
		// different dc values; this is separate from the parameter's own dc, which getLob sends
		// inside lob.
		dc = UUID.randomUUID().toString();
		label = parameter.label;
		mod = parameter.mod;
		pos = KeysContants.DEFAULT_POS;
	}

	/**
	 * Builds a key=value&key=value string from the parameter and URL-encodes the whole of it once
	 * more, and overwrites the lob field with the parameter's raw lob as a side effect.
	 */
	private String getLob(){
		StringBuffer lobString = new StringBuffer();
		lob = parameter.lob;
		try {
			// A non-empty caller lob leads the string and the fixed keys follow it with a leading
			// '&'; when it is empty, the string starts at "did=" so it never begins with '&'.
			if(!StringUtils2.isEmpty(lob)){
				lobString.append(lob);
				lobString.append("&did=" + StringUtils2.safeValue(parameter.did));
				// url and ref are encoded here and then again in the final encode, so a url "a b"
				// becomes "a+b" and then "a%2Bb" in the result.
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
				// This dc comes from parameter.dc, not from the random dc field set in the
				// constructor.
				lobString.append("&dc=" + StringUtils2.safeValue(parameter.dc));
				lobString.append("&vid=" + StringUtils2.safeValue(parameter.vid));
				lobString.append("&cont=" + StringUtils2.safeValue(parameter.cont));
				lobString.append("&direct=" + StringUtils2.safeValue(parameter.direct));
				lobString.append("&addr="+StringUtils2.safeValue(parameter.addr));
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
				lobString.append("&dc=" + StringUtils2.safeValue(parameter.dc));
				lobString.append("&vid=" + StringUtils2.safeValue(parameter.vid));
				lobString.append("&cont=" + StringUtils2.safeValue(parameter.cont));
				lobString.append("&direct=" + StringUtils2.safeValue(parameter.direct));
				lobString.append("&addr="+StringUtils2.safeValue(parameter.addr));
			}
			// Encodes '=' and '&' too, so the whole lob travels as one opaque value under a single
			// key.
			return URLEncoder.encode(lobString.toString(),"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Reached only if "UTF-8" is rejected, which Java requires every platform to support.
		return "";
	}

	/**
	 * click上报参数封装
	 */
	public Map<String, String> getClickParams() {
		Map<String, String> clickParams = new HashMap<String, String>();
		clickParams.put(KeysContants.Click.LOGTYPE.getValue(), logtype);
		clickParams.put(KeysContants.Click.CNTP.getValue(), cntp);
		clickParams.put(KeysContants.Click.POS.getValue(), StringUtils2.safeValue(pos));
		clickParams.put(KeysContants.Click.LABEL.getValue(), StringUtils2.safeValue(label));
		clickParams.put(KeysContants.Click.MOD.getValue(), StringUtils2.safeValue(mod));
		clickParams.put(KeysContants.Click.DC.getValue(), dc);
		// Calling getLob here also refreshes the lob field from parameter.lob.
		clickParams.put(KeysContants.Click.LOB.getValue(), getLob());

		// Common parameters go in last, so any key they share with the entries above replaces the
		// click value.
		clickParams.putAll(this.getCommonParams());
		return clickParams;
	}
}
