/*
 * Defines Hilt's per-view Dagger subcomponent, built from ActivitySubcomponent. It has no modules,
 * so it sees only inherited bindings plus its builder's inputs, and @ViewScoped bindings live once
 * per instance.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class ViewSubcomponent implements GeneratedComponent, ViewComponent {
  @Subcomponent.Builder
  interface Builder extends ViewComponentBuilder {
  }
}
