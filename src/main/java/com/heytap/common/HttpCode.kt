/*
 * Holds integer HTTP status code constants: 389, 399 and the 500 to 504 server error codes.
 */
package com.heytap.common

interface HttpCode {

    companion object {
        const val Code_389 = 389
        const val Code_399 = 399

        const val Code_500 = 500
        const val Code_501 = 501
        const val Code_502 = 502
        const val Code_503 = 503
        const val Code_504 = 504
    }
}
