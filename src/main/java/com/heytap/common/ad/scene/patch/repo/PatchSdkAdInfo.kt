/*
 * Wraps an SDK ad message as a patch ad bean so it can travel through the same AldaNorBean paths
 * as ads parsed from the API. The id comes from the SDK ad. The item ID and view type are read
 * from the optional adOwner, and fall back to empty text and 0 when it is absent. Title, type and
 * play URL are always empty. Equality, hashing and toString depend on sdkAd alone; every other
 * field, including the extra and owner data, is ignored.
 */
package com.heytap.common.ad.scene.patch.repo

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator
import com.heytap.common.ad.bean.AdOwnerVideoInfo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.scene.patch.bean.AldaNorBean
import com.heytap.video.pb.ad.PbAdSdk
import com.ixtavio.feed.api.ad.UniqueAd

data class PatchSdkAdInfo(
    var sdkAd: PbAdSdk.SdkAd,
) : AldaNorBean {

    override var extraInfo: Map<String, String>? = null

    override var adOwner: AdOwnerVideoInfo? = null

    /**
     * Set once at construction. copy() runs this initializer again for the new object, yet that
     * copy still equals the original because equals compares only sdkAd.
     */
    private val generatedPlayerId: String = IdGenerator.generateId()

    override fun getPlayerId(): String = generatedPlayerId

    override fun getTitle(): String = ""

    override fun getId(): String {
            // A null SDK id is returned as an empty string rather than null.
            return sdkAd.id ?: ""
        }

    override fun getItemID(): String {
            return adOwner?.vidDocID ?: ""
        }

    override fun getViewType(): Int {
            return adOwner?.vidViewType ?: 0
        }

    override fun getType(): String {
            return ""
        }

    override fun getPlayUrl(): String {
            return ""
        }

    var uniqueAd: UniqueAd? = null

    var caPAdParser: CaAdParser? = null

    var countdownLimit: Int = -1

    override fun hashCode(): Int {
        return sdkAd.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PatchSdkAdInfo) return false

        if (sdkAd != other.sdkAd) return false

        return true
    }

    override fun toString(): String {
        return "PatchSdkAdInfo(sdkAd=$sdkAd)"
    }


}
