package app.di;

import dagger.Module;
import dagger.hilt.migration.DisableInstallInCheck;

/**
 * The fragment component's module: it holds no bindings of its own; the view-with-fragment
 * component below it is built directly by ViewWithFragmentComponentBuilderImpl.
 */
@DisableInstallInCheck
@Module
interface ViewWithFragmentModule {
}
