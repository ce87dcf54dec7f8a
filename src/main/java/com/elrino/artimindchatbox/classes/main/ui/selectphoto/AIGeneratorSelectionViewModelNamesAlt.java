/*
 * Holds the same SelectPhotoViewModel class name string as AIGeneratorSelectionViewModelNames,
 * with identical annotations.
 */
package com.elrino.artimindchatbox.classes.main.ui.selectphoto;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AIGeneratorSelectionViewModelNamesAlt {
  public static String className = "com.elrino.artimindchatbox.classes.main.ui.selectphoto.SelectPhotoViewModel";
}
