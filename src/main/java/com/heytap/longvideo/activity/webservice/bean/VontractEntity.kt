/*
 * Models a server payload of popup entries. Each entry pairs activity-level display settings with
 * a detail of type T and a business type string.
 */
package com.heytap.longvideo.activity.webservice.bean

import com.heytap.yoli.commoninterface.dialogconfig.bean.SignVipDialogConfig

class VontractEntity<T> {

  class ActivityBase<T> {

    class ActivityInfo {

      var sid: String? = null

      var displayInterval: Int = 0

      var renewProtocolUrl: String? = null

      var vipProtocolUrl: String? = null

      /**
       * Nullable, unlike displayInterval, so an absent value stays distinct from zero.
       */
      var autoDisappearSeconds: Int? = null

      var darkColor: Boolean = false

      var desc: String? = null

      var picUrl: String? = null

      var deepLink: String? = null

      var activityId: String? = null

      var sourceConfig: SignVipDialogConfig? = null
      var detailTopdocID: String? = null /// 带签约的视频详情页ID
    }

    var detail: T? = null

    var bizType: String? = null

    companion object {
      /**
       * The bizType value that marks a free-sign contract popup.
       */
      const val TYPE_VONTRACT: String = "freeSign"

    }

  }

  var popList: List<ActivityBase<T>>? = null
}
