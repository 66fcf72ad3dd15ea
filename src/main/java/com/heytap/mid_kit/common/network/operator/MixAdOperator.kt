/*
 * Builds a MixAdBean from a protobuf mixed ad message by copying scalar fields directly and
 * sending nested parts through private helpers. parseMixAd is the only public entry point, and it
 * calls parseBlockingTags, parseMats, parseTracks, parseMat and parseExt, each of which maps one
 * nested message or list. The list helpers return empty lists for null input and the single-object
 * helpers return null, so the bean always gets non-null lists while the ad logo and ext may be
 * null.
 */
package com.heytap.mid_kit.common.network.operator

import com.heytap.mid_kit.common.network.pb.PbMyFreeEntrance
import com.heytap.video.pb.pojo.ad.BlockingTagBean
import com.heytap.video.pb.pojo.ad.ExtBean
import com.heytap.video.pb.pojo.ad.MatBean
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.video.pb.pojo.ad.TrackBean

class MixAdOperator {

    companion object {
        /**
         * Recurses into each tag's own tagsList, so a tag tree of any depth is copied with the
         * same shape, and a leaf tag gets an empty tags list. The numeric id is turned into a
         * string, so 12 becomes "12".
         */
        private fun parseBlockingTags(pbTagList: MutableList<PbMyFreeEntrance.BlockingTag>?): MutableList<BlockingTagBean> {
            val blockingTagList: MutableList<BlockingTagBean> = ArrayList<BlockingTagBean>()
            pbTagList?.forEach { pbTag ->
                blockingTagList.add(
                    BlockingTagBean(
                        id = pbTag.id.toString(),
                        name = pbTag.name,
                        desc = pbTag.desc,
                        transparent = pbTag.transparent,
                        tags = parseBlockingTags(pbTag.tagsList),
                        type = pbTag.type,
                        url = pbTag.url
                    )
                )
            }
            return blockingTagList
        }

        /**
         * A null ext gives null; otherwise its five fields are copied as they are.
         */
        private fun parseExt(pbExt: PbMyFreeEntrance.Ext?): ExtBean? {
            pbExt?.let {
                return ExtBean(
                    json = it.json,
                    dlDesc = it.dlDesc,
                    dlCount = it.dlCount,
                    appId = it.appId,
                    visibleTrack = it.visibleTrack
                )
            }
            return null
        }

        /**
         * Used for the single ad logo; null in gives null out.
         */
        private fun parseMat(pbMat: PbMyFreeEntrance.Mat?): MatBean? {
            pbMat?.let {
                return MatBean(
                    url = it.url,
                    md5 = it.md5,
                    size = it.size,
                    width = it.width,
                    height = it.height
                )
            }
            return null
        }

        /**
         * Maps each material the same way parseMat does, but keeps list order and returns an empty
         * list for null.
         */
        private fun parseMats(pbMats: List<PbMyFreeEntrance.Mat>?): MutableList<MatBean> {
            val matsList: MutableList<MatBean> = ArrayList<MatBean>()
            pbMats?.forEach {
                matsList.add(
                    MatBean(
                        url = it.url,
                        md5 = it.md5,
                        size = it.size,
                        width = it.width,
                        height = it.height
                    )
                )
            }
            return matsList
        }

        private fun parseTracks(pbTracks: List<PbMyFreeEntrance.Track>?): MutableList<TrackBean> {
            val tracksList: MutableList<TrackBean> = ArrayList<TrackBean>()
            pbTracks?.forEach {
                // Each track keeps its event and the urls list of the message.
                tracksList.add(TrackBean(event = it.event, urls = it.urlsList))
            }
            return tracksList
        }

        /**
         * A null message gives null. The caller's sourceId becomes the bean's requestId, since it
         * is not read from the message.
         */
        fun parseMixAd(pbMixAd: PbMyFreeEntrance.MixAd?, sourceId: String?): MixAdBean? {
            pbMixAd?.let {
                return MixAdBean(
                    id = it.id,
                    typeCode = it.typeCode,
                    styleCode = it.styleCode,
                    title = it.title,
                    subTitle = it.subTitle,
                    targetUrl = it.targetUrl,
                    btnText = it.btnText,
                    dplUrl = it.dplUrl,
                    instantUrl = it.instantUrl,
                    blockingTags = parseBlockingTags(it.blockingTagsList),
                    mats = parseMats(it.matsList),
                    pkg = it.pkg,
                    appSize = it.appSize,
                    tracks = parseTracks(it.tracksList),
                    traceId = it.traceId,
                    channel = it.channel,
                    bizType = it.bizType,
                    appId = it.appId,
                    downloadToken = it.downloadToken,
                    privacyJump = it.privacyJump,
                    versionName = it.versionName,
                    permissionJump = it.permissionJump,
                    developer = it.developer,
                    oneWordDesc = it.oneWordDesc,
                    appName = it.appName,
                    adLogo = parseMat(it.adLogo),
                    adText = it.adText,
                    ext = parseExt(it.ext),
                    requestId = sourceId,
                    appDescUrl = it.appDescUrl
                )
            }
            return null
        }
    }
}
