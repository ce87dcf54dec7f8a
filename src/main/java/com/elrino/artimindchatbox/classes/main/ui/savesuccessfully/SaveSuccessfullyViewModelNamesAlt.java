/*
 * Holds the same SaveSuccessfullyViewModel class name string as SaveSuccessfullyViewModelNames, in
 * a separate class with the same annotations.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SaveSuccessfullyViewModelNamesAlt {
  public static String className = "com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel";
}
