/*
 * Registers an ARouter provider at this path. Every convert call returns a new VideoPlayTracker
 * whatever the scene, and init does nothing.
 */
package app.multiplayer.tracker

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import player.api.Converter2
import player.api.TrackerCallback

@Route(path = "/multi_player_tracker/create")
class MultiPlayerTrackerProvider : IProvider, Converter2<TrackerCallback, Int> {

    override fun init(context: Context?) {
    }

    override fun convert(scene: Int?): TrackerCallback {
        return VideoPlayTracker()
    }
}
