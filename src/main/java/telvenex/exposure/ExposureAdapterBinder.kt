package telvenex.exposure

import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog
import app.statreport.StatReporter2
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

/**
 * 对AbsExposedAdapter曝光组件支持的回调进行定制化实现
 *
 */
class ExposureAdapterBinder(
    val type: Int
) {

    companion object {
        const val TYPE_FIRST = 1
        const val TYPE_SECOND = 2
    }

    fun bindAdapter(adapter: AbsExposedAdapter<FilmTelveNexBean.ItemBean, RecyclerView.ViewHolder>) {
        adapter.setDefaultExposureTime(1000L).setDefaultOutPercent(0.01f).setExposureFunc(ExposureListener(), ExposurePredicate())
    }

    class ExposurePredicate : AbsExposedAdapter.ExposureFilter<FilmTelveNexBean.ItemBean> {

        override fun predicate(exposureItem: AbsExposedAdapter.ExposureItem<FilmTelveNexBean.ItemBean>): Boolean {
            return true
        }
    }

    class ExposureListener : AbsExposedAdapter.ExposureListener<FilmTelveNexBean.ItemBean> {

        override fun exposureItems(exposureItems: List<AbsExposedAdapter.ExposureItem<FilmTelveNexBean.ItemBean>>) {
            YoliLog.debug("FilmSubscribeTabFragment", "need exposure item size ${exposureItems.size}")
            for (exposureItem in exposureItems) {
                val itemBean = exposureItem.item
                StatReporter2.reportItemExpose(
                    source = SourcePageInfoEntity(),
                    itemId = itemBean.sid,
                    itemName = itemBean.title,
                    itemType = itemBean.contentType,
                    pageType = "10",
                    blockType = "content_list",
                    backupInt = itemBean.position,
                    backupStr = "longVideo",
                    sContentSentFrom = itemBean.source,
                    sAbsId = itemBean.linkValue,
                    sContentPushTime = if (exposureItem.startTimeMillis == 0L) System.currentTimeMillis().toString() else exposureItem.startTimeMillis.toString(),
                    sItemVersion = itemBean.refreshTime.toString()
                )
            }
        }

    }

}
