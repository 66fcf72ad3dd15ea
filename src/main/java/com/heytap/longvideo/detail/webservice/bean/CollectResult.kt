/*
 * Data class holding one nullable deep-link string, compared by value.
 */
package com.heytap.longvideo.detail.webservice.bean

data class CollectResult(val deepLink: String?)
