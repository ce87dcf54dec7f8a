/*
 * Stores the EnhancePreviewViewModel class name as a string, marked so a code shrinker can keep it
 * matching a renamed class.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnhancePreviewIdentifiers {
  public static String bindingClassName = "com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel";
}
