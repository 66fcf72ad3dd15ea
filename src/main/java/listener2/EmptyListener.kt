package listener2

import app.state.ConfigLoadListener
import app.state.StateHolder

/**
 * A StateHolder whose setListener ignores every listener given.
 */
object EmptyListener : StateHolder {
    override fun setListener(listener: ConfigLoadListener?) {
        // no-op
    }

}
