/*
 * Holds the view model's fully qualified class name as a string, marked so a code shrinker can
 * rewrite it if that class is renamed.
 */
package com.elrino.artimindchatbox.classes.main.enhance.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EnhanceLoadingIdentifiers {
  public static String bindingClassName = "com.elrino.artimindchatbox.classes.main.enhance.loading.EnhanceLoadingViewModel";
}
