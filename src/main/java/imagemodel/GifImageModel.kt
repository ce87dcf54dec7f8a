package imagemodel

/** The animated (GIF) page model under the name the onboarding screens use. */
typealias GifImageModel = OBGifImageModel
