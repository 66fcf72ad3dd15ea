// Stand-in for adinsert.AdInsertInfo of the feed ad-insertion module, which the first commit does
// not carry: one list result of a channel page together with the two positions at which third-party
// feed ads would be placed into it. Without that module there is no ad to place, so injectAdData
// hands the list back as it came (no ad).
package adinsert

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult

class AdInsertInfo(val firstInsertPos: Int, val secondInsertPos: Int) {

    var videoListResult: UnifiedVideoListResult? = null

    fun injectAdData(list: List<DrareVanContentEntity>): List<DrareVanContentEntity> = list
}
