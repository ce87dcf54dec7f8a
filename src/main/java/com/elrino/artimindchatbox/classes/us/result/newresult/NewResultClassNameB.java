package com.elrino.artimindchatbox.classes.us.result.newresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

// Class name used as the lazy map key of the view model.
@IdentifierNameString
@DaggerGenerated
public final class NewResultClassNameB {
  /**
   * Same string as NewResultClassNameA; both must change together.
   */
  public static String className = "com.elrino.artimindchatbox.classes.us.result.newresult.UsResultViewModel";
}
