package com.elrino.artimindchatbox.classes.main.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the view model's class name for the lazy class key.
 */
@DaggerGenerated
@IdentifierNameString
public final class SplashViewModelKeyName {
  /**
   * A string, so the lazy key can be matched without loading the class.
   */
  public static String viewModelClassName = "com.elrino.artimindchatbox.classes.main.splash.SplashViewModel";
}
