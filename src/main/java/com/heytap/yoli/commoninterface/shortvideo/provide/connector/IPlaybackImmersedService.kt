/*
 * Declares an ARouter provider that opens the immersive playback screen from an activity, using
 * one bundled video info object. Both methods default to no-ops.
 */
package com.heytap.yoli.commoninterface.shortvideo.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.app.service.Service

@Service(path = "/playback_immersed/service")
interface IPlaybackImmersedService : IProvider {
    fun jumpToPlaybackImmersedActivity(
        from: Activity,
        toPlaybackInfo: ToPlaybackInfoWithUnifiedVideoArticleEntity
    ) {
    }

    override fun init(context: Context) {
    }
}
