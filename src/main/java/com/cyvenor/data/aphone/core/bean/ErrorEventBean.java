/*
 * Builds the parameter map for an "error" log event from a description, an error code and a map of
 * extra values. getLob joins that map into key=value pairs separated by '&' and URL-encodes the
 * result, and getErrorParams adds the encoded description plus device, session and version fields
 * one by one. Unlike the other event beans, it puts those common fields in itself and does not
 * call getCommonParams.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;
import android.text.TextUtils;

import com.rallerel.imgo.util.AppInfo2;
import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.util.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class ErrorEventBean extends BaseBeanNew{
	public static String LOGTYPE_ERROR = "error";
	public String logtype = LOGTYPE_ERROR;//日志格式，默认为 "error"
	public String ed;//错误的描述信息字段
	public HashMap<String, String> lob;//	^行为日志参数
	public String termid = "9";//平台标识
	public String bid = "1.13.20";//日志编号
	public String code;//错误码	^
	/**
	 * Returns only the new fragment, not the joined string: with an empty oldString it gives
	 * "k=v", otherwise "&k=v", and the caller appends it.
	 */
	private String addParam(String oldString, String key, String value) {
		String newString = key + "=";
		StringBuilder nBuilder = new StringBuilder();
		if (!TextUtils.isEmpty(oldString)){
			nBuilder.append('&');
		}
		return  nBuilder
				.append(newString)
				.append(value).toString();
	}

	/**
	 * = 与 & 换成 %3d %26
	 */
	private String getLob(){
		StringBuffer oldStringBuffer = new StringBuffer();
		if(lob != null && !lob.isEmpty()){			
			for(Map.Entry<String, String> entry : lob.entrySet()) {
				// HashMap iteration order is unspecified, so the order of pairs in lob can differ
				// from the order in which entries were added.
				oldStringBuffer.append(addParam(oldStringBuffer.toString(), entry.getKey(), entry.getValue()));
			}
		}
		
		String newLobString = oldStringBuffer.toString();
		// A null or empty map, or one that yields no text, gives "" rather than an encoded empty
		// string.
		if(TextUtils.isEmpty(newLobString)){
			return "";
		}

		try {
			newLobString = URLEncoder.encode(newLobString,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the unencoded joined string is returned.
			e.printStackTrace();
		}

		return  newLobString;
	}

	public ErrorEventBean(Context pContext, String pED, String pCode, HashMap<String, String> pLob) {
		super(pContext);
		code = pCode;
		ed = pED;
		lob = pLob;
	}

	/**
	 * error上报参数封装
	 */
	public Map<String, String> getErrorParams() {
		Map<String, String> errorParams = new HashMap<String, String>();
		errorParams.put(KeysContants.Crash.LOGTYPE.getValue(), logtype);
		errorParams.put(KeysContants.Crash.CODE.getValue(), code);
		// ed must be non-null or getBytes throws; the bytes use the platform default charset
		// before EncodeUtils encodes them.
		errorParams.put(KeysContants.Crash.ED.getValue(), EncodeUtils.encode(ed.getBytes()));
		errorParams.put(KeysContants.Crash.LOB.getValue(), getLob());

		// These values come from fields not declared in this class; any that are null go into the
		// HashMap as null values.
		errorParams.put(KeysContants.Crash.DID.getValue(), did);
		errorParams.put(KeysContants.Crash.TERMID.getValue(), termid);
		errorParams.put(KeysContants.Crash.VER.getValue(), AppInfo2.getVersion());
		errorParams.put(KeysContants.Crash.SVER.getValue(), sver);
		errorParams.put(KeysContants.Crash.UUID.getValue(), uuid);
		errorParams.put(KeysContants.Crash.SESSIONID.getValue(), sessionid);
		errorParams.put(KeysContants.Crash.TIME.getValue(), time);
		errorParams.put(KeysContants.Crash.BID.getValue(), bid);
		errorParams.put(KeysContants.Crash.ABROAD.getValue(), abroad);
		return errorParams;
	}

}
