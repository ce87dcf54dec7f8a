/*
 * Turns an onboarding config into a SubscriptionPlan, keeping the package id and choosing the code
 * from the lifetime flag.
 */
package app.mapping

import app.billing.SubscriptionPlan
import com.elrino.artimindchatbox.data.model.SubOnBoardConfig

class SubscriptionConfigMapper {
    fun SubOnBoardConfig.toSubscriptionPlan(): SubscriptionPlan = SubscriptionPlan(
        this.packageId,
        // 1 nếu là gói lifetime, ngược lại 2
        if (this.isLifetime) {
            1
        } else {
            2
        }
    )
}
