package language;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * LanguageFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = com.elrino.artimindchatbox.classes.main.language.LanguageFragment.class
)
@GeneratedEntryPoint
public interface LanguageFragmentEntryPoint {
  void injectLanguageFragment(com.elrino.artimindchatbox.classes.main.language.LanguageFragment fragment);
}
