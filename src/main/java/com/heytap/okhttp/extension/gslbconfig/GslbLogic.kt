/*
 * Turns cloud-config GSLB entries into HttpDns updates. Each emitted list is first filtered to
 * entries whose gslbValue parses fully as numbers. It is then merged so that each url appears
 * once. Each result goes to the HttpDnsCore command handler found in the given HeyCenter.
 * subscribeGslbConfig starts this at most once per instance, using the volatile started flag with
 * a second check inside the lock.
 */
package com.heytap.okhttp.extension.gslbconfig

import com.heytap.common.iinterface.HttpDns
import com.heytap.httpdns.HttpDnsCore
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.taphttp.core.HeyCenter
import java.util.concurrent.CopyOnWriteArrayList

class GslbLogic {

    @Volatile
    private var started = false

    fun filterValid(entities: List<GslbEntity>): List<GslbEntity> {
        val notComplete = ArrayList<GslbEntity>()
        for (gslbEntity in entities) {
            try {
                // A value passes only if every piece, split on ';' and then on ',', parses as a
                // Long: "1,2;3" passes, while "1,x" or an empty value throws and the entity is
                // dropped.
                val networkListStr = gslbEntity.gslbValue.split(";")
                for (network in networkListStr) {
                    val nvs = network.split(",")
                    for (nvStr in nvs) {
                        nvStr.toLong()//异常，将被过滤掉
                    }
                }
                notComplete.add(gslbEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return notComplete
    }

    fun applyToHttpDns(entities: List<GslbEntity>, heyCenter: HeyCenter) {
        val filtered = filterValid(entities)
        val mergeEntries = mergeByUrl(filtered)
        mergeEntries.forEach {
            (heyCenter.getComponent(HttpDns::class.java) as HttpDnsCore?)?.commandHandler?.updateGslbValue(
                it.url,
                it.gslbValue
            )
        }
    }

    fun mergeByUrl(entities: List<GslbEntity>): List<GslbEntity> {
        val list = CopyOnWriteArrayList<GslbEntity>()
        for (entity in entities) {
            if (list.size == 0) {
                list.add(entity)
            } else {
                val iterator = list.iterator()
                var merged = false
                while (iterator.hasNext()) {
                    val listEntity = iterator.next()
                    if (entity.url == listEntity.url) {//同一 url，拼接 gslb 值
                        // The kept entity is the first one seen for that url and is an object from
                        // the input list, so its gslbValue is changed in place: ("a","1,2") then
                        // ("a","3") gives ("a","1,2;3").
                        listEntity.gslbValue += ";${entity.gslbValue}"
                        merged = true
                        break
                    }
                }
                if (!merged) {//新的 url，加入列表
                    list.add(entity)
                }
            }
        }
        return list
    }

    fun subscribeGslbConfig(cloudConfigCtrl: CloudConfigCtrl, heyCenter: HeyCenter) {
        if (started) return

        synchronized(this) {
            if (started) return
            started = true
        }


        cloudConfigCtrl.create(GslbConfigApi::class.java).observeEntities().subscribe { entities ->
            applyToHttpDns(entities, heyCenter)
        }

    }
}
