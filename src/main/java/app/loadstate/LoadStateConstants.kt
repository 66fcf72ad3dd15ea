/*
 * Holds the two stage values and the event names logged when a fragment starts loading, receives
 * its data and finishes rendering.
 */
package app.loadstate

class LoadStateConstants {
    companion object {
        /**
         * 阶段取值
         **/
        const val STAGE_ONE = 1
        const val STAGE_TWO = 2

        /**
         * 页面加载过程埋点名称
         **/
        const val LOAD_STARTED = "fragment_load_started"
        const val DATA_RECEIVED = "fragment_load_data_received"
        const val RENDERING_OVER = "fragment_load_rendering_over"
    }
}
