/*
 * Exposes one cookie path string as a compile-time constant on the class's companion object.
 */
package app.cookie

class AbtCookie {
    companion object {
        const val cookiePath = "/cookie/abt"
    }
}
