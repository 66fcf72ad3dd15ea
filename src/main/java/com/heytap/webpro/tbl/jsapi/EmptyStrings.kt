/*
 * Declares a file-private empty string constant.
 */
package com.heytap.webpro.tbl.jsapi

private const val EMPTY = ""
