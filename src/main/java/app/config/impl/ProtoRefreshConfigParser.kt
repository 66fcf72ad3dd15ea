/*
 * Implements FastRefreshParser by decoding bytes with the generated PbFastRefresh message and
 * mapping each refresh config into FastRefreshInfo.
 */
package app.config.impl

import com.heytap.config.proto.PbFastRefresh
import com.heytap.config.serverconfig.proto.FastRefreshInfo
import com.heytap.config.serverconfig.proto.FastRefreshParser

/**
 * Converts a protobuf-encoded fast-refresh payload into a list of FastRefreshInfo entries, one per
 * module and version pair.
 */
class ProtoRefreshConfigParser : FastRefreshParser {
    override fun parseFrom(data: ByteArray): List<FastRefreshInfo> {
        var pbRefresh: PbFastRefresh.FastRefresh? = null
        // Any exception while decoding leaves pbRefresh null, so a malformed payload yields an
        // empty list rather than an error.
        try {
            pbRefresh = PbFastRefresh.FastRefresh.parseFrom(data)
        } catch (e: java.lang.Exception) {
            //ignore
        }
        val arrayList: MutableList<FastRefreshInfo> = ArrayList()
        pbRefresh?.refreshConfigsList?.forEach {
            arrayList.add(FastRefreshInfo(it.module, it.version))
        }
        return arrayList
    }
}
