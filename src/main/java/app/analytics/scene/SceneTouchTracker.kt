/*
 * Builds analytics events about scenes being received and passes them to EventTracker under the
 * "SceneTouch" group. Each public method fills a fresh insertion-ordered map of string properties,
 * then calls the private sender. No state is kept between calls.
 */
package app.analytics.scene

import android.annotation.SuppressLint
import app.statistics.dcs.EventTracker
import java.util.LinkedHashMap

@SuppressLint("StaticFieldLeak")
object SceneTouchTracker {
    private const val GROUP_NAME = "SceneTouch"

    private const val KEY_SCENE_ID = "Scene_ID"

    private const val KEY_SCENE_TYPE = "Scene_Type"

    private const val KEY_NOTIFY_ID = "NotifyID"

    private const val KEY_TARGET_ID = "Target_ID"

    private const val KEY_ADID = "ADID"

    private const val KEY_MESSAGE_ID = "Message_ID"

    private const val KEY_RESULT_TYPE = "Result_type"

    private const val KEY_RESULT_MESSAGE = "Result_Message"

    private const val KEY_SOURCE = "Source"

    private const val KEY_DCC_ABILITY = "Dcc_Ability"

    private const val KEY_ERROR_MSG = "error_msg"

    /**
     * receive
     */
    fun trackSceneReceive(
        sceneID: String?,
        sceneType: String?,
        targetId: String?,
        source: String?,
        others: Map<String, String>? = null
    ) {
        // Null arguments are left out, not stored as empty values. LinkedHashMap keeps the fixed
        // keys ahead of any extras in insertion order.
        val properties = LinkedHashMap<String, String>()
        if (sceneID != null) {
            properties[KEY_SCENE_ID] = sceneID
        }
        if (sceneType != null) {
            properties[KEY_SCENE_TYPE] = sceneType
        }
        if (targetId != null) {
            properties[KEY_TARGET_ID] = targetId
        }
        if (source != null) {
            properties[KEY_SOURCE] = source
        }
        if (others != null) {
            // The extras are added last, so a key in others such as "Scene_ID" replaces the value
            // taken from sceneID.
            properties.putAll(others)
        }
        sendEvent(GROUP_NAME, "scene_receive", properties)
    }

    /**
     * receive error
     */
    fun trackSceneReceiveError(error: String, others: Map<String, String>? = null) {
        val properties = LinkedHashMap<String, String>()
        properties[KEY_ERROR_MSG] = error
        // An "error_msg" entry in others overwrites the error argument in the same way.
        if (others != null) {
            properties.putAll(others)
        }
        sendEvent(GROUP_NAME, "scene_receive_error", properties)
    }

    /**
     * 埋点数据发送
     */
    private fun sendEvent(eventGroup: String, eventId: String, properties: Map<String, String>) {
        // Both events go through this one call to the shared tracker instance.
        EventTracker.getInstance().record(eventGroup, eventId, properties)
    }
}
