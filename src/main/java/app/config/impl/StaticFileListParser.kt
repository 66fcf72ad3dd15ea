/*
 * Converts a protobuf PbStaticFileList payload into a mutable list of StaticFileInfo entries, each
 * holding a key, url and sign.
 */
package app.config.impl

import com.heytap.config.proto.PbStaticFileList
import com.heytap.config.serverconfig.proto.StaticFileInfo
import com.heytap.config.serverconfig.proto.StaticFileParser

class StaticFileListParser  : StaticFileParser {
    override fun parseFrom(data: ByteArray): MutableList<StaticFileInfo> {
        var pbList: PbStaticFileList.StaticFileList? = null
        // If decoding throws, pbList stays null and the method returns an empty list.
        try {
            pbList = PbStaticFileList.StaticFileList.parseFrom(data)
        } catch (e: java.lang.Exception) {
            //ignore
        }
        val arrayList: MutableList<StaticFileInfo> = ArrayList()
        pbList?.filesList?.forEach {
            arrayList.add(StaticFileInfo(it.key, it.url, it.sign))
        }
        return arrayList
    }
}
