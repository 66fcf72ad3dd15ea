/*
 * Declares a provider interface for a long-video view: implementations create the view for a key
 * and attach a PlayerHost to that key's state, while the listener, preload and init defaults do
 * nothing.
 */
package com.heytap.yoli.commoninterface.longvideo.provide.connector

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import lifecycle.host.PlayerHost
import router.callback.BooleanCallback

@Service(path = "/Long/videos")
interface ILongvideoService : IProvider {
    fun setChangeListener(onChange: BooleanCallback) {
    }

    fun preload() {
    }

    fun createLongvideoView(context: Context, container: ViewGroup, key: String?): View

    fun registerStateListener(key: String, host: PlayerHost)

    override fun init(context: Context) {
    }

}
