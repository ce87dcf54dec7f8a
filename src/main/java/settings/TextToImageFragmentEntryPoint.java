package settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * TextToImageFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment.class
)
@GeneratedEntryPoint
public interface TextToImageFragmentEntryPoint {
  void injectTextToImage(com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment fragment);
}
