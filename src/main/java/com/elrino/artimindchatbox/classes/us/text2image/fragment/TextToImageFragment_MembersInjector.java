/*
 * Dagger member injector for the text-to-image fragment; its one field write is in the static
 * injectLottieImageBinder, which puts the given binder into the fragment's subIconHelper field.
 */
package com.elrino.artimindchatbox.classes.us.text2image.fragment;

import animation.LottieImageBinder;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TextToImageFragment_MembersInjector implements MembersInjector<TextToImageFragment> {
  @Override
  public void injectMembers(TextToImageFragment instance) {
    // No provider is held here; the component passes the binder to injectLottieImageBinder.
  }

  @InjectedFieldSignature("com.elrino.artimindchatbox.classes.us.text2image.fragment.TextToImageFragment.subIconHelper")
  public static void injectLottieImageBinder(TextToImageFragment instance, LottieImageBinder subIconHelper) {
    // This is a plain field assignment, so subIconHelper must stay non-private and keep the name
    // recorded in the annotation above.
    instance.subIconHelper = subIconHelper;
  }
}
