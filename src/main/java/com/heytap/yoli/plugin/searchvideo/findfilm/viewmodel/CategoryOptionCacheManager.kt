/*
 * Builds the seven filter parameters for the category filter screen from the activity's intent
 * extras, falling back to defaults and letting cached selections override them. The intent values
 * are used only when the intent's contentType matches linkValue; otherwise every filter resets to
 * "all", with sort "hot". A cache map whose contentType entry equals linkValue then replaces all
 * seven values. With no activity or no intent, an empty map is returned.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel

import androidx.fragment.app.FragmentActivity
import app.common3.BuildFlags
import app.log4.YoliLog

object CategoryOptionCacheManager {
    private val TAG = CategoryOptionCacheManager::class.java.simpleName
    fun getSchemeParamMap(
        activity: FragmentActivity?,
        cacheOptionMap: HashMap<String, String?>?,
        linkValue: String?,
    ): HashMap<String, String?> {
        val params = HashMap<String, String?>()
        val intent = activity?.intent
        intent?.let {
            var linkContentType = it.getStringExtra("contentType")
            val linkTag = it.getStringExtra("tag")
            var linkArea = it.getStringExtra("area")
            var linkYear = it.getStringExtra("year")
            var linkPayment = it.getStringExtra("payment")
            var linkSort = it.getStringExtra("sort")
            var linkSource = it.getStringExtra("source")
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "intent linkValue=$linkValue, contentType=$linkContentType, tag=$linkTag, area=$linkArea, year=$linkYear, payment=$linkPayment, sort=$linkSort, source=$linkSource"
                )
            }

            // Missing or empty extras default to "all", and sort to "hot"; tag gets no default, so
            // it can stay null.
            if (linkContentType.isNullOrEmpty()) linkContentType = "all"
            if (linkArea.isNullOrEmpty()) linkArea = "all"
            if (linkYear.isNullOrEmpty()) linkYear = "all"
            if (linkPayment.isNullOrEmpty()) linkPayment = "all"
            if (linkSort.isNullOrEmpty()) linkSort = "hot"
            if (linkSource.isNullOrEmpty()) linkSource = "all"

            // For example, intent contentType "movie" with linkValue "tv" discards every intent
            // value. A null linkValue never matches, because linkContentType is non-null after
            // defaulting.
            var contentType: String?
            var tag: String?
            var area: String?
            var year: String?
            var payment: String?
            var sort: String?
            var source: String?

            if (linkContentType != linkValue) {
                contentType = "all"
                tag = "all"
                area = "all"
                year = "all"
                payment = "all"
                sort = "hot"
                source = "all"
            } else {
                contentType = linkContentType
                // tag is taken as it came from the intent and may be null, unlike the other six
                // values.
                tag = linkTag
                area = linkArea
                year = linkYear
                payment = linkPayment
                sort = linkSort
                source = linkSource
            }
            // cached options for the same contentType override the intent values
            if (cacheOptionMap != null) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "cacheMap=$cacheOptionMap")
                }
                if (cacheOptionMap.size > 0) {
                    // Only the contentType entry is tested; a match copies all seven keys from the
                    // cache, and any key absent from the cache becomes null.
                    for (entry in cacheOptionMap.entries) {
                        if (entry.key == "contentType" && linkValue == entry.value) {
                            contentType = cacheOptionMap["contentType"]
                            tag = cacheOptionMap["tag"]
                            year = cacheOptionMap["year"]
                            payment = cacheOptionMap["payment"]
                            sort = cacheOptionMap["sort"]
                            source = cacheOptionMap["source"]
                            area = cacheOptionMap["area"]
                        }
                    }
                }
            }
            // Every key is written, so a non-null intent always yields all seven keys, some of
            // which may be null.
            params["contentType"] = contentType
            params["tag"] = tag
            params["area"] = area
            params["year"] = year
            params["payment"] = payment
            params["sort"] = sort
            params["source"] = source
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "result linkValue=$linkValue, params=$params")
        }
        return params
    }
}
