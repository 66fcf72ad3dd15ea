/*
 * Wraps an optional MediaInfoListBean and exposes its video list directly through getList.
 */
package app.media2

import base.BaseBean

/**
 * Extends BaseBean; info stays null until setInfo is called.
 */
class MediaInfoContainer : BaseBean() {
    private var info: MediaInfoListBean? = null

    fun getInfo(): MediaInfoListBean? {
        return info
    }

    // info가 없으면 null
    fun getList(): List<VideoMediaInfoBean>? {
        return info?.getList()
    }

    fun setInfo(info: MediaInfoListBean?) {
        this.info = info
    }
}
