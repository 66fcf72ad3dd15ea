package com.heytap.config.serverconfig.proto

class PbParseFactoryHolder(val pbParseFactory: PbParseFactory) {

    companion object {

        /**
         * Must be assigned before instance is first read. Later assignments do not change the
         * cached instance. If it is still null, access throws, and the next access retries.
         */
        @Volatile
        @JvmStatic
        var parseFactory: PbParseFactory? = null

        // Resolve the parse factory only on first access, a single instance
        // is shared for the lifetime of the process.
        val instance: PbParseFactoryHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PbParseFactoryHolder(
                parseFactory ?: throw IllegalStateException("sParseFactory not set.")
            )
        }
    }
}
