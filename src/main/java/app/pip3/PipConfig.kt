package app.pip3

internal class PipConfig {
    /**
     * Named companion, so Java callers reach the path through PipConfigHelper.
     */
    companion object PipConfigHelper {
        /**
         * Flow Pip service path
         */
        const val PIP_SERVICE_PATH = "/pip/service/pip_main"
    }
}
