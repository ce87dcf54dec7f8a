package com.elrino.artimindchatbox.classes.main.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy class key.
 */
@DaggerGenerated
@IdentifierNameString
public final class SplashViewModelMapKeyName {
  /**
   * Must hold the same value as the key name holder in this package.
   */
  public static String viewModelClassName = "com.elrino.artimindchatbox.classes.main.splash.SplashViewModel";
}
