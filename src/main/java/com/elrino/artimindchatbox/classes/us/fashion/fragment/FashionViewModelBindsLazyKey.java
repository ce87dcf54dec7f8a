package com.elrino.artimindchatbox.classes.us.fashion.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy view model map; the same value as the key set's holder.
 */
@DaggerGenerated
@IdentifierNameString
public final class FashionViewModelBindsLazyKey {
  public static String lazyClassKeyName = "com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModel";
}
