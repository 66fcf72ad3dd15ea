/*
 * Holds a single shared numeric response code, RESPONSE_CODE, as a compile-time constant.
 */
package app.task2

object ResponseConstants {
    const val RESPONSE_CODE = 1010
}
