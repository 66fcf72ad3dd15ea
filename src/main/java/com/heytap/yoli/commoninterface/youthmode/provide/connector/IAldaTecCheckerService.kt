/*
 * Declares a routable provider with an on-demand check plus hooks for an activity's resume and
 * pause; every method defaults to a no-op, so an implementation overrides only what it uses.
 */
package com.heytap.yoli.commoninterface.youthmode.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/mine_tab_yoli/checker")
interface IAldaTecCheckerService : IProvider {
    override fun init(context: Context) {}

    fun checkAldaTec() {}

    fun onResume(activity: Activity) {}

    fun onPause(activity: Activity) {}
}
