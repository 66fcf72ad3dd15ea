/*
 * Holds one shared compile-time type code, 2003.
 */
package constants3

object UnifiedConstants {

    const val TYPE_CODE = 2003
}
