package modules

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the app component for its analytics bindings; the bindings themselves come from the
 * modules the component's switch calls by name, so this one adds none.
 */
@Module
@InstallIn(SingletonComponent::class)
object AnalyticsModule
