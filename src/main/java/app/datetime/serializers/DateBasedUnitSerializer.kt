/*
 * Provides the polymorphic serializer for DateTimeUnit.DateBased, with DateBased as its base
 * class. Its descriptor comes from a sealed-class serializer that pairs DayBased with
 * DayBasedUnitSerializer and MonthBased with MonthBasedUnitSerializer, so the descriptor names
 * both subtypes by their serial names.
 */
package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.reflect.KClass

@OptIn(InternalSerializationApi::class)
object DateBasedUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit.DateBased>() {
    override val descriptor: SerialDescriptor
        get() = serializer.descriptor

    override val baseClass: KClass<DateTimeUnit.DateBased>
        get() = DateTimeUnit.DateBased::class

    /**
     * Built on first use. PUBLICATION mode may run the builder more than once under contention,
     * but only one instance is published.
     */
    private val serializer: SealedClassSerializer<DateTimeUnit.DateBased> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SealedClassSerializer(
            "kotlinx.datetime.DateTimeUnit.DateBased",
            DateTimeUnit.DateBased::class,
            arrayOf(
                DateTimeUnit.DayBased::class,
                DateTimeUnit.MonthBased::class
            ),
            arrayOf(
                DayBasedUnitSerializer,
                MonthBasedUnitSerializer
            )
        )
    }
}
