package com.elrino.artimindchatbox.utils

/**
 * The helpers callers reach under this name (links, clipboard, toasts, savings) stand in AppUtils.
 */
typealias ViewUtils = AppUtils
