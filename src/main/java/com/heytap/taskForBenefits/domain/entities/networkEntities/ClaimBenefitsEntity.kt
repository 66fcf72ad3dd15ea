/*
 * Claim-benefits response pairing a result string with its expiry payload.
 */
package com.heytap.taskForBenefits.domain.entities.networkEntities

import androidx.annotation.Keep

@Keep
data class ClaimBenefitsEntity(
    val result: String,
    val data: ClaimBenefitsDataEntity
)
