/*
 * Declares ViewSubcomponent as a child, so ActivitySubcomponent can build it.
 */
package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

@DisableInstallInCheck
@Module(
    subcomponents = ViewSubcomponent.class
)
interface ViewModule {
}
