/*
 * Serves the mine tab through a router-registered service that exposes the fragment class, passes
 * credit-market and tip requests to helpers, and changes film-sheet collections. Add and delete
 * each build a fresh repository, await its Rx call inside a coroutine and, on a successful
 * response, update the shared collected flag in FilmSheetCollectionCache. A thrown error is logged
 * and turned into a null return, so callers must treat null as failure; only adding also shows a
 * network-anomaly toast.
 */
package com.heytap.yoli.plugin.mine.connectorimpl

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.protobuf.Any
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.mid_kit.common.uccredit.UCCreditAgentWrapper
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.user.model.favorite.PbFavoriteAdd
import com.heytap.yoli.commoninterface.minetab.provide.connector.IMineTabService
import com.heytap.yoli.longvideo.datalist.viewmodel.FilmSheetCollectionCache
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.mode.CollectListRepo
import com.heytap.yoli.plugin.mine.ui.mine.MineFragment
import app.log4.YoliLog
import app.tip.TipHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await

@Route(path = "/MineTab/tab")
class MineTabServiceImpl : IMineTabService {

    companion object {
        private const val TAG = "MineTabServiceImpl"
    }

    override fun getFragment(): Class<*> {
        return MineFragment::class.java
    }

    override suspend fun addFilmSheet(targetId: String): BaseResult<PbFavoriteAdd.FavoriteAddResponse>? {
        val repo = CollectListRepo()
        return try {
            // await suspends until the Rx source emits; an error it signals is rethrown here and
            // handled by the catch below.
            var result = repo.addFilmSheetCollect(targetId).await()
            if (result != null && result.info.isSuccessful) {
                // The cache flag is set only after the server reports success, so the local
                // collected state follows the server.
                FilmSheetCollectionCache.setAlbumCollected(targetId, true)
            } else {
                // The toast and log run on the main dispatcher because this suspend function may
                // be called from a background context.
                withContext(Dispatchers.Main) {
                    ToastUtils.showToast(R.string.net_error_network_anomalies)
                    YoliLog.warn(
                        TAG,
                        "addFilmSheet exception msg: ${result.info.msg}"
                    )
                }
            }
            // A failed response is still returned, so the caller can read its info; only a thrown
            // error produces null.
            result
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) {
                ToastUtils.showToast(R.string.net_error_network_anomalies)
                YoliLog.error(TAG, "addFilmSheet exception: $e")
            }
            null
        }
    }

    override suspend fun deleteFilmSheet(targetId: String): BaseResult<Any>? {
        val repo = CollectListRepo()
        return try {
            var result = repo.deleteFilmSheetCollect(targetId).await()
            // The collected flag is cleared only when the response reports success; unlike
            // addFilmSheet, no toast is shown on failure.
            if (result != null && result.info.isSuccessful) {
                FilmSheetCollectionCache.setAlbumCollected(targetId, false)
            }
            result
        } catch (e: Throwable) {
            YoliLog.error(TAG, "deleteFilmSheet exception: $e")
            null
        }
    }

    override fun openCreditsUrl(context: Context, creditsConfigRouterJson: String?) {
        UCCreditAgentWrapper.startCreditMarketActivity(context, creditsConfigRouterJson)
    }

    override fun asyncStat(context: Context) {
    }

    override fun showErrorTip(activity: Activity, message: String) {
        TipHelper.show(activity, message)
    }
}
