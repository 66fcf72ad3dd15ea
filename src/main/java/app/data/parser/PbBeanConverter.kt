/*
 * Converts protobuf messages for slide topics, ads, red packets and app info into the app's bean
 * classes. toSlideTopicStyle is the main path: it copies scalar fields, builds the title and
 * more-image objects, reads the ext JSON, then maps each item, calling parseAppInfoBean for app
 * info and parseAdvertExt for type-7 ext strings. App info is converted in one of two ways:
 * parseArticleAppInfo and parseAppInfoBean round-trip the message through JSON, while
 * buildAppInfoBean passes fields straight to a constructor. The JSON-based parsers fall back to
 * default beans instead of throwing, whereas toSlideTopicStyle can return null or let JSON errors
 * reach its caller.
 */
package app.data.parser

import android.text.TextUtils
import com.heytap.browser.common.log.Log
import com.heytap.common.ad.bean.RedPacketInfo
import com.heytap.common.ad.bean.TrackInfo
import com.heytap.common.json.JsonUnified
import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.video.pb.common.PbAppInfo
import com.heytap.video.pb.common.PbSlideTopicStyle
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ImageObj
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicItemExt
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SlideTopicStyle
import com.heytap.yoli.component.utils.ProtoJsonUtils
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class PbBeanConverter {
    companion object Converter2 {
        /**
         * Reads adId, adPos, adContent and then tracks with strict getters, so a missing key
         * throws JSONException, which is only logged. Fields set before the failure stay on the
         * returned object: if "tracks" is absent, the ids and content are kept and tracks is left
         * unset. The method never returns null.
         */
        fun parseAdvertExt(extString: String): SlideTopicItemExt.AdvertExt {
            val advertExt = SlideTopicItemExt.AdvertExt()
            var json: JSONObject
            try {
                json = JSONObject(extString)
                advertExt.adId = json.getString("adId")
                advertExt.adPos = json.getString("adPos")
                advertExt.adContent = json.getString("adContent")
                val jsonArray = json.getJSONArray("tracks")
                // An empty tracks array leaves advertExt.tracks at its default rather than setting
                // an empty list.
                if (jsonArray.length() > 0) {
                    val tracks: MutableList<TrackInfo> = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        // The json variable is reused for each track element. A non-object element
                        // raises ClassCastException, which is not a JSONException, so it escapes
                        // this method.
                        json = jsonArray[i] as JSONObject
                        val url = json.getJSONArray("urls")
                        val urls: MutableList<String> = ArrayList()
                        for (j in 0 until url.length()) {
                            urls.add(url[j] as String)
                        }
                        // For example, {"type":1,"urls":["a","b"]} becomes TrackInfo(1, [a, b]).
                        tracks.add(TrackInfo(json.getInt("type"), urls))
                    }
                    advertExt.tracks = tracks
                }
            } catch (e: JSONException) {
                Log.e("parseAdvertExt", " error: $e")
            }
            return advertExt
        }

        /**
         * Serializes the proto to JSON with ProtoJsonUtils, then reads it into AppInfoBean with
         * JsonUnified, so fields match by JSON name. A null result or an IOException yields an
         * empty AppInfoBean, so callers always get a non-null bean.
         */
        fun parseArticleAppInfo(appInfo: PbArticle.AppInfo): AppInfoBean {
            var appInfoBean: AppInfoBean?
            try {
                appInfoBean = JsonUnified.fromJson(
                    ProtoJsonUtils.toJson(
                        appInfo
                    ), AppInfoBean::class.java
                )
                if (null == appInfoBean) {
                    appInfoBean = AppInfoBean()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                appInfoBean = AppInfoBean()
            }
            return appInfoBean
        }

        /**
         * Works the same way as parseArticleAppInfo, but for PbAppInfo.AppInfo. toSlideTopicStyle
         * uses it for item app info, and SowingInfoConverter uses it for each sowing item.
         */
        fun parseAppInfoBean(appInfo: PbAppInfo.AppInfo): AppInfoBean {
            var appInfoBean: AppInfoBean?
            try {
                appInfoBean = JsonUnified.fromJson(
                    ProtoJsonUtils.toJson(
                        appInfo
                    ), AppInfoBean::class.java
                )
                if (null == appInfoBean) {
                    appInfoBean = AppInfoBean()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                appInfoBean = AppInfoBean()
            }
            return appInfoBean
        }

        /**
         * Returns null only when the item list has fewer than three entries and the style type is
         * not 6, 7 or 8. Both flags default to false.
         */
        fun toSlideTopicStyle(
            pbInfo: PbSlideTopicStyle.SlideTopicStyle,
            disableCard: Boolean = false,
            autoIgnoreInvalidOptStyle: Boolean = false
        ): SlideTopicStyle? {
            val slideTopicStyle = SlideTopicStyle()
            slideTopicStyle.id = pbInfo.id
            slideTopicStyle.styleType = pbInfo.styleType
            slideTopicStyle.type = pbInfo.type
            slideTopicStyle.moreUrl = pbInfo.moreUrl

            //title
            if (pbInfo.hasTitle()) {
                // The title is copied only when the message has one; otherwise the bean keeps its
                // default title.
                val ob = ImageObj()
                ob.setUrl(pbInfo.title.url)
                ob.setImage(pbInfo.title.image)
                ob.setWidth(pbInfo.title.width)
                ob.setHeight(pbInfo.title.height)
                ob.name = pbInfo.title.name
                ob.subName = pbInfo.title.subName
                ob.setThirdpartyExposeUrl(pbInfo.title.thirdpartyExposeUrl)
                slideTopicStyle.title = ob
            }

            //more image
            if (pbInfo.hasMoreImage()) {
                // Unlike the title, the more image does not copy subName.
                val ob = ImageObj()
                ob.setUrl(pbInfo.moreImage.url)
                ob.setImage(pbInfo.moreImage.image)
                ob.setWidth(pbInfo.moreImage.width)
                ob.setHeight(pbInfo.moreImage.height)
                ob.name = pbInfo.moreImage.name
                ob.setThirdpartyExposeUrl(pbInfo.moreImage.thirdpartyExposeUrl)
                slideTopicStyle.moreImage = ob
            }

            //ext
            if (!TextUtils.isEmpty(pbInfo.ext)) {
                // A malformed ext string makes this constructor throw JSONException, which is not
                // caught here. Only detailCount is read, and optInt yields 0 when the key is
                // absent.
                val extJson = JSONObject(pbInfo.ext)
                val ext = SlideTopicStyle.Ext()
                ext.detailCount = extJson.optInt("detailCount")
                slideTopicStyle.ext = ext
            }

            //items
            if (pbInfo.itemsList != null) {
                val items: MutableList<SlideTopicStyle.SlideTopicItem> = ArrayList(pbInfo.itemsCount)
                for (pbItem in pbInfo.itemsList) {
                    val item = SlideTopicStyle.SlideTopicItem()
                    // A missing type becomes -1. With disableCard set, such an item is still added
                    // but carries only its type.
                    item.type = if (pbItem.hasType()) pbItem.type else -1
                    // with disableCard only type-1 items get their content; every item is still added
                    if (!disableCard || item.type == 1) {
                        item.id = pbItem.id
                        // Absent strings default to "" and an absent length to 0, so the emptiness
                        // check below always sees non-null strings.
                        item.title = if (pbItem.hasTitle()) pbItem.title else ""
                        item.imageUrl = if (pbItem.hasImageUrl()) pbItem.imageUrl else ""
                        item.deeplink = if (pbItem.hasDeeplink()) pbItem.deeplink else ""
                        item.source = if (pbItem.hasSource()) pbItem.source else ""
                        item.issuedReason = if (pbItem.hasIssuedReason()) pbItem.issuedReason else ""
                        item.length = if (pbItem.hasLength()) pbItem.length else 0
                        item.summary = if (pbItem.hasSummary()) pbItem.summary else ""
                        item.buttontxt = if (pbItem.hasButtontxt()) pbItem.buttontxt else ""
                        if (pbItem.hasAppInfo()) {
                            item.appInfo = parseAppInfoBean(pbItem.appInfo)
                        }
                        // the item ext is only read when title and image are present, unless autoIgnoreInvalidOptStyle is set
                        if (!(item.title.isEmpty() || item.imageUrl.isEmpty()) || autoIgnoreInvalidOptStyle) {
                            if (pbItem.hasExt() && pbItem.ext.length > 0) {
                                // A type-7 ext is advert JSON and goes through the lenient
                                // parseAdvertExt. Any other type's ext goes through JSONObject,
                                // which throws on malformed text; only hasUpdate is read from it,
                                // and it is false when absent.
                                if (item.type == 7) {
                                    val extStr = pbItem.ext
                                    item.advertExt = parseAdvertExt(extStr)
                                } else {
                                    val itemExt = JSONObject(pbItem.ext)
                                    item.hasUpdate = itemExt.optBoolean("hasUpdate")
                                }
                            }
                        }
                    }
                    items.add(item)
                }

                // fewer than three items are only accepted for style types 6, 7 and 8
                if (items.size < 3) {
                    if (
                        6 != slideTopicStyle.styleType &&
                        7 != slideTopicStyle.styleType &&
                        8 != slideTopicStyle.styleType
                    ) {
                        // For example, two items with styleType 6 are kept, while two items, or
                        // none, with styleType 3 make the whole style null.
                        return null
                    }
                }
                slideTopicStyle.setSlideTopicItems(items)
            }
            return slideTopicStyle
        }


        fun toRedPacketInfo(redPacketInfo: PbArticle.RedPacketInfo): RedPacketInfo {
            // Copies only the batch number, order id and copywriter.
            val info = RedPacketInfo()
            info.rpBatchNo = redPacketInfo.getRpBatchNo()
            info.orderId = redPacketInfo.getOrderId()
            info.copywriter = redPacketInfo.getCopywriter()
            return info
        }

        /**
         * Passes 17 fields positionally, so their order must match the AppInfoBean constructor's
         * parameter order. Unlike parseAppInfoBean, there is no JSON round trip and no fallback.
         */
        fun buildAppInfoBean(info: PbAppInfo.AppInfo): AppInfoBean {
            return AppInfoBean(
                info.appId,
                info.appName,
                info.pkgName,
                info.size,
                info.grade,
                info.privacyJump,
                info.permissionJump,
                info.versionName,
                info.developer,
                info.pkgPermiss,
                info.iconUrl,
                info.status,
                info.shortDesc,
                info.desc,
                info.bookStatus,
                info.token,
                info.appDescUrl
            )
        }
    }
}
