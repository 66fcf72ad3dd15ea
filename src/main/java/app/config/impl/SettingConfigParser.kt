/*
 * Converts a protobuf PbSettingConfig payload into a list of SettingConfigInfo name and value
 * pairs, keeping the order of configsList.
 */
package app.config.impl

import com.heytap.config.proto.PbSettingConfig
import com.heytap.config.serverconfig.proto.SettingConfigInfo
import com.heytap.config.serverconfig.proto.SettingParser

class SettingConfigParser  : SettingParser {
    override fun parseFrom(data: ByteArray): List<SettingConfigInfo> {
        var pbConfig: PbSettingConfig.SettingConfig? = null
        // Decode failures are caught and leave pbConfig null, giving an empty list.
        try {
            pbConfig = PbSettingConfig.SettingConfig.parseFrom(data)
        } catch (e: java.lang.Exception) {
            //ignore
        }
        val arrayList: MutableList<SettingConfigInfo> = ArrayList()
        pbConfig?.configsList?.forEach {
            arrayList.add(SettingConfigInfo(it.name, it.value))
        }
        return arrayList
    }
}
