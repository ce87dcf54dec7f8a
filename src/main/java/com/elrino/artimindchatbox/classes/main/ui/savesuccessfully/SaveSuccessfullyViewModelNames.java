/*
 * Exposes SaveSuccessfullyViewModel's fully qualified class name as a static string field, marked
 * as an identifier name for Dagger.
 */
package com.elrino.artimindchatbox.classes.main.ui.savesuccessfully;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SaveSuccessfullyViewModelNames {
  public static String className = "com.elrino.artimindchatbox.classes.main.ui.savesuccessfully.SaveSuccessfullyViewModel";
}
