package app.state3

/**
 * Process-wide mutable list; every caller shares and may replace the same instance.
 */
object StringListHolder {
    var items: ArrayList<String> = arrayListOf()
}
