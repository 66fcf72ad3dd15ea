/*
 * Holds one advert's identifiers, display counters, third-party tracking strings and outcome
 * flags, and passes them between Android components as a Parcelable. The secondary constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * Only part of the state is parceled: visibleTrack, adCode, trackInfos, isDetailPage and statValue
 * are not written, so a copy rebuilt through CREATOR has their defaults.
 */
package com.heytap.common.ad.bean

import android.os.Parcel
import android.os.Parcelable

class Advert() : Parcelable {
  /**
   * Reads fields in the same order writeToParcel wrote them, so a mismatch shifts every later
   * value. The two flags come back true only for 1. dplResult is never null after this, because a
   * null was written as 0.
   */
  constructor(parcel: Parcel) : this() {
    fromId = parcel.readString()
    adId = parcel.readString()
    transparent = parcel.readString()
    enterId = parcel.readInt()
    adPos = parcel.readInt()
    adPosInner = parcel.readInt()
    parFromId = parcel.readString()
    count = parcel.readInt()
    dayNums = parcel.readInt()
    adMultiThirdpartyExposeUrl = parcel.readString()
    adMultiThirdpartyclickUrl = parcel.readString()
    source = parcel.readString()
    posId = parcel.readString()
    statName = parcel.readString()
    advertType = parcel.readInt()
    url = parcel.readString()
    openSuccess = parcel.readInt() == 1
    loadSuccess = parcel.readInt() == 1
    dplResult = parcel.readInt()
  }

  /**
   * Android uses this CREATOR to rebuild an Advert from a Parcel and to allocate Advert arrays.
   */
  companion object CREATOR : Parcelable.Creator<Advert> {
    override fun createFromParcel(parcel: Parcel): Advert {
      return Advert(parcel)
    }

    override fun newArray(size: Int): Array<Advert?> {
      return arrayOfNulls(size)
    }
  }

  var visibleTrack = 0//广告曝光点，0曝光 1半曝光 2完全曝光
  var enterId = 1//打开/悬浮/半屏
  var fromId: String? = null//需求分析文档所说的FormId。注意：跟source=5的FromId不同
  var adId: String? = null
  var transparent: String? = null//广告透传参数,服务端透传给广告后台
  var adPos: Int = 0//请求广告位，具体为siteId
  var adPosInner: Int = 0//分享壳参数
  var parFromId: String? = null
  var count: Int = 0//已展示广告数量
  var dayNums: Int = 0//一天已展示广告数量
  var adMultiThirdpartyExposeUrl: String? = null//source=1,为new Gson().toJson(Advert.List<ThirdpartyInfo>)，
  var adMultiThirdpartyclickUrl: String? = null//source=1,为new Gson().toJson(Advert.List<ThirdpartyInfo>)
  var source: String? = null //source = "1"   url需要转码
  var posId: String? = null
  var statName: String? = null //message.root.statName，模块名称
  var advertType: Int = 0//不感兴趣使用
  var url: String? = ""
  var openSuccess: Boolean = false//免广保存监测点-成功或者失败的链接使用，该字段在服务端跳转结束后设置
  var loadSuccess: Boolean = false//免广保存监测点-成功或者失败的链接使用，该字段在服务端跳转结束后设置
  var dplResult: Int? = null

  var adCode: String = ""

  /**
   * 跟踪信息
   */
  var trackInfos: List<TrackInfo>? = null

  /**
   * 强制设置当前为详情页，当前用于首页列表，有些时候需要固定上报
   */
  var isDetailPage: Boolean = false

  /**
   * 曝光上报额外字段,用于列表设置广告位置信息
   */
  var statValue: String? = null


  /**
   * Builds a one-line dump of selected fields for logging. posId, adPosInner, url, the success
   * flags and the unparceled fields are left out.
   */
  fun toDebugString(): String {
    return "Advert:{" +
            ", fromId:" + fromId +
            ", adId:" + adId +
            ", transparent:" + transparent +
            ", enterId:" + enterId +
            ", adPos:" + adPos +
            ", parFromId:" + parFromId +
            ", count:" + count +
            ", dayNums:" + dayNums +
            ", adMultiThirdPartyExposeUrl:" + adMultiThirdpartyExposeUrl +
            ", adMultiThirdPartyClickUrl:" + adMultiThirdpartyclickUrl +
            ", source:" + source +
            ", statName:" + statName +
            ", advertType:" + advertType +
            ", dplResult:" + dplResult +
            "}"
  }


  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(fromId)
    dest.writeString(adId)
    dest.writeString(transparent)
    dest.writeInt(enterId)
    dest.writeInt(adPos)
    dest.writeInt(adPosInner)
    dest.writeString(parFromId)
    dest.writeInt(count)
    dest.writeInt(dayNums)
    dest.writeString(adMultiThirdpartyExposeUrl)
    dest.writeString(adMultiThirdpartyclickUrl)
    dest.writeString(source)
    dest.writeString(posId)
    dest.writeString(statName)
    dest.writeInt(advertType)
    dest.writeString(url)
    dest.writeInt(if (openSuccess) 1 else 0)
    dest.writeInt(if (loadSuccess) 1 else 0)
    // A null dplResult is written as 0, so the receiver cannot tell null from 0.
    dest.writeInt(dplResult ?: 0)
  }

  /**
   * Returning 0 means the parcel holds no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }


}
