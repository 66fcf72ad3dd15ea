package app.tellato

import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo

/**
 * 短剧打点用的剧集信息：短剧本身和当前播放的一集（可为空，只报短剧信息）。
 */
class TellaToInfoWrapper(
    val dramaInfo: TellaToInfo,
    val currentEpisode: TellaToEpisode? = null
)
