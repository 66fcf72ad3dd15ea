/*
 * Live-related error codes, kept as string constants rather than integers.
 */
package app.live

/**
 * 直播相关的错误码
 */
object LiveErrorCodes {
    const val CODE_170003 = "170003"
    const val CODE_170004 = "170004"
    const val CODE_170005 = "170005"
}
