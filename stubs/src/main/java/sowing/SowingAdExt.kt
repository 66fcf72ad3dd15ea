// Stand-in for the sowing-banner ad extensions of the banner ad module, which the first commit does
// not carry: the ad slot id and load timeout of a banner item whose picture type is "sdkAd". Without
// that module no item names an ad slot (no ad), so the ids are empty and the timeout unset.
package sowing

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem

fun SowingItem.getAdId(): String = ""

fun SowingItem.getAdTimeout(): Int? = null
