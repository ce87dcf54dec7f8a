package app.textimage.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy key set, so the set is matched without loading the class.
 */
@DaggerGenerated
@IdentifierNameString
public final class PositivePromptViewModelKeyLazyKey {
  public static String lazyClassKeyName = "app.textimage.ui.PositivePromptViewModel";
}
