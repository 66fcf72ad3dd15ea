/*
 * Nullable channel list; each channel pairs a content type with its display name.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean

class CategoryChannelEntity {
    var channels: List<ChannelBean>? = null

    class ChannelBean {
        var contentType: String? = null
        var contentTypeName: String? = null
    }
}
