/*
 * Defines the root @Singleton Dagger component of the graph, the top of the chain that runs
 * through ActivityRetainedSubcomponent, ActivitySubcomponent, FragmentSubcomponent and
 * ViewSubcomponent, with ServiceSubcomponent as a second branch. Through AppInjector it injects
 * App, and through its builder entry points it hands out the activity-retained and service
 * builders.
 */
package app.di;

import dagger.Component;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import modules.AnalyticsModule;
import modules.BillingModule;
import modules.CoreModule;
import modules.DataSourceModule;
import modules.ImageModule;
import modules.PreferenceModule;
import modules.RepositoryModule;

/**
 * Singleton bindings from these modules are shared by every subcomponent below.
 * ActivityRetainedModule and ServiceModule add no bindings and only declare the two child
 * subcomponents, while ApplicationContextModule supplies the application Context.
 */
@Component(
    modules = {
      ActivityRetainedModule.class,
      ServiceModule.class,
      ApplicationContextModule.class,
      DataSourceModule.class,
      RepositoryModule.class,
      ImageModule.class,
      PreferenceModule.class,
      HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
      BillingModule.class,
      AnalyticsModule.class,
      CoreModule.class
    }
)
@Singleton
public abstract class AppComponent implements GeneratedComponent, AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent {
}
