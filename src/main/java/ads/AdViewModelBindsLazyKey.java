package ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy view model map; the same value as the key set's holder.
 */
@DaggerGenerated
@IdentifierNameString
public final class AdViewModelBindsLazyKey {
  public static String lazyClassKeyName = "ads.AdViewModel";
}
