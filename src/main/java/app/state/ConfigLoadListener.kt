package app.state

/** Told when a StateHolder's config has been loaded (and its state may have changed). */
fun interface ConfigLoadListener {
    fun onConfigLoaded()
}
