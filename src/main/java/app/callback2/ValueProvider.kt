/*
 * Single-method supplier of a string value that may be null.
 */
package app.callback2

/** 值读取器。 */
fun interface ValueProvider {
    fun readValue(): String?
}
