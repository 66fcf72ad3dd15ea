/*
 * Holds two shared compile-time integer constants, statusCode and errorCode.
 */
package app.common.constants

object AppConstants {
    const val statusCode = 1403

    const val errorCode = 19002
}
