/*
 * Holds the fields of a player heartbeat log as plain public strings, left for callers to fill in.
 * Only the inherited base constructor runs; no field here is set and no parameter map is built.
 */
package com.cyvenor.data.aphone.core.bean;

import android.content.Context;

public class HeartBeatBean extends BaseBeanNew  {
	public String act;//	日志选项
	public String ap;//	加载过程记录与行为记录
	public String bdid;// bossid
	public String cid;
	public String cpn;//干预次数
	public String cf;
	public String idx;
	public String plid;
	public String pt;
	public String ct;
	public String td;//缓冲时长(分片)
	public String suuid;
	public String vid;
	public String vts;
	public String def;
	public String istry;
	public String pay;
	public String ht;//	播放时间段
	public HeartBeatBean(Context pContext) {
		super(pContext);
	}

}
