/*
 * A host callback, registered through AdInterface.init, that returns the abt values string.
 */
package com.heytap.common.ad.api

interface CookieInter {
    fun getAbtValues() : String
}
