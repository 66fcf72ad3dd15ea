package database.query

/**
 * Holds the parameters of a database query: the distinct flag, the columns, the selection and its
 * arguments, and the GROUP BY, HAVING, ORDER BY and LIMIT clauses.
 */
class QueryParams(distinct: Boolean = false,
                       columns: Array<String>? = null,
                       selection: String? = null,
                       selectionArgs: Array<String>? = null,
                       groupBy: String? = null,
                       having: String? = null,
                       orderBy: String? = null,
                       limit: String? = null) {

    /**
     * True if only distinct rows should be returned. False by default.
     */
    val distinct: Boolean = distinct

    /**
     * A filter declaring which columns to return, formatted as an SQL SELECT clause (excluding the
     * SELECT keyword).
     */
    val columns: Array<String>? = columns

    /**
     * A filter declaring which rows to return, formatted as an SQL WHERE clause (excluding the WHERE
     * keyword).
     */
    val selection: String? = selection

    /**
     * An array of string selection arguments, one for each ? in the selection.
     */
    val selectionArgs: Array<String>? = selectionArgs

    /**
     * Defines how the rows should be grouped, excluding GROUP BY itself.
     */
    val groupBy: String? = groupBy

    /**
     * A filter declaring which row groups to include, formatted as an SQL HAVING clause, excluding
     * the HAVING keyword.
     */
    val having: String? = having

    /**
     * How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself).
     */
    val orderBy: String? = orderBy

    /**
     * A formatted LIMIT clause, excluding the LIMIT keyword.
     */
    val limit: String? = limit

}
