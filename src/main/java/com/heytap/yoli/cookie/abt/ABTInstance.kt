/*
 * Caches ABT records in a key-indexed map that is filled from the database in the background at
 * construction and written back on each change. Every map access holds the instance lock, while
 * database writes and deletes run outside it. getReportMap both reports live entries and evicts
 * expired ones from memory and storage.
 */
package com.heytap.yoli.cookie.abt

import android.annotation.SuppressLint
import android.os.Looper
import app.log4.YoliLog
import abt.data.AbtInfoDao
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.app.viewmodel.bean.ABTInfo

/**
 * 描述: ABT 数据缓存单例
 *
 */
class ABTInstance @SuppressLint("CheckResult") private constructor() {
    private val abtInfos = mutableMapOf<String, ABTInfo>()
    private val abtDao: AbtInfoDao = AppDatabase.getInstance().abtInfoDao

    companion object {
        private var instance: ABTInstance? = null
            /**
             * Double-checked creation under the class lock; getInstance reads through this getter,
             * so the instance is created on first call.
             */
            @JvmName("lazyInstance") get() {
                if (field == null) {
                    synchronized(ABTInstance::class.java) {
                        if (field == null) {
                            field = ABTInstance()
                        }
                    }
                }
                return field
            }
        private val TAG = ABTInstance::class.java.simpleName

        fun getInstance(): ABTInstance {
            return instance!!
        }
    }

    fun getAbtInfo(key: String): ABTInfo? {
        synchronized(this) {
            return abtInfos[key]
        }
    }

    fun getReportMap(function: ((String, String, Int) -> Unit)?): MutableMap<String, String> {
        val result = mutableMapOf<String, String>()
        // One timestamp is taken before iterating, so all entries are judged against the same
        // instant; an entry with null expires counts as 0 and is always dropped.
        val checkExpireTime = System.currentTimeMillis()
        val invalideInfo = mutableSetOf<ABTInfo>()
        synchronized(this) {
            var cookieCount = 0
            // Iterating with the explicit iterator lets remove() drop the current entry without a
            // ConcurrentModificationException.
            with(abtInfos.iterator()) {
                forEach {
                    val cookie = it.value
                    val key = it.key
                    if ((cookie.expires ?: 0) < checkExpireTime) {
                        invalideInfo.add(cookie)
                        remove()
                    } else {
                        // The callback gets each kept entry with a running index, so three live
                        // entries get 0, 1 and 2; expired entries take no index.
                        function?.let { format ->
                            format(it.key,it.value.value ?: "",cookieCount)
                            cookieCount++
                        }
                        result[key] = cookie.value ?: ""
                    }
                }
            }
        }
        // delete cookie
        AppExecutors.runOnWorkThread {
            // The task is queued even when nothing expired; the empty check runs on the worker
            // thread.
            if (invalideInfo.isNotEmpty()) {
                abtDao.delete(invalideInfo.toList())
            }
        }
        return result
    }

    fun putAbtInfo(abtInfo: ABTInfo) {
        synchronized(this) {
            val key = abtInfo.key ?: return
            // An equal record already cached skips the database write, and a record without a key
            // is neither cached nor stored.
            if (abtInfos.contains(key) && abtInfos[key] == abtInfo) return
            abtInfos[key] = abtInfo
        }
        // On the main thread the update is posted to the network IO executor; on any other thread
        // it runs on the caller's thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppExecutors.networkIO().execute {
                abtDao.update(abtInfo)
            }
        } else {
            abtDao.update(abtInfo)
        }
    }

    fun saveAbtInfo(abtInfo: ABTInfo) {
        putAbtInfo(abtInfo)
    }

    private fun logError(e: Throwable) {
        YoliLog.error(TAG, "", e)
    }

    init {
        // Loading is asynchronous, so reads right after construction can miss stored records;
        // loaded records replace cached ones with the same key, and keyless records are skipped.
        abtDao.getAllAbtInfos()
                .subscribeOn(AppExecutors.DISK_IO())
                .doOnError {
                    logError(it)
                }.subscribe { dbData ->
                    synchronized(this) {
                        dbData.forEach {
                            abtInfos[it.key ?: return@forEach] = it
                        }
                    }
                }
    }

}
