package app.entity

import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo

/**
 * Implementers supply both the current episode and the whole drama; entityModuleType names which
 * short drama type this entity is.
 */
interface TellaToEntity {
    /**
     * 短剧类型
     */
    val entityModuleType: String
    /**
     * 获取短剧剧集信息
     * @return TellaToEpisode 对象，包含当前剧集的详细信息
     */
    val realEpisode: TellaToEpisode
    /**
     * 获取短剧信息
     * @return TellaToInfo 对象，包含整个短剧的详细信息
     */
    val realTellaTo: TellaToInfo
}
