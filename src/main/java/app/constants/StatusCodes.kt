/*
 * Groups integer constants for success and failure status, HTTP-style error codes and five-digit
 * application error codes in one object.
 */
package app.constants

object StatusCodes {
    const val STATUS_SUCCESS = 1
    const val STATUS_FAILURE = 2

    /**
     * Every HTTP_ constant below is computed from this base, so changing it shifts all five of
     * those values together.
     */
    const val CODE_BASE = 100
    const val CODE_SERVER_ERROR = 500
    const val HTTP_UNPROCESSABLE = CODE_BASE*4+22 // 422
    const val HTTP_LOCKED = CODE_BASE*4+23 // 423
    const val HTTP_FAILED_DEPENDENCY = CODE_BASE*4+24 // 424
    const val HTTP_TOO_EARLY = CODE_BASE*4+25 // 425
    const val HTTP_UPGRADE_REQUIRED = CODE_BASE*4+26 // 426

    const val CODE_PARAM_INVALID = 40001
    const val CODE_TOKEN_INVALID = 40002
    const val CODE_ACCOUNT_LIMIT = 40003
    const val CODE_RESOURCE_GONE = 40004
    const val CODE_QUOTA_EXCEEDED = 40005
}
