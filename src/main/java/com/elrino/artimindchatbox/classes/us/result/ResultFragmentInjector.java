/*
 * Entry point installed in the fragment component; InjectableResultFragment casts its component to
 * this type to inject a UsResultFragment.
 */
package com.elrino.artimindchatbox.classes.us.result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UsResultFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResultFragmentInjector {
  void injectResultFragment(UsResultFragment UsResultFragment);
}
