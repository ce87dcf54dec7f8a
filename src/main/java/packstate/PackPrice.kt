package packstate

import pack.AvatarPack

/** A pack on sale with its store price text. */
data class PackPrice(
    val pack: AvatarPack,
    val price: String
)
