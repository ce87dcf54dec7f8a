/*
 * Holds the same view model class name as LoadingClassNames, also marked as an identifier string.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoadingKeyNames {
   public static String className = "com.elrino.artimindchatbox.classes.india.loading.GenerateLoadingViewModel";
}
