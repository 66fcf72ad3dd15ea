/*
 * Single callback asking an implementer to refresh, given a type, a category and a canRefresh
 * flag.
 */
package ui

interface FragmentRefreshListener {
    fun refreshFragment(type: String, category: String, canRefresh: Boolean)
}
