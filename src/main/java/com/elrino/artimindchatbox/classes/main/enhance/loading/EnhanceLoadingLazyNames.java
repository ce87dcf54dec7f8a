/*
 * Keeps the EnhanceLoadingViewModel class name as a string, annotated so a shrinker updates it
 * when the class name changes.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnhanceLoadingLazyNames {
  public static String bindingClassName = "com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel";
}
