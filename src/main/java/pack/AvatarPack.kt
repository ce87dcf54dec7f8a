package pack

/**
 * The avatar packs on sale, each named by its store product id.
 */
enum class AvatarPack(val id: String) {
    BASIC("artimind.iap.basic.v202"),
    STANDARD("artimind.iap.standard.v202"),
    PREMIUM("artimind.iap.premium.v202"),
    UNKNOWN("")
}
