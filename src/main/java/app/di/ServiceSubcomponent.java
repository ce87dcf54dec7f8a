/*
 * Defines Hilt's per-service Dagger subcomponent under AppComponent. It lists no modules, so it
 * sees only inherited bindings plus its builder's inputs, and @ServiceScoped bindings live once
 * per instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ServiceScoped
public abstract class ServiceSubcomponent implements GeneratedComponent, ServiceComponent {
  @Subcomponent.Builder
  interface Builder extends ServiceComponentBuilder {
  }
}
