package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

object MonthBasedUnitSerializer : KSerializer<DateTimeUnit.MonthBased> {
    /**
     * One Int element, months, under this serial name; DateTimeUnit serializers use it for
     * MonthBased.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildClassSerialDescriptor("kotlinx.datetime.MonthBased") {
            element<Int>("months")
        }
    }
}
