/*
 * Holds the version numbers for the JS API layer and its schema.
 */
package longvideo.home.jsapi

object JsApiConstants {
    const val VERSION = 1

    const val SCHEMA_VERSION = 1
}
