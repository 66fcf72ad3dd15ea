/*
 * Declares active and enabled checks, both false by default, and a listener setter.
 */
package app.state

interface StateHolder {

    fun isActive(): Boolean = false

    fun isEnabled(): Boolean = false

    fun setListener(listener: ConfigLoadListener?)

}
