/*
 * Environment codes matching UnifiedEnvironment, declared as plain vals rather than constants.
 */
package com.heytap.unifiedcomment.webservice

object ENV {
    val NORMAL = 0
    val PRE_RLS = 1
    val TEST = 2
    val DEV = 3
}
