/*
 * Maps long-video protobuf messages from two feeds, the feed list's LongVideo and the drawer's
 * LvDrawerItemVO, into LongVideoBean objects. Each bean carries a nested VideosBean built by a
 * matching private helper. The drawer path also gates program info, score and mark URL on bit
 * flags in showSwitch, and labels each item by its aiSource value. Source codes go through the
 * home service's config, fetched from ServiceRouter on every use. toVideoDrawer wraps a whole
 * drawer, converting its sort types and every content item through toLongVideoBeanFromDrawer.
 */
package app.data.parser

import com.heytap.common.ad.data.operator.DataOperator
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.longvideo.protocols.player.bean.VideosBean
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.longvideo.PbLvDrawerItem
import com.heytap.video.unified.biz.constants.ShowSwitchType
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoTagSortType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ListUtils
import app.service.ServiceRouter
import app.search2.LongVideoSearchBean
import app.util2.DrawerConverter

/**
 * Stateless holder: every conversion function lives in the companion and is called on the class
 * itself.
 */
class LongVideoParser {

    companion object {
        /**
         * Label used when aiSource equals 0; any other aiSource value yields ALGORITHM_REC_TYPE.
         */
        private const val OPERATOR_INSERT_TYPE = "operator_insert"
        private const val ALGORITHM_REC_TYPE = "algorithm_rec"
        const val TAG = "LongVideoParser"
        /**
         * Builds one converted source string per entry, dropping entries whose converted value
         * fails hasText, so the result can be shorter than the input. The home service is looked
         * up again for each element.
         */
        private fun convertSourceList(list: List<PbLvDrawerItem.SourceInfoOrBuilder>) =
                ArrayList<String>().apply {
                    list.forEach {
                        it.source
                        ServiceRouter.getService(IHomeService::class.java).homeConfig.convertSource(it.source)
                                .also { source ->
                                    if (source.hasText()) {
                                        add(source ?: "")
                                    }
                                }
                    }
                }

        /**
         * Same conversion and filtering as convertSourceList, applied to the feed list's
         * LongContentSource entries.
         */
        private fun convertLongContentSources(list: List<PbFeedList.LongContentSourceOrBuilder>) =
                ArrayList<String>().apply {
                    list.forEach {
                        it.source
                        ServiceRouter.getService(IHomeService::class.java).homeConfig.convertSource(it.source)
                                .also {source ->
                                    if (source.hasText()) {
                                        add(source ?: "")
                                    }
                                }
                    }
                }

        /**
         * Builds the playback bean for a feed-list video from its videoDetail. Head and tail time
         * are fixed at 0, and url and supply are empty strings, unlike the drawer variant, which
         * reads them from videoPlayInfo.
         */
        private fun toVideosBean(video: PbFeedList.LongVideo): VideosBean {
            val videoDetail = video.getVideoDetail()
            return VideosBean().apply {
                headTime = 0
                contentType = video.contentType
                source = videoDetail.source
                sourceSite = videoDetail.sourceSite
                featureType = videoDetail.featureType
                sourceAlbumId = videoDetail.sourceAlbumId
                sourceVideoId = videoDetail.sourceVideoId
                sourceVideoType = videoDetail.sourceVideoType
                tailTime = 0
                vid = videoDetail.vid
                url = ""
                title = videoDetail.title
                payStatus = video.payStatus
                supply = ""
                // watchTime is seeded from relateStart, so both fields hold the same value;
                // relateStart 30 gives watchTime 30.
                watchTime = videoDetail.relateStart
                relateType = videoDetail.relateType
                relateStart = videoDetail.relateStart
                relateEnd = videoDetail.relateEnd
                dislikeReasons = DataOperator.parseListString(videoDetail.dislikeReasonsList)
            }
        }


                               /**
                                * Builds the playback bean for a drawer item. Title, type, pay and
                                * dislike fields come from the item itself, while ids, source and
                                * the relate range come from videoPlayInfo.
                                */
                               private fun toVideosBeanFromDrawer(vo: PbLvDrawerItem.LvDrawerItemVO): VideosBean {
            return VideosBean().apply {
                title = vo.videoDetail.title
                contentType = vo.contentType
                featureType = vo.featureType
                payStatus = vo.payStatus
                supply = ""
                dislikeReasons =
                        DataOperator.parseListString(vo.dislikeReasonsList)
                multiLevelDislikeReasons =
                        DrawerConverter.convertReasonList(vo.multiLevelDislikeReasonsList)
                val videoPlayInfo = vo.videoPlayInfo
                sourceAlbumId = videoPlayInfo.sourceAlbumId
                vid = videoPlayInfo.id
                sourceVideoId = videoPlayInfo.videoId
                sourceVideoType = videoPlayInfo.sourceVideoType
                source = videoPlayInfo.source
                relateStart = videoPlayInfo.relateStart
                relateEnd = videoPlayInfo.relateEnd
                // Head and tail times are the relate range narrowed with toInt(). For example,
                // relateStart 90 and relateEnd 1200 give headTime 90, tailTime 1200 and watchTime
                // 90.
                headTime = videoPlayInfo.relateStart.toInt()
                tailTime = videoPlayInfo.relateEnd.toInt()
                watchTime = videoPlayInfo.relateStart
                url = videoPlayInfo.url
                sourceSite = videoPlayInfo.sourceSite
            }
        }

        /**
         * Maps a feed-list long video field by field. Unlike the drawer variant, it copies
         * programInfo, sourceScore and markCodeUrl without checking any showSwitch flags.
         */
        fun toLongVideoBean(input: PbFeedList.LongVideo): LongVideoBean {
            return LongVideoBean().apply {
                id = input.id
                title = input.title
                copyrightCode = input.copyrightCode
                contentType = input.contentType
                eid = input.eid
                description = input.description
                programInfo = input.programInfo
                area = input.area
                year = input.year
                directors = input.directors
                stars = input.stars
                languages = input.languages
                // The numeric score is stored as text through toString().
                sourceScore = input.sourceScore.toString()
                // tagImageUrl gets the mark code URL after the home config's source conversion,
                // while markCodeUrl further down keeps the raw value.
                tagImageUrl = ServiceRouter.getService(IHomeService::class.java).homeConfig.convertSource(input.markCodeUrl)
                payStatus = input.payStatus
                // Only the first icon of each orientation list is kept; an empty list gives null.
                verticalIcon = input.verticalIconList.firstOrNull()
                horizontalIcon = input.horizontalIconList.firstOrNull()
                algSource = input.algSource
                // The converted and filtered source list is flattened through
                // DataOperator.parseListString before being stored.
                sourceImageUrls = DataOperator.parseListString(convertLongContentSources(input.sourceListOrBuilderList))
                sid = input.sid
                videoTitle = input.videoDetail.title
                recommendInfo = input.recommendInfo
                coverImageList =
                        DataOperator.parseListString(input.coverImageList)
                // The nested playback bean is built from the same message, so its title comes from
                // videoDetail, while this bean's title comes from the top-level field.
                videos = toVideosBean(input)
                btnText = input.extraJumpInfo.btnText
                jumpType = input.extraJumpInfo.jumpTarget
                carryEId = input.extraJumpInfo.eid
                virtualSid = input.virtualSid
                tags = input.tags
                cmtCnt = input.cmtCnt
                allowChaseAlbum = input.allowChaseAlbum
                chaseAlbumStatus = input.chaseAlbumStatus
                albumFeatureType = input.albumFeatureType
                markCodeUrl = input.markCodeUrl
                webUrl = input.webUrl
                deepLink = input.deepLink
            }
        }


        fun toLongVideoBeanFromDrawer(input: PbLvDrawerItem.LvDrawerItemVO): LongVideoBean {
            return LongVideoBean().apply {
                id = input.videoPlayInfo.id
                title = input.title
                copyrightCode = input.source
                contentType = input.contentType
                eid = input.watchEid
                description = input.description
                showSwitch = input.showSwitch
                programInfo =
                        if (input.showSwitch and ShowSwitchType.SWITCH_PROGRAM_INFO.switchType != 0) input.showMsg else null
                playButtonContent = input.buttonText
                buttonStatus = input.buttonStatus
                area = input.area
                // A year of 0 or less becomes an empty string: 2019 gives "2019", 0 gives "".
                year = if (input.year > 0) input.year.toString() else ""
                directors = input.directors
                stars = input.stars
                sourceScore =
                        if (input.showSwitch and ShowSwitchType.SWITCH_SCORE.switchType != 0) input.showMsg else null
                payStatus = input.payStatus
                verticalIcon = input.verticalIcon
                horizontalIcon = input.horizontalIcon
                algSource = input.algSource
                sourceImageUrls = DataOperator.parseListString(convertSourceList(input.sourceListOrBuilderList))
                sid = input.linkValue
                videoTitle = input.videoDetail.title
                recommendInfo = input.recommendInfo
                coverImageUrl = input.imgUrl
                videos = toVideosBeanFromDrawer(input)
                btnText = input.btnText
                jumpType = input.jumpTarget
                carryEId = input.jumpEid
                virtualSid = input.virtualSid
                // Only the first album tag is kept; no tags gives null.
                tags = input.albumDetail.tagsList.firstOrNull()
                cmtCnt = input.cmtCnt
                allowChaseAlbum = input.allowChaseAlbum
                chaseAlbumStatus = input.chaseAlbumStatus
                albumFeatureType = input.featureType
                webUrl = input.webUrl
                deepLink = input.deepLink
                showMsg = input.showMsg
                status = input.status
                // aiSource 0 gives operator_insert; any other value, including negatives, gives
                // algorithm_rec.
                issueReason = if (input.aiSource == 0) OPERATOR_INSERT_TYPE else ALGORITHM_REC_TYPE
                // When the mark bit is off, the URL becomes an empty string rather than null,
                // unlike programInfo and sourceScore above.
                markCodeUrl = if (input.showSwitch and ShowSwitchType.SWITCH_MARK.switchType != 0) input.markCodeUrl else ""
            }
        }

        /**
         * Wraps a whole drawer into a search bean. Sort types and contents always become new
         * mutable lists, which are empty when the message has none.
         */
        fun toVideoDrawer(videoDrawer: PbVideoPageList.VideoDrawer): LongVideoSearchBean {
            return LongVideoSearchBean().apply {
                title = videoDrawer.title
                // The drawer's code field is what fills subTitle.
                subTitle = videoDrawer.code
                tagSortTypes = mutableListOf<LongVideoTagSortType>().apply {
                    // The isEmpty guard only skips the loop, so an empty message list still yields
                    // an empty, non-null list.
                    if (!ListUtils.isEmpty(videoDrawer.sortTypeListList)) {
                        videoDrawer.sortTypeListList.forEach {
                            add(LongVideoTagSortType(it.sortType, it.sortName))
                        }
                    }
                }
                contents = mutableListOf<LongVideoBean>().apply {
                    if (!ListUtils.isEmpty(videoDrawer.contentsList)) {
                        videoDrawer.contentsList.forEach {
                            // Each content entry contributes its nested drawer VO, converted in
                            // message order, so one entry becomes one LongVideoBean.
                            add(toLongVideoBeanFromDrawer(it.lvDrawerItemVO))
                        }
                    }
                }
                hasMore = videoDrawer.hasMore
                extraInfo = videoDrawer.deepLink
                // The drawer's deepLink is carried in extraInfo, and its transparent field in tag.
                tag = videoDrawer.transparent
                cursor =
                        if (videoDrawer.aiSource == 0) OPERATOR_INSERT_TYPE else ALGORITHM_REC_TYPE
            }
        }

    }
}
