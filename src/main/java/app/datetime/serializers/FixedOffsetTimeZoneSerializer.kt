package app.datetime.serializers

import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object FixedOffsetTimeZoneSerializer : KSerializer<FixedOffsetTimeZone> {
    /**
     * Encoded as a single string primitive under this serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.datetime.FixedOffsetTimeZone",
        PrimitiveKind.STRING
    )
}
