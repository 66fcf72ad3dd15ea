package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService

/**
 * Collects or uncollects a film sheet (by its code) through the mine tab service, and answers
 * before returning: whether the server accepted it, and the request id it gave ("" if none).
 */
class LongVideoNetworkHelper private constructor() {

    suspend fun favoriteStatusRequest(isFavorite: Boolean, code: String, callback: (Boolean, String) -> Unit) {
        val service = ServiceRouter.getService(IMineTabService::class.java)
        val result = if (isFavorite) service.addFilmSheet(code) else service.deleteFilmSheet(code)
        callback(result?.info?.isSuccessful == true, result?.info?.requestId ?: "")
    }

    companion object {
        private val INSTANCE = LongVideoNetworkHelper()

        @JvmStatic
        fun getInstance(): LongVideoNetworkHelper = INSTANCE
    }
}
