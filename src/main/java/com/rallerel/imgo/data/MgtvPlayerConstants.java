/*
 * Holds the player's shared vocabulary as static constants. The integer groups cover definitions,
 * player states, success codes, request steps and report steps, and the string groups cover error
 * codes and definition-change outcomes. No logic runs here: callers compare their own values
 * against these fields. Different integer groups reuse the same small numbers, so a value only has
 * meaning together with its group. String codes need equals, since == checks identity.
 */
package com.rallerel.imgo.data;

public class MgtvPlayerConstants {
	/**
	 * 第二次请求cdn鉴权失败
	 */
	public static final String ECODE_CDN2_EXCEPTION = "02.100001";

	/**
	 * 第二次请求cdn鉴权得到的数据对象为空
	 */
	public static final String ECODE_CDN2_INVALID_ENTITY = "02.100003";
	
	/**
	 * Unlike the other fields, these three are not final. Each starts as an empty string and any
	 * code can overwrite it, and because they are static, every reader in the process sees the
	 * last value written.
	 */
	public static String MGSDK_POSID = "";
	public static String MGSDK_PPID = "";
	public static String MGSDK_PREID = "";
	
	
	/**
	 * These values are not safe to treat as a quality ranking, because DEFINITION_PANS and
	 * DEFINITION_COPY sit numerically between DEFINITION_BLUE and DEFINITION_HDR.
	 */
	public static final class Definition {
		public static final int DEFINITION_FLOW = 0;
		public static final int DEFINITION_NORMAL = 1;
		public static final int DEFINITION_HIGH = 2;
		public static final int DEFINITION_SUPER = 3; //超清
		public static final int DEFINITION_BLUE = 4; //蓝光
		public static final int DEFINITION_PANS = 5; //全景
		public static final int DEFINITION_COPY = 6; //杜比
		public static final int DEFINITION_HDR = 7; //HDR
		/**
		 * The sequence jumps from 7 to 9 here, so no definition equals 8 and these values cannot
		 * be used as a contiguous 0..8 range or array index.
		 */
		public static final int DEFINITION_4K = 9; //4K		
	}
	
	
	/**
	 * 65536 is 2^16, so these three codes (65536 to 65538) lie far above the 0–18 range used by
	 * every other int group in this file and cannot equal any of those values.
	 */
	public static final class Success {
		public static final int SUCCESS_AUTH = 65536;
		public static final int SUCCESS_URL = 65537;
		public static final int SUCCESS_VIDEO = 65538;
	}
	
	/**
	 * 播放器当前状态
	 */
	public static final class PlayerStatus {
		/**
		 * States run from 0 to 18 with 15 unassigned. Because 14 and 16–18 come after RELEASED and
		 * STATE_ERROR, a range check such as status > COMPLETE also matches STATE_START_ABORT,
		 * AUTHFAIL and the loading show/hide codes.
		 */
		public static final int IDLE = 0;
		public static final int AUTHORIZING = 1; // 鉴权中
		public static final int AD_BUFFERING = 2; // 广告缓冲中
		public static final int AD_PLAYING = 3; // 广告播放中
		public static final int AD_PAUSED = 4; // 广告暂停
		public static final int PREPARING = 5; // 视频准备中
		public static final int FIRST_FRAME_BUFFERING = 6; // 视频首帧缓冲中
		public static final int VIDEO_BUFFERING = 7; // 视频缓冲中
		public static final int VIDEO_PLAYING = 8; // 视频播放中
		public static final int VIDEO_PAUSED = 9; // 视频暂停中
		public static final int SUSPENDED = 10; // 视频处于临时暂停中
		public static final int COMPLETE = 11;   //    视频播放完成
		public static final int RELEASED = 12;   // 播放释放
		public static final int STATE_ERROR = 13;
		
        public static final int STATE_START_ABORT = 14; //在准备阶段,出现错误		
		public static final int AUTHFAIL = 16;
		public static final int PLAY_LOADING_SHOW = 17;
		public static final int PLAY_LOADING_HIDE = 18;
	}
	
	
	/**
	 * Six-digit string codes whose leading digits follow the section they belong to: 110 for
	 * client authorization, 120 for URL fetching, 130 for definition changes, 140 for playback
	 * runtime, 150 for local playback and 170 for live play.
	 */
	public static final class ErrorCode {

		// ********* 客户端鉴权返回的错误码*******//
		/**
		 * 鉴权成功
		 */
		public static final String AUTH_SUCCESS = "110100";
		/**
		 * 客户端鉴权失败
		 */
		public static final String AUTH_FAILED = "110101";

		/**
		 * 视频只能试看
		 */
		public static final String AUTH_FAILED_JUST_LOOK = "110102";
		/**
         * 非法ip
         */
		public static final String AUTH_FAILED_IP_NOT_PERMITTED = "110103";
		/**
         * 请求来源下线
         */
		public static final String AUTH_FAILED_REQUEST_SOURCE_OFFLINE = "110104";

        /**
		 * 网络异常
		 */
		public static final String AUTH_FAILED_NETWORE_ERROR = "110105";
		/**
		 * 无播放资源，错误提示
		 */
		public static final String AUTH_FAILED_NO_RESOUCE = "110106";
		public static final String AUTH_FAILED_AT_NOUSE = "110107";
        /**
		 * 直接去VIP购买
		 */
		public static final String AUTH_FAILED_VIP = "110108";

		/**
		 * 需要登录
		 */
		public static final String AUTH_LOGIN = "110109";

		/**
		 * 点击播放,通过Intent跳转定制解码页面播放
		 */
		public static final String AUTH_TO_MGTV = "110110";

