/*
 * Fetches a contract order for an activity: the app package name and pay APK version come from the
 * application context, the caller's token and activity id are added, and the map goes to the web
 * service obtained from the main domain, whose Single is returned unsubscribed.
 */
package activity.order

import app.AppContextHolder
import com.client.platform.opensdk.pay.Utils
import com.heytap.longvideo.activity.webservice.FilmActivityWebService
import com.heytap.longvideo.activity.webservice.bean.VontractOrderEntity
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

class ContractOrderRepository {
    private val service = LongVideoDomains.getMainDomain().service(FilmActivityWebService::class.java)

    fun fetchContractOrder(token: String, activityId: String): Single<ResultData<VontractOrderEntity>> {
        // The version code is turned into text so every value in the map is a String.
        val params: MutableMap<String?, String?> =
            mutableMapOf(
                "appPackage" to AppContextHolder.getInstance().getContext().packageName,
                "payAPKVersion" to Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext()).toString(),
                "token" to token,
                "activityId" to activityId
            )

        return service.getVontractOrder(params)
    }
}
