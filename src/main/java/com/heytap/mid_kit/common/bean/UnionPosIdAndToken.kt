/*
 * Pairs an ad position id and token, read by Gson from the unionSdkAdPosId and unionSdkAdToken
 * keys.
 */
package com.heytap.mid_kit.common.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class UnionPosIdAndToken(
    @SerializedName("unionSdkAdPosId")
    val unionPosId: String,
    @SerializedName("unionSdkAdToken")
    val unionToken: String
):Serializable
