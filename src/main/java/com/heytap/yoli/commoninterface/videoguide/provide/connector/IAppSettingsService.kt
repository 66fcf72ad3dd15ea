/*
 * Declares a routable provider for an on/off switch in which every method has a default body, so
 * an implementation overrides only what it needs; without overrides, every query reports false and
 * every setter does nothing.
 */
package com.heytap.yoli.commoninterface.videoguide.provide.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

/**
 * 提供给其他的模块使用
 * path 不能写错
 */
@Service(path = "/appsettings/service")
interface IAppSettingsService : IProvider{
    override fun init(context: Context) = Unit
    /* 开关是否打开*/
    fun isSwitchOpen():Boolean{
        return false
    }
    /* 设置开关 true：开关打开，false：开关关闭**/
    fun setSwitchOpen(isOpen: Boolean){}

    /* 重置开关*/
    fun resetSwitch() {}

    /* 开关是否关闭*/
    fun isSwitchClosed():Boolean{
        return false
    }

    /* 是否可使用开关*/
    fun isSwitchEnabled():Boolean{
        return false
    }
    /* 关闭开关*/
    fun closeSwitch(){}

    /* 打开开关*/
    fun openSwitch(){}


}
