/*
 * Gson-mapped holder for a name and a base URL read from JSON.
 */
package app.aimodel

import com.google.gson.annotations.SerializedName

data class Domain(
    @field:SerializedName("name")
    private var name: String? = null,
    @field:SerializedName("baseUrl")
    var baseUrl: String? = null,
)
