package app.json.types

/**
 * Told by UnifiedJsBridgeManager whether any WebView is still registered with a js bridge, after
 * each WebView is removed.
 */
interface BridgeListener {
    fun onWebViewEmptyChanged(isEmpty: Boolean)
}
