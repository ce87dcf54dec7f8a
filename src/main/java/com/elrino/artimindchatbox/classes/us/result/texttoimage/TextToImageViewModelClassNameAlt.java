/*
 * Holds the same view-model class-name string as TextToImageViewModelClassName, in a second class
 * with the same identifier-name marking.
 */
package com.elrino.artimindchatbox.classes.us.result.texttoimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TextToImageViewModelClassNameAlt {
  public static String viewModelClassName = "com.elrino.artimindchatbox.classes.us.result.texttoimage.UsResultTextToImageViewModel";
}
