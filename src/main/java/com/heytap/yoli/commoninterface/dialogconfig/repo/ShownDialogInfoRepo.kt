/*
 * Reads and writes records of shown dialogs through the app database's DAO; both calls are marked
 * for worker threads, and queries come back as an RxJava Single.
 */
package com.heytap.yoli.commoninterface.dialogconfig.repo

import androidx.annotation.WorkerThread
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.dialogconfig.bean.ShownDialogInfo
import app.dialog.data.ShownDialogDao
import io.reactivex.Single

class ShownDialogInfoRepo {

    /**
     * Fetched from the database singleton on first access, not at construction.
     */
    private val shownDialogInfoDao: ShownDialogDao by lazy { AppDatabase.getInstance().getDialogDao() }

    @WorkerThread
    fun queryShownDialogInfos(activityIds: List<Int>): Single<List<ShownDialogInfo>> =
        shownDialogInfoDao.queryByActivityIds(activityIds)

    @WorkerThread
    fun saveShownDialogInfo(shownDialogInfo: ShownDialogInfo) {
        shownDialogInfoDao.insert(shownDialogInfo)
    }
}
