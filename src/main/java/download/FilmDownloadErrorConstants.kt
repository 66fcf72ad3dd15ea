/*
 * Shared download error codes: one string value and three integers.
 */
package download

object FilmDownloadErrorConstants {
    const val ERROR_CODE_8199 = "8199"
    const val ERROR_CODE_30010 = 30010
    const val ERROR_CODE_30011 = 30011
    const val NETWORK_ERROR_CODE_30009 = 30009
}
