package packstate

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import pack.AvatarPack

/** The pack screen: the packs with their prices, the one chosen, and whether a pack was bought. */
data class PurchasePackUiState(
    val packPrices: ImmutableList<PackPrice> = persistentListOf(),
    val selectedPack: AvatarPack = AvatarPack.STANDARD,
    val isPurchaseSuccess: Boolean = false
)
