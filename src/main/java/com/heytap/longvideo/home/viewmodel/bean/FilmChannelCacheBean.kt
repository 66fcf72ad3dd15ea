/*
 * Holds a cached video page list with the time it was cached.
 */
package com.heytap.longvideo.home.viewmodel.bean

import com.heytap.video.pb.list.PbVideoPageList

class FilmChannelCacheBean() {
    var videoPageList: PbVideoPageList.VideoPageListV3? = null
    var curCacheTime: Long = 0
}
