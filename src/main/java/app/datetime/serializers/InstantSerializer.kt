package app.datetime.serializers

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

object InstantSerializer : KSerializer<Instant> {
    /**
     * Encoded as a single string primitive under this serial name.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.datetime.Instant",
        PrimitiveKind.STRING
    )
}
