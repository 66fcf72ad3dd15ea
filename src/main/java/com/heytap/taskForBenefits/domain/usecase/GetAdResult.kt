/*
 * Holds three flags that describe the outcome of an ad request.
 */
package com.heytap.taskForBenefits.domain.usecase

data class GetAdResult(
    val isRequestAdSuccess: Boolean,
    val isJumpAd: Boolean,
    val isClaimBenefitsSuccess: Boolean
)
