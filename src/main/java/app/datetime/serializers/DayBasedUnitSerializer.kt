package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

object DayBasedUnitSerializer : KSerializer<DateTimeUnit.DayBased> {
    /**
     * One Int element, days, under this serial name; DateTimeUnit serializers use it for DayBased.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.DayBased") {
            element<Int>("days")
        }
    }
}
