/*
 * Holds the fully qualified name of UsResultTextToImageViewModel as a string, marked as an
 * identifier name for Dagger.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TextToImageViewModelClassName {
  public static String viewModelClassName = "com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel";
}
