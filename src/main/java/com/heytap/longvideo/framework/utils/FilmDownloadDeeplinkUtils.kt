/*
 * Builds a videodetail deep link for a downloaded film from its stored fields and opens it through
 * the page router for offline, full-screen playback.
 */
package com.heytap.longvideo.framework.utils

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import app.log4.YoliLog
import app.route.PageNavigationUtils

object FilmDownloadDeeplinkUtils {

  @JvmStatic
  fun openDownloadedFilm(entity: FilmDownloadEntity, context: Context) {
    // sid is always included; vid and source are appended only when non-empty.
    var url = "videodetail?linkValue=${entity.sid}"
    if (!TextUtils.isEmpty(entity.vid)) {
      url += "&videoId=" + entity.vid
    }
    if (!TextUtils.isEmpty(entity.source)) {
      url += "&playSource=" + entity.source
    }
    url += "&local_dest_type=3"
    url += "&offline=1"
    // Resumes only with more than five units left and no red dot, e.g. duration 100, second 90
    // gives 10 and starts at 90, while second 97 gives 3 and starts at 0.
    val current = if ((entity.duration - entity.second) > 5 && !entity.redDotStatus) {
      entity.second
    } else {
      0
    }
    url += "&videoPlayTime=" + current
    // Title is encoded, so characters like & or = do not change how the link parses.
    url += "&title=" + Uri.encode(entity.title)
    url += "&isFullScreen=1"

    YoliLog.debug("", "[全屏]deeplink $url")
    // When parseDeepLink returns null, nothing is opened.
    PageNavigationUtils.parseDeepLink(context, url)?.let {
      JumpHelper.startPostcard(it, context)
    }
  }

}
