package alledor;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * UsAlleDorFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment.class
)
@GeneratedEntryPoint
public interface UsAlleDorFragmentEntryPoint {
  void injectAlleDor(com.elrino.artimindchatbox.classes.us.home.art.UsAlleDorFragment fragment);
}
