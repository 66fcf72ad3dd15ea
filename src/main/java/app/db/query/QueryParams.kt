/*
 * Bundles the optional parts of a query, each null or false by default, so callers set only what
 * they need.
 */
package app.db.query

class QueryParams(
    val isDistinct: Boolean = false,
    val columns: Array<String>? = null,
    val selection: String? = null,
    val selectionArgs: Array<String>? = null,
    val groupBy: String? = null,
    val having: String? = null,
    val orderBy: String? = null,
    val limit: String? = null
) {
}
