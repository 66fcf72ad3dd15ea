package connector

/**
 * A picture-in-picture page that leaves picture-in-picture when told to (the pip service tells
 * every such page in picture-in-picture when the screen comes on locked).
 */
interface IPipQuitter {
    fun onPipQuit()
}
