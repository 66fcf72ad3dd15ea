/*
 * Declares a search view model that adds nothing to its base class.
 */
package com.heytap.yoli.plugin.searchvideo.viewmodle

import android.app.Application

class SearchLongTagViewModel(application: Application) : YoliSearchVideoBaseViewModel(application) {

}
