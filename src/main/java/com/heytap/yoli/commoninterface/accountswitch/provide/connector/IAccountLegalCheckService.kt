/*
 * Declares the agreement-check service, which is routed at /accountlegal/service and obtained as
 * an ARouter IProvider. Every method has a default body, so an implementation overrides only what
 * it needs. Without overrides, no dialog is ever shown and no check is ever pending.
 */
package com.heytap.yoli.commoninterface.accountswitch.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.accountswitch.constant.PrivacyDialogType
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * @Description: 账号年龄检查Service
 */
@Service(path = "/accountlegal/service")
interface IAccountLegalCheckService : IProvider {
    /**
     * 进行协议的检查
     * @param activity Activity?
     * @param show Boolean 弹出年龄弹窗的标志
     * @param checkGiftGrant Boolean 赠送福利检查的标志
     */
    fun showLegalDialog(activity: Activity?, show: Boolean, checkGiftGrant: Boolean) {}


    /**
     * 查询当前是否是协议变更的流程中
     * @param activity Activity?
     */
    fun isLegalCheckPending(activity: Activity?): Boolean {
        // This default means no agreement-change flow counts as pending unless an implementation
        // overrides it.
        return false
    }

    /**
     *  显示协议弹窗
     */
    fun showPrivacyDialog(activity: Activity?,privacyDialogType : PrivacyDialogType,show : Boolean,sourcePageInfo: SourcePageInfo?) {}

    /**
     * There is no setup by default. ARouter passes the Context here when it creates the provider.
     */
    override fun init(context: Context) {}
}
