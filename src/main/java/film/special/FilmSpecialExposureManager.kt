/*
 * Reports how long film special page items were exposed. bindAdapter must be called first: it sets
 * the adapter's exposure thresholds and installs a listener that passes every item of each exposed
 * batch to handleExposedItem. That method drops a few view types, works out the exposure length
 * and calls reportExposure. reportExposure builds the source page info from the item's first
 * content and sends it through StatReporter2. The predicate accepts every item, so filtering
 * happens only by view type.
 */
package film.special

import app.log4.YoliLog
import app.statreport.StatReporter2
import com.heytap.longvideo.home.ui.adapter.SpecialPageAdapter
import com.heytap.longvideo.home.viewmodel.bean.FilmSpecialItemEntity
import com.heytap.longvideo.home.webservice.bean.SpecialContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter.ExposureFilter
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter.ExposureItem
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

class FilmSpecialExposureManager {

    companion object {
        private const val TAG = "FilmSpecialExposedManager"
    }

    private fun handleExposedItem(item: ExposureItem<FilmSpecialItemEntity>) {
        val filmSpecialItemEntity = item.item
        // these view types are not reported here
        if (filmSpecialItemEntity.viewType == 101
            || filmSpecialItemEntity.viewType == 104
            || filmSpecialItemEntity.viewType == 107
            || filmSpecialItemEntity.viewType == 109
        ) {
            return
        }
        // The exposure length runs from the start time to the end time, or to now for an item that
        // is still shown (no end time yet).
        val endTimeMillis = if (item.endTimeMillis != 0L) item.endTimeMillis else System.currentTimeMillis()
        reportExposure(filmSpecialItemEntity, endTimeMillis - item.startTimeMillis)
    }

    private fun reportExposure(filmSpecialItemEntity: FilmSpecialItemEntity, exposeLength: Long?) {
        // Precondition: contents must hold at least one element, and the first must be a
        // SpecialContentEntity, or this line throws.
        val specialContentEntity = filmSpecialItemEntity.contents[0] as SpecialContentEntity
        YoliLog.debug(
            TAG,
            "modulePos: ${specialContentEntity.sourcePageInfoEntity?.modulePos} " +
                    ",pos ${specialContentEntity.position} ,title ${specialContentEntity.title}"
        )
        // A new entity is filled rather than reusing the nested one. Type and ID fall back to the
        // content's own moduleType and moduleId when the nested info or its value is null.
        val sourcePageInfoEntity = SourcePageInfoEntity()
        sourcePageInfoEntity.modulePos = specialContentEntity.sourcePageInfoEntity?.modulePos
        sourcePageInfoEntity.moduleTitle =
            specialContentEntity.sourcePageInfoEntity?.moduleTitle
        sourcePageInfoEntity.moduleType =
            (specialContentEntity.sourcePageInfoEntity?.moduleType
                ?: specialContentEntity.moduleType)
        sourcePageInfoEntity.moduleID =
            (specialContentEntity.sourcePageInfoEntity?.moduleID
                ?: specialContentEntity.moduleId)
        // The id sent is parentSid, or linkValue when that is null. featureType 1 is reported as
        // "10" and any other value as "12".
        StatReporter2.reportContentExposure(
            sourcePageInfoEntity,
            specialContentEntity.parentSid ?: specialContentEntity.linkValue,
            specialContentEntity.title,
            specialContentEntity.contentType,
            if (specialContentEntity.featureType == 1) "10" else "12",
            "content_list",
            specialContentEntity.position,
            "longVideo",
            null,
            specialContentEntity.eid,
            contentSource = specialContentEntity.source,
            recominfo = specialContentEntity.recommendInfo,
            exposelength = exposeLength.toString(),
            showtime = specialContentEntity.refreshTime.toString()
        )
    }

    class FilmSpecialPredicate : ExposureFilter<FilmSpecialItemEntity> {
        override fun predicate(item: ExposureItem<FilmSpecialItemEntity>): Boolean {
            return true
        }
    }

    fun bindAdapter(adapter: SpecialPageAdapter) {
        // Sets 1000L as the default exposure time and 0.01f as the default out percent before the
        // listener is attached.
        adapter.setDefaultExposureTime(1000L)
            .setDefaultOutPercent(0.01f)
            .setExposureFunc(object : AbsExposedAdapter.ExposureListener<FilmSpecialItemEntity> {
                override fun exposureItems(items: List<ExposureItem<FilmSpecialItemEntity>>) {
                    items.forEach {
                        handleExposedItem(it)
                    }
                }
            }, FilmSpecialPredicate())
    }
}
