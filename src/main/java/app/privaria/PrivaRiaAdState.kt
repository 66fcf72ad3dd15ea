/*
 * Pairs one image ad info with mutable readiness, download status and download progress, which
 * start as false, UNINITIALIZED and zero.
 */
package app.privaria

import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.market.bean.DownStatus

class PrivaRiaAdState(
    val adInfo: YoliPrivaRiaImageAdInfo,
) {
    var ready: Boolean = false
    var downStatus: DownStatus = DownStatus.UNINITIALIZED
    var downloadProgress: Long = 0
}
