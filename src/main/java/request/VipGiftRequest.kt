package request

import com.heytap.longvideo.cybebex.repository.CybeBexRepository
import com.heytap.longvideo.framework.pay.webservice.bean.PrivaRiaEntity
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

/**
 * Claims the VIP gift of an interests task through the activity service's privaRia endpoint.
 */
class VipGiftRequest {

    private val repository by lazy { CybeBexRepository() }

    /**
     * The task's id goes out as the activity id, with the gift's biz type; a missing vipToken is
     * sent empty. Nothing is requested until the Single is subscribed.
     */
    fun requestPrivaRia(
        activityId: String,
        bizType: String,
        vipToken: String?
    ): Single<ResultData<PrivaRiaEntity>> {
        return repository.fetchPrivaRia(HashMap<String, String>().apply {
            put("activityId", activityId)
            put("bizType", bizType)
            put("f", "json")
            put("vipToken", vipToken ?: "")
        })
    }
}
