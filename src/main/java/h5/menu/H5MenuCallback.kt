/*
 * Receives the menu items once they have been loaded.
 */
package h5.menu

interface H5MenuCallback {
    fun onMenuItemsLoaded(items: List<H5PageMenuBean>)
}
