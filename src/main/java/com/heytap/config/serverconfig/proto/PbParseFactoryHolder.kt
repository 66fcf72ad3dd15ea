package com.heytap.config.serverconfig.proto

class PbParseFactoryHolder(factory: PbParseFactory) {

    /** The installed factory's parsers, read as properties by the config tasks and NetRequest. */
    val pbParseFactory: Parsers = Parsers(factory)

    class Parsers(private val factory: PbParseFactory) {
        val settingParser: SettingConfigParser get() = factory.getSettingConfigParser()
        val fastRefreshParser: FastRefreshParser get() = factory.getFastRefreshParser()
        val staticFileParser: StaticFileParser get() = factory.getStaticFileParser()
        val resultParser: PubResponseParser get() = factory.getPubResponseParser()
    }


    companion object {
        /** The shared instance, for callers that write getInstanceLazy(). */
        @JvmStatic
        fun getInstanceLazy(): PbParseFactoryHolder = instance

        /** The shared instance, for Kotlin callers that write getInstance(). */
        @JvmName("getInstanceOf")
        fun getInstance(): PbParseFactoryHolder = instance


        /**
         * Must be assigned before instance is first read. Later assignments do not change the
         * cached instance. If it is still null, access throws, and the next access retries.
         */
        /** The shared instance, for callers that read it as a property. */
        val instanceLazy: PbParseFactoryHolder
            @JvmName("instanceLazyOf")
            get() = instance

        /** Sets [parseFactory]; it must be set before the instance is first read. */
        @JvmStatic
        fun installParseFactory(factory: PbParseFactory) {
            parseFactory = factory
        }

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
