/*
 * Converts a TimeBased unit to and from a structure with one Long element named nanoseconds.
 * Serialization writes that element at index 0. Deserialization reads indices from the decoder
 * until DECODE_DONE, keeps the last nanoseconds value, and refuses to build the unit if the field
 * never appeared.
 */
package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object TimeBasedUnitSerializer : KSerializer<DateTimeUnit.TimeBased> {
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
            element<Long>("nanoseconds")
        }
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.TimeBased) {
        encoder.encodeStructure(descriptor) {
            encodeLongElement(descriptor, 0, value.nanoseconds)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DateTimeUnit.TimeBased {
        // Presence is tracked separately because nanoseconds starts at 0L, which cannot tell an
        // absent field from a decoded zero.
        var seen = false
        var nanoseconds = 0L
        decoder.decodeStructure(descriptor) {
            while (true) {
                // The descriptor declares only index 0. Any other index, other than DECODE_DONE,
                // stops decoding with an exception.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // If the decoder reports nanoseconds twice, the later value overwrites the
                        // earlier one.
                        nanoseconds = decodeLongElement(descriptor, 0)
                        seen = true
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
        }
        // Example: JSON {"nanoseconds":1000000000} gives TimeBased(1000000000). An empty object {}
        // reaches DECODE_DONE at once and throws here.
        if (!seen) throw MissingFieldException("nanoseconds", descriptor.serialName)
        return DateTimeUnit.TimeBased(nanoseconds)
    }
}
