package listener

/**
 * A player ad plug-in that names itself with a tag of its own (the back-patch ad plug-in
 * answers with its log tag).
 */
interface AdActionCallback {
    fun getPluginTag(): String
}
