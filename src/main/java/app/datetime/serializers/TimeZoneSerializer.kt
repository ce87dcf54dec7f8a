package app.datetime.serializers

import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object TimeZoneSerializer : KSerializer<TimeZone> {
    /**
     * Encoded as a single string primitive under this serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.datetime.TimeZone",
        PrimitiveKind.STRING
    )
}
