/*
 * Builds parameter maps for crash logs, with act fixed to "crash", ec set to "03" and a fixed bid.
 * Both constructors stamp et with the formatted current time when the bean is created.
 * getSystemErrorParams sends the description with the common parameters, and getSoCrashParams
 * sends an empty description with the caller's map.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.util.TimeUtils2;

import java.util.HashMap;
import java.util.Map;

public class SystemErrorBean extends BaseBeanNew {
	public String act = "crash";// 日志选项，固定为 crash
	public String et;// 异常发生时间
	public String ed;
	public String bid;
	public HashMap<String,String> param;
	public static final String SE_BID="2.13.20";


	/**
	 * Only the param map is set by this constructor, so ed stays null.
	 */
	public SystemErrorBean(Context pContext,HashMap<String, String> pParam) {
		super(pContext);
		param=pParam;
		et = TimeUtils2.formatTime(System.currentTimeMillis());
		bid = SE_BID;
	}
	/**
	 * Only ed is set by this constructor, so param stays null.
	 */
	public SystemErrorBean(String pED,Context pContext) {
		super(pContext);
		ed=pED;
		et = TimeUtils2.formatTime(System.currentTimeMillis());
		bid = SE_BID;
	}
	/**
	 * Declared with an initializer, so "03" is already set when either constructor body runs.
	 */
	public String ec="03";
	/**
	 * 系统崩溃上报参数封装
	 */
	public Map<String, String> getSystemErrorParams() {
		Map<String, String> systemErrorParams = new HashMap<String, String>();
		systemErrorParams.put(KeysContants.Crash.ACT.getValue(), act);
		systemErrorParams.put(KeysContants.Crash.EC.getValue(), ec);
		systemErrorParams.put(KeysContants.Crash.ED.getValue(), ed);
		systemErrorParams.put(KeysContants.Crash.ET.getValue(), et);
		systemErrorParams.put(KeysContants.Crash.BID.getValue(), bid);
		// Common parameters are added last and replace act, ec, ed, et or bid if they share a key.
		systemErrorParams.putAll(getCommonParams());
		return systemErrorParams;
	}
	/**
	 * so错误封装
	 */
	public Map<String, String>  getSoCrashParams(){
		Map<String, String> systemErrorParams = new HashMap<String, String>();
		systemErrorParams.put(KeysContants.Drm.ACT.getValue(), act);
		systemErrorParams.put(KeysContants.Crash.ET.getValue(), et);
		// ed is always sent as "" here, whatever description the bean holds.
		systemErrorParams.put(KeysContants.Crash.ED.getValue(), "");
		systemErrorParams.put(KeysContants.Crash.BID.getValue(), bid);
		// The caller's map is merged last, so its entries replace any of the four values above
		// that share a key.
		systemErrorParams.putAll(param);
		return systemErrorParams;
	}
}
