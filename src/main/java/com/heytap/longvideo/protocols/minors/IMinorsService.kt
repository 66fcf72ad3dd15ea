/*
 * An ARouter provider at "/Minors/mode" for reading and saving the minors mode and checking its
 * restrictions for an activity.
 */
package com.heytap.longvideo.protocols.minors

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/Minors/mode")
interface IMinorsService : IProvider {
    /**
     * 获取当前的未成年人模式。
     */
    fun getMinorsStatus(): Int

    /**
     * 是否成年人模式需要做陌生人社交限制的
     */
    fun isMinorsRestricted(activity: Activity): Boolean

    /**
     * 是否需要进行未成年人引导
     */
    fun needsMinorsVerify(activity : Activity): Boolean

    /**
     * 存-未成年人模式
     */
    fun saveMinorsMode(mode : String)

    /**
     * The default init is empty, so implementations do not need to override it.
     */
    override fun init(context: Context) {}
}
