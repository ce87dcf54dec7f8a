package style;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * A generated entry point for Hilt components: the fragment component implements it, so
 * StylesFragment's injection casts generatedComponent() to it.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = app.style.StylesFragment.class
)
@GeneratedEntryPoint
public interface StyleFragmentEntryPoint {
  void injectStylesFragment(app.style.StylesFragment fragment);
}
