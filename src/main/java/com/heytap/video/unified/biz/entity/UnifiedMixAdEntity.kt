/*
 * Adapts one MixAdBean into the ad models used elsewhere: an image ad (built as a
 * YoliRedPacketImageAdInfo with no red packet), a video ad, and an AppInfoBean. The blocking tags,
 * materials and tracking events are mapped again from the bean each time the computed properties
 * are read. The init block builds the feedback reasons (words) and the Track list once, at
 * construction. The article id reads and writes mixAd.id directly, so a new value shows up as adId
 * in any ad info built after the change.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.bean.BlockingTag
import com.heytap.common.ad.bean.MatInfo
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.ad.bean.YoliImageAdInfo
import com.heytap.common.ad.bean.YoliRedPacketImageAdInfo
import com.heytap.common.ad.bean.YoliVideoAdInfo
import com.heytap.video.pb.pojo.ad.MixAdBean
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.pb.pojo.common.ReasonObjBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Track
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedMixAdEntity(
    val mixAd: MixAdBean,
    fromId: String = "video",
    styleType: Int = StyleServerType.EMPTY.type,
) : DrareVanContentEntity(fromId, styleType) {

    /**
     * Rebuilt on each read. Null id, name and desc become empty strings, while type and url pass
     * through unchanged. Null blockingTags gives an empty list.
     */
    private val adBlockingTags: MutableList<BlockingTag>
        get() {
            val blockingTagList = mutableListOf<BlockingTag>()
            mixAd.blockingTags?.forEach { tag ->
                val blockingTag = BlockingTag(
                    id = tag.id.orEmpty(),
                    name = tag.name.orEmpty(),
                    type = tag.type,
                    desc = tag.desc.orEmpty(),
                    url = tag.url
                )
                blockingTagList.add(blockingTag)
            }
            return blockingTagList
        }

    /**
     * Every material gets the same fixed matId "-1". Null mats gives an empty list.
     */
    private val adMats: List<MatInfo>
        get() {
            val matList = mutableListOf<MatInfo>()
            mixAd.mats?.forEach { mat ->
                val matInfo = MatInfo(
                    matId = "-1",
                    matUrl = mat.url.orEmpty(),
                    width = mat.width,
                    height = mat.height
                )
                matList.add(matInfo)
            }
            return matList
        }

    /**
     * Recomputed on each read, with urls copied into a new list. Null tracks gives an empty list,
     * unlike adTracks, which is null in that case.
     */
    val adTrackInfos: List<TrackInfo>
        get() {
            val trackInfoList = mutableListOf<TrackInfo>()
            mixAd.tracks?.forEach { trackInfo ->
                val info = TrackInfo(
                    type = trackInfo.event,
                    urls = trackInfo.urls?.toList()
                )
                trackInfoList.add(info)
            }
            return trackInfoList
        }

    override fun getTitle(): String = title

    /**
     * The JvmName moves this getter off getTitle, so the explicit override above can exist on the
     * JVM.
     */
    @get:JvmName("titleValue")
    val title: String = mixAd.title.orEmpty()

    override fun getCanPreloadImageUrl(): String? {
            return imageUrl0
        }

    /**
     * This must stay declared above appInfo, which reads it while initialising; otherwise appInfo
     * would get null. It is the first material's URL, fixed at construction.
     */
    val imageUrl0: String? = mixAd.mats?.firstOrNull()?.url

    /**
     * Arguments are positional and must follow AppInfoBean's constructor order; mixAd.pkg fills
     * two slots. It is built once, so later bean edits don't reach it.
     */
    val appInfo: AppInfoBean = AppInfoBean(
        mixAd.appId,
        mixAd.title,
        mixAd.pkg,
        0L,
        0,
        mixAd.privacyJump,
        mixAd.permissionJump,
        mixAd.versionName,
        mixAd.developer,
        mixAd.pkg,
        imageUrl0,
        0,
        mixAd.subTitle,
        mixAd.ext?.dlDesc,
        -1,
        mixAd.downloadToken,
        mixAd.appDescUrl
    )

    /**
     * Each read returns a new object. Blocking tags, tracks and materials come from the mapping
     * getters above.
     */
    val imageAdInfo: YoliImageAdInfo
        get() {
            return YoliRedPacketImageAdInfo().apply {
                channelId = fromId
                adId = mixAd.id
                posId = "0"
                traceId = mixAd.traceId.orEmpty()
                isNotAd = 0
                // The bean holds typeCode as text: "12" becomes 12, while null or "abc" becomes 0.
                typeCode = mixAd.typeCode?.toIntOrNull() ?: 0
                adSource = mixAd.adSource
                // This is copied from reportInfo at read time, so reportInfo.transparent must be
                // set before this getter is read.
                transparent = reportInfo.transparent

                brandLogo = mixAd.adLogo?.url
                copyWriter = mixAd.title
                brandName = mixAd.subTitle

                targetUrl = mixAd.targetUrl
                dpUrl = mixAd.dplUrl
                instantAppLinkUrl = mixAd.instantUrl

                exposeUrls = null
                clickUrls = null
                visibleTrack = 0

                blockingTags = adBlockingTags

                trackInfos = adTrackInfos

                appInfo = this@UnifiedMixAdEntity.appInfo

                specCode = 0
                updateTime = 0L
                validTime = 0L
                bizType = 0
                picUrls = adMats
                requestId = null

                redPacketInfo = null
            }
        }

    /**
     * Unlike the image variant, posId, exposure and click URLs, and timing fields keep the
     * YoliVideoAdInfo defaults.
     */
    val videoAdInfo: YoliVideoAdInfo
        get() {
            return YoliVideoAdInfo().apply {
                channelId = fromId
                adId = mixAd.id
                traceId = mixAd.traceId.orEmpty()
                typeCode = mixAd.typeCode?.toIntOrNull() ?: 0
                adSource = mixAd.adSource
                brandLogo = mixAd.adLogo?.url
                copyWriter = mixAd.title
                brandName = mixAd.subTitle

                targetUrl = mixAd.targetUrl
                dpUrl = mixAd.dplUrl
                instantAppLinkUrl = mixAd.instantUrl

                blockingTags = adBlockingTags

                trackInfos = adTrackInfos

                appInfo = this@UnifiedMixAdEntity.appInfo
            }
        }

    /**
     * There is no backing field; the setter writes into the shared bean.
     */
    override var articleId: String
        get() {
            return mixAd.id
        }
        set(value) {
            mixAd.id = value
        }

    /**
     * A null video URL gives an empty string.
     */
    override fun getPlayUrl(): String {
            return mixAd.videoUrl.orEmpty()
        }

    var countdownTime: Int = 0

    var playStage: Int = 0

    var words: List<ReasonObjBean>? = null

    /**
     * Assigned in init: null when tracks are null or empty, otherwise one Track per event with its
     * urls turned into an array.
     */
    val adTracks: List<Track>?

    var showWipesAnimate = false

    var adClickPosId: String? = null

    init {

        val blockingTagList: ArrayList<ReasonObjBean> = ArrayList()

        // Without ad-specific blocking tags, the default block reasons are offered
        mixAd.blockingTags?.also {
            if (it.isNotEmpty()) {
                it.forEach { tag ->
                    val blockingItem = ReasonObjBean(
                        id = tag.id,
                        name = tag.name,
                        url = tag.url
                    )
                    blockingTagList.add(blockingItem)
                }
            } else {
                // Also reached when the ad sends an empty tag list; if AdUtils returns null, words
                // stays empty.
                AdUtils.getAdReasons()?.let { blockingTagList.addAll(it) }
            }
        } ?: AdUtils.getAdReasons()?.let { blockingTagList.addAll(it) }

        // After init, words is never null, though it may be an empty list.
        words = blockingTagList

        adTracks = mixAd.tracks?.let { tracks ->
            if (tracks.isNotEmpty()) {
                ArrayList<Track>().apply {
                    tracks.forEach { track ->
                        Track().also { temp ->
                            temp.type = track.event
                            temp.urls = track.urls?.toTypedArray()

                            add(temp)
                        }
                    }
                }
            } else {
                null
            }
        }
    }
}
