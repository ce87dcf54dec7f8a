/*
 * Gives an AdIdentifier's request parameters: the IdWithAdRequest value, or null for OnlyId,
 * through an exhaustive when over the sealed type.
 */
package ads

import app.ads.AdRequestParam

val AdIdentifier.adRequestParamOrNull: AdRequestParam?
    get() {
        return when (this) {
            is AdIdentifier.OnlyId -> {
                null
            }

            is AdIdentifier.IdWithAdRequest -> {
                getAdRequestParam()
            }
        }
    }
