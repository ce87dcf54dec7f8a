package com.elrino.artimindchatbox.classes.main.language.enum_

/**
 * One entry of the fragments' built-in language list (com.elrino.artimindchatbox.base.BaseFragment):
 * a language code such as "en", its display name, and its place in the list as text ("0" to "5").
 */
data class Language(
    val codeLanguage: String,
    val nameLanguage: String,
    val index: String
)
