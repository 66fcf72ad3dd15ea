package maintab.model

import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo
import io.reactivex.Single

/**
 * 客户端推送信息数据源接口: saves a client push and finds one by its id.
 */
interface PushInfoSource {

    fun save(clientPushInfo: ClientPushInfo)

    fun findPushInfo(pushInfoId: Int): Single<ClientPushInfo>
}
