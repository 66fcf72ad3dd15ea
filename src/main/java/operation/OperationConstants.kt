/*
 * Holds the "operation" key and its "auto" and "default" values as constants.
 */
package operation

object OperationConstants {
    const val OPERATION_KEY = "operation"
    const val AUTO_VALUE = "auto"
    const val DEFAULT_VALUE = "default"
}
