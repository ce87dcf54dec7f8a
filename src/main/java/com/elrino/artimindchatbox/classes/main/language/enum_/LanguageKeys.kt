package com.elrino.artimindchatbox.classes.main.language.enum_

/**
 * Preference keys of the language choice. Callers use the constant's name as the key, so
 * LanguageAppCode is stored under "LanguageAppCode", the key the navigator, base.BaseActivity and
 * the language view model read.
 */
enum class LanguageKeys {
    LanguageAppCode
}
