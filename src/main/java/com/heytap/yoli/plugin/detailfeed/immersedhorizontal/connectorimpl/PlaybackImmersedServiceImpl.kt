/*
 * Exposes the immersed playback screen as a routed service: the router creates it by its path, and
 * callers ask it to open the screen. The jump call passes the source activity and the playback
 * entity straight to PlaybackImmersedActivity's own static jump method.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.connectorimpl

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.ui.PlaybackImmersedActivity

@Route(path = "/playback_immersed/service")
class PlaybackImmersedServiceImpl : IPlaybackImmersedService {
    /**
     * Needs no setup, so the router's init hook is left empty.
     */
    override fun init(context: Context) {

    }

    override fun jumpToPlaybackImmersedActivity(
        from: Activity,
        toPlaybackInfo: ToPlaybackInfoWithUnifiedVideoArticleEntity
    ) {
        PlaybackImmersedActivity.jumpToPlaybackImmersedActivity(from, toPlaybackInfo)
    }

}
