package com.teltenix.net.bean;

import java.util.List;

/**
 * One boot creative with its tracking URL lists; any list may be null when absent from the
 * response.
 */
public class BootDataItem extends BootBaseReport{
    public int dl_wind;
	public String ad_type;
	public String cre_md5;
	public String jumpId;
	public String type;
	public String url;
	public String realUrl;
	public String pageUrl;
	public int duration;
	public int voice_state;
	public String ssp_win_price;//竞胜价格，分
	public String title;
	public String trace;
	public String adstyle;
	public String advertiser;
	public String bid;
	public String err;
	public int cf;
	public String webviewClickUrl;
	//数据来源sdk类型(1、3: 三方sdk广告)，原值传回
	public int sdk;
	//曝光监测是否全屏(1: 是)
	public int mk;
	
	//下载信息提示
	public List<String> dlSt;
	public List<String> dlFin;
	//安装相关
	public List<String> insSt;
	public List<String> insFin;
	
	//0 不弹出确认框,1 弹出确认框
	public int confirm;
	public int transfer;
    /**
     * 落地页是否进行记录：0：否，1：是
     */
    public int landAdLog = 0;
	//#COORDX_DOWN# 	long 	点击时触摸点距离视图左边缘的位移 ,单位 px
	public float sec_x1 ;
    //#COORDY_DOWN# 	long 	点击时触摸点距离视图上边缘的位移,单位 px
	public float sec_y1 ;
	//#COORDX_UP# 	long 	手指离开屏幕时触摸点距离视图左边缘的位移,单位 px
	public float sec_x2 ;
	//#COORDY_UP# 	long 	手指离开屏幕时触摸点距离视图上边缘的位移,单位 px
	public float sec_y2 ;
	//二次跳转逻辑时间
	public int sec_show_time;
	public int sec_out_time;
	/**
	 * Allowed values are 0, 1 and -1 as listed; with -1 the secondary jump fields are not used.
	 */
	public int sec_action;//二次跳转优先级[0:二次跳转优先,1:一次跳转优先，-1:只有一次跳转]
	public List<String> impression;
	public List<String> click;

    //delay_impression
    public List<String> delayImpression;
	public List<String> creativeTrack;
    //大客户监控
    public List<String> thirdQuartile;
	public List<String> firstQuartile;
    public List<String> midpoint;
    public List<String> complete;
    // Encrypted third-party tracking urls; AdTracker decrypts and merges them into the lists above.
    public BootEncTrace enc;
    public List<String> close;
    public List<String> loss_notice;
	//获奖监控
	public List<String> win_notice;
	public List<String> landClick;
	public List<String> landClose;

	//GDT UnionTrack 监控
	public String clk_macro;
	public String clk_trac_macro;
	public String clk_trac_value;

    //开机连接
    public String btn_txt;
    public String pre_bg_color;
    public int click_style;

	//激励&互动广告
    public int tkct;
    public String tkid;

	/**
	 * Defaults are set both here and in the constructor, so they hold however the object is built.
	 */
	public boolean hasTimeOut = false;

	public List<String> interactTrace;

    //#互动广告内容样式# 下载对应的json文件
	public String interact_json;
    //#互动广告是否online样式# 下载是否保存到本地
    public String interact_online;
	public String interact_preview;

	//异形广告宽高
	public int cWidth ;
	public int cHeight;

	//系统对照表的Id，原值传回
	public int	mid;

    public int     hideLog;  //控制是否隐藏打点
  	public String  resInfo;   // resize的pic信息

    //三方sdk的刷新集合
    public List<String> backup_url;
    //三方广告视频刷新集合
    public List<String> backup_video_url;

    public int      expand; //控制点击展开 0：可能会出现展开，1：展开
    public String   childId;
    /**
     * -1 is the default meaning no collapse after expanding.
     */
    public int      sah = -1;//1：展开后收起

  	public String jumpKind;//跳转kind

	public int interact_tpid;

	//标识是否是备份可视化的广告
  	public boolean isBackUp;

	//---------------------------------闪透
	public FlashPic flash_pic;
	public FlashVideo flash_video;
	public FlashPic  thumbnail_pic; //正常模式下的图


	//---------------------------------互动广告
	public List<String> jump_val;
	//标识是否执行过当前剧默认bu  横屏关闭 贴片消失
	public boolean hasExposed;
    //标识是否从ca收到点击回调后的click
    public boolean isFromCAClick;

	public int real_time_switch;

    public BootDataItem() {
        // Repeats the field initializers; keep both in step if a default changes.
        landAdLog = 0;
        sah = -1;
        expand = 0;
        hasTimeOut = false;
    }

    //---------------------------------------斜滑类参数
    public String jump_type;	//跳转效果
    public int jump_time;

    /**
	 * 一个广告位的高套低逻辑数据
	 */
	public List<BootDataItem> ad_list;
    public String update_url;
    public int clk_area;//点击区域

}
