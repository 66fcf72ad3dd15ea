/*
 * Callback for receiving updated key-value pairs or a reset.
 */
package keyvalue

interface KeyValueListener {
    fun onKeyValuesUpdated(keyValues: List<KeyValuePair>)

    fun onReset()
}
