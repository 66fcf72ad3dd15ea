/*
 * Declares the privacy-agreement service registered under the path "/splash/service", used to show
 * the terms dialog, request consent and check whether consent was given. Only getPrivacyStatement
 * and requestPrivacyAgreement lack default bodies, so an implementation must supply just those
 * two. Every other method defaults to doing nothing or returning false or null.
 */
package com.heytap.yoli.commoninterface.splash.provide.connector

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.splash2.ComplianceDialogFactory
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.stat.bean.SourcePageInfo

@Service(path = "/splash/service")
interface IBaseUserPrivacyService : IProvider {
    override fun init(context: Context) {
    }

    fun isLoginWithBaseUserStatement(
        activity: Activity,
        from: SourcePageInfo?,
        forceShow: Boolean = false
    ): Boolean {
        // By default forceShow has no effect and the result is always false.
        return false
    }

    /**
     * 获取服务条款弹窗
     */
    fun getPrivacyStatement(isAdvanced: Boolean): ComplianceDialogFactory

    /**
     * 检测全局dialog状态
     */
    fun checkBaseUserStatement(
        activity: Activity,
        from: SourcePageInfo?,
        statementResult: ((result: Boolean) -> Unit)? = null

    ): Boolean {
        // The default returns false and never invokes statementResult.
        return false
    }

    /**
     * 请求隐私协议
     */
    fun requestPrivacyAgreement(
        activity: Activity,
        from: SourcePageInfo?,
        callback: ((isAgree: Boolean) -> Unit)
    )

    /**
     * 是否已经同意隐私协议
     */
    fun isPrivacyAgreed(): Boolean {
        // The default treats consent as not given.
        return false
    }

    /**
     * 是否展示隐私弹框
     */
    fun isPrivacyDialogShowing(): Boolean {
        return false
    }

    /**
     * 展示隐私弹框
     */
    fun showPrivacyDialog(activity: Activity) {
    }

    /**
     * 获取隐私弹框
     */
    fun getPrivacyDialog(): AlertDialog? {
        // The default returns null, so callers must handle the case where no dialog exists.
        return null
    }

    /**
     * 设置隐私协议开关状态
     */
    fun setPrivacyStatus(enable: Boolean, isIncognito: Boolean) {
    }
}
