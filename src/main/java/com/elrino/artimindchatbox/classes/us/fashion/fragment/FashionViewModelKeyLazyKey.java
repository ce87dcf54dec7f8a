package com.elrino.artimindchatbox.classes.us.fashion.fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy key set, so the set is matched without loading the class.
 */
@DaggerGenerated
@IdentifierNameString
public final class FashionViewModelKeyLazyKey {
  public static String lazyClassKeyName = "com.elrino.artimindchatbox.classes.us.fashion.fragment.FashionViewModel";
}
