package support

/** Which config code and type (1 rows, 2 file, 3 plugin file) a service interface reads. */
interface ConfigParser {
    fun configInfo(service: Class<*>): Pair<String, Int>

    companion object {
        private val DEFAULT: ConfigParser = object : ConfigParser {
            override fun configInfo(service: Class<*>): Pair<String, Int> = service.simpleName to 1
        }

        /** The service's simple name is its code; its config holds rows. */
        @JvmStatic
        fun defaultParser(): ConfigParser = DEFAULT
    }
}
