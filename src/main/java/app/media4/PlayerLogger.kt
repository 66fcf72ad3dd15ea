/*
 * Logging contract for the player. It has five level methods that take a module, tag, message and
 * format arguments. It also has variants with a leading Boolean (cond, or disable for logTagged),
 * whose effect each implementation decides.
 */
package app.media4

interface PlayerLogger {
    fun debug(module: String, tag: String, msg: String, vararg args: Any)
    fun info(module: String, tag: String, msg: String, vararg args: Any)
    fun warn(module: String, tag: String, msg: String, vararg args: Any)
    fun error(module: String, tag: String, msg: String, vararg args: Any)
    fun verbose(module: String, tag: String, msg: String, vararg args: Any)

    fun debugIf(cond: Boolean, module: String, tag: String, msg: String, vararg args: Any)
    fun infoIf(cond: Boolean, module: String, tag: String, msg: String, vararg args: Any)
    fun errorIf(cond: Boolean, module: String, tag: String, msg: String, vararg args: Any)
    fun logTagged(disable: Boolean, module: String, tag: String, msg: String, vararg args: Any)

    fun verboseIf(cond: Boolean, module: String, tag: String, msg: String, vararg args: Any)
}
