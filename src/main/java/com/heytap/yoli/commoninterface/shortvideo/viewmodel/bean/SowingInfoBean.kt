/*
 * Serializable carousel banner data: a list of SowingItem entries and a banner ID that defaults to
 * empty.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import java.io.Serializable

data class SowingInfoBean(var sowingItemList: List<SowingItem>, var bannerId: String = "") : Serializable
