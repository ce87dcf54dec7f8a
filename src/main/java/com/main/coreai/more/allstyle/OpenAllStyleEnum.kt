package com.main.coreai.more.allstyle

/**
 * The screen that opened the all-style list: from the generator's main screen its done action only
 * closes it; from the result screen it also starts a new generation.
 */
enum class OpenAllStyleEnum {
    AI_MAIN,
    AI_RESULT
}
