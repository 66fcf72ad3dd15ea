/*
 * Holds one string constant, a slash-separated service path, in a companion object.
 */
package app.config11

class DialogConfig {
    companion object {
        const val SERVICE_PATH = "/dialog_config/service"
    }
}
