package aiartui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * INAlleDorFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = com.elrino.artimindchatbox.classes.india.home.art.INAlleDorFragment.class
)
@GeneratedEntryPoint
public interface AlleDorFragmentEntryPoint {
  void injectAlleDorFragment(com.elrino.artimindchatbox.classes.india.home.art.INAlleDorFragment fragment);
}
