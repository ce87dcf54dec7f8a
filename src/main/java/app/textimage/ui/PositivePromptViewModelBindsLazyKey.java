package app.textimage.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy view model map; the same value as the key set's holder.
 */
@DaggerGenerated
@IdentifierNameString
public final class PositivePromptViewModelBindsLazyKey {
  public static String lazyClassKeyName = "app.textimage.ui.PositivePromptViewModel";
}
