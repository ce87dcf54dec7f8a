package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

object TimeBasedUnitSerializer : KSerializer<DateTimeUnit.TimeBased> {
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Long, because Int nanoseconds would top out at about 2.1 seconds.
        buildClassSerialDescriptor("kotlinx.datetime.TimeBased") {
            element<Long>("nanoseconds")
        }
    }
}
