package app.ad2

/**
 * An item of a list: its id, its view type (which kind of cell shows it) and its title.
 */
interface DataItem {
    val itemID: String
        get() = ""

    val viewType: Int
        get() = 0

    val title: String?
        get() = null
}
