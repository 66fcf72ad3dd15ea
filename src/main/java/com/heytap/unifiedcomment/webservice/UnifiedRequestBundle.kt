/*
 * Carries a request's environment number, https flag and annotated domain class.
 */
package com.heytap.unifiedcomment.webservice

class UnifiedRequestBundle<D>(
        var env: Int = 0,
        var useHttps: Boolean = true,
        var domainClass: Class<D>
)
