/*
 * Base URL constants: HTTPS for production, plain HTTP for test.
 */
package app.network.config

/**
 * Server URLs
 */
class ServerUrls {

    object ProdUrls {
        const val BASE_URL = "https://api.prod.example/"
    }

    object TestUrls {
        const val BASE_URL = "http://api.test.example/"
    }
}
