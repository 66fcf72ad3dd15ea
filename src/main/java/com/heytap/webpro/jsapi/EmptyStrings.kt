/*
 * Declares an empty string constant visible only inside this file.
 */
package com.heytap.webpro.jsapi

private const val EMPTY_STRING = ""
