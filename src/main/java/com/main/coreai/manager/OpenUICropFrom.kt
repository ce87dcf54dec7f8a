package com.main.coreai.manager

/**
 * Screen that opened the crop screen. PhotoManager defaults to AI_SELECTION.
 */
enum class OpenUICropFrom {
    AI_SELECTION
}
