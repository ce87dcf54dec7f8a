package com.elrino.artimindchatbox.classes.us.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name of the keyed view model.
 */
@IdentifierNameString
@DaggerGenerated
public final class UsHomeSecondaryViewModelClassNameHolder {
  /**
   * Left non-final so readers load it at run time instead of inlining a constant copy.
   */
  public static String className = "com.elrino.artimindchatbox.classes.us.home.UsStyleViewModel";
}
