/*
 * Declares a generic DAO contract for any entity type T: inserts, key-based lookups and deletes,
 * time-windowed counts, and paged or limited queries returning RxJava Single lists.
 */
package base.dao

import io.reactivex.Single

interface BaseDao<T> {
    fun insertAll(movies: List<T>): Int

    fun insert(movie: T)

    fun insertAndGetId(movie: T): Long

    fun queryPage(currentPosition: Long, pageSize: Int): Single<List<T>>

    fun queryAll(): Single<List<T>>

    fun queryLimit(startTime: Long, type: Int, limit: Long): Single<List<T>>

    fun deleteByKey(uuid: String): Int

    fun clearAll()

    fun countBetween(startTime: Long, endTime: Long, type: Long): Int

    fun countSince(sinceTime: Long): Int

    fun findFirstByKey(uuid: String): T

    fun findByKey(uuid: String): T
}
