/*
 * Wraps a film download entity as a list entry that counts as a download.
 */
package download.item

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

/**
 * 影片下载条目
 * 继承自DownloadListItem基类
 *
 * @property entity 影片下载实体数据
 */
open class FilmDownloadItem(data: FilmDownloadEntity) : DownloadListItem() {

    /** 影片实体信息 */
    var entity : FilmDownloadEntity = data

    /**
     * 判断是否为下载条目
     */
    override fun isDownloadEntry(): Boolean {
        return true
    }

    /**
     * 获取影片标题
     */
    override fun getTitle(): String? {
        // Reads the mutable entity field, so reassigning it changes the title.
        return entity.title
    }
}
