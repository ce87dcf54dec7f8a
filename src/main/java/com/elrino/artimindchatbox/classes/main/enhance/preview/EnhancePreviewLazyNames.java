/*
 * Holds the fully qualified view model class name, annotated so a shrinker rewrites the string on
 * rename.
 */
package com.elrino.artimindchatbox.classes.main.enhance.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnhancePreviewLazyNames {
  public static String bindingClassName = "com.elrino.artimindchatbox.classes.main.enhance.preview.EnhancePreviewViewModel";
}
