package com.heytap.yoli.commoninterface.feedback.provide.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

/**
 * 反馈服务
 */
@Service(path = "/feedback/common")
interface IFeedbackService : IProvider {

    /**
     * Empty default so implementations need not override the provider init.
     */
    override fun init(context: Context) {}

    /**
     * 打开反馈中心
     *
     * @param context 跳转中心
     * @param source 反馈入口
     */
    fun openFeedbackWithSource(context: Context, source: Int) {}

    /**
     * 打开反馈中心
     *
     * @param context 跳转中心
     */
    fun openFeedbackCenter(context: Context) {}

    /**
     * 上传日志文件
     * @param context 跳转中心
     */
    fun uploadFeedbackLogs(context: Context, callback: UploadCallback?) {}

    /**
     * Receives the upload result; uploadFeedbackLogs takes it as nullable, so a caller may pass
     * null and get no result.
     */
    interface UploadCallback {
        /**
         * 上传结果
         * @param success 是否成功标志
         */
        fun onUploaded(success: Boolean)
    }
}
