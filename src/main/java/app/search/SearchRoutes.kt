/*
 * Holds the search service route path as a compile-time constant in a companion object.
 */
package app.search

class SearchRoutes {
    companion object {
        const val SEARCH_PATH: String = "/search/service"
    }
}
