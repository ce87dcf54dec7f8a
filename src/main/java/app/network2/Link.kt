package app.network2

import Oc.c_2

/**
 * Both url and path are non-null strings.
 */
data class Link(
    @c_2("url")
    val url: String,
    @c_2("path")
    val path: String
)
