/*
 * Looks up the routed object at "/multi_player_tracker/create". If that object is a Converter2, it
 * asks it for a TrackerCallback; otherwise, or when routing finds nothing, it returns null.
 */
package app.multiplayer

import com.alibaba.android.arouter.launcher.ARouter
import player.api.Converter2
import player.api.TrackerCallback

/**
 * 通过路由获取多播放器跟踪器
 *
 */
class MultiPlayerTrackerFactory: Converter2<TrackerCallback, Int> {

    override fun convert(key: Int?): TrackerCallback? {
        return ARouter.getInstance().build("/multi_player_tracker/create")
            .navigation()?.let {
                if (it is Converter2<*, *>) {
                    it.convert(null) as? TrackerCallback
                } else {
                    null
                }
            }
    }
}
