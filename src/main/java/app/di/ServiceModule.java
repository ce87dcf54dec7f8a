/*
 * Declares ServiceSubcomponent as a child, so AppComponent can build it.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module(
    subcomponents = ServiceSubcomponent.class
)
interface ServiceModule {
}
