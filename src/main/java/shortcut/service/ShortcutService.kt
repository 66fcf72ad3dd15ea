/*
 * Holds only the route path constant for the shortcut service.
 */
package shortcut.service

class ShortcutService {
    companion object {
        const val SHORTCUT_SERVICE_PATH = "/shortcut/service"
    }
}
