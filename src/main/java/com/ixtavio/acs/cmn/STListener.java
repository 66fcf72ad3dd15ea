package com.ixtavio.acs.cmn;

/**
 * Callback interfaces for event reporting and SDK exit.
 */
public class STListener {

    /**
     * 上报事件回调
     */
    public interface EventListener {
        /**
         * 埋点上报回调
         * @param code {@link Constants#UPLOAD_OK}
         * {@link Constants#UPLOAD_FAILURE}
         * {@link Constants#NO_NEED_UPLOAD}
         * {@link Constants#PARAM_ERROR}
         * {@link Constants#SAVED_ON_DB}
         * {@link Constants#REPORT_NO_STCONFIG}
         * {@link Constants#REPORT_FINISH}
         */
        void onEventReturn(int code);
    }

    /**
     * SDK退出监听
     */
    public interface ExitListener {
        /**
         * SDK退出结束时回调，表示成功清除缓存数据
         * @param result true：STCommon SDK退出成功；false：STCommon SDK退出失败
         */
        void onFinish(boolean result);
    }

}
