/*
 * Same UsFashionResultViewModel class name as ResultClassNameHolder, under a second holder.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ResultClassNameHolderAlt {
    public static String className = "com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultViewModel";
}
