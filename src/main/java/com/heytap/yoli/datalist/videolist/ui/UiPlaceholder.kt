/*
 * Declares an empty class with no members.
 */
package com.heytap.yoli.datalist.videolist.ui

class UiPlaceholder
