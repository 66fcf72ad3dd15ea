/*
 * Plain holder pairing a numeric business id with its key and secret.
 */
package com.heytap.yoli.component.statistic_api.stat

class BusinessCredentials (val id: Long, val key: String, val secret: String)
