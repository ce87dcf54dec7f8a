package generate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * UsAiFashionFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment.class
)
@GeneratedEntryPoint
public interface UsAiFashionFragmentEntryPoint {
  void injectAiFashion(com.elrino.artimindchatbox.classes.us.fashion.fragment.UsAiFashionFragment fragment);
}
