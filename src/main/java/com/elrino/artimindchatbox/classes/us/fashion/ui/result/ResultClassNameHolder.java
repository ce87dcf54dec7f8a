/*
 * Keeps UsFashionResultViewModel's fully qualified class name as a string marked as a class
 * identifier.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ResultClassNameHolder {
    public static String className = "com.elrino.artimindchatbox.classes.us.fashion.ui.result.UsFashionResultViewModel";
}
