/*
 * Share targets, where ShareHandler.share runs one routine per constant.
 */
package com.elrino.artimindchatbox.utils

enum class ShareType {
    Default, Twitter, Facebook, Tiktok, Instagram
}
