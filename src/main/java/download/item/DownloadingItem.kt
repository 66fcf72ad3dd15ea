package download.item

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

/**
 * 正在下载中的影片条目
 * 继承自DownloadListItem基类
 *
 * @property entity 影片下载实体数据
 * @property progress 下载进度
 * @property downloadedSize 已下载大小
 */
open class DownloadingItem(var entity : FilmDownloadEntity,
                           var progress : Int = 0,
                           var downloadedSize :Long = 0) : DownloadListItem() {

    /**
     * 判断是否为下载条目
     */
    override fun isDownloadEntry(): Boolean {
        // Always true, so downloading rows are treated like finished film entries.
        return true
    }

    /**
     * 获取影片标题
     */
    override fun getTitle(): String? {
        // Reads from data, so progress and size updates leave the title unchanged.
        return entity.title
    }



}
