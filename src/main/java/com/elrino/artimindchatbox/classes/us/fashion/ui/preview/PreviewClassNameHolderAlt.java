/*
 * Same FashionPreviewViewModel class name as PreviewClassNameHolder, kept under a second holder.
 */
package com.elrino.artimindchatbox.classes.us.fashion.ui.preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PreviewClassNameHolderAlt {
    public static String className = "com.elrino.artimindchatbox.classes.us.fashion.ui.preview.FashionPreviewViewModel";
}
