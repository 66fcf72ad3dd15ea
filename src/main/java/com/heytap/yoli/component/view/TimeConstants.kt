/*
 * Defines the number of seconds in one hour (3600) as a compile-time constant.
 */
package com.heytap.yoli.component.view

const val SECONDS_PER_HOUR = 60 * 60
