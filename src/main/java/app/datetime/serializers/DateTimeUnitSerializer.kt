/*
 * Provides the polymorphic serializer for any DateTimeUnit, with DateTimeUnit as its base class.
 * Its descriptor is read from a lazily built sealed-class serializer that covers the DayBased,
 * MonthBased and TimeBased subtypes together with the three unit serializers in this package.
 */
package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
object DateTimeUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit>() {
    override val baseClass: KClass<DateTimeUnit>
        get() = DateTimeUnit::class
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    /**
     * The subclass array and the serializer array are matched by position. An entry added to one
     * array must be added at the same index in the other.
     */
    private val serializer: SealedClassSerializer<DateTimeUnit> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SealedClassSerializer(
            "kotlinx.datetime.DateTimeUnit",
            DateTimeUnit::class,
            arrayOf(
                DateTimeUnit.DayBased::class,
                DateTimeUnit.MonthBased::class,
                DateTimeUnit.TimeBased::class
            ),
            arrayOf(
                DayBasedUnitSerializer,
                MonthBasedUnitSerializer,
                TimeBasedUnitSerializer
            )
        )
    }
}
