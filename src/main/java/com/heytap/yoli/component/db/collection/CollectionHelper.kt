/*
 * Records collected data items in the collection_record table and reports, per data type and
 * look-back window, how many rows exist and the data of the last one. Inserts and queries run on
 * the disk IO executor through RxJava. Query results are kept in an in-memory map keyed by type
 * and window, and later calls return from it by default.
 */
package com.heytap.yoli.component.db.collection

import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.db.AppDatabase
import io.reactivex.Single

object CollectionHelper {
    /**
     * Each product is evaluated left to right as Int and only the final factor is Long; the
     * largest Int step, 31,536,000 for a year, stays within Int range.
     */
    private const val ONE_MINUTE = 60 * 1000.toLong()
    private const val ONE_HOUR = 60 * 60 * 1000.toLong()
    private const val ONE_DAY = 24 * 60 * 60 * 1000.toLong()
    const val ONE_WEEK = 7 * 24 * 60 * 60 * 1000.toLong()
    private const val ONE_YEAR_MILLIS = 365 * 24 * 60 * 60 * 1000.toLong()
    private const val THIRTY_DAYS = 30 * 24 * 60 * 60 * 1000.toLong()
    private const val NINETY_DAYS = 90 * 24 * 60 * 60 * 1000.toLong()

    /**
     * Lazy, so the database is opened on first insert, query or clear.
     */
    private val collectionDao by lazy {
        AppDatabase.getDatabase().getCollectionDao()
    }

    /**
     * Key is "typeOrdinal-intervalOrdinal", value is row count and last row's data. The map is not
     * synchronized, and this object only adds or replaces entries, never removes them.
     */
    private val cache = mutableMapOf<String, Pair<Int, String>>()

    @JvmOverloads
    fun insertRecord(type: DataType, data: String? = null, time: Long = System.currentTimeMillis()) {
        data?.let {
            Single.create<String> { emitter ->
                collectionDao.insertRecord(
                    CollectionRecord(
                        type.ordinal,
                        it,
                        time
                    )
                )
            }.subscribeOn(AppExecutors.DISK_IO()).subscribe()
        }
    }

    @JvmOverloads
    fun getCollectionRecord(
        type: DataType,
        interval: TimeInterval = TimeInterval.ONE_YEAR,
        endTime: Long = getTodayStartMillis(),
        preferQueryCache: Boolean = true
    ): Single<Pair<Int, String>> {
        if (preferQueryCache) {
            getCachedRecord(type, interval)?.let {
                return Single.just(it)
            }
        }
        return collectionDao.queryRecordsByTypeAndTime(type.ordinal, computeIntervalStart(interval), endTime)
            .map {
                val pair: Pair<Int, String> = if (it.isNotEmpty()) {
                    cache[buildCacheKey(type, interval)] = it.size to it[it.size - 1].data
                    it.size to it[it.size - 1].data
                } else {
                    0 to ""
                }
                return@map pair
            }.subscribeOn(AppExecutors.DISK_IO())
    }

    fun clearAll() {
        collectionDao.deleteAll()
    }

    private fun computeIntervalStart(timeInterval: TimeInterval): Long {
        // Start equals today's start minus the window. For SEVEN_DAYS that is todayStart -
        // 604,800,000 ms; ONE_YEAR reaches the else branch and subtracts 365 days.
        val todayEndMills = getTodayStartMillis()
        return todayEndMills - when (timeInterval) {
            TimeInterval.SEVEN_DAYS -> ONE_WEEK
            TimeInterval.ONE_MONTH -> THIRTY_DAYS
            TimeInterval.THREE_MONTH -> NINETY_DAYS
            else -> ONE_YEAR_MILLIS
        }
    }

    /**
     * Truncates epoch millis to a day boundary, which is midnight UTC. For example, now =
     * 90,000,000 gives 90,000,000 - 3,600,000 = 86,400,000.
     */
    private fun getTodayStartMillis() = System.currentTimeMillis().let { now ->
        now - (now % ONE_DAY)
    }

    private fun buildCacheKey(type: DataType, interval: TimeInterval): String {
        return "${type.ordinal}-${interval.ordinal}"
    }

    private fun getCachedRecord(type: DataType, interval: TimeInterval): Pair<Int, String>? {
        return cache[buildCacheKey(type, interval)]
    }
}
