/*
 * A claim counts as valid only when result is "1" and expireTime is non-empty.
 */
package app.task.benefits

import com.heytap.taskForBenefits.domain.entities.networkEntities.ClaimBenefitsEntity

fun ClaimBenefitsEntity.isClaimValid() = this.result == "1" && this.data.expireTime.isNotEmpty()
