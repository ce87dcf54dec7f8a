/*
 * Holds fixed billing product ids and a list of blocked words as read-only values.
 */
package com.elrino.artimindchatbox.utils

object ProductConfig {

    /**
     * Each key pairs a number with a weekly or yearly period and maps to one product id; looking
     * up an unlisted key returns null.
     */
    val productIds: Map<String, String> = mapOf(
        "30_weekly" to "artimind.weekly.sale30.v203",
        "40_weekly" to "artimind.weekly.sale40.v203",
        "50_weekly" to "artimind.weekly.sale50.v203",
        "60_weekly" to "artimind.weekly.sale60.v203",
        "70_weekly" to "artimind.weekly.sale70.v203",

        "30_yearly" to "artimind.yearly.sale30.v203",
        "40_yearly" to "artimind.yearly.sale40.v203",
        "50_yearly" to "artimind.yearly.sale50.v203",
        "60_yearly" to "artimind.yearly.sale60.v203",
        "70_yearly" to "artimind.yearly.sale70.v203"
    )

    /**
     * Repeats the five yearly values from productIds, so the two must be edited together.
     */
    val yearlyProductIds: List<String> = listOf(
        "artimind.yearly.sale30.v203",
        "artimind.yearly.sale40.v203",
        "artimind.yearly.sale50.v203",
        "artimind.yearly.sale60.v203",
        "artimind.yearly.sale70.v203"
    )

    /**
     * Entries are lowercase and include multi-word and spaced-out spellings. Several entries
     * appear twice, and nothing in this object reads the list.
     */
    val bannedWords = listOf(
        "ahole", "anus", "ash0le", "ash0les", "asholes", "ass monkey", "assface", "assh0le", "assh0lez",
        "asshole", "assholes", "assholz", "asswipe", "azzhole", "blow job", "butthole", "buttwipe", "c0ck",
        "c0cks", "c0k", "clit", "cocksucker", "cock-sucker", "cum", "dick", "f u c k", "f u c k e r",
        "flipping the bird", "fuck", "fucker", "fuckin", "fucking", "fucks", "fuk", "fukah", "fuken",
        "fuker", "fukin", "fukk", "fukkah", "fukken", "fukker", "fukkin", "n1gr", "orgasim", "orgasm",
        "orgasum", "peeenus", "peeenusss", "peenus", "peinus", "pen1s", "penas", "penis", "penis-breath",
        "penus", "penuus", "pussee", "pussy", "semen", "sex", "va1jina", "vag1na", "vagiina", "vagina",
        "vaj1na", "vajina", "vullva", "vulva", "xxx", "blowjob", "clit", "asshole", "clits", "cock",
        "masturbate","masterbat", "masterbat3","pusse", "pussy", "shemale", "fuck", "dick", "fuk", "fu\\(", "masturbat", "porn", "p0rn","pr0n",
        "naked"
    )
}
