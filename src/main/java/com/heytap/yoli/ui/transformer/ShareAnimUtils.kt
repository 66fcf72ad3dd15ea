/*
 * Declares an empty class with no members.
 */
package com.heytap.yoli.ui.transformer

class ShareAnimUtils