		/**
		 * 直接解码播放
		 */
		public static final String CONTINUE_TO_MGTV = "110111";

		/**
		 * Although listed among the authorization codes, this value and AUTH_FAILED_OUTPUT do not
		 * start with 110, so a prefix test on "110" would miss them.
		 */
		public static final String AUTH_FAILED_COPYRIGHT = "100016";

		/**
		 * 视频数据转码
		 */
		public static final String AUTH_FAILED_OUTPUT = "199999";

		/**
		 * 获取url错误
		 */
		public static final String ERROR_URL_NETWOR = "120101";
		/**
		 * 获取url错误
		 */
		public static final String ERROR_URL = "120100";

		/**
		 * 网络异常
		 */
		public static final String ERROR_NETWORK_ERROR = "140100";
		/**
		 * 硬解错误
		 */
		public static final String ERROR_DECODE_ENCODE_ERROR = "140101";
		/**
		 * 运行时错误定义
		 */
		public static final String ERROR_RUNTIME_ERROR = "140102";
		/**
		 * 运行时错误不能识别
		 */
		public static final String ERROR_RUNTIME_UNKNOW = "140103";
		
		public static final String ERROR_M3U8 = "140104";

		/**
         * 播放异常
         */
		public static final String ERROR_RUNTIME_PLAY = "140105";

		/**
		 * vip视频不允许播放
		 */
		public static final String ERROR_CHANGE_DEFINATION_VIP = "130101";
		/**
		 * 切换清晰度错误
		 */
		public static final String ERROR_CHANGE_DEFINATION_NOTIFY = "130104";

		/**
		 * 切换清晰度，网络不可用
		 */
		public static final String ERROR_CHANGE_DEFINITION_NETWORK = "130105";

		/**
		 * 播放服务异常，清晰度切换时使用
		 */
		public static final String ERROR_CHANGE_DEFINITION_SERVICE = "130106";

		/**
		 * 指定清晰度不存在
		 */
		public static final String ERROR_CHANGE_DEFINITION_NOT_EXIST = "130107";
		public static final String ERROR_CHANNE_DEFINITION_PLAYER = "130108";

		/**
		 * 直播播放探测没有线链接
		 */
		public static final String LIVE_PLAY_ERROR_NO_SOURCE = "170001";

		/**
		 * 获取直播url错误
		 */
		public static final String LIVE_PLAY_AT_ERROR = "170002";

		/**
		 * 直播要求VIP视频
		 */
		public static final String LIVE_PLAY_VIP = "170003";

		/**
		 * 直播切换线路失败并需要提示
		 */
		public static final String LIVE_CHANGEDEFINITION_FAILEd = "170004";

		/**
		 * 直播切换线路失败，需要VIP
		 */
		public static final String LIVE_CHANGEDEFINITION_FAILED_NEEDVIP = "170005";

		/**
		 * 直播未开始
		 */
		public static final String LIVE_NOT_START = "170006";

		/**
		 * 直播已结束
		 */
		public static final String LIVE_IS_END = "170007";

		public static final String LOCAL_PLAY_CONTENTID_NULL = "150501";

		/**
		 * undownload data
		 */
		public static final String LOCAL_PLAY_CONTENTID_DOWNLOADINFO_NULL = "150502";

		/**
		 * 没有下载完成
		 */
		public static final String LOCAL_PLAY_CONTENTID_DOWNLOAD_NOT_COMPLETE = "150503";

		public static final String LOCAL_PLAY_DEFAULT_ERROR = "150599";

		public static final String LOCAL_NEWSOURCETASK_ERROR = "160001";

	}
	
	/**
	 * Results are four-character strings. FAILED is 0103 and NEED_VIP is 0104, the reverse of
	 * their declaration order.
	 */
	public static class DefinitionChangeResult {
		public static final String SUCCESS = "0000";
		public static final String NEED_VIP = "0104";
		public static final String FAILED = "0103";
	}
	
	
	/**
	 * Steps of a play request are numbered 0 to 11 without gaps. The constant for value 2 is
	 * spelled SETP_GET_URL, and references must use that exact name.
	 */
	public static final class STEP {
		public static final int STEP_GET_SOURCE = 0;
		public static final int STEP_GET_AD = 1;
		public static final int SETP_GET_URL = 2;
		public static final int STEP_GET_VIDEO = 3;
		public static final int STEP_GET_URL_ASYNC = 4;
		public static final int STEP_GET_VIDEO_ASYNC = 5;
		
		public static final int STEP_GET_URL_DEFINATION = 6; //切换清晰度，获取url
		public static final int STEP_AD_COMPLETE_NOTIFY = 7;
		
		public static final int STEP_LIVE_GET_SOURCE = 8;
		public static final int STEP_LIVE_PLAY_VIDEO = 9;
		public static final int STEP_PAUSE_VIDEO = 10;
		public static final int STEP_END_VIDEO = 11;
	}
	
	/**
	 * Report steps reuse 0 to 8, overlapping the STEP and PlayerStatus values, so a stored int
	 * must be kept with its group to be read back correctly.
	 */
	public static final class ReportStep {
		public static final int FIRST_AUTH = 0;
		public static final int SECOND_CDN = 1;
		public static final int VIDEO_PREPARE = 2;
		public static final int PREPARE_RENDER = 3;
		public static final int AD = 4;
		public static final int TOTAL_PREPARE = 5;
		
		public static final int TOTAL_DURATION = 6;
		public static final int P2P_DURATION = 7;
		public static final int TOTAL_HW_DURATION = 8;
	}
}
