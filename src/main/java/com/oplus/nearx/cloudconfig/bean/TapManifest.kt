package com.oplus.nearx.cloudconfig.bean

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

/**
 * The manifest of a plugin config's package (the file "TapManifest" in it): its plugins, each
 * with its file's MD5. A Wire message: plugins are field 1; a plugin's name is field 1, its MD5
 * field 2.
 */
class TapManifest(val pluginList: List<PluginInfo> = emptyList()) {

    class PluginInfo(val pluginName: String? = null, val md5: String? = null)

    companion object {
        private val PLUGIN_ADAPTER: ProtoAdapter<PluginInfo> =
            object : ProtoAdapter<PluginInfo>(FieldEncoding.LENGTH_DELIMITED, PluginInfo::class.java) {
                override fun encodedSize(value: PluginInfo): Int =
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.pluginName) +
                        ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5)

                override fun encode(writer: ProtoWriter, value: PluginInfo) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pluginName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
                }

                override fun decode(reader: ProtoReader): PluginInfo {
                    var name: String? = null
                    var md5: String? = null
                    val token = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> name = ProtoAdapter.STRING.decode(reader)
                            2 -> md5 = ProtoAdapter.STRING.decode(reader)
                            else -> reader.peekFieldEncoding().rawProtoAdapter().decode(reader)
                        }
                    }
                    reader.endMessage(token)
                    return PluginInfo(name, md5)
                }
            }

        @JvmField
        val ADAPTER: ProtoAdapter<TapManifest> =
            object : ProtoAdapter<TapManifest>(FieldEncoding.LENGTH_DELIMITED, TapManifest::class.java) {
                override fun encodedSize(value: TapManifest): Int =
                    PLUGIN_ADAPTER.asRepeated().encodedSizeWithTag(1, value.pluginList)

                override fun encode(writer: ProtoWriter, value: TapManifest) {
                    PLUGIN_ADAPTER.asRepeated().encodeWithTag(writer, 1, value.pluginList)
                }

                override fun decode(reader: ProtoReader): TapManifest {
                    val plugins = ArrayList<PluginInfo>()
                    val token = reader.beginMessage()
                    while (true) {
                        when (reader.nextTag()) {
                            -1 -> break
                            1 -> plugins.add(PLUGIN_ADAPTER.decode(reader))
                            else -> reader.peekFieldEncoding().rawProtoAdapter().decode(reader)
                        }
                    }
                    reader.endMessage(token)
                    return TapManifest(plugins)
                }
            }
    }
}
