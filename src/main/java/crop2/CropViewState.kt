package crop2

/** The crop screens' state under the name their view models use. */
typealias CropViewState = CropFragmentViewState
