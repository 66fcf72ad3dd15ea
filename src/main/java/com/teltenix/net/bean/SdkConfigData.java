/*
 * Configuration block for the SDK. It carries backup hosts and schemes, timeouts, retry and
 * preload settings, feature switches, id and package lists, warm-boot timing and one int switch
 * per third-party SDK. It is a JsonBean and Serializable, and BootAdBean holds it as its config
 * field.
 */
package com.teltenix.net.bean;

import com.renvivel.netlib.json.JsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields never assigned keep the Java defaults of 0 or null, except clk_repeat_num, which starts
 * at -1.
 */
public class SdkConfigData implements JsonBean,Serializable{
	public List<String> backups;
	public List<String> ipdx_err_url;
	public String ipdx_url;
	public List<String> backup_schemas;//--scheme集合

	public String host;
	public String refocus_imp;
	public String live_schema;
	public String trace;
	public String crash_dest;
	public String cdn_dest;
	public String schema;
	public String live_host;
	public String lm_cxid;
	public String skip_boot_url;
	public String c2s_preurl;
	public String ins_info_desc;
	public int ins_switch;

	public int retry_status;
	public int backup_host_timeout;
	public int deeplink_wakeup_time;//deeplink唤端时长

	public int ipdx_advance_time;//电信广告请求提前时长
	public int load_time;//启播提前时长
	//按广告主屏蔽
	public int lm_mid_bl;
	public int     retry_interval;
	public int rprain_channel;//提审渠道标志(白名单)
	public int c2s_preload;
	// 是否使用配置
	public int is_use_ipdx;
	public int is_use_ad_cache;
	// 是否新的启播机制
	public int is_new_feature;
	// 客户端添加广告错误码重试
	public int clk_repeat_num = -1;

	// mgmi精度打点开关
	public int mma_trace_switch;
	// 热启动有效时长（单位秒）
	public long warm_boot_valid_time;
	// 广告轮询间隔时间（单位秒）
	public int warm_boot_interval;

	// 打开app后启动广告界面停留的时间
	@Deprecated
	public int warm_boot_timeout;
	// 热启播结束动画  静态图片或者动画链接地址
	@Deprecated
	public String warm_boot_animat;
	// 热启播开关
	@Deprecated
	public int warm_boot;

	public List<Integer> lm_pid_bl;
	public List<String> lm_pkg_wl;
	public List<String> refresh_monitor_url;

	/**
	 * Kept as a plain int beside backup_host_timeout; this class does no unit conversion.
	 */
	public int     main_host_timeout;

	public int toutiao;
	public int oppo;
	public int z_sdk;
	public int gdt;
	public int adhub;
	public int hyjy;

}
