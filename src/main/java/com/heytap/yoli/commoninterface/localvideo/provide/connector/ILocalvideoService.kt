/*
 * Declares the local-video service as an ARouter provider whose defaults describe an absent
 * module. The class getters return the base AppCompatActivity or Fragment classes, the checks
 * return false, and the fragment actions do nothing.
 */
package com.heytap.yoli.commoninterface.localvideo.provide.connector

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/Locals/videos")
interface ILocalvideoService : IProvider {

    fun bindFragment(fragment: Fragment) {

    }

    fun getActivityClass(): Class<*> = AppCompatActivity::class.java

    fun getFragmentClass(): Class<*> = Fragment::class.java

    /**
     * Returns false unless overridden, so by default no activity counts as supported.
     */
    fun isSupportedActivity(activity: Activity): Boolean {
        return false
    }

    fun showFragment(fragment: Fragment) {

    }

    fun attachFragment(fragment: Fragment) {

    }

    /**
     * Like isSupportedActivity, this returns false by default, so no fragment is reported as
     * showable.
     */
    fun canShowFragment(fragment: Fragment): Boolean {
        return false
    }

    fun getPlayActivityClass(): Class<*> = AppCompatActivity::class.java

    fun getDetailActivityClass(): Class<*> = AppCompatActivity::class.java

    fun getServiceExplainActivityClass(): Class<*> = AppCompatActivity::class.java

    fun shareSelected(fragment: Fragment) {

    }

    fun delete(fragment: Fragment) {

    }

    override fun init(context: Context) {

    }

}
