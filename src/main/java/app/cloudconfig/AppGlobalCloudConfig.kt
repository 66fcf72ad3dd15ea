/*
 * Holds the app-wide remote configuration and normalises it as it is assigned. Assigning appConfig
 * clamps its upload, hash and balance timing fields into bounded ranges before storing it.
 * Assigning areaHosts also copies BIZ and TECH hosts into bizDomain and techDomain. Event rules
 * and blacklist entries can only be replaced through their setter methods, which build them into
 * thread-safe maps keyed by event type and id.
 */
package app.cloudconfig

import com.heytap.nearx.cloudconfig.AreaHostEntity
import com.oplus.nearx.track.internal.common.a_2.n_2
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigFlexibleEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.utils.Logger
import com.oplus.nearx.track.internal.utils.s_2
import java.util.concurrent.ConcurrentHashMap

/**
 * 远程配置实体
 *
 */
class AppGlobalCloudConfig {

    companion object {
        private const val TAG = "AppGlobalCloudConfig"
        private const val TAG_BIZ = "BIZ"
        private const val TAG_TECH = "TECH"
    }

    /**appConfig配置实体 */
    var appConfig: AppConfigEntity = AppConfigEntity()
        set(value) {
            // clampConfig changes the passed entity's fields directly, so the stored object is the
            // clamped one and the returned reference is not needed here.
            clampConfig(value)
            field = value
        }

    /**
     * 封锁值在正常范围内
     */
    private fun clampConfig(appConfig: AppConfigEntity): AppConfigEntity {
        // Each field is compared with a pair of values from c: above the first it is lowered to
        // it, and below the second it is raised to it. If c.v() were 100 and c.w() 10, a count of
        // 500 becomes 100 and 3 becomes 10. The lower check runs second, so it decides the result
        // if a pair is inverted.
        with(appConfig) {
            val c = n_2.A

            if (uploadIntervalCount > c.v()) {
                uploadIntervalCount = c.v()
            }

            if (uploadIntervalCount < c.w()) {
                uploadIntervalCount = c.w()
            }

            if (uploadIntervalTime > c.y()) {
                uploadIntervalTime = c.y()
            }

            if (uploadIntervalTime < c.z()) {
                uploadIntervalTime = c.z()
            }

            if (hashTimeFrom > c.r()) {
                hashTimeFrom = c.r()
            }

            if (hashTimeFrom < c.s()) {
                hashTimeFrom = c.s()
            }

            // hashTimeUntil uses the same pair of bounds as hashTimeFrom.
            if (hashTimeUntil > c.r()) {
                hashTimeUntil = c.r()
            }

            if (hashTimeUntil < c.s()) {
                hashTimeUntil = c.s()
            }

            if (hashUploadIntervalCount > c.o()) {
                hashUploadIntervalCount = c.o()
            }

            if (hashUploadIntervalCount < c.p()) {
                hashUploadIntervalCount = c.p()
            }

            if (balanceIntervalTime > c.f()) {
                balanceIntervalTime = c.f()
            }

            if (balanceIntervalTime < c.g()) {
                balanceIntervalTime = c.g()
            }

            if (balanceFlushIntervalTime > c.b()) {
                balanceFlushIntervalTime = c.b()
            }

            if (balanceFlushIntervalTime < c.c()) {
                balanceFlushIntervalTime = c.c()
            }
        }
        return appConfig
    }

    /** flexible配置 */
    var flexibleConfig: AppConfigFlexibleEntity = AppConfigFlexibleEntity()

    /**
     * Biz接口域名
     */
    var bizDomain: String = ""

    /**
     * Tech接口域名
     */
    var techDomain: String = ""

    /**
     * 区域国家域名配置集合
     */
    var areaHosts: List<AreaHostEntity> = emptyList()
        set(value) {
            // Entries are applied in list order, so a later entry with the same tag replaces an
            // earlier host. Neither domain is cleared if its tag is missing from the new list.
            value.forEach {
                when (it.tag) {
                    TAG_BIZ -> bizDomain = it.host
                    TAG_TECH -> techDomain = it.host
                    else -> Logger.d(s_2.b(), TAG, "globalDomain tag not in [BIZ,TECH]")
                }
            }
            field = value
        }

    /**
     * 事件内容规则集合
     */
    var eventRules: Map<String, EventRuleEntity> = emptyMap()
        private set

    /**
     * 黑名单事件集合
     */
    var eventBlackList: Map<String, EventBlackEntity> = emptyMap()
        private set

    fun setEventBlackList(blackEventList: List<EventBlackEntity>) {
        // An empty list returns early and keeps the previous map, so this method cannot clear the
        // blacklist.
        if (blackEventList.isEmpty()) {
            return
        }
        val map = ConcurrentHashMap<String, EventBlackEntity>()
        blackEventList.forEach {
            // Keys take the form "type_id", and a duplicate key keeps the last entity in the list.
            map["${it.eventType}_${it.eventId}"] = it
        }
        this.eventBlackList = map
    }

    fun setEventRules(eventRuleList: List<EventRuleEntity>) {
        if (eventRuleList.isEmpty()) {
            return
        }
        val map = ConcurrentHashMap<String, EventRuleEntity>()
        eventRuleList.forEach {
            map["${it.eventType}_${it.eventId}"] = it
        }
        this.eventRules = map
    }

}
