package download.item

import com.heytap.longvideo.detail.offline.constant.DownloadViewType

/**
 * 下载组条目数据类
 * 用于下载列表中的分组项,继承自DownloadListItem基类
 *
 * @property mainTitle 主标题,默认为空字符串
 * @property subTitle 副标题,默认为空字符串
 * @property badge 标签,默认为空字符串
 * @property sid 资源ID,默认为空字符串
 * @property quantity 数量,默认为1
 * @property subTitleSecondPart 副标题第二部分,默认为空字符串
 */
class DownloadGroupItem(type: Int,
                        val mainTitle: String = "",
                        var subTitle: String = "",
                        var subTitleSecondPart: String = "",
                        val sid:String = "",
                        val badge: String? = "",
                        var quantity: Int = 1,
                        var isChecked: Boolean = false// 是否打开状态
): DownloadListItem(type = type) {

    /**
     * 判断是否为下载条目
     * 当类型为默认视图或正在下载视图时返回true
     */
    override fun isDownloadEntry(): Boolean {
        // Only the default and downloading group views count as download entries; every other
        // group type, such as headers, falls back to false.
        return type == DownloadViewType.defaultViewType || type == DownloadViewType.downloadingViewType
    }

    /**
     * 获取数据ID
     */
    override fun getItemID(): String = ""

    /**
     * 获取标题
     */
    override fun getTitle(): String = mainTitle

    /**
     * 获取布局类型
     */
    override fun getViewType(): Int = type


}
