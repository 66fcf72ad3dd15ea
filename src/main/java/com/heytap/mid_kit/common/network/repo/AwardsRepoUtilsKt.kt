/*
 * Fetches app info for many ids by querying batches through GameCenterRepo and merging every
 * successful batch into one list.
 */
package com.heytap.mid_kit.common.network.repo

import com.heytap.mid_kit.common.network.pb.PbGameSubscribe
import io.reactivex.Flowable
import io.reactivex.Single

fun queryAppInfo(idList: List<Int>): Single<List<PbGameSubscribe.AppInfo>> {
    // query in batches of 20 comma-separated ids
    val pkgList = idList
        .chunked(20)
        .map {
            it.joinToString(",")
        }
    // For 45 ids, three requests run (20, 20 and 5 ids); results merge as they arrive, so their
    // order may differ from idList.
    return Flowable.fromIterable(pkgList)
        .flatMap {
            GameCenterRepo.queryAppInfo(it)
                .toFlowable()
                .onErrorResumeNext(Flowable.empty())
        }
        .map {
            // Batches with a non-zero ret, or failed requests, add nothing.
            if (it.info.ret == 0) {
                it.result?.listList ?: arrayListOf()
            } else {
                arrayListOf<PbGameSubscribe.AppInfo>()
            }
        }
        .onErrorReturn {
            arrayListOf()
        }
        .flatMap {
            Flowable.fromIterable(it)
        }
        .toList()
}
