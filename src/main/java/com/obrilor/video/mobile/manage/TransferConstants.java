/*
 * Groups the transfer enums. NetWorkType, ConfigKey and TaskManageKey each pair a numeric code
 * with a description, and TaskState lists task states without codes. log has an empty body.
 */
package com.obrilor.video.mobile.manage;

/**
 * 存放一些数值
 * 
 */
public class TransferConstants {
	
	/**
	 * The body is empty, so messages passed here are discarded.
	 */
	public static void log(String msg){
	}

	public enum NetWorkType{
		/**
		 * Codes 1, 2 and 0 match the numbering given in ConfigKey.NETWORK's description.
		 */
		WIFI(1,"联网wifi"),MOBILE(2,"联网3G/4G"),UNREACHABLE(0,"断网,网络不可达");
		

		public int code;
		public String desc;
		private NetWorkType(int code,String desc){
			this.code = code;
			this.desc = desc;
		}
	}

	/**
	 * 任务的状态的枚举
	 *
	 */
	public enum TaskState {
		/**
		 * Task.isDownloadable treats only COMPLETE and PAUSE as not downloadable.
		 */
		NO_USER_PAUSE,
		COMPLETE,
		DOWNLOADING,
		PAUSE,
		WAITING,
		INIT,
		DELETE,
		/**
		 * 任务计划内分时段下载速度级别下限状态
		 */
		PAUSEONSPEED;
	}
	/**
	 * 配置参数列表
	 */
	public enum ConfigKey {
		
		/**
		 * [int]最大下载任务个数
		 */
		DOWNLOADCOUNT_MAX(2,"最大下载任务个数"),
		/**
		 * [int](0：断网；1：联网wifi；2：联网3G/4G）设置网络类型，
		 */
		NETWORK(3,"设置网络类型（0：断网；1：联网wifi；2：联网3G/4G）"),
		/**
		 * 设置网络IP
		 */
		IP(4,"设置网络IP"),
		/**
		 * 清除缓存数据
		 */
		CLEAR_CACHE(10,"清除缓存数据"),
		/**
		 * [int]设置分时段下载速度级别，取值[0-16]（会覆盖16），默认是4，值越大下载速度越高；建议：2（低），4（中），8（高)
		 */
		DOWNLOAD_SPEED_LEVEL(15,"设置分时段下载速度级别，取值[0-16]（会覆盖16），默认是4，值越大下载速度越高；建议：2（低），4（中），8（高)"),
		
		/**
		 * [int]开关P2P upload，0关场P2P上传，1开启P2P上传
		 */
		UPLOAD_SWITCH(21,"开关P2P upload，0关场P2P上传，1开启P2P上传"),
		/**
		 * [int]开关P2P download，0关团P2P下载，1开房P2P下载
		 */
		DOWNLOAD_SWITCH(22,"开关P2P download，0关团P2P下载，1开房P2P下载");
		
		/**
		 * Codes are not contiguous (2, 3, 4, 10, 15, 21, 22), so use code, not ordinal().
		 */
		public int code;
		
		public String desc;
		private ConfigKey(int code,String desc){
			this.code = code;
			this.desc = desc;
		}
		
	}
	
	
	/**
	 * 管理任务的字段列表
	 */
	public enum TaskManageKey{
		/**
		 * Task submits STARTDOWNLOAD, STOPDOWNLOAD, DELTASK and DELTASKANDFILE through
		 * ManageTaskCmd. The codes run 1 to 5 in declaration order.
		 */
		STARTDOWNLOAD(1,"开始下载"),
		STOPDOWNLOAD(2,"停止下载"),
		INTEGRITY(3,"检查任务完整度"),
		/**
		 * 删除任务，保留任务文件
		 */
		DELTASK(4,"删除任务保留文件"),
		/**
		 * 删除任务，且删除任务文件
		 */
		DELTASKANDFILE(5,"删除任务和文件");
		public int code;
		
		public String desc;
		private TaskManageKey(int code,String desc){
			this.code = code;
			this.desc = desc;
		}
	}
}
