/*
 * Converts a MonthBased unit to and from a structure with one Int element named months.
 * Serialization writes that element at index 0. Deserialization reads indices from the decoder
 * until DECODE_DONE, keeps the last months value, and refuses to build the unit if months never
 * appeared.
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

object MonthBasedUnitSerializer : KSerializer<DateTimeUnit.MonthBased> {
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
            element<Int>("months")
        }
    }

    override fun serialize(encoder: Encoder, value: DateTimeUnit.MonthBased) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.months)
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DateTimeUnit.MonthBased {
        // Presence is tracked separately because months starts at 0, which cannot tell an absent
        // field from a decoded zero.
        var seen = false
        var months = 0
        decoder.decodeStructure(descriptor) {
            while (true) {
                // The descriptor declares only index 0. Any other index, other than DECODE_DONE,
                // stops decoding with an exception.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // If the decoder reports months twice, the later value overwrites the
                        // earlier one.
                        months = decodeIntElement(descriptor, 0)
                        seen = true
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw SerializationException("Unexpected index $index")
                }
            }
        }
        // Example: JSON {"months":3} sets months to 3 and seen to true, giving MonthBased(3). An
        // empty object {} reaches DECODE_DONE at once and throws here.
        if (!seen) throw MissingFieldException("months", descriptor.serialName)
        return DateTimeUnit.MonthBased(months)
    }
}
