/*
 * Claim response payload holding an expiry timestamp string, turned into a display message for the
 * granted benefit.
 */
package com.heytap.taskForBenefits.domain.entities.networkEntities

import androidx.annotation.Keep
import com.heytap.taskForBenefits.R
import com.heytap.yoli.component.utils.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Keep
data class ClaimBenefitsDataEntity(
    val expireTime: String
) {

    fun getBenefitMessage(): String {
        return if (expireTime.isNotEmpty()) {
            // expireTime is taken as seconds and multiplied by 1000 for Date; a non-numeric string
            // throws NumberFormatException. The result is month and day plus the to_use string.
            SimpleDateFormat("M月d日", Locale.getDefault()).format(Date(expireTime.toLong() * 1000)) + ResourceUtils.getString(R.string.to_use)
        } else {
            ""
        }
    }
}
