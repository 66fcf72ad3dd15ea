package com.heytap.yoli.commoninterface.accountswitch.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

/**
 * @Description: 账号年龄检查Service
 */
@Service(path = "/accountswitch/service")
interface IAccountSwitchCheckService : IProvider {
    /**
     * 进行账号的检查
     * @param activity Activity?
     * @param show Boolean 弹出年龄弹窗的标志
     * @param checkGiftGrant Boolean 赠送福利检查的标志
     */
    fun checkAccountSwitch(activity: Activity?, show: Boolean, checkGiftGrant: Boolean) {}

    /**
     * 上报用户年龄监管等级
     * @param uid: String  UID
     * @param ageLevel: String   年龄等级
     */
    fun reportUserAgeLevel(uid : String,ageLevel: String) {}

    /**
     * 查询当前是否是年龄变更的流程中
     * @param activity Activity?
     */
    fun isAccountSwitching(activity: Activity?): Boolean {
        // The default implementation reports that no account switch is in progress.
        return false
    }

    /**
     * Empty so implementations need not override the ARouter provider init.
     */
    override fun init(context: Context) {}
}
