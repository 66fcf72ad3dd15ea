/*
 * Binds one item's data, which may be null, at its list position.
 */
package app.comment.ui

interface ItemBinder<T> {
    fun bindItem(position: Int, itemData: T?)
}
