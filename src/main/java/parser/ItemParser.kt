package parser

/**
 * Turns one server response of type [D] into the list rows of type [T] a page shows. A null
 * response gives an empty list. [index] is what the page passes along with it (a list index, a
 * page number or a mode flag, depending on the page).
 */
interface ItemParser<T, D> {
    fun parseItem(data: D?, index: Int): List<T>
}
