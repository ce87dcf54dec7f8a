package app.aimodel

import Oc.c_2

/**
 * Both fields are nullable and default to null, so the class can be built with no arguments.
 */
data class Domain(
    @field:c_2("name")
    private var name: String? = null,
    @field:c_2("baseUrl")
    var baseUrl: String? = null,
)
