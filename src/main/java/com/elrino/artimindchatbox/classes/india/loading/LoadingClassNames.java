/*
 * Stores the loading view model's qualified class name as a string, marked as a class identifier
 * for Dagger.
 */
package com.elrino.artimindchatbox.classes.india.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LoadingClassNames {
   public static String className = "com.elrino.artimindchatbox.classes.india.loading.GenerateLoadingViewModel";
}
