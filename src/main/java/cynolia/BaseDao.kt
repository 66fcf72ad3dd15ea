package cynolia

/**
 * What every comment store offers besides its own queries: its table name, its row count,
 * removing all rows, and trimming its oldest rows.
 */
interface BaseDao {

    fun getTableName(): String

    fun size(): Int

    fun deleteAll()

    /** Removes the oldest rows; a store that keeps no history has nothing to trim. */
    suspend fun trimOldData() {
    }
}
