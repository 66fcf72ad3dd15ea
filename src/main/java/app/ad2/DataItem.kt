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

    /** Whether the item plays inline in its list; plain data items do not. */
    fun isPlayable(): Boolean = false

    /** Whether the item plays inline as an advert; plain data items do not. */
    fun isAdvertPlayable(): Boolean = false
}
