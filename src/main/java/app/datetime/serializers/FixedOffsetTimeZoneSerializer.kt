/*
 * Stores a FixedOffsetTimeZone as its string form and reads it back through TimeZone.of. The
 * decoded zone must be a fixed-offset zone.
 */
package app.datetime.serializers

import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FixedOffsetTimeZoneSerializer : KSerializer<FixedOffsetTimeZone> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "kotlinx.datetime.FixedOffsetTimeZone",
        PrimitiveKind.STRING
    )

    override fun serialize(encoder: Encoder, value: FixedOffsetTimeZone) {
        encoder.encodeString(value.toString())
    }

    /**
     * TimeZone.of can return other kinds of zone. A zone ID that resolves to a region rather than
     * a fixed offset fails the safe cast and is reported as a SerializationException naming that
     * zone.
     */
    override fun deserialize(decoder: Decoder): FixedOffsetTimeZone {
        val zone = TimeZone.of(decoder.decodeString())
        return zone as? FixedOffsetTimeZone
            ?: throw SerializationException("Time zone '$zone' is not a fixed offset")
    }
}
