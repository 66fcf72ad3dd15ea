package app.analytics4

/** The keys of a single-value statistic's JSON. */
object RecyclerViewCompat {
    const val KEY_VALUE = "value"

    @JvmStatic
    fun getKeys(): MutableList<String> = mutableListOf(KEY_VALUE)
}
