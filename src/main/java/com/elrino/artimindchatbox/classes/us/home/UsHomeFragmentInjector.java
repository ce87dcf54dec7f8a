/*
 * Hilt entry point on the fragment component; HiltUsHomeFragment.inject() casts its component to
 * this type.
 */
package com.elrino.artimindchatbox.classes.us.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = StylesGridFragment.class
)
@GeneratedEntryPoint
public interface UsHomeFragmentInjector {
  /**
   * Fills the injectable members of the given StylesGridFragment.
   */
  void injectFragment(StylesGridFragment fragment);
}
