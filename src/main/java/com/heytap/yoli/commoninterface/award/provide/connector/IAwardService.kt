package com.heytap.yoli.commoninterface.award.provide.connector

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

import io.reactivex.Single

/**
 * 获取campaign模块对外能力的服务
 */
@Service(path = "/campaign/award/deal")
interface IAwardService : IProvider {

    /**
     * AwardHelper: 处理跳转可领币页面
     * @param act 宿主
     * @param url 打开的页面
     * @param isDarkMode 能领币的h5是否支持暗黑模式
     * @param alwaysChange 能领币的状态栏是否是纯色的
     * @param id 任务的ID
     */
    fun openAwardHtml(act: Activity, url: String, isDarkMode: Boolean, alwaysChange: Boolean,
                      id: String?, openDirect: Boolean = false) {}

    /**
     * AwardHelper: 是否应该显示领币任务的入口
     */
    fun shouldShowAwardEntry(activity: Activity) : Boolean {return false}

    /**
     * AwardHelper: 服务初始化
     */
    override fun init(context: Context) {}

    /**
     * AwardHelper: 监听服务状态
     */
    fun observeAwardStatus(): Single<Boolean>? {return null}

    /**
     * AwardHelper: 获取币的余额
     */
    fun getCreditBalance(context: Context): Int {return 0}
}
