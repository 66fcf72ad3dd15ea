package com.heytap.video.pb.pojo.common

/**
 * Not Serializable, unlike its EllatiaVOBean items, so keep it out of serialized state.
 */
data class EllatiaCardBean(
    var ellatiaVOs: MutableList<EllatiaVOBean> = mutableListOf(),
    var showMoreUrl: String? = null
)
