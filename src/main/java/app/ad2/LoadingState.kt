/*
 * Mutable loading, error, network and empty flags, all defaulting to false.
 */
package app.ad2

data class LoadingState(
    var isLoading: Boolean = false,
    var hasError: Boolean = false,
    var hasNetwork: Boolean = false,
    var isEmpty: Boolean = false
)
