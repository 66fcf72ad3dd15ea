/*
 * ARouter provider contract at /CybeBex/interests for passing an interests source and showing
 * interests in an activity; every method defaults to doing nothing.
 */
package com.heytap.yoli.commoninterface.cybebex.provide.connector

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

/**
 * 会员任务兴趣服务
 */
@Service(path = "/CybeBex/interests")
interface ICybeBexInterestsService: IProvider {

    /**
     * 传递进兴趣来源
     */
    fun setInterestsSource(interestsSource: String?) = Unit

    /**
     * 展示兴趣
     */
    fun showInterests(activity: FragmentActivity) = Unit

    /**
     * No-op default, so implementations need no setup.
     */
    override fun init(context: Context) = Unit
}
