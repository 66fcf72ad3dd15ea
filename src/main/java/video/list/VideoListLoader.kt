/*
 * Declares the two steps a video list source implements: turning a protobuf page result into
 * drawer sections, and handling loaded page elements.
 */
package video.list

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.unified.network.repo.QueryParam

interface VideoListLoader {

    fun parseVideoDrawers(data: BaseResult<PbVideoPageList.VideoPageListV3>, originQueryParam: QueryParam): List<PbVideoPageList.VideoDrawer>

    /**
     * Returns nothing, so an implementer acts on the result itself, using queryParam and
     * requestTitle as passed.
     */
    fun onPageElementsLoaded(
        result: ResultData<PageElementEntity>,
        queryParam: QueryParam,
        requestTitle: String
    )
}
