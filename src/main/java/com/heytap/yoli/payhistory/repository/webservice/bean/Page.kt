/*
 * Holds one Result.pageMenu entry, with needLogin defaulting to 0.
 */
package com.heytap.yoli.payhistory.repository.webservice.bean

data class Page(
    val title: String? = null,
    val linkType: String? = null,
    val linkValue: String? = null,
    val needLogin: Int? = 0
)
