/*
 * Initializes AppContextHolder with the provider's context on creation, then defers to the
 * androidx FileProvider setup.
 */
package com.heytap.webpro.utils

import app.AppContextHolder

class FileProvider : androidx.core.content.FileProvider() {

    override fun onCreate(): Boolean {
        context?.let {
            AppContextHolder.init(it)
        }
        return super.onCreate()
    }
}
