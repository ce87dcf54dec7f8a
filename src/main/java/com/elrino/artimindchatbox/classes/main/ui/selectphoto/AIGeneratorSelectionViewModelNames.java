/*
 * Exposes SelectPhotoViewModel's fully qualified class name as a static string, marked as an
 * identifier name for Dagger.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AIGeneratorSelectionViewModelNames {
  public static String className = "com.elrino.artimindchatbox.classes.main.ui.selectphoto.SelectPhotoViewModel";
}
