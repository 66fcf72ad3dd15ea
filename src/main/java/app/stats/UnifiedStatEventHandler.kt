/*
 * Turns comment-SDK statistic events into report calls. Each event's parameter provider is built
 * by reflection and filled with the latest shared base data. Its fields go into a mutable map, and
 * user, login and source fields are added to that map. Values under topic keys are cleaned.
 * Category, event id and app id are then worked out, and the whole map goes to a newly created
 * uploader. The base data comes from a LiveData that is observed for the owner's lifecycle, so
 * events only see the last value it delivered.
 */
package app.stats

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.config9.LogDispatcher
import app.event.track.CommentPageParams
import app.event.track.ConfigurableTrack
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventData
import app.event4.EventReporter
import app.statistic.config.BaseStatParams
import app.statistic.config.CommonStatParams
import app.statistic.config.StatKeys
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.login_framework.LoginService
import com.heytap.unified.login_framework.UnifiedLoginProxy

/**
 * 统计事件处理器
 */
class UnifiedStatEventHandler(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
    paramLiveData: MutableLiveData<BaseParam>
) : BaseEventHandler() {
    private val logTag = "UnifiedStatHandler"
    /**
     * Starts as a default BaseParam and is replaced by the observer below, so events raised before
     * the first emission have no statBaseData.
     */
    private var baseParam: BaseParam = BaseParam()

    init {
        setLifecycleOwner(lifecycleOwner)
        // The observer is bound to the lifecycle owner, so it is removed when that owner is
        // destroyed.
        paramLiveData.observe(
            lifecycleOwner,
            Observer { param: BaseParam ->
                baseParam = param
            }
        )
    }

    override fun getReporter(): EventReporter {
        // A new uploader is built on every call, which means one per sent event.
        return UnifiedStatUploader(context)
    }

    /**
     * Only keys from StatKeys.getTopicList are cleaned, and only when the map already has them;
     * all other values are sent unchanged.
     */
    private fun sanitizeValues(params: HashMap<String, String>) {
        for (key in StatKeys.getTopicList()) {
            if (params.containsKey(key)) {
                params[key] = sanitize(params[key] ?: "")
            }
        }
    }

    /**
     * 去除特殊字符(如换行或者tab等)
     */
    private fun sanitize(text: String): String {
        // For example "a,b\nc\td" becomes "a%2Cb c d".
        return if (text.isEmpty()) {
            ""
        } else text.replace('\n', ' ').replace('\t', ' ').replace(",", "%2C")
    }

    // 添加用户信息等公共字段
    private fun addCommonFields(mapData: HashMap<String, String>) {
        // 用户信息
        val loginService: LoginService = UnifiedLoginProxy.getLogin()
        mapData["buuid"] = "${loginService.getBuuid()}"
        mapData["uuid"] = loginService.getUid()
        mapData["userName"] = loginService.getNickname()
        mapData["userState"] = if (loginService.isLoggedIn()) "1" else "0"

        mapData["commentSdkVersion"] = "2.0.18.9-yoli-os14"

        // Values the event itself supplies win. Otherwise the topic open source from the base data
        // is used, or an empty string when it is absent.
        if (!mapData.containsKey("openSource")) {
            mapData["openSource"] = baseParam.statBaseData?.topicOpenSource ?: ""
        }
    }

    override fun <T : BaseEvent> onEvent(eventType: Class<T>, data: EventData) {
        try {
            // Needs a public no-argument constructor; any failure here falls into the catch below
            // and the event is dropped.
            val params = eventType.newInstance().getEventDataProvider()
            if (params is BaseStatParams) {
                // Base data is applied only when the observer has delivered some; otherwise the
                // provider keeps its own values.
                baseParam.statBaseData?.let {
                    (params as BaseStatParams)
                        .setBaseDataNonNull(it)
                }
            }
            // Copied into a HashMap so that fields can be added, changed and removed below.
            val mapData = HashMap(params.toParams(data))

            // Common fields are added before cleaning, so a user name under a topic key is cleaned
            // as well.
            addCommonFields(mapData)
            sanitizeValues(mapData)
            val topic: String
            val eventId: String
            val appId: Int
            // 可配置事件的category和eventId从参数中取出
            if (eventType == ConfigurableTrack::class.java || eventType == CommentPageParams::class.java) {
                // A missing key gives the text "null" through the string template.
                topic = "${mapData["category"]}"
                eventId = "${mapData["eventId"]}"
                // Removed so that the routing values are not sent again as extras.
                mapData.remove("category")
                mapData.remove("eventId")
                appId = if (eventType == ConfigurableTrack::class.java) 105100 else 108001
            } else {
                topic = params.getCategory()
                eventId = params.getEventId()
                appId =
                    if (params is CommonStatParams) 108001 else 105100
            }
            sendEvent(
                topic = topic,
                eventId = eventId,
                params = mapData,
                appId = appId
            )
        } catch (e: Exception) {
            // Errors are only logged; the info log below runs for both successful and failed
            // events.
            LogDispatcher.logError(logTag, e.message ?: "")
        }
        LogDispatcher.logInfo(logTag, "onStatEvent: eventType:$eventType")
    }

    private fun sendEvent(
        topic: String,
        eventId: String,
        params: HashMap<String, String>,
        appId: Int
    ) {
        getReporter().report(
            context = context,
            appId = appId,
            category = topic,
            name = eventId,
            extras = params
        )
    }
}
