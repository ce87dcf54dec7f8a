package ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy key set, so the set is matched without loading the class.
 */
@DaggerGenerated
@IdentifierNameString
public final class AdViewModelKeyLazyKey {
  public static String lazyClassKeyName = "ads.AdViewModel";
}
