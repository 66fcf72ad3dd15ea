/*
 * Builds the parameter map for an offline heartbeat log whose act and bid are fixed by static
 * defaults. The constructor passes the caller's map to the base class, keeps it, and records
 * whether the screen is in full-screen mode as "1" or "0". getPlayerVideoHeartbeatParams puts the
 * fixed values first, then the common parameters, then the caller's map.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

import com.cyvenor.data.aphone.core.constants.KeysContants;
import com.cyvenor.data.aphone.core.util.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

public class PlayerVideoOffLineHBBean extends BaseBeanNew {
	public String isfull;
	public HashMap<String,String> param;
	public static String ACT_OFLHB = "oflhb";//日志选项，oflhb
	public static String OFLHB_BID = "2.3.10";//日志编号
//脱机心跳日志主体
	public String act;//oflhb
	public String bid;//2.3.10

	public PlayerVideoOffLineHBBean(Context pContext, HashMap<String, String> pParam) {
		// The caller's map goes to the base constructor as well as into the param field below.
		super(pContext,pParam);
		act = ACT_OFLHB;
		bid = OFLHB_BID;
		// Read once when the bean is built, so a later change in screen mode is not reflected.
		isfull = DeviceUtils.isFullScreen(pContext)?"1":"0";
		param=pParam;
	}

	/**
	 * 心跳上报参数封装
	 */
	public Map<String, String> getPlayerVideoHeartbeatParams() {
		Map<String, String> playerVideoHeartbeatParams = new HashMap<String, String>();
		playerVideoHeartbeatParams.put(KeysContants.PlayerCommonParams.ACT.getValue(), act);
		playerVideoHeartbeatParams.put(KeysContants.OffLineHb.BID.getValue(), bid);
		playerVideoHeartbeatParams.put(KeysContants.OffLineHb.ISFULL.getValue(), isfull);
		if(param!=null){
			// String.valueOf turns a missing list entry into the text "null" instead of leaving
			// the key out.
			playerVideoHeartbeatParams.put(KeysContants.OffLineHb.LIST.getValue(), String.valueOf(param.get(KeysContants.OffLineHb.LIST.getValue())));
		}
		// Common parameters replace any act, bid, isfull or list value above that shares a key.
		playerVideoHeartbeatParams.putAll(getCommonParams());
		// The caller's map goes in last and overrides everything above. A null param adds nothing
		// here.
		if(param!=null){
			playerVideoHeartbeatParams.putAll(param);
		}
		return playerVideoHeartbeatParams;
	}


}
