/*
 * Lists model kinds, each with a fixed id and display name, and the companion picks a kind from a
 * segment string.
 */
package app.aimodel

enum class ModelKind(val id: String, val displayName: String) {
    AlleDor("6576e45cf43b35e12f925eee", "AI Art"),  // US(TtoM)
    ModelRealistic("6576e4789fccd5c150e637c2", "Realistic"),  // US(TtoM)
    AlleDorSegmentIN("6576b64a9fccd5c150cdd07a", "AI Art"),
    ModelRealisticSegmentIN("6576b690f43b35e12f7a741d", "Realistic");

    companion object {
        /**
         * Only the exact string "US(TtoM)" selects the US entry; any other value, even an empty
         * one, falls to the SegmentIN entry.
         */
        fun fromSegmentAlleDor(segmentValue: String): ModelKind = if (segmentValue == "US(TtoM)") AlleDor else AlleDorSegmentIN

        fun fromSegmentModelRealistic(segmentValue: String): ModelKind =
            if (segmentValue == "US(TtoM)") ModelRealistic else ModelRealisticSegmentIN
    }
}
