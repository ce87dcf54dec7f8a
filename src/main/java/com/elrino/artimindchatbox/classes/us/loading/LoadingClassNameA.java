package com.elrino.artimindchatbox.classes.us.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

// Class name used as the lazy map key of the view model.
@IdentifierNameString
@DaggerGenerated
public final class LoadingClassNameA {
  /**
   * Marked so a shrinker that renames the class also rewrites this string.
   */
  public static String className = "com.elrino.artimindchatbox.classes.us.loading.UsGenerateLoadingViewModel";
}
