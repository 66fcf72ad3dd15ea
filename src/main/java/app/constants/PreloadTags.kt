/*
 * Holds a single string constant, reachable through the companion object, used as a film preload
 * tag.
 */
package app.constants

class PreloadTags {
    companion object {
        const val FILM_PRELOAD_TAG = "film_preload"
    }
}
